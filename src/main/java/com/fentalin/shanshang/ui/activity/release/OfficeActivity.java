/*
 * Collects an office listing, a sale when classificationId is 13 and a rental otherwise, and posts
 * it through ServerApi.getOfficeHouseAdd. Values come from three routes: edit-text and menu
 * dialogs opened from the form rows, a bottom panel of four picker pages whose public show methods
 * each write a label and its backing field, and event-bus messages that deliver photo records
 * (CODE_ADDPIC) and the chosen building with its region (CODE_CELL). A video goes from the picker
 * to onActivityResult, then getAuthVedio, then uploadVedio, and a record is added to
 * commonFileNews only when an upload succeeds. onAddok runs from a throttled tap on tv_ok. It
 * reads the stored fields, stops at the first missing one, merges the photo records with the first
 * uploaded video into one JSON string, and closes the activity once the server reports success.
 */
package com.fentalin.shanshang.ui.activity.release;

import android.animation.ObjectAnimator;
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
import com.fentalin.shanshang.utils.PickerOfficeUtils;
import com.fentalin.shanshang.widget.CustomTabLayout;
import com.fentalin.shanshang.widget.NoScrollViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 写字楼
 */

@BindEventBus
public class OfficeActivity extends BaseActivity {

    /**
     * Free-text description, read only when onAddok runs; submission stops with a toast if it is
     * empty.
     */
    @BindView(R.id.et_introduction)
    EditText et_introduction;
    /**
     * Tapping it opens the photo page, and it shows the first selected photo once a CODE_ADDPIC
     * event supplies a non-empty selectList.
     */
    @BindView(R.id.iv_b_upload_pic)
    ImageView iv_b_upload_pic;
    /**
     * Tapping it opens the video picker; after a successful pick it shows the chosen video's
     * thumbnail through Glide while the upload runs.
     */
    @BindView(R.id.iv_b_upload_video)
    ImageView iv_b_upload_video;

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    /**
     * Label for picker page 0. Its text is also sent verbatim as a listing field in onAddok, so
     * whichever of showFloor, showHouseType or showDirection wrote it last decides what the server
     * receives.
     */
    @BindView(R.id.tv_several_homes)
    TextView tv_several_homes;
    @BindView(R.id.tv_oriented)
    TextView tv_oriented;
    @BindView(R.id.tv_decoration)
    TextView tv_decoration;
    @BindView(R.id.tv_heating)
    TextView tv_heating;
    @BindView(R.id.tv_type_property)
    TextView tv_type_property;
    @BindView(R.id.tv_years)
    TextView tv_years;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_assort)
    TextView tv_assort;
    @BindView(R.id.tv_acreage)
    TextView tv_acreage;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_area)
    TextView tv_area;
    /**
     * Caption of the price row, switched in initView between sale and rent wording by
     * classificationId.
     */
    @BindView(R.id.tv_zw_type12)
    TextView tv_zw_type12;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_first_name)
    TextView tv_first_name;
    /**
     * tv_mr and tv_ms act as a two-way toggle handled by onSexClick; the tapped one turns dark and
     * the other grey.
     */
    @BindView(R.id.tv_mr)
    TextView tv_mr;
    @BindView(R.id.tv_ms)
    TextView tv_ms;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_house_type)
    TextView tv_house_type;
    /**
     * JSON array of CommonFileServer entries built in onAddok. It is null until a submit finds
     * photo records in commonFileImages, and it is rebuilt only when such records exist.
     */
    String commonFileList;
    private PagerAdapter mPagerAdapter;

    @BindView(R.id.tv_elevator)
    TextView tv_elevator;
    @BindView(R.id.tv_floor)
    TextView tv_floor;
    /**
     * Photo records received with CODE_ADDPIC; the path and type of each entry are copied into the
     * submitted JSON, in list order.
     */
    List<CommonFile> commonFileImages;

    /**
     * Comma-separated Equipment ids from the multi-choice dialog, such as 3,7. It is null until
     * that dialog is submitted and an empty string after a submit with nothing checked.
     */
    String equipmentIds;
    /**
     * Bottom panel holding the tab strip and picker pages. showSelectDlg slides it in, and a tap
     * on the panel itself hides it again.
     */
    @BindView(R.id.ll_select_dlg)
    public LinearLayout llSelectDlg; // 弹出框联动布局
    /**
     * Photos chosen on the photo page; they go out to AddPicActivity in onAddPic, come back
     * through CODE_ADDPIC, and onAddok requires at least one under the house-photo message.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Second picture list, carried alongside selectList in both directions; onAddok requires it
     * under the floor-plan message.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Colour given to a label once it holds a real value instead of its placeholder.
     */
    int dTextColor = Color.BLACK;

    /**
     * Picker codes where 0 means nothing chosen yet; onAddok rejects 0 for decoration and
     * house_type before sending.
     */
    int decoration = 0;
    int oriented = 0;
    int heating = 0;
    int type_property = 0;
    int years = 0;
    int house_type = 0;
    /**
     * Typed values from the edit-text dialogs. Each stays empty until its dialog is confirmed with
     * text, and onAddok rejects any of them that is still empty.
     */
    String phone = "";
    String title = "";
    String introduction = "";
    String first_name = "";
    String price = "";
    String acreage = "";
    String several_homes = "";
    int houseNum = 0;
    /**
     * Set by showFloor; while it is 0, submit stops with the floor message.
     */
    int floor = 0;
    /**
     * 1 or 2 as set by showLift, 0 until a lift choice is made.
     */
    int hasElevator = 0;
    //楼盘id
    int districtId = 0;
    //区域id
    int regionId = 0;

    String name = "";
    //区域
    int area = 0;
    //性别
    int sex = 1;
    //地址
    String address = "";
    /**
     * Loading tip for the video upload. It is shown in onActivityResult and dismissed by a failed
     * credential request and by the upload's success, failure and token-expiry callbacks.
     */
    QMUITipDialog tipDialog;

    //13为出售，其余为出租
    int classificationId = 0;
    /**
     * Sale or rent word appended to the top-bar title, derived from classificationId in initView
     * before initTopBar reads it.
     */
    String typeName = "";
    /**
     * Value from showVoltage, the 可否注册 page; it is sent as is and stays 0 if never chosen.
     */
    int zhuce = 0;
    /**
     * Id of the chosen payment mode. Only classificationId 12 opens the menu that sets it, and
     * onAddok sends it as a string, "0" when unset.
     */
    int pay_type = 0;
    /**
     * Hosts the four picker pages built in initSelectDlg and is kept in step with hsView through
     * listeners in both directions.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * Tab strip over the picker pages, one tab per entry in views, titled from titles.
     */
    @BindView(R.id.hsv_view)
    CustomTabLayout hsView;
    /**
     * Builds the picker pages, given the pager and tab strip so the pages can work with them.
     */
    private PickerOfficeUtils pickerUtils;

    /**
     * Last video pick, handed back to the picker as its preselection and replaced on each OK
     * result.
     */
    private List<LocalMedia> selectVoidList = new ArrayList<>();

    /**
     * QMUI style shared by every dialog this screen builds.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    @Override
    public int intiLayout() {
        return R.layout.activity_office_house;
    }

    /**
     * Handles two event codes. CODE_ADDPIC replaces the photo lists and the preview. CODE_CELL
     * fills the building label and the district, region and address used on submit. regionId is
     * set only here, so onAddok cannot get past its first check until a CODE_CELL event has
     * arrived.
     */
    @Override
    public void onMessageEvent(MsgEvent msgEvent) {
        super.onMessageEvent(msgEvent);
        if (msgEvent.getCode() == Code.CODE_ADDPIC) {
            // Unchecked casts from the bundle. Any exception here, such as a missing bundle or a
            // wrong type, is swallowed; assignments made before the failing line stay and the
            // later ones are skipped.
            try {
                commonFileImages = (List<CommonFile>) msgEvent.getBundle().getSerializable("commonFileImages");
                selectList = (List<LocalMedia>) msgEvent.getBundle().getSerializable("selectList");
                selectList2 = (List<LocalMedia>) msgEvent.getBundle().getSerializable("selectList2");
            } catch (Exception e) {
            }

            // Only the first photo becomes the thumbnail; an empty or null list leaves the
            // previous preview in place.
            if (ObjectUtils.isNotEmpty(selectList)) {
                Glide.with(mContext_two).load(getPath(selectList.get(0))).into(iv_b_upload_pic);
            }
        }
        if (msgEvent.getCode() == Code.CODE_CELL) {
            // A failure part way through leaves the fields assigned before it and skips the rest
            // without notice.
            try {
                tv_name.setText(msgEvent.getBundle().getString("name"));
                tv_name.setTextColor(dTextColor);
                districtId = msgEvent.getBundle().getInt("districtId");
                regionId = msgEvent.getBundle().getInt("regionId");
                address = msgEvent.getBundle().getString("address");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void initView() {
        // One tip dialog is built here and reused for every video upload on this screen.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("视频上传中...")
                .create(false);
        try {
            // A missing extra yields 0, and every check here treats 0 as a rental.
            classificationId = getIntent().getIntExtra("classificationId", 0);
        } catch (Exception e) {
        }
        // Only 13 selects the sale wording; any other value, including 0, selects rent, and the
        // same rule sets the price caption below.
        typeName = classificationId == 13 ? "出售" : "出租";
        tv_zw_type12.setText(classificationId == 13 ? "期望售价" : "期望租金");
        initTopBar();
        initSelectDlg();
        // throttleFirst lets the first tap through and drops further taps for the next 2 seconds,
        // so a double tap sends one request; a tap after that window can still send another.
        RxView.clicks(tv_ok)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onAddok();
                    }
                });
    }

    private void initTopBar() {
        mTopBar.setTitle("写字楼" + typeName);
        // The back button finishes with a slide-out-right transition rather than the default one.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OfficeActivity.this.finish();
                OfficeActivity.this.overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
    }

    @Override
    public void initData() {
    }


    /**
     * Builds the four picker pages and links tabs and pager both ways: a tab tap moves the pager,
     * and a page change checks the tab. Each getter receives views.size() before its add, so the
     * pages get indices 0 to 3 in the order floor, decoration, house type and 可否注册, matching
     * titles.
     */
    private void initSelectDlg() {
        pickerUtils = new PickerOfficeUtils(mContext_two, viewPager, hsView);
        views.add(pickerUtils.getFloor(mContext_two, views.size()));
        views.add(pickerUtils.getDecoration(mContext_two, views.size()));
        views.add(pickerUtils.getHouseType(mContext_two, views.size()));
        views.add(pickerUtils.getVoltage(mContext_two, views.size()));
        for (int i = 0; i < views.size(); i++) {
            // One tab per page, titled from titles at the same index with 请选择 as the placeholder;
            // titles must have at least as many entries as views, or get throws.
            hsView.addView(titles.get(i), "请选择");
        }
        hsView.setCheckTab(0);
        hsView.setOnItemTabSelectedListener(new CustomTabLayout.OnItemTabSelectedListener() {
            @Override
            public void onItemTabSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        // Pages are built once and reused; the adapter only attaches and detaches them, so what a
        // page shows persists when the user moves to another page.
        viewPager.setAdapter(mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }

            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead of
            // keeping cached positions.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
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


    /**
     * 选择装修情况
     *
     * @param decor
     */
    public void showDecor(String str, int decor) {
        // The decoration label is tv_oriented, the row whose tap opens page 1, the decoration
        // page; the stored code must be nonzero on submit.
        tv_oriented.setTextColor(Color.parseColor("#4d4d4d"));
        tv_oriented.setText(str);
        decoration = decor;
    }

    /**
     * 几室
     *
     * @param houseNum
     */
    public void showHouseType(String str, int houseNum, int halls, int toilets) {
        // Writes the shared tv_several_homes label and keeps the same text in several_homes, with
        // houseNum stored alongside.
        tv_several_homes.setTextColor(Color.parseColor("#4d4d4d"));
        tv_several_homes.setText(str);
        several_homes = str;
        this.houseNum = houseNum;
    }

    /**
     * 哪一层
     *
     * @param floor
     */
    public void showFloor(String str, int floor, int total) {
        // Shares tv_several_homes with showHouseType and showDirection, so the most recent of the
        // three sets the text that onAddok sends; floor must be nonzero to pass validation.
        tv_several_homes.setTextColor(Color.parseColor("#4d4d4d"));
        tv_several_homes.setText(str);
        this.floor = floor;
    }

    /**
     * 朝向
     *
     * @param str
     * @param oriented
     */
    public void showDirection(String str, int oriented) {
        // Writes the same shared tv_several_homes label, and the direction code goes to oriented.
        tv_several_homes.setTextColor(Color.parseColor("#4d4d4d"));
        tv_several_homes.setText(str);
        this.oriented = oriented;
    }

    /**
     * 可否注册
     *
     * @param str
     */
    public void showVoltage(String str, int isRegister) {
        // tv_decoration is the row that opens page 3, the 可否注册 page, so this label follows that
        // page; the value lands in zhuce.
        tv_decoration.setTextColor(Color.parseColor("#4d4d4d"));
        tv_decoration.setText(str);
        zhuce = isRegister;
    }

    /**
     * 电梯
     *
     * @param str
     */
    public void showLift(String str) {
        tv_elevator.setTextColor(Color.parseColor("#4d4d4d"));
        tv_elevator.setText(str);
        // hasElevator becomes 1 only for the exact text 有电梯 and 2 for any other text; a null str
        // throws here.
        hasElevator = str.equals("有电梯") ? 1 : 2;
    }

    /**
     * 房源类型
     *
     * @param str
     */
    public void showHouse_type(String str, int house_type) {
        // tv_heating is the row that opens page 2, the house-type page; house_type must be nonzero
        // on submit.
        tv_heating.setTextColor(Color.parseColor("#4d4d4d"));
        tv_heating.setText(str);
        this.house_type = house_type;
    }


    /**
     * 物业类型
     *
     * @param str
     * @param type_property
     */
    public void showType_property(String str, int type_property) {
        // Keeps the property-type code beside its label.
        tv_type_property.setTextColor(Color.parseColor("#4d4d4d"));
        tv_type_property.setText(str);
        this.type_property = type_property;
    }

    /**
     * 年代
     *
     * @param str
     * @param years
     */
    public void showYears(String str, int years) {
        // Keeps the era code beside its label.
        tv_years.setTextColor(Color.parseColor("#4d4d4d"));
        tv_years.setText(str);
        this.years = years;
    }

    /**
     * 显示支付方式选择对话框
     */
    public void payTypeDialog() {
        // Menu entries follow the order of the KeyValue list, so which indexes both items and
        // keyValues.
        final List<KeyValue> keyValues = AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_PAY);
        final String[] items = new String[keyValues.size()];
        for (int i = 0; i < keyValues.size(); i++) {
            items[i] = keyValues.get(i).getName();
        }
        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Appends " / " and the chosen item name to the price label. Confirming a
                        // new price rewrites the label first, so only one suffix shows after each
                        // price entry.
                        tv_price.setText(tv_price.getText().toString() + " / " + items[which]);
                        tv_price.setTextColor(dTextColor);
                        pay_type = keyValues.get(which).getId();
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * 区域
     */
    @OnClick(R.id.tv_area)
    public void showMenuDialog() {
        // which indexes items and areas alike because both come from the same list. The chosen id
        // goes to area, a field separate from the regionId that onAddok validates.
        final List<Area> areas = AppConfig.getAreaList();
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
     * 房屋面积
     */
    @OnClick(R.id.tv_acreage)
    public void showAcreageEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        // The input type allows digits, a sign and a decimal point, so a value like 85.5 is
        // accepted; the raw text is stored and m² is added only to the label.
        builder.setTitle("房屋面积")
                .setPlaceholder("多少m²")
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL)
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
                        // An empty confirm keeps the dialog open with a toast and stores nothing;
                        // the other edit-text dialogs here follow the same rule.
                        if (text != null && text.length() > 0) {
                            tv_acreage.setText(text + "m²");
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

    /**
     * 期望售价
     */
    @OnClick(R.id.tv_price)
    public void showPriceEditTextDialog() {
        // Unit and wording depend on the listing kind: 13 gives 万元 and 售价, any other value gives
        // 元/月 and 租金.
        final String unit = classificationId == 13 ? "万元" : "元/月";
        final String type2 = classificationId == 13 ? "售价" : "租金";
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        builder.setTitle("期望" + type2)
                .setPlaceholder("多少" + unit)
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
                            // The label shows number plus unit, so 120 on a sale becomes 120万元,
                            // while price keeps just 120.
                            tv_price.setText(text + unit);
                            tv_price.setTextColor(dTextColor);
                            price = text.toString();
                            // Only classificationId 12 goes on to the payment menu; any other
                            // value skips it and leaves pay_type as it was.
                            if (classificationId == 12) {
                                payTypeDialog();
                            }
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填入期望" + type2, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }


    /**
     * 房源标题
     */
    @OnClick(R.id.tv_title)
    public void showEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        builder.setTitle("房源标题")
                .setPlaceholder("在此输入房源标题")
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
                            Toast.makeText(mContext_two, "请填入房源标题", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * 姓名
     */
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


    /**
     * 联系电话
     */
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
                        // Any non-empty text from the numeric keyboard is accepted and stored as
                        // typed.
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
     * The dialog starts with nothing checked each time; an earlier selection is not restored and
     * is replaced when the dialog is submitted again.
     */
    @OnClick(R.id.tv_assort)
    public void showEquipmentIdsDialog() {

        final List<Equipment> equipments = AppConfig.getOfficeBuilding();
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
                // Works in two passes. The checked indexes are first joined into a string such as
                // 0,2, then split back and mapped to Equipment entries. With items 0 and 2
                // checked, equipmentIds becomes id0,id2 and the label reads name0、name2.
                equipmentIds = "";
                String indexes = "";
                for (int i = 0; i < builder.getCheckedItemIndexes().length; i++) {
                    if (i == builder.getCheckedItemIndexes().length - 1) {
                        indexes += builder.getCheckedItemIndexes()[i] + "";
                    } else {
                        indexes += builder.getCheckedItemIndexes()[i] + ",";
                    }
                }
                // With nothing checked, equipmentIds ends as an empty string and the label keeps
                // its earlier text.
                if (!indexes.equals("")) {
                    String[] splitList = indexes.split(",");
                    String names = "";
                    for (int j = 0; j < splitList.length; j++) {

                        // The last element is found by comparing with the checked-index count,
                        // which equals the split length, so no trailing comma or 、 is added.
                        if (j == builder.getCheckedItemIndexes().length - 1) {
                            equipmentIds = equipmentIds + "" + (equipments.get(Integer.parseInt(splitList[j]))).getId() + "";
                            names += (equipments.get(Integer.parseInt(splitList[j]))).getName() + "";
                        } else {
                            equipmentIds = equipmentIds + "" + (equipments.get(Integer.parseInt(splitList[j]))).getId() + ",";
                            names += (equipments.get(Integer.parseInt(splitList[j]))).getName() + "、";
                        }
                    }
                    tv_assort.setText(names);
                    tv_assort.setTextColor(dTextColor);
                }
                dialog.dismiss();
            }
        });
        builder.create(mCurrentDialogStyle).show();
    }


    /**
     * 跳转到楼盘搜索
     */
    @OnClick(R.id.tv_name)
    public void onPropertySearch() {
        skipToActivity(PropertySearchActivity.class, null);
    }

    /**
     * 房源图片
     */

    @OnClick(R.id.iv_b_upload_pic)
    public void onAddPic() {
        // The current lists go along in the bundle, so the photo page receives the existing picks.
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectList", (Serializable) selectList);
        bundle.putSerializable("selectList2", (Serializable) selectList2);
        skipToActivity(AddPicActivity.class, bundle);
    }


    /**
     * 提交
     */

    public void onAddok() {
        // Checks run in a fixed order and stop at the first failure with a toast, so each tap
        // reports only one missing item.
        introduction = et_introduction.getText().toString();
        if (regionId == 0) {
            ToastUtils.showShort("请选择区域");
            return;
        }
        if (floor == 0) {
            ToastUtils.showShort("请选择楼层");
            return;
        }
        if (decoration == 0) {
            ToastUtils.showShort("请选择装修情况");
            return;
        }
        if (house_type == 0) {
            ToastUtils.showShort("请选择房屋类型");
            return;
        }

        // acreage, price, title, name and phone are tested only for emptiness, so zero or
        // non-numeric text passes.
        if (ObjectUtils.isEmpty(acreage)) {
            ToastUtils.showShort("请输入房屋面积");

            return;
        }

        if (ObjectUtils.isEmpty(price)) {
            ToastUtils.showShort("请输入期望售价");

            return;
        }

        if (ObjectUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入房源标题");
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

        // Photos, the second picture list and an uploaded video must all be present.
        // commonFileNews fills only after an upload succeeds, so a video that is still uploading
        // fails the last check.
        if (ObjectUtils.isEmpty(selectList)) {
            ToastUtils.showShort("请上传房屋照片");
            return;
        }

        if (ObjectUtils.isEmpty(selectList2)) {
            ToastUtils.showShort("请上传户型图");
            return;
        }
        if (ObjectUtils.isEmpty(commonFileNews)) {
            ToastUtils.showShort("请上传视频");
            return;
        }

        // The JSON is rebuilt only when photo records exist. Each photo becomes a path and type
        // pair, and the first uploaded video is appended last, so two photos give a three-entry
        // array whose final entry holds the video id with type 1.
        if (ObjectUtils.isNotEmpty(commonFileImages)) {
            Gson gson = new Gson();
            List<CommonFileServer> img = new ArrayList<>();
            for (CommonFile commonFile : commonFileImages) {
                CommonFileServer commonFileServer = new CommonFileServer();
                commonFileServer.setFilePath(commonFile.getFilePath());
                commonFileServer.setFileType(commonFile.getFileType());
                img.add(commonFileServer);
            }
            CommonFileServer commonFileServer = new CommonFileServer();
            commonFileServer.setFilePath(commonFileNews.get(0).getFilePath());
            commonFileServer.setFileType(commonFileNews.get(0).getFileType());
            img.add(commonFileServer);
            commonFileList = gson.toJson(img);
        }
        String totalPrice = "";
        String singlePrice = "";

        // The price fills one of two slots and the other stays empty: a sale of 120 sends
        // totalPrice "120" and singlePrice "", and a rental sends them the other way round.
        if (classificationId == 13) {
            // The price fills one slot and the other stays empty: a sale of 120 sends totalPrice
            // 120 with an empty singlePrice, and a rental does the reverse.
            totalPrice = price;
        } else {
            singlePrice = price;
        }
        // TypeToken keeps the generic LzyResponse<Integer> type so the response parser can fill
        // obj as an Integer.
        Type mType = new TypeToken<LzyResponse<Integer>>() {
        }.getType();
        //写字楼
        ServerApi.getOfficeHouseAdd(mType, classificationId, districtId,
                title, pay_type + "", first_name, phone, totalPrice, singlePrice, introduction, regionId, decoration,
                tv_several_homes.getText().toString(), house_type, acreage, sex, address, commonFileList, zhuce, equipmentIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<Integer>, Integer>() {
                    @Override
                    public Integer apply(LzyResponse<Integer> response) throws Exception {
                        // The server's Integer result is extracted, but only its arrival matters:
                        // onNext shows a toast and closes the form.
                        return response.obj;
                    }
                })
                .subscribe(new BaseObserver<Integer>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer val) {
                        ToastUtils.showLong("发布成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to BaseObserver's handling; the form stays open with every
                        // entry intact, so the user can tap submit again.
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 选择条件
     *
     * @param view
     */
    @OnClick({R.id.tv_several_homes, R.id.tv_oriented,
            R.id.tv_decoration, R.id.tv_heating, R.id.ll_select_dlg})
    public void onClick(View view) {
        // Tap targets map to pages in adapter order: tv_several_homes to 0 (floor), tv_oriented to
        // 1 (decoration), tv_heating to 2 (house type) and tv_decoration to 3 (可否注册). Tapping the
        // panel itself hides it.
        switch (view.getId()) {
            case R.id.ll_select_dlg:
                // INVISIBLE, unlike GONE, keeps the panel measured, so getHeight still has a value
                // for the next slide-in.
                llSelectDlg.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_several_homes:
                showSelectDlg(0);
                break;
            case R.id.tv_oriented:
                showSelectDlg(1);
                break;
            case R.id.tv_decoration:
                showSelectDlg(3);
                break;
            case R.id.tv_heating:
                showSelectDlg(2);
                break;
        }
    }


    @OnClick({R.id.tv_mr, R.id.tv_ms})
    public void onSexClick(View v) {
        // sex is 1 for tv_mr and 2 for tv_ms and is sent with the listing.
        switch (v.getId()) {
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
        }
    }

    /**
     * The panel slides up from below the screen over 300 ms: on a 1920-pixel screen with an
     * 800-pixel panel it starts at translationY 2720 and ends at 0. If the panel has not been laid
     * out yet, getHeight is 0 and the slide starts at the screen height.
     */
    public void showSelectDlg(int position) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        llSelectDlg.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(llSelectDlg, "translationY",
                dm.heightPixels + llSelectDlg.getHeight(), 0).setDuration(300);
        animator.start();
        // Selects the tab for the requested page and scrolls the strip so that tab is in view.
        hsView.setCheckTab(position);
        hsView.smoothScrollToPosition(position);
    }

    /**
     * 房屋视频
     *
     */

    @OnClick(R.id.iv_b_upload_video)
    public void onVideo() {


        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_Sina_style)// 主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectVoidList)// 是否传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /**
     * First step of a video upload. It fetches upload credentials and, on success, calls
     * uploadVedio with them for the file at picPath. A failed request dismisses the loading tip
     * and no upload starts; flag is passed through unchanged.
     */
    public void getAuthVedio(int flag, final String picPath) {
        //获取后台返回的认证秘钥
        Type mType = new TypeToken<LzyResponse<AuthVedio>>() {
        }.getType();
        // The same label and mp4 extension are sent for every request, whatever the picked file is
        // called.
        ServerApi.FileAuthVedio(mType, "视频", "mp4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<AuthVedio>, AuthVedio>() {
                    @Override
                    public AuthVedio apply(LzyResponse<AuthVedio> authVedioLzyResponse) throws Exception {
                        return authVedioLzyResponse.obj;
                    }
                })
                .subscribe(new BaseObserver<AuthVedio>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final AuthVedio authVedio) {
                        uploadVedio(flag, picPath, authVedio);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * A new client is made per upload; the credentials from authVedio are attached once the SDK
     * reports the file as started.
     */
    public void uploadVedio(final int flag, String picPath, final AuthVedio authVedio) {
        // The callbacks below reach this client through the captured local, which is why it exists
        // before init is called.
        VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.init(new VODUploadCallback() {
                          @Override
                          public void onUploadSucceed(UploadFileInfo info) {
                              super.onUploadSucceed(info);
                              CommonFile commonFile = new CommonFile();
                              commonFile.setFilePath(authVedio.getVideoId());
                              commonFile.setFileType(1);
                              commonFile.setReqPath("https://" + info.getBucket() + info.getEndpoint().replaceFirst("https://", ".") + "/" + info.getObject());
                              // Each successful upload appends here; the list is emptied when
                              // another video is picked, so onAddok sends the video picked last.
                              commonFileNews.add(commonFile);
                              // The loading tip shown in onActivityResult is dismissed here on
                              // success, and on a failed credential request or upload.
                              tipDialog.dismiss();
                              LogUtils.d("commonFileNews:" + commonFileNews.size());
                          }

                          @Override
                          public void onUploadFailed(UploadFileInfo info, String code, String msg) {
                              super.onUploadFailed(info, code, msg);
                              // A failed upload leaves commonFileNews empty after the clear in
                              // onActivityResult, so submit reports the missing video until
                              // another pick uploads.
                              tipDialog.dismiss();
                              LogUtils.d("onUploadFailed:" + msg);
                          }

                          @Override
                          public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                              super.onUploadProgress(info, uploadedSize, totalSize);

                          }

                          @Override
                          public void onUploadTokenExpired() {
                              super.onUploadTokenExpired();
                              // Only the tip is dismissed here; no new credentials are fetched in
                              // this callback.
                              tipDialog.dismiss();
                          }

                          @Override
                          public void onUploadStarted(UploadFileInfo info) {
                              super.onUploadStarted(info);
                              uploader.setUploadAuthAndAddress(info, authVedio.getUploadAuth(), authVedio.getUploadAddress());
                          }
                      }
        );
        // Sets the multipart chunk size to 1,048,576 bytes (1 MiB).
        uploader.setPartSize(1024 * 1024);

        // Metadata comes from getVodInfo, the same fixed values for every upload.
        VodInfo vodInfo = getVodInfo();
        // filePath表示本地文件的绝对路径, vodInfo包含点播的一些信息，比如标题，描述，分类等等
        uploader.addFile(picPath, vodInfo);
        // 开始上传
        uploader.start();

    }

    /**
     * Request code shared by the picker call in onVideo and the check in onActivityResult; results
     * with any other code do nothing here.
     */
    private int CHOOSE_REQUEST = 333;// 选择视频
    /**
     * 已上传的视频
     */
    List<CommonFile> commonFileNews = new ArrayList<>();

    /**
     * Only an OK result from the video picker does anything; a cancel leaves the earlier video,
     * its upload record and its preview untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_REQUEST) {
                selectVoidList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectVoidList) {
                    Log.i("图片-----》", media.getPath());

                }
                if (ObjectUtils.isNotEmpty(selectVoidList)) {
                    // Clearing first drops the previous upload's record, so only the new video can
                    // satisfy the submit check, once its upload succeeds.
                    commonFileNews.clear();
                    Glide.with(mContext_two).load(getPath(selectVoidList.get(0))).into(iv_b_upload_video);
                    // The request runs on an io thread and its callbacks are delivered later on
                    // the main thread, so the tip shown next is already up before any of them can
                    // dismiss it.
                    getAuthVedio(1, getPath(selectVoidList.get(0)));
                    tipDialog.show();
                }
            }
        }

    }

    /**
     * Builds the same metadata for every video: fixed title, description, tag and category,
     * transcoding turned on and an empty cover URL.
     */
    private VodInfo getVodInfo() {
        // 设置视频标题
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题");
        // 设置视频描述信息
        vodInfo.setDesc("描述.");
        //设置视频分类
        vodInfo.setCateId(1);
        //设置视频是否转码。 true=转码; false=不转码，使用原片
        vodInfo.setIsProcess(true);
        //设置视频封面url
        vodInfo.setCoverUrl("");
        List<String> tags = new ArrayList<>();
        tags.add("标签");
        //设置视频标签
        vodInfo.setTags(tags);
        //设置视频优先级
        vodInfo.setPriority(7);
        return vodInfo;
    }

    /**
     * Picker pages in tab order, filled once by initSelectDlg. Field initializers run when the
     * activity is constructed, so both lists exist before initView even though they are declared
     * last.
     */
    List<View> views = new ArrayList<>();
    /**
     * Tab titles by page index; Arrays.asList gives a fixed-size list, so entries cannot be added
     * to it.
     */
    List<String> titles = Arrays.asList("楼层", "装修", "写字楼类型", "可否注册");

}
