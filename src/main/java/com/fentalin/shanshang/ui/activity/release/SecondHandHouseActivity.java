/*
 * Collects a second-hand house listing and submits it to the server in one request. Single choices
 * come from a bottom panel whose nine pager pages are kept in step with a tab strip. They are
 * rooms, orientation, floor, heating, lift, decoration, house type, property type and tenure
 * years, and the show* methods store each chosen text and id. Free values come from QMUI input
 * dialogs, while photos and the community arrive as messages handled in onMessageEvent. A picked
 * video is uploaded in the background: upload credentials are fetched first, then the VOD client
 * runs and adds its result to commonFileNews. Publishing goes from the throttled tv_ok click into
 * onAddok, which checks every required field in a fixed order, builds the file JSON, sends the
 * request and closes the screen on success.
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
import com.fentalin.shanshang.utils.PickerRoomUtils;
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

@BindEventBus
public class SecondHandHouseActivity extends BaseActivity {

    /**
     * Read only when publishing; onAddok copies its text into introduction, and an empty text
     * stops publishing.
     */
    @BindView(R.id.et_introduction)
    EditText et_introduction;
    /**
     * Built in initSelectDlg over the views list, which holds the same nine prebuilt pages for the
     * whole life of the screen.
     */
    private PagerAdapter mPagerAdapter;
    /**
     * Panel shown by showSelectDlg with a slide-in animation and hidden again when the panel
     * itself is tapped.
     */
    @BindView(R.id.ll_select_dlg)
    public LinearLayout llSelectDlg;// 提示框
    /**
     * Its displayed text, not a stored field, is what onAddok sends as the layout string.
     */
    @BindView(R.id.tv_several_homes)
    TextView tv_several_homes;// 几房
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.hsv_view)
    CustomTabLayout hsView;// 弹窗标题
    /**
     * Replaced as a whole by the CODE_ADDPIC message and handed back to AddPicActivity in
     * onAddPic; publishing needs it non-empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();// 房屋照
    /**
     * Same lifecycle as selectList; publishing is refused while it is empty.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();// 户型图
    @BindView(R.id.iv_b_upload_pic)
    ImageView iv_b_upload_pic;// 展示图片
    @BindView(R.id.tv_decoration)
    TextView tv_decoration;// 装修情况
    @BindView(R.id.tv_oriented)
    TextView tv_oriented;// 房屋朝向
    @BindView(R.id.tv_heating)
    TextView tv_heating;// 供暖方式
    @BindView(R.id.tv_type_property)
    TextView tv_type_property;// 产权类型
    @BindView(R.id.tv_years)
    TextView tv_years;// 产权年限
    @BindView(R.id.tv_house_type)
    TextView tv_house_type;// 房屋类型
    /**
     * Each of these six ids stays 0 until its picker page reports a choice, and onAddok treats 0
     * as "not chosen" and refuses to publish.
     */
    int decoration = 0; //装修情况传每个状态对应的id
    int oriented = 0;   //房屋朝向传每个状态对应的id
    int heating = 0;    //供暖方式传每个状态对应的id
    int type_property = 0;// 产权类型传每个状态对应的id
    int years = 0;// 产权年限
    int house_type = 0;// 房屋类型
    @BindView(R.id.tv_elevator)
    TextView tv_elevator;// 是否有电梯 1有 2无
    @BindView(R.id.tv_floor)
    TextView tv_floor;// 楼层
    /**
     * The text fields start empty and are filled only by their input dialogs, or from the EditText
     * in the case of introduction; onAddok rejects any that are still empty.
     */
    String phone = "";
    String title = "";
    String introduction = "";
    @BindView(R.id.tv_equipmentIds)
    TextView tv_equipmentIds;// 装备
    @BindView(R.id.tv_first_name)
    TextView tv_first_name;// 姓名
    @BindView(R.id.tv_phone)
    TextView tv_phone;// 联系电话
    @BindView(R.id.tv_title)
    TextView tv_title;// 房源名称
    String first_name = "";
    @BindView(R.id.tv_price)
    TextView tv_price;// 期望售价
    @BindView(R.id.tv_mr)
    TextView tv_mr;// 先生
    @BindView(R.id.tv_ms)
    TextView tv_ms;// 女士
    @BindView(R.id.tv_area)
    TextView tv_area;// 城区
    @BindView(R.id.tv_acreage)
    TextView tv_acreage;// 房屋面积
    /**
     * Kept as the raw digits typed in the dialogs; onAddok parses both as doubles to derive the
     * unit price and also sends them as strings.
     */
    String price = "";
    String acreage = "";
    String several_homes = "";// 户型
    /**
     * 0 means no room layout chosen yet; set by showHouseType.
     */
    int houseNum = 0;
    /**
     * 0 means no floor chosen; only this number is checked, while the floor text is what gets
     * sent.
     */
    int floor = 0;
    /**
     * 0 until showLift runs, then 1 for "有电梯" and 2 for any other text.
     */
    int hasElevator = 0;
    @BindView(R.id.iv_b_upload_video)
    ImageView iv_b_upload_video;// 视频
    /**
     * Both ids come from the CODE_CELL message; a regionId of 0 blocks publishing.
     */
    int districtId = 0;// 小区id
    int regionId = 0;// 片区id
    @BindView(R.id.tv_name)
    TextView tv_name;// 小区名称name
    String name = "";
    /**
     * Set to the id of the Area picked in showMenuDialog.
     */
    int area = 0;// 所在城区
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    /**
     * 1 when tv_mr is chosen and 2 for tv_ms; 1 is the default until onSexClick runs.
     */
    int sex = 1;
    /**
     * Filled from the CODE_CELL message along with the community ids.
     */
    String address = "";// 房屋具体地点
    /**
     * Comma-joined equipment ids built when the equipment dialog is submitted; null until then and
     * passed to the request as it stands.
     */
    String equipmentIds;
    /**
     * JSON array of file entries, assigned only when commonFileImages is non-empty; otherwise the
     * request gets whatever it last held, initially null.
     */
    String commonFileList;
    @BindView(R.id.tv_ok)
    TextView tv_ok;// 发布
    /**
     * The last video pick, passed back to the picker as its preselection and replaced on every
     * successful pick.
     */
    private List<LocalMedia> selectVoidList = new ArrayList<>();// 视频集合
    private PickerRoomUtils pickerUtils;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    /**
     * File entries delivered with the CODE_ADDPIC message; onAddok turns them into the JSON sent
     * as commonFileList.
     */
    List<CommonFile> commonFileImages;
    /**
     * One loading dialog shared by every video upload; it is shown in onActivityResult and closed
     * by the credential error path or an upload callback.
     */
    QMUITipDialog tipDialog;

    @Override
    public void initData() {
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_second_hand_house;
    }

    @Override
    public void initView() {
        // Built once here so later uploads reuse the same dialog; create(false) keeps the user
        // from dismissing it while the upload runs.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("视频上传中...")
                .create(false);
        initTopBar();
        initSelectDlg();
        // With throttleFirst, taps at 0 s, 1.5 s and 2.5 s call onAddok twice, once for the tap at
        // 0 s and once for the tap at 2.5 s. The tap at 1.5 s falls inside the window opened at 0
        // s and is dropped, which stops a double tap from sending two requests.
        RxView.clicks(tv_ok)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onAddok();
                    }
                });
    }

    private void initTopBar() {
        mTopBar.setTitle("发布二手房");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit animation is set right after finish so it replaces the default
                // transition for this close.
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
    }

    /**
     * Each page gets its own index, taken as views.size() before it is added, so pages are
     * numbered 0 to 8 in this order. The order must match titles and the numbers that onClick
     * passes to showSelectDlg: 0 rooms, 1 orientation, 2 floor, 3 heating, 4 lift, 5 decoration, 6
     * house type, 7 property type, 8 tenure years. Field initializers run before initView, so
     * views and titles already exist here even though they are declared lower down.
     */
    private void initSelectDlg() {
        pickerUtils = new PickerRoomUtils(mContext_two, viewPager, hsView);
        views.add(pickerUtils.getRoomPicker(mContext_two, views.size()));
        views.add(pickerUtils.getRoomDirection(mContext_two, views.size()));
        views.add(pickerUtils.getFloor(mContext_two, views.size()));
        views.add(pickerUtils.getVoltage(mContext_two, views.size()));
        views.add(pickerUtils.getLift(mContext_two, views.size()));
        views.add(pickerUtils.getDecoration(mContext_two, views.size()));
        views.add(pickerUtils.getHouseType(mContext_two, views.size()));
        views.add(pickerUtils.getType_property(mContext_two, views.size()));
        views.add(pickerUtils.getYears(mContext_two, views.size()));

        // One tab per page, titled by position, so titles needs at least as many entries as views
        // or titles.get throws.
        for (int i = 0; i < views.size(); i++) {
            hsView.addView(titles.get(i), "请选择");
        }

        hsView.setCheckTab(0);
        // Tab taps move the pager, and the page listener below moves the tab back, so the two
        // widgets stay in step whichever one the user touches.
        hsView.setOnItemTabSelectedListener(new CustomTabLayout.OnItemTabSelectedListener() {
            @Override
            public void onItemTabSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same view objects are attached and detached each time; nothing is inflated
                // here.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                //必须写下面这句话，才能实现刷新区数据
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Matches by identity because instantiateItem returns the page view itself as its
                // key.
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
                // Keeps the tab strip on the page the user swiped to.
                hsView.setCheckTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Tab titles in page order; index i names views.get(i).
     */
    List<String> titles = Arrays.asList("厅室", "朝向", "楼层", "供暖", "电梯", "装修", "房屋类型", "产权类型", "产权年限");
    List<View> views = new ArrayList<>();

    /**
     * 弹窗中装修情况的点击事件
     */
    public void showDecor(String text, int decoration) {
        tv_decoration.setTextColor(Color.parseColor("#4d4d4d"));
        tv_decoration.setText(text);
        this.decoration = decoration;
    }

    /**
     * 弹窗中厅室数据的点击事件
     *
     * @param text 要显示的数据
     */
    public void showHouseType(String text, int houseNum, int halls, int toilets) {
        tv_several_homes.setTextColor(Color.parseColor("#4d4d4d"));
        tv_several_homes.setText(text);
        this.several_homes = text;
        this.houseNum = houseNum;
    }

    /**
     * 弹窗中楼层的点击事件
     */
    public void showFloor(String text, int floor, int total) {
        tv_floor.setTextColor(Color.parseColor("#4d4d4d"));
        tv_floor.setText(text);
        this.floor = floor;
    }

    /**
     * 弹窗中房屋朝向的点击事件
     */
    public void showDirection(String text, int oriented) {
        tv_oriented.setTextColor(Color.parseColor("#4d4d4d"));
        tv_oriented.setText(text);
        this.oriented = oriented;
    }

    /**
     * 弹窗中供暖的点击事件
     */
    public void showVoltage(String text, int heating) {
        tv_heating.setTextColor(Color.parseColor("#4d4d4d"));
        tv_heating.setText(text);
        this.heating = heating;
    }

    /**
     * 弹窗中电梯的点击事件
     */
    public void showLift(String text) {
        tv_elevator.setTextColor(Color.parseColor("#4d4d4d"));
        tv_elevator.setText(text);
        hasElevator = text.equals("有电梯") ? 1 : 2;
    }

    /**
     * 弹窗中房屋类型的点击事件
     */
    public void showHouse_type(String text, int house_type) {
        tv_house_type.setTextColor(Color.parseColor("#4d4d4d"));
        tv_house_type.setText(text);
        this.house_type = house_type;
    }

    /**
     * 弹窗中产权类型的点击事件
     */
    public void showType_property(String text, int type_property) {
        tv_type_property.setTextColor(Color.parseColor("#4d4d4d"));
        tv_type_property.setText(text);
        this.type_property = type_property;
    }

    /**
     * 弹窗中产权年限的点击事件
     */
    public void showYears(String text, int years) {
        tv_years.setTextColor(Color.parseColor("#4d4d4d"));
        tv_years.setText(text);
        this.years = years;
    }

    /**
     * 付款方式
     */
    public void payTypeDialog() {
        final String items[] = new String[]{"押一付一", "押一付三", "半年付", "年付"};
        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_price.setText(tv_price.getText().toString() + " / " + items[which]);
                        dialog.dismiss();
                    }
                }).create(mCurrentDialogStyle).show();
    }

    // 选择城区
    @OnClick(R.id.tv_area)
    public void showMenuDialog() {
        List<Area> areas = AppConfig.getAreaList();
        final String items[] = new String[areas.size()];
        for (int i = 0; i < areas.size(); i++) {
            items[i] = areas.get(i).getName();
        }
        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_area.setText(items[which]);
                        tv_area.setTextColor(dTextColor);
                        // The chosen area's id is kept in area, and the row text turns dTextColor
                        // to mark it as filled.
                        area = areas.get(which).getId();
                        dialog.dismiss();
                    }
                }).create(mCurrentDialogStyle).show();
    }

    /**
     * Black text marks a row filled from an input dialog; the picker rows use #4d4d4d instead.
     */
    int dTextColor = Color.BLACK;

    @OnClick(R.id.tv_acreage)
    public void showAcreageEditTextDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        builder.setTitle("房屋面积")
                .setPlaceholder("多少m²")
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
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
                        // Empty input, or a lone decimal point, keeps the dialog open and shows a
                        // toast; only a number is stored and shown.
                        if (text != null && text.length() > 0 && !".".contentEquals(text)) {
                            tv_acreage.setText((text + "m²"));
                            tv_acreage.setTextColor(dTextColor);
                            acreage = text.toString();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填入房屋面积", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).create(mCurrentDialogStyle).show();
    }

    // 期望售价
    @OnClick(R.id.tv_price)
    public void showPriceEditTextDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        builder.setTitle("期望售价")
                .setPlaceholder("多少万元")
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
                        // Empty input leaves the dialog open and shows a toast, so price only ever
                        // holds digits typed here.
                        if (text != null && text.length() > 0) {
                            tv_price.setText((text + "万"));
                            tv_price.setTextColor(dTextColor);
                            price = text.toString();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填入期望售价", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).create(mCurrentDialogStyle).show();
    }

    // 房源标题
    @OnClick(R.id.tv_title)
    public void showEditTextDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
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
                }).create(mCurrentDialogStyle).show();
    }

    // 姓名
    @OnClick(R.id.tv_first_name)
    public void showFirstNameDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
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
                }).create(mCurrentDialogStyle).show();
    }

    // 配套设施
    @OnClick(R.id.tv_equipmentIds)
    public void showEquipmentIdsDialog() {
        final List<Equipment> equipments = AppConfig.getEquipment();
        final String items[] = new String[equipments.size()];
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
                // Cleared on every submit, so with nothing checked equipmentIds ends up "" while
                // the row text keeps its earlier value.
                equipmentIds = "";
                String indexs = "";
                for (int i = 0; i < builder.getCheckedItemIndexes().length; i++) {
                    // Joins the checked positions into a string such as "0,2"; no comma follows
                    // the last one.
                    indexs += builder.getCheckedItemIndexes()[i] + ((i == builder.getCheckedItemIndexes().length - 1) ? "" : ",");
                }
                if (!indexs.equals("")) {
                    String strings[] = indexs.split(",");
                    String names = "";
                    for (int i = 0; i < strings.length; i++) {
                        // Each position is mapped back to an Equipment, and ids are joined with
                        // "," and names with "、". Checked positions 0 and 2, with ids 3 and 7 and
                        // names A and B, give equipmentIds "3,7" and the label "A、B". The
                        // last-item test works because strings has one entry per checked index.
                        equipmentIds = (equipmentIds) + ("") + (equipments.get(Integer.parseInt(strings[i])).getId()) + ((i == builder.getCheckedItemIndexes().length - 1) ? "" : ",");
                        names = (names) + (equipments.get(Integer.parseInt(strings[i])).getName()) + ((i == builder.getCheckedItemIndexes().length - 1) ? "" : "、");
                    }
                    tv_equipmentIds.setText(names);
                    tv_equipmentIds.setTextColor(dTextColor);
                }
                dialog.dismiss();
            }
        });
        builder.create(mCurrentDialogStyle).show();
    }

    // 联系方式
    @OnClick(R.id.tv_phone)
    public void showPhoneDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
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

    /**
     * Handles two message codes, CODE_ADDPIC for photos and CODE_CELL for the community. Each is
     * read inside a try whose exceptions are dropped, so a failing read leaves the fields assigned
     * before it and skips the rest.
     */
    @Override
    public void onMessageEvent(MsgEvent msgEvent) {
        super.onMessageEvent(msgEvent);
        if (msgEvent.getCode() == Code.CODE_ADDPIC) {
            try {
                // All three values replace the current ones outright; a missing key yields null
                // for that list.
                commonFileImages = (List<CommonFile>) msgEvent.getBundle().getSerializable("commonFileImages");
                selectList = (List<LocalMedia>) msgEvent.getBundle().getSerializable("selectList");
                selectList2 = (List<LocalMedia>) msgEvent.getBundle().getSerializable("selectList2");

            } catch (Exception e) {
            }
            if (ObjectUtils.isNotEmpty(selectList)) {
                // The first house photo becomes the cover image on the upload button.
                Glide.with(mContext_two).load(getPath(selectList.get(0))).into(iv_b_upload_pic);
            }
        }
        if (msgEvent.getCode() == Code.CODE_CELL) {
            try {
                // Bundle.getInt returns 0 for a missing key, which leaves regionId at 0 and keeps
                // publishing blocked until a full message arrives.
                tv_name.setText(msgEvent.getBundle().getString("name"));
                districtId = msgEvent.getBundle().getInt("districtId");
                regionId = msgEvent.getBundle().getInt("regionId");
                address = msgEvent.getBundle().getString("address");// 详细地址
            } catch (Exception e) {
            }
        }
    }

    // 小区
    @OnClick(R.id.tv_name)
    public void onPropertySearch() {
        // No result is read back here; community data only reaches this screen through the
        // CODE_CELL branch of onMessageEvent.
        skipToActivity(PropertySearchActivity.class, null);
    }

    // 房屋照，户型图
    @OnClick(R.id.iv_b_upload_pic)
    public void onAddPic() {
        // The current photo lists go out under the same keys that onMessageEvent reads back for
        // CODE_ADDPIC.
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectList", (Serializable) this.selectList);
        bundle.putSerializable("selectList2", (Serializable) this.selectList2);
        skipToActivity(AddPicActivity.class, bundle);
    }

    /**
     * 发布
     */
    public void onAddok() {
        introduction = et_introduction.getText().toString();
        if (regionId == 0) {
            ToastUtils.showShort("请选择区域");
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
        if (heating == 0) {
            ToastUtils.showShort("请选择供暖方式");
            return;
        }
        if (hasElevator == 0) {
            ToastUtils.showShort("请选择是否有电梯");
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
        if (type_property == 0) {
            ToastUtils.showShort("请选择产权类型");
            return;
        }
        if (years == 0) {
            ToastUtils.showShort("请选择产权年限");
            return;
        }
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
        if (ObjectUtils.isEmpty(selectList)) {
            ToastUtils.showShort("请上传房屋照片");
            return;
        }
        if (ObjectUtils.isEmpty(selectList2)) {
            ToastUtils.showShort("请上传户型图");
            return;
        }
        // The video entry is appended only inside this branch, after the photo entries, so the
        // JSON is rebuilt only when photo file entries exist.
        if (ObjectUtils.isNotEmpty(commonFileImages)) {
            Gson gson = new Gson();
            List<CommonFileServer> commonFileServers = new ArrayList<>();
            for (CommonFile commonFile : commonFileImages) {
                CommonFileServer commonFileServer = new CommonFileServer();
                commonFileServer.setFilePath(commonFile.getFilePath());
                commonFileServer.setFileType(commonFile.getFileType());
                commonFileServers.add(commonFileServer);
            }
            // The uploaded video is appended. commonFileNews is emptied when another video is
            // picked, so it holds at most the upload of the video picked last.
            if (ObjectUtils.isNotEmpty(commonFileNews)) {
                CommonFileServer commonFileServer = new CommonFileServer();
                commonFileServer.setFilePath(commonFileNews.get(0).getFilePath());
                commonFileServer.setFileType(commonFileNews.get(0).getFileType());
                commonFileServers.add(commonFileServer);
            }
            // Serialises the list into the JSON string sent as commonFileList.
            commonFileList = gson.toJson(commonFileServers);
        }

        Type type = new TypeToken<LzyResponse<Integer>>() {
        }.getType();
        // price is in 万 and acreage in m², so multiplying by 10000 gives 元 per m², and the int
        // cast truncates. For "120" and "89.5": 120 / 89.5 = 1.34078, times 10000 is 13407.8,
        // which is sent as 13407.
        int singlePrice = (int) ((Double.parseDouble(price) / Double.parseDouble(acreage)) * 10000);// 单价等于总价除面积

        // Floor and layout are sent as the texts shown in tv_floor and tv_several_homes, while the
        // other choices go as their stored ids.
        ServerApi.getHouseAdd(type, 3, districtId, title, "", first_name, phone,
                price + "", singlePrice + "", introduction,
                regionId, oriented, heating, type_property, decoration, years,
                tv_floor.getText().toString(), house_type, hasElevator, acreage,
                sex,
                address,
                tv_several_homes.getText().toString(), houseNum, commonFileList, equipmentIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<Integer>, Integer>() {
                    @Override
                    public Integer apply(LzyResponse<Integer> response) throws Exception {
                        // Only the obj value of the response is passed on; onNext treats its
                        // arrival as success and does not read the number.
                        return response.obj;
                    }
                })
                .subscribe(new BaseObserver<Integer>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        ToastUtils.showLong("发布成功");
                        // Closing the screen after success makes a repeat tap on tv_ok impossible.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error reporting is left entirely to BaseObserver; the form stays open
                        // with its values so the user can try again.
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each row opens the panel at the page whose index in titles matches it, and tapping the panel
     * itself hides it. INVISIBLE keeps the panel laid out, so showSelectDlg can still read its
     * height for the next slide-in.
     */
    @OnClick({R.id.ll_select_dlg,// 提示框
            R.id.tv_oriented,// 房屋朝向
            R.id.tv_floor,// 楼层
            R.id.tv_heating,// 供暖方式
            R.id.tv_elevator,// 电梯 1 有 2 无
            R.id.tv_decoration,// 装修情况
            R.id.tv_house_type,// 房屋类型
            R.id.tv_type_property,// 产权类型
            R.id.tv_years,// 产权年限
            R.id.tv_several_homes,// 几房
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_oriented:// 房屋朝向
                showSelectDlg(1);
                break;
            case R.id.tv_floor:// 楼层
                showSelectDlg(2);
                break;
            case R.id.tv_heating:// 供暖方式
                showSelectDlg(3);
                break;
            case R.id.tv_elevator:// 电梯 1 有 2 无
                showSelectDlg(4);
                break;
            case R.id.tv_decoration:// 装修情况
                showSelectDlg(5);
                break;
            case R.id.tv_house_type:// 房屋类型
                showSelectDlg(6);
                break;
            case R.id.tv_type_property:// 产权类型
                showSelectDlg(7);
                break;
            case R.id.tv_years:// 产权年限
                showSelectDlg(8);
                break;
            case R.id.tv_several_homes:// 厅室
                showSelectDlg(0);
                break;
            case R.id.ll_select_dlg:
                llSelectDlg.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @OnClick({R.id.tv_mr, R.id.tv_ms})
    public void onSexClick(View view) {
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
        }
    }

    /**
     * 弹出选择框的动画效果
     *
     * @param position 要选中的标签页
     */
    public void showSelectDlg(int position) {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        llSelectDlg.setVisibility(View.VISIBLE);

        // 从屏幕底部滑入
        ObjectAnimator animator = ObjectAnimator.ofFloat(llSelectDlg, "translationY", dm.heightPixels + llSelectDlg.getHeight(), 0);
        animator.setDuration(300).start();

        hsView.setCheckTab(position);
        hsView.smoothScrollToPosition(position);
    }
    /**
     * Request code matched in onActivityResult to recognise the video picker's result.
     */
    private int CHOOSE_REQUEST = 333;
    /**
     * 选取视频
     */
    @OnClick(R.id.iv_b_upload_video)
    public void onVideo() {
        PictureSelector.create(SecondHandHouseActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectVoidList)// 是否传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(CHOOSE_REQUEST);
    }

    /**
     * Asks the server for upload credentials for an "mp4" file named "视频", then hands them with
     * the local path to uploadVedio. On failure the loading dialog is closed so the screen is
     * usable again; type is passed through unchanged.
     */
    public void getAuthVedio(int type, final String path) {
        Type responseType = new TypeToken<LzyResponse<AuthVedio>>() {
        }.getType();
        ServerApi.FileAuthVedio(responseType, "视频", "mp4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<AuthVedio>, AuthVedio>() {
                    @Override
                    public AuthVedio apply(LzyResponse<AuthVedio> response) throws Exception {
                        return response.obj;
                    }
                })
                .subscribe(new BaseObserver<AuthVedio>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AuthVedio authVedio) {
                        uploadVedio(type, path, authVedio);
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
     * Holds the server entry for the uploaded video; cleared on each new pick and filled only when
     * an upload succeeds, then read by onAddok.
     */
    List<CommonFile> commonFileNews = new ArrayList<>();

    /**
     * A new upload client is created for each call. onUploadStarted supplies the credentials and
     * address from authVedio before the file is sent, and onUploadSucceed records the result.
     */
    public void uploadVedio(final int type, String path, final AuthVedio authVedio) {
        final VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.init(new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {// 上传完成
                super.onUploadSucceed(info);
                CommonFile commonFile = new CommonFile();
                // The entry keeps the video id from the credentials in filePath, and fileType 1 is
                // the value this code gives the uploaded video.
                commonFile.setFilePath(authVedio.getVideoId());
                commonFile.setFileType(1);
                // replaceFirst turns the endpoint's leading scheme into a dot, so the bucket
                // becomes the first label of the endpoint host, followed by "/" and the object
                // key.
                commonFile.setReqPath("https://" + info.getBucket() + info.getEndpoint().replaceFirst("https://", ".") + "/" + info.getObject());
                commonFileNews.add(commonFile);
                // Closes the non-cancelable "视频上传中..." dialog opened in onActivityResult; a failed
                // credential request or upload closes it too.
                tipDialog.dismiss();
                LogUtils.d("commonFileNews:" + commonFileNews.size());
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {// 上传失败
                super.onUploadFailed(info, code, message);
                tipDialog.dismiss();
                LogUtils.d("onUploadFailed:" + message);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {// 上传进度
                super.onUploadProgress(info, uploadedSize, totalSize);
            }

            @Override
            public void onUploadTokenExpired() {
                super.onUploadTokenExpired();
                tipDialog.dismiss();
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {// 开始上传
                super.onUploadStarted(info);
                uploader.setUploadAuthAndAddress(info, authVedio.getUploadAuth(), authVedio.getUploadAddress());
            }
        });
        // 1024 * 1024 bytes, so a 5.5 MiB video goes up in six parts.
        long partSize = 1024 * 1024 * 1l;
        uploader.setPartSize(partSize);
        // The file is queued with the fixed metadata from getVodInfo, and start begins the upload,
        // which calls onUploadStarted first.
        uploader.addFile(path, getVodInfo());
        uploader.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick from the video picker is handled; a cancelled pick keeps the
        // previous video and its upload.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_REQUEST) {// 视频
            selectVoidList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectVoidList) {
                Log.i("图片-----》", media.getPath());
            }
            // The picker allows one video, so only index 0 is shown and uploaded. The loading
            // dialog stays up until the credential request fails or an upload callback dismisses
            // it. A new video replaces the one uploaded before.
            if (ObjectUtils.isNotEmpty(selectVoidList)) {
                commonFileNews.clear();
                Glide.with(mContext_two).load(getPath(selectVoidList.get(0))).into(iv_b_upload_video);
                // The credential request answers on the main thread after this method returns, so
                // tipDialog.show below always runs before any callback can dismiss it.
                getAuthVedio(1, getPath(selectVoidList.get(0)));
                tipDialog.show();
            }
        }
    }

    /**
     * Builds a new metadata object on every call with the same fixed title, description, category,
     * processing flag, empty cover, single tag and priority.
     */
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题");
        vodInfo.setDesc("描述.");
        vodInfo.setCateId(1);// 点播分类ID
        vodInfo.setIsProcess(true);//是否需要进行视频处理
        //视频封面
        vodInfo.setCoverUrl("");
        //视频标签
        List<String> tags = new ArrayList<>();
        tags.add("标签");
        vodInfo.setTags(tags);
        vodInfo.setPriority(7);//视频优先级
        return vodInfo;
    }

}
