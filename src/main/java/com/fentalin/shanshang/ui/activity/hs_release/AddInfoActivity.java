/*
 * Collects a service listing (region, title, contact name, phone, address, unit name, type, a
 * yes/no flag, sex, introduction and pictures) and posts it through ServerApi.getAddJz. initView
 * reads classificationId from the intent, titles the top bar, shows or hides sections for that
 * category and wires a throttled submit button. Each click handler opens a dialog and stores the
 * chosen value in an activity field; picture choices arrive later through onMessageEvent. onAddok
 * checks the required fields in a fixed order, turns the pictures into JSON, sends the request and
 * closes the screen once the server answers.
 */
package com.fentalin.shanshang.ui.activity.hs_release;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.Group;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding3.view.RxView;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseActivity;
import com.fentalin.shanshang.base.BaseObserver;
import com.fentalin.shanshang.core.eventbus.BindEventBus;
import com.fentalin.shanshang.core.eventbus.Code;
import com.fentalin.shanshang.core.eventbus.MsgEvent;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.Area;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.model.CommonFileServer;
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.ui.activity.release.AddPicActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@BindEventBus
public class AddInfoActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.et_introduction)
    EditText et_introduction;

    @BindView(R.id.iv_b_upload_pic)
    ImageView iv_b_upload_pic;

    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_dw_name)
    TextView tv_dw_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_clase_type)
    TextView tv_clase_type;
    @BindView(R.id.tv_bn)
    TextView tv_bn;
    @BindView(R.id.tv_mr)
    TextView tv_mr;
    @BindView(R.id.tv_ms)
    TextView tv_ms;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @BindView(R.id.ll_type7)
    LinearLayout ll_type7;
    @BindView(R.id.ll_type11)
    LinearLayout ll_type11;
    @BindView(R.id.ll_type10)
    LinearLayout ll_type10;
    @BindView(R.id.group)
    Group group;
    /**
     * Filled only by the title dialog; the local of the same name in initView shadows it, so the
     * top bar text never counts as a title here.
     */
    String title;
    String first_name;
    String phone;
    String address;
    String introduction;
    String dw_name;
    /**
     * Index chosen in the yes/no dialog (0 for the first item, 1 for the second); stays 0 if that
     * dialog is never opened.
     */
    int isBn;
    int dTextColor = Color.BLACK;
    private int classificationId;// 1=开锁 2=家政 4=疏通管道 5=零工 6=家具 7=装修 8=清洗 9=空调制冷 10=搬家
    /**
     * Zero means no region picked yet, which is why onAddok rejects it; real values come from Area
     * ids.
     */
    int regionId = 0;
    /**
     * Starts at 1, which matches the tv_mr branch of onSexClick, so a user who never taps either
     * option submits 1.
     */
    int sex = 1;
    /**
     * Set from a KeyValue id in showClaseTypeDialog; left at 0 for categories other than 2 and 5,
     * whose type list is empty.
     */
    int clase_type = 0;
    String commonFileList;
    /**
     * Replaced whole by each CODE_JZ_ADDPIC event; onAddok only reads the file path of each entry.
     */
    List<CommonFile> commonFileImages;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Nothing in this class adds to this list, so onAddPic always forwards it as the empty list it
     * starts as.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_add_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        try {
            // A missing extra gives 0, which matches no case below, so the screen keeps an empty
            // title and the layout's default sections.
            classificationId = getIntent().getIntExtra("classificationId", 0);
        } catch (Exception e) {

        }
        String title = "";

        // Hidden first so that only category 1 shows it; no other case touches ll_type11.
        ll_type11.setVisibility(View.GONE);
        // Only categories 2 and 5 change group, ll_type7 and ll_type10; every other case keeps
        // their visibility from the layout.
        switch (classificationId) {
            case 1:
                title = "开锁";
                ll_type11.setVisibility(View.VISIBLE);
                break;
            case 2:
                title = "家政";
                group.setVisibility(View.VISIBLE);
                ll_type7.setVisibility(View.VISIBLE);
                break;
            case 4:
                title = "疏通管道";
                break;
            case 5:
                title = "零工";
                ll_type7.setVisibility(View.VISIBLE);
                ll_type10.setVisibility(View.GONE);
                group.setVisibility(View.GONE);
                break;
            case 6:
                title = "家具";
                break;
            case 7:
                title = "装修";
                break;
            case 8:
                title = "清洗";
                break;
            case 9:
                title = "空调制冷";
                break;
            case 10:
                title = "搬家";
                break;
        }
        mTopBar.setTitle(title);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
        //防止重复点击
        RxView.clicks(tv_ok).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onAddok();
                    }
                });
    }

    @Override
    public void onMessageEvent(MsgEvent event) {
        super.onMessageEvent(event);
        // Events with any other code are left to the superclass call above.
        if (event.getCode() == Code.CODE_JZ_ADDPIC) {
            try {
                // If a cast or lookup throws, the catch keeps the earlier lists, because
                // selectList is assigned only after commonFileImages succeeds.
                commonFileImages = (List<CommonFile>) event.getBundle().getSerializable("commonFileImages");
                selectList = (List<LocalMedia>) event.getBundle().getSerializable("selectList");
            } catch (Exception e) {

            }
            // Guards against a null or empty list from the bundle; only the first selected item is
            // loaded as the thumbnail.
            if (ObjectUtils.isNotEmpty(selectList)) {
                Glide.with(mContext_two).load(getPath(selectList.get(0))).into(iv_b_upload_pic);
            }
        }
    }

    public void onAddok() {
        // Introduction is the one value read straight from a view at submit time; the others were
        // stored by their dialogs.
        introduction = et_introduction.getText().toString();
        // Checks run in this order and stop at the first failure, so with no region and no title
        // only the region toast appears. Address, unit name and the yes/no flag are not checked.
        if (regionId == 0) {
            ToastUtils.showShort("请选择区域");
            return;
        }
        if (ObjectUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        if (ObjectUtils.isEmpty(first_name)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        if (ObjectUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (ObjectUtils.isEmpty(introduction)) {
            ToastUtils.showShort("请输入简介信息");
            return;
        }
        // Built anew on every submit, so images removed since an earlier try are not sent.
        commonFileList = null;
        // With no pictures, commonFileList is sent as null. With two pictures it becomes a JSON
        // array of two CommonFileServer objects, each carrying the path and file type 2.
        if (ObjectUtils.isNotEmpty(commonFileImages)) {
            Gson gson = new Gson();
            List<CommonFileServer> commonFileServers = new ArrayList<>();
            for (CommonFile commonFile : commonFileImages) {
                CommonFileServer commonFileServer = new CommonFileServer();
                commonFileServer.setFilePath(commonFile.getFilePath());
                commonFileServer.setFileType(2);//图片
                commonFileServers.add(commonFileServer);
            }
            commonFileList = gson.toJson(commonFileServers);
        }

        //调取接口
        ServerApi.getAddJz(new TypeToken<LzyResponse<Integer>>() {
        }.getType(), classificationId, address, introduction, regionId, clase_type, sex, phone, first_name, title, commonFileList, clase_type, dw_name, isBn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<Integer>, Integer>() {
                    @Override
                    public Integer apply(LzyResponse<Integer> tLzyResponse) throws Exception {
                        return tLzyResponse.obj;
                    }
                })
                .subscribe(new BaseObserver<Integer>(mContext) {

                    @Override
                    public void onNext(Integer result) {
                        ToastUtils.showLong("发布成功");
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 跳转添加图片
     */
    @OnClick(R.id.iv_b_upload_pic)
    public void onAddPic() {
        // Both current selections go to AddPicActivity, so earlier picks can be shown again there.
        // This class changes selectList only when a CODE_JZ_ADDPIC event arrives.
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectList", (Serializable) selectList);
        bundle.putSerializable("selectList2", (Serializable) selectList2);
        bundle.putSerializable("type", "1");
        skipToActivity(AddPicActivity.class, bundle);
    }

    @OnClick(R.id.tv_area)
    public void showMenuDialog() {
        // items is built in the same order as areas, so the tapped index selects the matching
        // Area. An empty area list gives a menu with no items, which leaves regionId at 0.
        final List<Area> areas = AppConfig.getAreaList();
        final String[] items = new String[areas.size()];
        for (int i = 0; i < areas.size(); i++) {
            items[i] = areas.get(i).getName();
        }
        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Besides the text, the label gets dTextColor to show that a value has
                        // been chosen; every picker below does the same.
                        tv_area.setText(items[which]);
                        tv_area.setTextColor(dTextColor);
                        regionId = areas.get(which).getId();
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @OnClick(R.id.tv_bn)
    public void showBnMenuDialog() {
        // The index of the tapped item is stored directly, so the order of this array fixes what 0
        // and 1 mean.
        final String[] items = {"否", "是"};
        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_bn.setText(items[which]);
                        tv_bn.setTextColor(dTextColor);
                        isBn = which;
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @OnClick(R.id.tv_clase_type)
    public void showClaseTypeDialog() {
        // Starts empty and is swapped only for category 2 or 5, so for any other category the menu
        // opens with no items.
        List<KeyValue> keyValues = new ArrayList<>();
        if (classificationId == 2) {
            keyValues = AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_HOMEMAKING);
        }
        if (classificationId == 5) {
            keyValues = AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_PARTTIMER);
        }
        final String[] items = new String[keyValues.size()];
        for (int i = 0; i < keyValues.size(); i++) {
            items[i] = keyValues.get(i).getName();
        }

        // keyValues is reassigned above, so it is not effectively final and cannot be read inside
        // the listener; this final copy holds the list the items were built from.
        final List<KeyValue> finalKeyValues = keyValues;
        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_clase_type.setText(items[which]);
                        tv_clase_type.setTextColor(dTextColor);
                        clase_type = finalKeyValues.get(which).getId();
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @OnClick(R.id.tv_title)
    public void showEditTextDialog() {
        // The builder is final so that the confirm listener can read its EditText after the dialog
        // closes over it.
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        builder.setTitle("标题")
                .setPlaceholder("好的标题更加引人注意")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        // Only the confirm action checks the input. Empty text shows a toast and
                        // leaves the dialog open, while whitespace-only text passes because only
                        // length is tested.
                        if (text != null && text.length() > 0) {
                            tv_title.setText(text);
                            tv_title.setTextColor(dTextColor);
                            // Only this line sets the field that onAddok checks for a title;
                            // closing with cancel leaves any earlier title as it was.
                            title = text.toString();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填入标题", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @OnClick(R.id.tv_dw_name)
    public void showdwEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        builder.setTitle("单位名称")
                .setPlaceholder("请填写单位名称")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            tv_dw_name.setText(text);
                            tv_dw_name.setTextColor(dTextColor);
                            // dw_name goes into the request unchecked, so it may still be null
                            // when the user never confirms this dialog.
                            dw_name = text.toString();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填写单位名称", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }


    @OnClick(R.id.tv_address)
    public void showAddressTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        builder.setTitle("地址")
                .setPlaceholder("请填写详细的店面地址")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            tv_address.setText(text);
                            tv_address.setTextColor(dTextColor);
                            // Stored without validation and sent as is, so address may be null at
                            // submit.
                            address = text.toString();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填入店面地址", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @OnClick(R.id.tv_name)
    public void showFirstNameDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        builder.setTitle("姓名")
                .setPlaceholder("在此输入联系人姓名")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            tv_name.setText(text);
                            tv_name.setTextColor(dTextColor);
                            // This is the only place first_name is set, so onAddok blocks
                            // submission until this dialog has been confirmed once.
                            first_name = text.toString();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填入联系人姓名", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @OnClick(R.id.tv_phone)
    public void showPhoneDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        builder.setTitle("联系电话")
                .setPlaceholder("在此输入联系电话")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            tv_phone.setText(text);
                            tv_phone.setTextColor(dTextColor);
                            phone = text.toString();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填入联系电话", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Declared after the methods that use it, but field initializers run when the activity is
     * constructed, so every dialog sees this style.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    @OnClick({R.id.tv_mr, R.id.tv_ms})
    public void onSexClick(View v) {
        // Only the two bound ids reach here; sex becomes 2 for tv_ms and 1 for tv_mr.
        switch (v.getId()) {
            case R.id.tv_ms:
                // Selected option gets 0xFF333333 and the other gets 0xFFCCCCCC, so exactly one
                // looks active.
                tv_ms.setTextColor(0xff333333);
                tv_mr.setTextColor(0xffcccccc);
                sex = 2;
                break;
            case R.id.tv_mr:
                tv_mr.setTextColor(0xff333333);
                tv_ms.setTextColor(0xffcccccc);
                sex = 1;
                break;
        }
    }
}
