/*
 * Collects the fields of a rental listing, publishes it to the server, and lets the user attach
 * photos and one video. The form state lives in instance fields. Text-input dialogs, menu dialogs,
 * a five-page picker panel built by PickerRoomWholeRentUtils and the event handler fill them in.
 * onAddok reads them all, stops at the first missing value, and otherwise sends one
 * ServerApi.getHouseZZAdd request, closing the screen on success. A picked video goes through an
 * upload credential request and then a VOD upload client started with that credential, whose
 * success callback adds one entry to commonFileNews.
 */
package com.fentalin.shanshang.ui.activity.release;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding3.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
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
import com.fentalin.shanshang.model.AuthVedio;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.model.CommonFileServer;
import com.fentalin.shanshang.model.Equipment;
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.utils.PickerRoomWholeRentUtils;
import com.fentalin.shanshang.widget.CustomTabLayout;
import com.fentalin.shanshang.widget.NoScrollViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The CODE_ADDPIC and CODE_CELL messages handled in onMessageEvent are the only place the photo
 * lists and the community fields get set; the picked video is the one result that comes through
 * onActivityResult instead.
 */
@BindEventBus
public class WholeRentActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    private PagerAdapter mPagerAdapter;//选项操作类
    @BindView(R.id.et_introduction)
    EditText et_introduction;//房源介绍
    @BindView(R.id.hsv_view)
    CustomTabLayout hsView;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.iv_b_upload_pic)
    ImageView iv_b_upload_pic;
    @BindView(R.id.iv_b_upload_video)
    ImageView iv_b_upload_video;

    /**
     * Photo entries from the last CODE_ADDPIC message; onAddok turns them into the server file
     * list, and while this is null or empty that list is not built at all.
     */
    List<CommonFile> commonFileImages;
    /**
     * JSON array of the photo entries plus at most one video entry, built in onAddok; it stays
     * null when no photo entries have arrived.
     */
    String commonFileList;
    /**
     * Comma-joined equipment ids from the equipment dialog; null until that dialog is submitted
     * once, and "" after a submit with nothing checked.
     */
    String equipmentIds;

    @Override
    public int intiLayout() {
        return R.layout.activity_whole_rent;
    }

    /**
     * Shared by the video steps: onActivityResult shows it, and the credential error, upload
     * success, upload failure and token-expiry callbacks each dismiss it.
     */
    QMUITipDialog tipDialog;

    @Override
    public void initView() {
        // create(false) makes the tip non-cancelable, so it stays up until the auth request's
        // failure or an upload callback dismisses it.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("视频上传中...")
                .create(false);
        // getIntExtra returns the default 0 when the extra is absent; any value other than 1 makes
        // the title read as a shared rental.
        try {
            classificationId = getIntent().getIntExtra("classificationId", 0);
        } catch (Exception e) {
        }
        // initTopBar reads classificationId, so it has to run after the intent extra is read.
        initTopBar();
        initSelectDlg();

        // tv_ok has no @OnClick binding, so this stream is its only handler; throttleFirst passes
        // just the first tap in each two-second window, so a quick double tap runs onAddok once.
        RxView.clicks(tv_ok)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onAddok();
                    }
                });
    }

    @Override
    public void initData() {
    }

    private void initTopBar() {
        String typeStr;
        if (classificationId == 1) {
            typeStr = "整租";
        } else {
            typeStr = "合租";
        }
        mTopBar.setTitle("发布" + typeStr + "房源");
        // The back arrow closes the screen with the slide-out-right animation; the form values are
        // dropped with the activity.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
    }

    @BindView(R.id.tv_name)
    TextView tv_name;//小区名
    @BindView(R.id.ll_select_dlg)
    public LinearLayout llSelectDlg;

    /**
     * Colour given to a label once a dialog has filled it; the picker callbacks use #4d4d4d
     * instead.
     */
    int dTextColor = Color.BLACK;
    int decoration = 0;//装修情况
    int oriented = 0;//朝向
    /**
     * 0 until showVoltage runs, then 1 or 2; onAddok has no check on it, so 0 can reach the
     * server.
     */
    int heating = 0;//车位：1.无车位 2.有车位
    int type_property = 0;//产权
    int years = 0;//建筑年代
    int house_type = 0;//户型
    String phone = "";//联系电话
    String title = "";//标题
    String introduction = "";//房源介绍
    String first_name = "";//姓名(联系人)
    String price = "";//期望租金
    String acreage = "";//面积
    String several_homes = "";//几房
    /**
     * Room count copied from showHouseType; onAddok rejects 0.
     */
    int houseNum = 0;
    int floor = 0;//楼层
    /**
     * Stays 0 until showLift runs; any call sets 1 or 2, which is what passes the elevator check
     * in onAddok.
     */
    int hasElevator = 0;//电梯 1.有电梯 2.无电梯
    /**
     * districtId and regionId come only from the CODE_CELL message; a missing key reads as 0, and
     * regionId 0 blocks submission.
     */
    int districtId = 0;//区域
    int regionId = 0;//小区
    String name = "";//小区名
    int area = 0;//区域id
    /**
     * Starts as 1, with tv_mr as the default choice; onSexClick switches between 1 and 2.
     */
    int sex = 1;//联系人性别  默认为男
    String address = "";//地址
    /**
     * Comma-joined ids from the multi-choice dialog opened by tv_title; "" until then, and again
     * after a submit with nothing checked.
     */
    String containCost = "";
    /**
     * Id of the chosen payment option, sent as a string; 0 until payTypeDialog is answered.
     */
    int pay_type = 0;
    int classificationId = 0;

    @BindView(R.id.tv_first_name)
    TextView tv_first_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_acreage)
    TextView tv_acreage;
    @BindView(R.id.tv_several_homes)
    TextView tv_several_homes;
    @BindView(R.id.tv_oriented)
    TextView tv_oriented;
    @BindView(R.id.tv_heating)
    TextView tv_heating;
    @BindView(R.id.tv_floor)
    TextView tv_floor;
    @BindView(R.id.tv_elevator)
    TextView tv_elevator;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_equipmentIds)
    TextView tv_equipmentIds;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_mr)
    TextView tv_mr;
    @BindView(R.id.tv_ms)
    TextView tv_ms;

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * Built once in initSelectDlg and bound to the pager and tab strip passed to it.
     */
    private PickerRoomWholeRentUtils pickerUtils;

    /**
     * The five pages are added in a fixed order and each getter receives views.size(), which
     * equals its final position, so page 0 is rooms, 1 orientation, 2 floor, 3 parking and 4
     * elevator; titles and the positions used in onClick rely on this same order.
     */
    private void initSelectDlg() {

        pickerUtils = new PickerRoomWholeRentUtils(mContext_two, viewPager, hsView);
        views.add(pickerUtils.getRoomPicker(mContext_two, views.size()));
        views.add(pickerUtils.getRoomDirection(mContext_two, views.size()));
        views.add(pickerUtils.getFloor(mContext_two, views.size()));
        views.add(pickerUtils.getVoltage(mContext_two, views.size()));
        views.add(pickerUtils.getLift(mContext_two, views.size()));
        // One tab per page, each starting with the placeholder 请选择; titles must hold at least as
        // many entries as views, or get(i) throws.
        for (int i = 0; i < views.size(); i++) {
            hsView.addView(titles.get(i), "请选择");
        }
        hsView.setCheckTab(0);
        // Tabs and pages are kept in step both ways: a tab tap moves the pager here, and a page
        // change checks the matching tab in the listener below.
        hsView.setOnItemTabSelectedListener(new CustomTabLayout.OnItemTabSelectedListener() {
            @Override
            public void onItemTabSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.setAdapter(mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are prebuilt views; the adapter only attaches and detaches them and
                // returns the view itself as the page key, which isViewFromObject compares by
                // identity.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes every page count as changed, so a notifyDataSetChanged call
                // rebuilds all pages from views.
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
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

    //Tv_几房选择监听
    public void showHouseType(String text, int rooms, int halls, int toilets) {
        // Besides the field, the label text itself is sent: onAddok passes tv_several_homes' text
        // along with houseNum.
        tv_several_homes.setTextColor(Color.parseColor("#4d4d4d"));
        tv_several_homes.setText(text);
        several_homes = text;
        // houseNum takes the room count, and onAddok treats 0 as not selected.
        houseNum = rooms;
    }

    //Tv_楼层选择监听
    public void showFloor(String text, int floor, int total) {
        // The label turns dark once a floor is shown; onAddok treats a floor of 0 as nothing
        // chosen.
        tv_floor.setTextColor(Color.parseColor("#4d4d4d"));
        tv_floor.setText(text);
        // floor keeps only the floor number; the floor text itself is sent from tv_floor.
        this.floor = floor;
    }

    public void showDecor(String text, int decoration) {
    }

    //Tv_朝向选择监听
    public void showDirection(String text, int oriented) {
        tv_oriented.setTextColor(Color.parseColor("#4d4d4d"));
        tv_oriented.setText(text);
        // Orientation code from the picker; onAddok treats 0 as not chosen.
        this.oriented = oriented;
    }

    //Tv_车位选择监听
    public void showVoltage(String text) {

        tv_heating.setTextColor(Color.parseColor("#4d4d4d"));
        tv_heating.setText(text);
        // Only the exact text 无车位 gives 1; any other text, including an empty one, gives 2.
        heating = text.equals("无车位") ? 1 : 2;
    }

    //Tv_电梯选择监听
    public void showLift(String text) {
        tv_elevator.setTextColor(Color.parseColor("#4d4d4d"));
        tv_elevator.setText(text);
        // Only the exact text 有电梯 gives 1; every other text gives 2, so after any call the
        // elevator check in onAddok passes.
        hasElevator = text.equals("有电梯") ? 1 : 2;
    }

    public void showYears(String text, int years) {
    }

    public void showHouse_type(String text, int house_type) {
    }

    //Tv_租金选择单位付款方式
    public void payTypeDialog() {
        // Opened right after a price is confirmed. Menu labels and ids come from the same list, so
        // the tapped index picks both the label text and pay_type.
        List<KeyValue> keyValues = AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_PAY);
        final String[] items = new String[keyValues.size()];
        for (int i = 0; i < keyValues.size(); i++) {
            items[i] = keyValues.get(i).getName();
        }
        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The option name is appended to the current label; the price dialog first
                        // resets the label to the amount plus 元, so a price of 3000 and an option
                        // named X reads "3000元 / X".
                        tv_price.setText(tv_price.getText().toString() + " / " + items[which]);
                        tv_price.setTextColor(dTextColor);
                        pay_type = keyValues.get(which).getId();
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @OnClick(R.id.tv_area)
    public void showMenuDialog() {
        // Item labels and ids come from the same area list by index; the chosen id goes to area
        // and the label shows the name.
        List<Area> areas = AppConfig.getAreaList();
        final String[] items = new String[areas.size()];
        for (int i = 0; i < areas.size(); i++) {
            items[i] = areas.get(i).getName();
        }
        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_area.setText(items[which]);
                        tv_area.setTextColor(dTextColor);
                        area = areas.get(which).getId();
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Dialog style used by every dialog in this class.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;//默认对话框动态风格

    @OnClick(R.id.tv_acreage)
    public void showAcreageEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        // The input type allows decimals and a sign, so "85.5" is accepted; only emptiness is
        // checked, and the raw text goes to acreage.
        builder.setTitle("房屋面积")
                .setPlaceholder("多少m²")
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED)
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
                        // On empty input the dialog stays open with a toast, because dismiss only
                        // runs in the filled branch.
                        if (text != null && text.length() > 0) {
                            tv_acreage.setText(text);
                            tv_acreage.setTextColor(dTextColor);
                            acreage = text.toString();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填入房屋面积", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @OnClick(R.id.tv_price)
    public void showPriceEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        // Integer keyboard only; the label shows the amount with 元 appended, while price keeps
        // just the digits.
        builder.setTitle("期望租金")
                .setPlaceholder("多少元每月")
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
                            tv_price.setText(text + "元");
                            tv_price.setTextColor(dTextColor);
                            price = text.toString();
                            // The payment-type menu opens straight after, so amount and payment
                            // type are chosen in one flow; closing that menu without a choice
                            // leaves the label as the amount with 元 and pay_type unchanged.
                            payTypeDialog();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填入期望租金", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @OnClick(R.id.tv_first_name)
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
                            tv_first_name.setText(text);
                            tv_first_name.setTextColor(dTextColor);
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
        // Numeric keyboard; the number is stored as typed, with no format or length check beyond
        // being non-empty.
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

    @OnClick(R.id.tv_title)
    public void showNumerousMultiChoiceDialog() {

        List<KeyValue> keyValues = AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_CONTAINCOST);
        final String[] items = new String[keyValues.size()];
        for (int i = 0; i < keyValues.size(); i++) {
            items[i] = keyValues.get(i).getName();
        }
        // Each opening starts with nothing checked, so an earlier choice is not restored and must
        // be picked again; the per-item listener does nothing because the checks are read from the
        // builder on submit.
        final QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(mContext_two)
                .setCheckedItems(new int[]{})
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("提交", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                String indexes = "";
                // containCost is reset before the checks are read, so a resubmit replaces the
                // earlier ids rather than adding to them.
                containCost = "";
                // Checked indexes are joined into a string and split again. For example, checked
                // {0, 2} gives "0,2", then containCost "id0,id2" and a label "name0、name2", with
                // ids and names taken from the same list positions.
                for (int i = 0; i < builder.getCheckedItemIndexes().length; i++) {
                    indexes += builder.getCheckedItemIndexes()[i] + (i == builder.getCheckedItemIndexes().length - 1 ? "" : ",");
                }
                // With nothing checked, containCost is left empty and the label keeps whatever
                // text it had.
                if (!indexes.equals("")) {
                    String[] splitIndexes = indexes.split(",");
                    String names = "";
                    for (int j = 0; j < builder.getCheckedItemIndexes().length; j++) {
                        containCost += "" + keyValues.get(Integer.parseInt(splitIndexes[j])).getId() + (j == builder.getCheckedItemIndexes().length - 1 ? "" : ",");
                        names += keyValues.get(Integer.parseInt(splitIndexes[j])).getName() + (j == builder.getCheckedItemIndexes().length - 1 ? "" : "、");
                    }
                    tv_title.setText(names);
                    tv_title.setTextColor(dTextColor);
                }
                dialog.dismiss();
            }
        });
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * Same flow as the cost dialog, over the equipment list: labels and ids come from one list by
     * index, and the last-item test leaves no trailing separator.
     */
    @OnClick(R.id.tv_equipmentIds)
    public void showEquipmentIdsDialog() {
        List<Equipment> equipments = AppConfig.getEquipment();
        final String[] items = new String[equipments.size()];
        for (int i = 0; i < equipments.size(); i++) {
            items[i] = equipments.get(i).getName();
        }
        final QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(mContext_two)
                .setCheckedItems(new int[]{})
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("提交", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                String indexes = "";
                // Reset on every submit, so checking nothing leaves "" while the label keeps its
                // old names.
                equipmentIds = "";
                for (int i = 0; i < builder.getCheckedItemIndexes().length; i++) {
                    indexes += builder.getCheckedItemIndexes()[i] + (i == builder.getCheckedItemIndexes().length - 1 ? "" : ",");
                }
                if (!indexes.equals("")) {
                    String names = "";
                    String[] splitIndexes = indexes.split(",");
                    // splitIndexes has one entry per checked item, so this bound matches the
                    // checked count used for the separators; checking items 1 and 4 gives two ids
                    // joined by a comma and two names joined by 、.
                    for (int j = 0; j < splitIndexes.length; j++) {
                        equipmentIds += "" + equipments.get(Integer.parseInt(splitIndexes[j])).getId() + (j == builder.getCheckedItemIndexes().length - 1 ? "" : ",");
                        names += equipments.get(Integer.parseInt(splitIndexes[j])).getName() + (j == builder.getCheckedItemIndexes().length - 1 ? "" : "、");
                    }
                    tv_equipmentIds.setText(names);
                    tv_equipmentIds.setTextColor(dTextColor);
                }
                dialog.dismiss();
            }
        });
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * Video entries added on upload success; onActivityResult clears it before each new upload,
     * and onAddok reads only the first entry.
     */
    List<CommonFile> commonFileNews = new ArrayList<>();
    @Override
    public void onMessageEvent(MsgEvent event) {
        super.onMessageEvent(event);
        // The three lists are replaced together; a cast failure or a missing bundle is swallowed
        // at the failing line, so the lists after it keep their earlier values. A missing key
        // gives null, which the emptiness checks in onAddok treat as empty.
        if (event.getCode() == Code.CODE_ADDPIC) {
            try {
                commonFileImages = (List<CommonFile>) event.getBundle().getSerializable("commonFileImages");
                selectList = (List<LocalMedia>) event.getBundle().getSerializable("selectList");
                selectList2 = (List<LocalMedia>) event.getBundle().getSerializable("selectList2");
            } catch (Exception e) {
            }
            // The preview shows the first photo, using the same cropped, compressed or original
            // choice as getPath.
            if (ObjectUtils.isNotEmpty(selectList))
                Glide.with(mContext_two).load(getPath(selectList.get(0))).into(iv_b_upload_pic);
        }
        if (event.getCode() == Code.CODE_CELL) {
            try {
                // A missing int key reads as 0 here, which leaves regionId failing the check in
                // onAddok.
                tv_name.setText(event.getBundle().getString("name"));
                tv_name.setTextColor(dTextColor);
                districtId = event.getBundle().getInt("districtId");
                regionId = event.getBundle().getInt("regionId");
                address = event.getBundle().getString("address");
            } catch (Exception e) {

            }
        }
    }

    @OnClick({R.id.tv_mr, R.id.tv_ms})
    public void onSexClick(View view) {
        // The chosen option is drawn dark (0xff333333) and the other grey (0xffcccccc); sex
        // becomes 1 or 2.
        switch (view.getId()) {
            case R.id.tv_mr:
                tv_mr.setTextColor(0xff333333);
                tv_ms.setTextColor(0xffcccccc);
                sex = 1;
                break;
            case R.id.tv_ms:
                tv_ms.setTextColor(0xff333333);
                tv_mr.setTextColor(0xffcccccc);
                sex = 2;
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_name)
    public void onPropertySearch() {
        // No bundle is passed; the community fields are only filled by the CODE_CELL branch of
        // onMessageEvent.
        skipToActivity(PropertySearchActivity.class, null);
    }

    @OnClick(R.id.iv_b_upload_pic)
    public void onAddPic() {
        // The current photo lists are passed along; this class only replaces its own lists when a
        // CODE_ADDPIC message arrives.
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectList", (Serializable) selectList);
        bundle.putSerializable("selectList2", (Serializable) selectList2);
        skipToActivity(AddPicActivity.class, bundle);
    }

    /**
     * Checks run in a fixed order, and the first failure shows one toast and returns, so the user
     * sees one missing field per tap; the request is sent only when all of them pass.
     */
    public void onAddok() {
        introduction = et_introduction.getText().toString();
        if (regionId == 0) {
            ToastUtils.showShort("请输入小区");
            return;
        }
        if (houseNum == 0) {
            ToastUtils.showShort("请选择厅室");
            return;
        }
        if (oriented == 0) {
            ToastUtils.showShort("请选择房屋朝向");
            return;
        }
        if (floor == 0) {
            ToastUtils.showShort("请选择楼层");
            return;
        }
        // Not a check: with no district the title is taken from the community label; otherwise
        // title keeps its earlier value, "" by default.
        if (districtId == 0) {
            title = tv_name.getText().toString();
        }
        if (hasElevator == 0) {
            ToastUtils.showShort("请选择是否有电梯");
            return;
        }
        if (ObjectUtils.isEmpty(acreage)) {
            ToastUtils.showShort("请输入房屋面积");
            return;
        }
        if (ObjectUtils.isEmpty(price)) {
            ToastUtils.showShort("请输入期望月租金");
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
            ToastUtils.showShort("夸夸你的房子");
            return;
        }
        // Both lists start empty, so submission stops here until a CODE_ADDPIC message supplies
        // photos and floor plans.
        if (ObjectUtils.isEmpty(selectList)) {
            ToastUtils.showShort("请上传房屋照片");
            return;
        }
        if (ObjectUtils.isEmpty(selectList2)) {
            ToastUtils.showShort("请上传户型图");
            return;
        }
        // Photo entries come first, then at most one video entry. For example, three photos plus a
        // finished video upload give a JSON array of four entries, the video's path being its VOD
        // video id. If the upload is still running or has failed, commonFileNews is empty and the
        // listing goes without the video.
        if (ObjectUtils.isNotEmpty(commonFileImages)) {

            Gson gson = new Gson();
            List<CommonFileServer> files = new ArrayList<>();
            for (CommonFile image:commonFileImages
                 ) {
                CommonFileServer server=new CommonFileServer();
                server.setFilePath(image.getFilePath());
                server.setFileType(image.getFileType());
                files.add(server);
            }
            if (ObjectUtils.isNotEmpty(commonFileNews)) {
                CommonFileServer server=new CommonFileServer();
                server.setFilePath(commonFileNews.get(0).getFilePath());
                server.setFileType(commonFileNews.get(0).getFileType());
                files.add(server);
            }
            commonFileList = gson.toJson(files);
        }
        // price and heating each appear twice in the argument list, and the room layout goes as
        // tv_several_homes' label text next to houseNum.
        ServerApi.getHouseZZAdd(new TypeToken<LzyResponse<Integer>>() {
        }.getType(), classificationId, districtId,title, pay_type+"",first_name,phone, price,price, introduction, regionId, oriented, heating, type_property, decoration, years, tv_floor.getText().toString(), 1, hasElevator, acreage, sex, address,tv_several_homes.getText().toString(),houseNum,containCost, heating,commonFileList,equipmentIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<Integer>, Integer>() {
                    @Override
                    public Integer apply(LzyResponse<Integer> httpResult) throws Exception {
                        // Only the obj part of the response is passed on; in RxJava 2 a null obj
                        // makes map fail, so that case arrives in onError instead of onNext.
                        return httpResult.obj;
                    }
                })
                .subscribe(new BaseObserver<Integer>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer o) {
                        // observeOn delivers results on the main thread, so the toast and finish
                        // run there; on error the base observer handles the failure and the form
                        // stays open with its values for another try.
                        ToastUtils.showLong("发布成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick({R.id.ll_select_dlg, R.id.tv_oriented, R.id.tv_heating, R.id.tv_floor, R.id.tv_elevator, R.id.tv_several_homes})
    public void onClick(View view) {
        // Each label opens the picker panel at its page: rooms 0, orientation 1, floor 2, parking
        // 3, elevator 4, the same order the pages were added in initSelectDlg.
        switch (view.getId()) {
            case R.id.tv_oriented:
                showSelectDlg(1);
                break;
            case R.id.tv_heating:
                showSelectDlg(3);
                break;
            case R.id.tv_several_homes:
                showSelectDlg(0);
                break;
            case R.id.tv_floor:
                showSelectDlg(2);
                break;
            case R.id.tv_elevator:
                showSelectDlg(4);
                break;
            case R.id.tv_decoration:
                showSelectDlg(5);
                break;
            case R.id.ll_select_dlg:
                // Tapping the panel's backdrop hides it with INVISIBLE, which keeps the measured
                // height that showSelectDlg uses for its start offset.
                llSelectDlg.setVisibility(View.INVISIBLE);
            break;
            default:
                break;
        }
    }

    public void showSelectDlg(int pos) {
        // The panel starts below the screen by the screen height plus its own height and slides to
        // 0 in 300 ms; on a 1920-pixel screen with a 600-pixel panel it starts 2520 pixels down.
        // Then the tab for pos is checked and scrolled into view.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        llSelectDlg.setVisibility(View.VISIBLE);
        ObjectAnimator
                .ofFloat(llSelectDlg, "translationY", dm.heightPixels + llSelectDlg.getHeight(), 0)
                .setDuration(300)
                .start();
        hsView.setCheckTab(pos);
        hsView.smoothScrollToPosition(pos);
    }

    @Override
    public String getPath(LocalMedia media) {
        String path;
        // The second condition reduces to isCompressed(), so a compressed path wins whenever one
        // exists; the crop path is used only for cropped but uncompressed media, and the original
        // path otherwise.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }
        return path;
    }

    /**
     * Tab titles in page order; they must line up with the pages added in initSelectDlg.
     */
    List<String> titles = Arrays.asList("厅室", "朝向", "楼层", "车位", "电梯");
    List<View> views = new ArrayList<>();
    /**
     * Request code that onActivityResult matches to recognise the video picker's result.
     */
    private int CHOOSE_REQUEST = 333;
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Last picked video; passed back to the picker as the current selection and replaced by each
     * OK result.
     */
    private List<LocalMedia> selectVoidList = new ArrayList<>();

    @OnClick(R.id.iv_b_upload_video)
    public void onVideo() {
        // The gallery lists videos only and requires exactly one, since minimum and maximum are
        // both 1; the camera is offered, and the result comes back to onActivityResult with
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(16, 9)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectVoidList)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(CHOOSE_REQUEST);
    }

    public void getAuthVedio(final int fileType, final String picPath) {
        // Asks the server for an upload credential for an mp4 named 视频; only on success does the
        // upload start, with the credential handed to uploadVedio.
        ServerApi.FileAuthVedio(new TypeToken<LzyResponse<AuthVedio>>() {
        }.getType(), "视频", "mp4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<AuthVedio>, AuthVedio>() {
                    @Override
                    public AuthVedio apply(LzyResponse<AuthVedio> httpResult) throws Exception {
                        return httpResult.obj;
                    }
                })
                .subscribe(new BaseObserver<AuthVedio>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AuthVedio authVedio) {
                        uploadVedio(fileType, picPath, authVedio);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Without this dismiss, the non-cancelable tip would stay on screen after
                        // a failed credential request.
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void uploadVedio(int fileType, String picPath, final AuthVedio authVedio) {
        // A new client is made for each video, and the credential is attached per file in
        // onUploadStarted.
        final VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.init(new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                super.onUploadSucceed(info);
                CommonFile commonFile = new CommonFile();
                commonFile.setFilePath(authVedio.getVideoId());
                commonFile.setFileType(1);
                commonFile.setReqPath("https://" + info.getBucket() + info.getEndpoint().replaceFirst("https://", ".") + "/" + info.getObject());
                // The list is emptied when another video is picked, so the entry onAddok sends
                // is the upload of the video picked last.
                commonFileNews.add(commonFile);
                tipDialog.dismiss();
                LogUtils.d("commonFileNews:"+commonFileNews.size());
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                super.onUploadFailed(info, code, message);
                // No entry is added on failure, so onAddok sends the listing without a video.
                tipDialog.dismiss();
                LogUtils.d("onUploadFailed:" + message);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                super.onUploadProgress(info, uploadedSize, totalSize);
            }

            @Override
            public void onUploadTokenExpired() {
                super.onUploadTokenExpired();
                // Only the tip is closed here; no new credential is requested, and commonFileNews
                // gets no entry.
                tipDialog.dismiss();
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                super.onUploadStarted(uploadFileInfo);
                /* 设置上传凭证和地址, 由服务端接口获取 */
                uploader.setUploadAuthAndAddress(uploadFileInfo, authVedio.getUploadAuth(), authVedio.getUploadAddress());
            }
        });
        /* 设置上传分片大小 1M */
        uploader.setPartSize(1 * 1024 * 1024);
        /* 添加上传文件, 格式: 文件地址 + 上传任务信息 */
        uploader.addFile(picPath, getVodInfo());
        /* 开始上传 */
        uploader.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so the previous video and its
        // upload entry stay.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_REQUEST) {
                // 视频选择
                selectVoidList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectVoidList) {
                    // Logs each picked path; an empty result skips the block below and keeps the
                    // old preview.
                    Log.i("图片-----》", media.getPath());
                }
                if (ObjectUtils.isNotEmpty(selectVoidList)) {
                    // Cleared before the new upload so the earlier video's entry cannot be sent
                    // with the listing.
                    commonFileNews.clear();
                    Glide.with(mContext_two).load(getPath(selectVoidList.get(0))).into(iv_b_upload_video);
                    // The loading tip is shown after the auth request starts. A failed auth
                    // request or the upload callbacks dismiss it.
                    getAuthVedio(1, getPath(selectVoidList.get(0)));
                    tipDialog.show();

                }
            }

        }
    }

    /**
     * Every upload gets the same fixed metadata, built fresh on each call; nothing from the form
     * is included.
     */
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题");
        vodInfo.setDesc("描述.");
        vodInfo.setCateId(1);//分类id
        vodInfo.setIsProcess(true);
        vodInfo.setCoverUrl("");
        List<String> tags = new ArrayList<String>();
        tags.add("标签");
        vodInfo.setTags(tags);
        vodInfo.setPriority(7);
        return vodInfo;
    }

}
