/*
 * Runs a form screen that gathers a personal listing and posts it to the server. The poster's own
 * details come from two kinds of dialog: menus filled from AppConfig lists and text-entry dialogs.
 * The partner ranges come from a bottom panel of three picker pages, shown in a ViewPager that
 * stays in step with a CustomTabLayout. A photo comes back from AddPicActivity as an event-bus
 * message. Each input only writes into a field of the activity, and nothing is sent until onAddok
 * checks the required fields, builds the image JSON and calls ServerApi.getAddZH, which closes the
 * screen on success.
 */
package com.fentalin.shanshang.ui.activity.hs_release;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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
import com.fentalin.shanshang.utils.PickerMatrimonialUtils;
import com.fentalin.shanshang.widget.CustomTabLayout;
import com.fentalin.shanshang.widget.NoScrollViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Marks the activity for the event bus; onMessageEvent below depends on it to receive the
 * image-picker result.
 */
@BindEventBus
public class MatrimonialActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar mTopBar;


    @BindView(R.id.iv_b_upload_pic)
    ImageView iv_b_upload_pic;

    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_age)
    TextView tv_age;

    @BindView(R.id.tv_stature)
    TextView tv_stature;

    @BindView(R.id.tv_civil_state)
    TextView tv_civil_state;

    @BindView(R.id.tv_education)
    TextView tv_education;

    @BindView(R.id.tv_revenue)
    TextView tv_revenue;

    @BindView(R.id.et_introduction)
    EditText et_introduction;

    @BindView(R.id.tv_you_age)
    TextView tv_you_age;

    @BindView(R.id.tv_you_stature)
    TextView tv_you_stature;

    @BindView(R.id.tv_you_civil_state)
    TextView tv_you_civil_state;


    @BindView(R.id.tv_mr)
    TextView tv_mr;


    @BindView(R.id.tv_ms)
    TextView tv_ms;

    @BindView(R.id.tv_title)
    TextView tv_title;


    //你的年龄范围
    int you_age1,you_age2;
    //你的身高范围
    int you_stature1,you_stature2;
    //你对TA的要求
    int you_civil_state;

    /**
     * Colour given to a field's text once a value has been chosen or typed for it.
     */
    int dTextColor = Color.BLACK;
    /**
     * Zero means no area has been chosen yet. onAddok refuses to send while it stays zero, and
     * showMenuDialog replaces it with the id of the chosen Area.
     */
    int regionId = 0;

    /**
     * Holds 1 or 2 as set by onSexClick; it starts at 1, the same value the tv_mr branch sets.
     */
    int sex = 1;
    int revenue;

    int education;

    String title;

    int clase_type = 0;
    int marital;
    String first_name;

    String phone;

    String age;

    String stature;

    String introduction;


    //图片集合
    List<CommonFile> commonFileImages;
    /**
     * JSON array built in onAddok from commonFileImages, or null when no image has been chosen.
     */
    String commonFileList;
    String address;

    /**
     * Current picks returned through onMessageEvent. They are handed back to AddPicActivity in
     * onAddPic, and the first entry is shown in iv_b_upload_pic.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectList2 = new ArrayList<>();

    /**
     * Category id sent with each post; initView sets it.
     */
    private int classificationId;
    /**
     * Style used by every QMUIDialog this class creates.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    @BindView(R.id.hsv_view)
    CustomTabLayout hsView;

    @BindView(R.id.ll_select_dlg)
    public LinearLayout llSelectDlg;

    /**
     * Tab labels for age, height and marital state, indexed the same way as views. initSelectDlg
     * reads titles.get(i) for each page, so there must be at least as many titles as pages.
     */
    List<String> titles = Arrays.asList("年龄", "身高", "婚姻状况");

    List<View> views = new ArrayList<>();


    private PagerAdapter mPagerAdapter;
    private PickerMatrimonialUtils pickerUtils;

    @Override
    public int intiLayout() {
        // Layout for the screen; it has to contain every view id bound or clicked in this class.
        return R.layout.activity_add_matrimonial;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        try {
            // Every post from this screen goes out with category 3.
            classificationId = 3;
        } catch (Exception e) {

        }


        mTopBar.setTitle("征婚");

        // finish comes first and overridePendingTransition right after it, so the exit uses the
        // slide-out animation instead of the default one.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
        // The partner-picker panel is built once here, before any of its tabs can be clicked.
        initSelectDlg();
    }


    private void initSelectDlg() {
        // One helper builds all three picker pages and is given the same pager and tab layout that
        // this method wires up.
        pickerUtils = new PickerMatrimonialUtils(mContext_two, viewPager, hsView);
        // views.size() is read before each add, so the pages receive indices 0, 1 and 2. These
        // match their pager positions and the age, height and marital-state tabs.
        views.add(pickerUtils.getFloor(mContext_two, views.size()));
        views.add(pickerUtils.getFloor2(mContext_two, views.size()));
        views.add(pickerUtils.getRoomDirection(mContext_two, views.size()));
        // Adds one tab per page, each with its title and the same default subtitle text.
        for (int i = 0; i < views.size(); i++) {
            hsView.addView(titles.get(i), "请选择");
        }
        // Starts on the first tab; showSelectDlg later moves to whichever tab is requested.
        hsView.setCheckTab(0);
        // Tab taps move the pager and page changes below move the tab, so the two stay on the same
        // index whichever one the user touches.
        hsView.setOnItemTabSelectedListener(new CustomTabLayout.OnItemTabSelectedListener() {
            @Override
            public void onItemTabSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        });

        // The adapter hands the pager the prebuilt views instead of creating pages, and each page
        // object is the View itself.
        mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same View instance is added every time its page is instantiated, so
                // destroyItem has to remove it before the pager can add it again.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE marks every page as stale after notifyDataSetChanged, so all pages
                // are destroyed and instantiated again rather than kept.
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity comparison works because instantiateItem returns the exact view it
                // added.
                return view == object;
            }
        };
        viewPager.setAdapter(mPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                hsView.setCheckTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 接收图片选择结果
     */
    @Override
    public void onMessageEvent(MsgEvent event) {
        // Only CODE_JZ_ADDPIC messages are handled, after the base class has seen the event. Both
        // lists are read from the bundle. If a cast or the bundle access throws, whatever was
        // assigned before the exception stays, and the rest keep their previous values.
        super.onMessageEvent(event);
        if (event.getCode() == Code.CODE_JZ_ADDPIC) {
            try {
                commonFileImages = (List<CommonFile>) event.getBundle().getSerializable("commonFileImages");
                selectList = (List<LocalMedia>) event.getBundle().getSerializable("selectList");
            } catch (Exception e) {

            }
            // The preview shows only the first picked item, loaded from the path getPath gives for
            // it. With no picks, the button keeps its current image.
            if (ObjectUtils.isNotEmpty(selectList)) {
                Glide.with(mContext_two).load(getPath(selectList.get(0))).into(iv_b_upload_pic);
            }

        }
    }


    /**
     * Checks area, name, phone and introduction in that order, stopping with a toast at the first
     * one missing. Title, age, height, education, income, marital state and the partner ranges are
     * not checked, so unset ones go out as null or 0.
     */
    @OnClick(R.id.tv_ok)
    public void onAddok() {
        // The introduction is read from the EditText at submit time, unlike the other fields,
        // which the dialogs store as they are confirmed.
        introduction = et_introduction.getText().toString();
        if (regionId == 0) {
            ToastUtils.showShort("请选择区域");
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

        // Each picked image becomes a CommonFileServer with file type 2, and the list is sent as
        // one JSON array string. When the image list is empty, commonFileList is null.
        commonFileList = null;
        if (ObjectUtils.isNotEmpty(commonFileImages)) {
            Gson gson = new Gson();
            List<CommonFileServer> commonFileServers = new ArrayList<>();
            CommonFileServer commonFileServer;
            for (CommonFile commonFile : commonFileImages) {
                commonFileServer = new CommonFileServer();
                commonFileServer.setFilePath(commonFile.getFilePath());
                commonFileServer.setFileType(2);
                commonFileServers.add(commonFileServer);
            }
            commonFileList = gson.toJson(commonFileServers);
        }


        // The partner ranges go out as "min,max" strings, so ages 25 and 30 become "25,30". A
        // range never picked is sent as "0,0", and commonFileList is null if no image is
        // chosen. The arguments are positional, so their order must match ServerApi.getAddZH.
        ServerApi.getAddZH(new TypeToken<LzyResponse<Integer>>() {

        }.getType(), classificationId, address, introduction, regionId, 0, sex, phone, first_name, title, commonFileList, revenue, age, education, marital, stature, you_stature1 + "," + you_stature2, you_age1 + "," + you_age2, you_civil_state).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function<LzyResponse<Integer>, Integer>() {

            // The request runs on an io thread and is observed on the main thread, so this map and
            // the observer below run where views and toasts can be touched.
            @Override
            public Integer apply(LzyResponse<Integer> integerLzyResponse) throws Exception {
                // Only the obj payload of the response reaches the observer, as an Integer.
                return integerLzyResponse.obj;
            }
        }).subscribe(new BaseObserver<Integer>(mContext) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                // A successful reply shows a toast and closes the screen; the returned Integer is
                // not read.
                ToastUtils.showLong("发布成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are handled by BaseObserver, and the screen stays open with the entered
                // values.
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });

    }



    //你对TA的要求
    public void showDirection(String text, int civilState) {
        // Stores the partner marital-state choice, which is sent as the last argument of getAddZH.
        // The shown text turns grey #4d4d4d rather than dTextColor.
        tv_you_civil_state.setTextColor(Color.parseColor("#4d4d4d"));
        tv_you_civil_state.setText(text);
        this.you_civil_state  = civilState;
    }

    /**
     * @param text                显示文字
     * @param minAge              最小年龄
     * @param maxAge              最大年龄
     */
    public void showFloor(String text, int minAge, int maxAge) {
        // Both bounds are kept as separate ints and joined only at submit time; calling this again
        // replaces both.
        tv_you_age.setTextColor(Color.parseColor("#4d4d4d"));
        tv_you_age.setText(text);
        this.you_age1 = minAge;
        this.you_age2 = maxAge;
    }
    /**
     * @param text                显示文字
     * @param minStature          最低身高
     * @param maxStature          最高身高
     */
    public void showFloor2(String text, int minStature, int maxStature) {
        // Follows the same pattern as showFloor, for height. In the getAddZH call the height range
        // comes before the age range, so the two must not be swapped there.
        tv_you_stature.setTextColor(Color.parseColor("#4d4d4d"));
        tv_you_stature.setText(text);
        this.you_stature1 = minStature;
        this.you_stature2 = maxStature;
    }


    @OnClick(R.id.iv_b_upload_pic)
    public void onAddPic() {
        // The current picks go back to AddPicActivity in the bundle with the lists cast to
        // Serializable. type is put as the String 1, not as an int.
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectList", (Serializable) selectList);
        bundle.putSerializable("selectList2", (Serializable) selectList2);
        bundle.putSerializable("type", "1");
        // The picker's result arrives later through onMessageEvent.
        skipToActivity(AddPicActivity.class, bundle);
    }


    /**
     * 城区选择
     */
    @OnClick(R.id.tv_area)
    public void showMenuDialog() {

        // Menu items are built from AppConfig.getAreaList() in list order, so the clicked index
        // which selects both the label and the Area whose id becomes regionId. An empty list gives
        // an empty menu, and regionId stays as it was.
        List<Area> areas = AppConfig.getAreaList();
        String[] items = new String[areas.size()];
        for (int i = 0; i < areas.size(); i++) {
            items[i] = areas.get(i).getName();
        }

        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_area.setText(items[which]);
                        tv_area.setTextColor(dTextColor);
                        regionId = areas.get(which).getId();
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * 婚姻状况
     */
    @OnClick(R.id.tv_civil_state)
    public void showClaseTypeDialog() {

        // Uses the same index-matched menu as the area dialog, here filled from the
        // HOUSE_MARITAL_STATUS list; the chosen KeyValue id goes into marital.
        List<KeyValue> keyValues = AppConfig.getQueryHouseList(AppConfig.HOUSE_MARITAL_STATUS);
        String[] items = new String[keyValues.size()];
        for (int i = 0; i < keyValues.size(); i++) {
            items[i] = keyValues.get(i).getName();
        }

        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_civil_state.setText(items[which]);
                        tv_civil_state.setTextColor(dTextColor);
                        marital = keyValues.get(which).getId();
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }


    /**
     * 学历
     */
    @OnClick(R.id.tv_education)
    public void showEducationTypeDialog() {

        // Education menu; the chosen KeyValue id is stored in education, which stays 0 if nothing
        // is picked.
        List<KeyValue> keyValues = AppConfig.getQueryHouseList(AppConfig.HOUSE_EDUCATION);
        String[] items = new String[keyValues.size()];
        for (int i = 0; i < keyValues.size(); i++) {
            items[i] = keyValues.get(i).getName();
        }

        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_education.setText(items[which]);
                        tv_education.setTextColor(dTextColor);
                        education = keyValues.get(which).getId();
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }


    /**
     * 收入
     */
    @OnClick(R.id.tv_revenue)
    public void showRevenueTypeDialog() {

        // Income menu built from HOUSE_MONTHLY_SALARY; the chosen id goes into revenue, which
        // stays 0 if nothing is picked.
        List<KeyValue> keyValues = AppConfig.getQueryHouseList(AppConfig.HOUSE_MONTHLY_SALARY);
        String[] items = new String[keyValues.size()];
        for (int i = 0; i < keyValues.size(); i++) {
            items[i] = keyValues.get(i).getName();
        }

        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_revenue.setText(items[which]);
                        tv_revenue.setTextColor(dTextColor);
                        revenue = keyValues.get(which).getId();
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }


    /**
     * 年龄
     */
    @OnClick(R.id.tv_age)
    public void showEditTextDialog() {
        // The builder is final so the confirm listener can read its EditText. Number input only
        // limits the keyboard to digits: no range is checked, and the text is stored as a String.
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        builder.setTitle("年龄")
                .setPlaceholder("请填写真实年龄")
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
                        // Empty input keeps the dialog open and shows a toast, while cancel
                        // dismisses without changing age.
                        if (text != null && text.length() > 0) {
                            tv_age.setText(text);
                            tv_age.setTextColor(dTextColor);
                            age = text.toString();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填写真实年龄", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).create(mCurrentDialogStyle).show();
    }


    /**
     * 身高
     */
    @OnClick(R.id.tv_stature)
    public void showAddressTextDialog() {
        // Height dialog with digits only. The value is stored as typed, and CM is appended only on
        // screen, so typing 170 shows 170CM while stature holds "170".
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        builder.setTitle("身高")
                .setPlaceholder("请填写身高多少CM")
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
                            tv_stature.setText(text + "CM");
                            tv_stature.setTextColor(dTextColor);
                            stature = text.toString();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填写身高", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).create(mCurrentDialogStyle).show();
    }


    /**
     * title
     */
    @OnClick(R.id.tv_title)
    public void showTitleDialog() {
        // Free-text title dialog. The line is stored in title and sent without any check, so
        // leaving it unset sends null.
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        builder.setTitle("我想")
                .setPlaceholder("一句话说出您的需求")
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
                            tv_title.setText(text);
                            tv_title.setTextColor(dTextColor);
                            title = text.toString();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "说出您的需求", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).create(mCurrentDialogStyle).show();
    }


    /**
     * 联系人姓名
     */
    @OnClick(R.id.tv_name)
    public void showFirstNameDialog() {
        // Name dialog; a non-empty entry fills first_name, which onAddok requires.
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
                            first_name = text.toString();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填入联系人姓名", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).create(mCurrentDialogStyle).show();
    }


    /**
     * 联系电话
     */
    @OnClick(R.id.tv_phone)
    public void showPhoneDialog() {
        // Phone dialog with number input; any non-empty digit string is accepted, with no length
        // or format check.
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
                }).create(mCurrentDialogStyle).show();
    }


    @OnClick({R.id.tv_mr, R.id.tv_ms})
    public void onSexClick(View view) {
        // The tapped option turns dark (0xFF333333) and the other light (0xffcccccc), so exactly
        // one looks selected. tv_mr sets sex to 1 and tv_ms sets it to 2.
        switch (view.getId()) {
            case R.id.tv_mr:
                tv_mr.setTextColor(0xFF333333);
                tv_ms.setTextColor(0xffcccccc);
                sex = 1;
                break;
            case R.id.tv_ms:
                tv_ms.setTextColor(0xFF333333);
                tv_mr.setTextColor(0xffcccccc);
                sex = 2;
                break;
        }
    }


    /**
     * 弹出或隐藏条件选择框
     */

    @OnClick({R.id.tv_you_age, R.id.tv_you_civil_state, R.id.tv_you_stature, R.id.ll_select_dlg})
    public void onClick(View view) {

        // The three partner fields open the panel at tab 0, 1 or 2, the same order as titles, and
        // a tap on ll_select_dlg hides the panel.
        switch (view.getId()) {
            case R.id.tv_you_age: //年龄
                showSelectDlg(0);
                break;
            case R.id.tv_you_stature: //身高
                showSelectDlg(1);
                break;
            case R.id.tv_you_civil_state: //婚姻状况
                showSelectDlg(2);
                break;
            case R.id.ll_select_dlg:
                // INVISIBLE, not GONE, keeps the panel laid out, so getHeight in showSelectDlg
                // still returns its real height.
                llSelectDlg.setVisibility(View.INVISIBLE);
                break;
        }


    }


    public void showSelectDlg(int position) {
        // Screen height in pixels sets how far below the screen the panel starts its slide.
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        llSelectDlg.setVisibility(View.VISIBLE);
        // translationY animates from screen height plus panel height down to 0 over 300 ms, so the
        // panel slides up from fully off screen. For example, with a 1920 px screen and a 600 px
        // panel it starts 2520 px down.
        ObjectAnimator.ofFloat(llSelectDlg, "translationY", d.heightPixels + llSelectDlg.getHeight(), 0).setDuration(300).start();
        // Checks the tab for the requested page index, 0 to 2, then scrolls the tab strip so that
        // tab is in view.
        hsView.setCheckTab(position);
        hsView.smoothScrollToPosition(position);
    }


}
