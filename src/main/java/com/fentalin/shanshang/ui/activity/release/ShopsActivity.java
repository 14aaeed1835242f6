/*
 * Collects a listing form for a shop or factory space, uploads one chosen video to the VOD
 * service, and posts the whole listing to the server. initView reads classificationId from the
 * intent before anything else, and initTopBar, initSelectDlg, the price dialogs and onAddok all
 * branch on it. Text dialogs, the area menu and the bottom picker pager each write one form field,
 * and an event from the picture screen fills the image lists. A video pick runs onActivityResult,
 * then getAuthVedio, then uploadVedio, whose success callback fills commonFileNews. onAddok
 * validates the fields in a fixed order, builds a JSON file list and submits, finishing the
 * activity on success.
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
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.utils.PickerShopsUtils;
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
 * Form state lives in plain fields: each dialog or picker writes one of them, and onAddok reads
 * them all together, so nothing reaches the server before the confirm button is tapped.
 */
@BindEventBus
public class ShopsActivity extends BaseActivity {

    /**
     * Read from the intent in initView and 0 when absent. Only values 6 to 11 are tested: 6 and 11
     * take the sale wording and the money field, 6 to 8 show the shop rows and four picker pages,
     * other values get one page, and 8 and 10 show the transfer fee row.
     */
    int classificationId = 0;
    /**
     * Image records taken from the CODE_ADDPIC event in onMessageEvent; null until that event
     * arrives, and onAddok only builds commonFileList when this list is non-empty.
     */
    List<CommonFile> commonFileImages;
    /**
     * JSON array of image records followed by the video record, built in onAddok; it is only
     * assigned when commonFileImages is non-empty, otherwise the earlier value (null at first) is
     * sent.
     */
    String commonFileList;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_zw_type3)
    TextView tv_zw_type3;
    @BindView(R.id.tv_zw_type5)
    TextView tv_zw_type5;
    @BindView(R.id.tv_zw_type6)
    TextView tv_zw_type6;
    @BindView(R.id.tv_zw_type8)
    TextView tv_zw_type8;
    @BindView(R.id.tv_zw_type12)
    TextView tv_zw_type12;
    @BindView(R.id.tv_zw_type17)
    TextView tv_zw_type17;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    @BindView(R.id.tv_decoration)
    TextView tv_decoration;
    @BindView(R.id.tv_acreage)
    TextView tv_acreage;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_first_name)
    TextView tv_first_name;
    @BindView(R.id.tv_mr)
    TextView tv_mr;
    @BindView(R.id.tv_ms)
    TextView tv_ms;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.et_introduction)
    EditText et_introduction;
    @BindView(R.id.iv_b_upload_pic)
    ImageView iv_b_upload_pic;
    @BindView(R.id.iv_b_upload_video)
    ImageView iv_b_upload_video;
    @BindView(R.id.tv_floor)
    TextView tv_floor;
    @BindView(R.id.tv_heating)
    TextView tv_heating;
    @BindView(R.id.tv_several_homes)
    TextView tv_several_homes;
    @BindView(R.id.v_fgx5)
    View v_fgx5;
    @BindView(R.id.v_fgx8)
    View v_fgx8;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.hsv_view)
    CustomTabLayout hsView;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * Built in initSelectDlg around viewPager and hsView, and then used only to create the pager
     * pages.
     */
    private PickerShopsUtils pickerUtils;
    /**
     * Bottom picker overlay: showSelectDlg makes it visible and slides it in, and tapping it hides
     * it again through onClick.
     */
    @BindView(R.id.ll_select_dlg)
    public LinearLayout llSelectDlg;
    private PagerAdapter mPagerAdapter;
    /**
     * One loading dialog built in initView and reused for every video: onActivityResult shows it,
     * and the upload success, failure, token-expiry and credential-error paths dismiss it.
     */
    QMUITipDialog tipDialog;

    /**
     * Colour for rows filled from text dialogs and the area menu; rows filled by the picker
     * callbacks use #4d4d4d instead.
     */
    int dTextColor = Color.BLACK;
    List<String> titles;
    /**
     * shopType1 to shopType4 hold the ids chosen on picker pages 0 to 3 and stay 0 until a choice
     * is made; onAddok sends 1, 2 and 4, and tests 3 for some classifications.
     */
    int shopType1 = 0;
    int shopType2 = 0;
    int shopType3 = 0;
    int shopType4 = 0;
    int area = 0;
    /**
     * 1 by default; onSexClick sets 1 or 2 from the two toggle labels.
     */
    int sex = 1;
    /**
     * The string fields below stay empty until their dialog is confirmed; every text dialog
     * refuses an empty entry, so once set they are never empty again.
     */
    String address = "";
    String acreage = "";
    String price = "";
    String price2 = "";
    String phone = "";
    String title = "";
    String first_name = "";
    /**
     * 0 until payTypeDialog sets it from the chosen entry's id; onAddok sends it as a string.
     */
    int pay_type = 0;
    int decoration = 0;
    int oriented = 0;
    int heating = 0;
    int type_property = 0;
    int years = 0;
    int house_type = 0;
    String introduction = "";
    String several_homes = "";
    int houseNum = 0;
    int floor = 0;
    int hasElevator = 0;

    int districtId = 0;
    /**
     * Id of the chosen area from showMenuDialog; 0 means none was picked, and onAddok rejects the
     * form in that case.
     */
    int regionId = 0;

    /**
     * The two image selections are handed to AddPicActivity and replaced wholesale by a
     * CODE_ADDPIC event; onAddok requires both to be non-empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Last video picked; it goes back into the gallery as the pre-selection, so reopening shows
     * the current choice.
     */
    private List<LocalMedia> selectVoidList = new ArrayList<>();

    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * Picker pages, filled once in initSelectDlg; page index equals tab index and the position
     * given to showSelectDlg.
     */
    List<View> views = new ArrayList<>();
    /**
     * Request code that ties the gallery result in onActivityResult back to onVideo.
     */
    private int CHOOSE_REQUEST = 333;
    /**
     * Upload records for the current video: cleared on each new pick, appended on upload success;
     * onAddok requires it non-empty.
     */
    List<CommonFile> commonFileNews = new ArrayList<CommonFile>();

    @Override
    public void initView() {
        // If reading the extra throws, classificationId stays 0, which takes the rental, factory
        // and combined-title branches in initTopBar.
        try {
            classificationId = getIntent().getIntExtra("classificationId",0);
        } catch (Exception e) {
        }
        // Built once here so every later upload shows and dismisses the same dialog instance.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("视频上传中...")
                .create(false);
        initTopBar();//初始化标题
        // The tab count follows views.size(), so each page added there must have a matching entry
        // in titles.
        initSelectDlg();
        // throttleFirst lets the first tap in each 2-second window run onAddok and drops later
        // taps inside that window, so a double tap submits once.
        RxView.clicks(tv_ok).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onAddok();
                    }
                });
    }

    /**
     * Sets the title, the price label, one row label and the visibility of the optional rows from
     * classificationId. Example: id 8 gets the rental price label, shows the shop rows, gets the
     * business-transfer title and shows the fee row; id 11 gets the sale price label, hides the
     * shop rows and uses the name-plus-type title.
     */
    private void initTopBar() {
        String typeName = "出租";
        // Only ids 6 and 11 count as sales; every other value, 0 included, uses the rental
        // wording.
        if (classificationId == 6 || classificationId == 11) {
            typeName = "出售";
            tv_zw_type12.setText("期望售价");
        } else {
            tv_zw_type12.setText("期望租金");
        }
        String name = "商铺";
        // Ids 6 to 8 show the floor, heating and decoration rows with their labels and divider;
        // any other id hides them and is named as a factory.
        if (classificationId == 6 || classificationId == 7 || classificationId == 8) {
            name = "商铺";
            tv_floor.setVisibility(View.VISIBLE);
            tv_zw_type5.setVisibility(View.VISIBLE);
            tv_zw_type6.setVisibility(View.VISIBLE);
            tv_heating.setVisibility(View.VISIBLE);
            tv_zw_type8.setVisibility(View.VISIBLE);
            tv_decoration.setVisibility(View.VISIBLE);
            v_fgx5.setVisibility(View.VISIBLE);
        } else {
            name = "厂房";
            tv_floor.setVisibility(View.GONE);
            tv_zw_type5.setVisibility(View.GONE);
            tv_zw_type6.setVisibility(View.GONE);
            tv_heating.setVisibility(View.GONE);
            tv_zw_type8.setVisibility(View.GONE);
            tv_decoration.setVisibility(View.GONE);
            v_fgx5.setVisibility(View.GONE);
        }

        // Ids 8 and 10 replace the combined title with a transfer title and show the fee row,
        // which showPrice2EditTextDialog fills.
        if (classificationId == 8|| classificationId == 10) {
            mTopBar.setTitle(classificationId == 8? "生意转让" : "厂房转让");
            tv_zw_type17.setVisibility(View.VISIBLE);
            tv_price2.setVisibility(View.VISIBLE);
            v_fgx8.setVisibility(View.VISIBLE);
        } else {
            tv_zw_type17.setVisibility(View.GONE);
            tv_price2.setVisibility(View.GONE);
            v_fgx8.setVisibility(View.GONE);
            mTopBar.setTitle(name+typeName);
        }
        tv_zw_type3.setText(name+"类型");
        // The back button closes the screen with a slide-out-right exit animation instead of the
        // default one.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
    }


    /**
     * Builds the picker pages and tabs from classificationId: four pages for ids 6 to 8, otherwise
     * one. views.size() is read before each add, so the pages receive indexes 0, 1, 2 and 3 in
     * turn.
     */
    private void initSelectDlg() {
        pickerUtils = new PickerShopsUtils(mContext_two, viewPager, hsView);
        if (classificationId == 6 || classificationId == 7 || classificationId == 8) {
            titles = Arrays.asList("商铺类型", "商铺性质", "楼层", "经营状况");

            views.add(pickerUtils.getRoomDirection(mContext_two, views.size()));
            views.add(pickerUtils.getLift(mContext_two, views.size()));
            views.add(pickerUtils.getFloor(mContext_two, views.size()));
            views.add(pickerUtils.getLift2(mContext_two, views.size()));
        } else {
            titles = Arrays.asList("厂房类型");
            views.add(pickerUtils.getRoomDirection2(mContext_two, views.size()));
        }
        // Pairs tab i with titles[i]; every tab starts with the same placeholder text until a
        // choice is made.
        for (int i = 0; i < views.size(); i++) {
            hsView.addView(titles.get(i), "请选择");
        }
        hsView.setCheckTab(0);
        // Tab taps move the pager here, and the page listener below moves the tab back, keeping
        // both on the same index.
        hsView.setOnItemTabSelectedListener(new CustomTabLayout.OnItemTabSelectedListener() {
            @Override
            public void onItemTabSelected(int index) {
                viewPager.setCurrentItem(index);
            }
        });

        // The adapter serves the pre-built views and only adds them to or removes them from the
        // container; POSITION_NONE makes every page rebuild when the data set changes.
        mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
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

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_shops;
    }

    /**
     * Fills tv_several_homes, the row whose tap opens page 0, and stores the id in shopType1,
     * which onAddok sends.
     */
    public void showDirection(String name, int id) {
        tv_several_homes.setTextColor(Color.parseColor("#4d4d4d"));
        tv_several_homes.setText(name);
        shopType1 = id;
    }

    /**
     * Fills tv_floor, the row that opens page 1, and stores the id in shopType2 for onAddok.
     */
    public void showLift(String name, int id) {
        tv_floor.setTextColor(Color.parseColor("#4d4d4d"));
        tv_floor.setText(name);
        shopType2 = id;
    }

    /**
     * Picker callback for page 2. It fills the tv_heating row and sets shopType3, and total is not
     * used.
     */
    public void showFloor(String name, int floor, int total) {
        tv_heating.setTextColor(Color.parseColor("#4d4d4d"));
        tv_heating.setText(name);
        shopType3 = floor;
    }

    /**
     * Fills tv_decoration, the row that opens page 3, and stores the id in shopType4 for onAddok.
     */
    public void showLift2(String name, int id) {
        tv_decoration.setTextColor(Color.parseColor("#4d4d4d"));
        tv_decoration.setText(name);
        shopType4 = id;
    }

    @OnClick(R.id.tv_area)
    public void showMenuDialog() {
        // Menu items are built in the same order as the area list, so the clicked index maps
        // straight back to its Area; an empty list gives an empty menu and regionId stays 0.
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
                        regionId = areas.get(which).getId();
                        dialog.dismiss();
                    }
                }).create(mCurrentDialogStyle).show();
    }

    //图片上传
    @OnClick(R.id.iv_b_upload_pic)
    public void onAddPic() {
        // Passes the current selections to AddPicActivity; this activity takes the updated lists
        // only from a CODE_ADDPIC event in onMessageEvent, not from onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectList", (Serializable) selectList);
        bundle.putSerializable("selectList2", (Serializable) selectList2);
        skipToActivity(AddPicActivity.class, bundle);
    }


    //修改名字
    @OnClick(R.id.tv_name)
    public void showNameEditTextDialog() {
        // The address dialog accepts any non-empty text; an empty confirm shows a toast and leaves
        // the dialog open. onAddok does not require address, so it may be sent empty.
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        builder.setTitle("地段")
                .setPlaceholder("在此输入商铺地址")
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
                            address = text.toString();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填入商铺地址", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @OnClick(R.id.tv_acreage)
    public void showAcreageEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        // Input allows digits, a decimal point and a sign. The raw text is stored and the row adds
        // the unit, so "120" shows as "120m²" while acreage holds "120".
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

    @OnClick(R.id.tv_price)
    public void showPriceEditTextDialog() {
        // Ids 7 to 10 use a monthly rent unit and wording, every other id the sale price unit; the
        // two locals are copied to finals below so the listener can read them.
        String unit = "万元";
        String type = "售价";
        if (classificationId == 7 || classificationId == 8 || classificationId == 9 || classificationId == 10) {
            unit = "元/月";
            type = "租金";
        }else {
            unit = "万元";
            type = "售价";
        }
        final String type2 = type;
        final String unit2 = unit;
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        // Example: id 9 and input "3000" gives the row "3000" plus the monthly unit, then the pay
        // type menu opens; id 6 only gets the sale unit suffix.
        builder.setTitle("期望"+type)
                .setPlaceholder("多少"+unit)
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
                            tv_price.setText(text + unit2);
                            tv_price.setTextColor(dTextColor);
                            price = text.toString();
                            // For rental ids the pay type menu opens before this dialog is
                            // dismissed, and its choice is appended to the row text set just
                            // above.
                            if (classificationId == 7 || classificationId == 8 || classificationId == 9 || classificationId == 10) {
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



    @OnClick(R.id.tv_price2)
    public void showPrice2EditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        // Transfer fee dialog, reachable from the row that only ids 8 and 10 show; the number is
        // stored in price2 and the row gets a suffix.
        builder.setTitle("转让费用")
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
                        if (text != null && text.length() > 0) {
                            tv_price2.setText(text + "万");
                            tv_price2.setTextColor(dTextColor);
                            price2 = text.toString();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext_two, "请填入期望转让费", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }


    @OnClick(R.id.tv_title)
    public void showEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        // Listing title dialog; a non-empty entry is stored in title, which onAddok requires.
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

    @OnClick(R.id.tv_first_name)
    public void showFirstNameDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext_two);
        // Contact name dialog; a non-empty entry is stored in first_name, which onAddok requires.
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
        // Digits-only input with no length check; any non-empty string is stored in phone.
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
     * The tapped label goes dark and the other light, so exactly one looks selected; sex becomes 1
     * or 2 to match.
     */
    @OnClick({R.id.tv_mr, R.id.tv_ms})
    public void onSexClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mr:
                tv_mr.setTextColor(0xFF333333);
                tv_ms.setTextColor(0xFFCCCCCC);
                sex = 1;
                break;
            case R.id.tv_ms:
                tv_ms.setTextColor(0xFF333333);
                tv_mr.setTextColor(0xFFCCCCCC);
                sex = 2;
                break;
            default:
                break;
        }
    }

    /**
     * The four picker rows open pages 0 to 3 in layout order; tapping the overlay hides it with
     * INVISIBLE, which keeps its layout size for the next slide-in.
     */
    @OnClick({R.id.ll_select_dlg, R.id.tv_several_homes, R.id.tv_floor, R.id.tv_heating, R.id.tv_decoration})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_several_homes://房型1弹框
                showSelectDlg(0);
                break;
            case R.id.tv_floor://房型2弹框
                showSelectDlg(1);
                break;
            case R.id.tv_heating://房型3弹框
                showSelectDlg(2);
                break;
            case R.id.tv_decoration://房型4弹框
                showSelectDlg(3);
                break;
            case R.id.ll_select_dlg:
                llSelectDlg.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    //完成
    public void onAddok() {
        // Validation stops at the first failing check with a toast. Order: area, floor, area size,
        // price, title, name, phone, introduction, photos, floor plan, video. The introduction is
        // read from the edit text here, not through a dialog.
        introduction = et_introduction.getText().toString();
        if (regionId==0) {
            ToastUtils.showShort("请选择区域");
            return;
        }
        // Only ids outside 8 to 11 need shopType3. Example: id 7 with nothing chosen on page 2
        // stops here, while id 9 passes.
        if (classificationId != 8 && classificationId != 10 && classificationId != 11 && classificationId != 9 && shopType3==0) {
            ToastUtils.showShort("请选择楼层");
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
        // This list is empty both before any pick and while an upload is still running, because a
        // new pick clears it first.
        if (ObjectUtils.isEmpty(commonFileNews)) {
            ToastUtils.showShort("请上传视频");
            return;
        }
        // Image records keep their order. Example: three images give four JSON entries with the
        // video last; with no image records, commonFileList keeps its previous value.
        if(ObjectUtils.isNotEmpty(commonFileImages)){
            Gson gson = new Gson();
            List<CommonFileServer> commonFileServers = new ArrayList<>();
            for (CommonFile commonFileImage : commonFileImages) {
                CommonFileServer commonFileServer = new CommonFileServer();
                commonFileServer.setFilePath(commonFileImage.getFilePath());
                commonFileServer.setFileType(commonFileImage.getFileType());
                commonFileServers.add(commonFileServer);
            }
            CommonFileServer commonFileServer = new CommonFileServer();
            // The one entry of commonFileNews, the upload of the video picked last, is sent. The
            // video always goes last, after every image record.
            commonFileServer.setFilePath(commonFileNews.get(0).getFilePath());
            commonFileServer.setFileType(commonFileNews.get(0).getFileType());
            commonFileServers.add(commonFileServer);
            commonFileList = gson.toJson(commonFileServers);
        }
        // The single price goes to money for ids 6 and 11 and to rent otherwise. Example: id 7
        // with price "3000" sends rent "3000" and money "".
        String money = "";//售价
        String rent = "";//租金
        if (classificationId==6 || classificationId==11) {
            money = price;
        }else {
            rent = price;
        }
        // Sends the tv_heating row text rather than shopType3, together with shopType1, 2 and 4.
        // The request runs on the io scheduler, results arrive on the main thread, map keeps only
        // obj, onNext shows a toast and closes the screen, and errors go to BaseObserver.onError.
        ServerApi.getHouseShopsAdd(new TypeToken<LzyResponse<Integer>>() {
        }.getType(), classificationId, title, pay_type + "", first_name, phone, money, rent, introduction, regionId, 0, tv_heating.getText().toString(), shopType1, acreage, sex, address, commonFileList, shopType2, shopType4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<Integer>, Integer>() {
                    @Override
                    public Integer apply(LzyResponse<Integer> response) throws Exception {
                        return response.obj;
                    }
                }).subscribe(new BaseObserver<Integer>(mContext) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer re) {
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

    /**
     * Makes the overlay visible and slides it up from below the screen to its place in 300 ms.
     * Example: a 1920 px screen and an 800 px overlay start it at 2720; before the first layout
     * getHeight() is 0, so it starts at the screen height.
     */
    public void showSelectDlg(int pos) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        llSelectDlg.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(llSelectDlg, "translationY", dm.heightPixels + llSelectDlg.getHeight(), 0);
        animator.setDuration(300);
        animator.start();
        // Selects the requested tab and scrolls the tab strip to it.
        hsView.setCheckTab(pos);
        hsView.smoothScrollToPosition(pos);//设置滚动的poistion
    }

    @Override
    public void onMessageEvent(MsgEvent event) {
        super.onMessageEvent(event);
        // On CODE_ADDPIC the three lists are replaced from the bundle. An exception skips the
        // remaining casts, so the lists read before it are kept and the later ones stay unchanged.
        switch (event.getCode()) {
            case Code.CODE_ADDPIC:
                try {
                    commonFileImages = (List<CommonFile>) event.getBundle().getSerializable("commonFileImages");
                    selectList = (List<LocalMedia>) event.getBundle().getSerializable("selectList");
                    selectList2 = (List<LocalMedia>) event.getBundle().getSerializable("selectList2");
                } catch (Exception e) {}
                // The first photo becomes the thumbnail on the pick button; an empty or null list
                // leaves the old image in place.
                if (ObjectUtils.isNotEmpty(selectList)) {
                    Glide.with(mContext_two).load(getPath(selectList.get(0))).into(iv_b_upload_pic);
                }
                break;
            default:
                break;
        }
    }

    public void payTypeDialog() {
        // The menu items come from AppConfig list HOUSE_TYPE_PAY, and each entry's id becomes
        // pay_type.
        final List<KeyValue> keyValues = AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_PAY);
        final String[] items = new String[keyValues.size()];
        for (int i = 0; i < keyValues.size(); i++) {
            items[i] = keyValues.get(i).getName();
        }
        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The price dialog resets the row text before this menu opens, so each
                        // confirmed price gets exactly one pay type suffix.
                        tv_price.setText(tv_price.getText().toString()+" / "+items[which]);
                        pay_type = keyValues.get(which).getId();
                        dialog.dismiss();
                    }
                }).create(mCurrentDialogStyle).show();
    }

    @OnClick(R.id.iv_b_upload_video)
    public void onVideo() {
        // Opens a video-only gallery with both maximum and minimum set to 1, pre-selects the last
        // pick, and returns the result under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectVoidList)// 是否传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Requests upload credentials for an mp4 video, then passes them with the file path to
     * uploadVedio; a failed request dismisses the loading dialog so it cannot stay on screen.
     */
    public void getAuthVedio(int type, final String path) {
        ServerApi.FileAuthVedio(new TypeToken<LzyResponse<AuthVedio>>() {
        }.getType(), "视频", "mp4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<AuthVedio>, AuthVedio>() {
                    @Override
                    public AuthVedio apply(LzyResponse<AuthVedio> response) throws Exception {
                        return response.obj;
                    }
                }).subscribe(new BaseObserver<AuthVedio>(mContext) {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(final AuthVedio authVedio) {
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

    public void uploadVedio(int type, String path, final AuthVedio authVedio) {
        // A new client is created for each upload, and its callbacks capture authVedio for the
        // credentials and the record.
        final VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.init(new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                super.onUploadSucceed(info);
                CommonFile commonFile = new CommonFile();
                commonFile.setFilePath(authVedio.getVideoId());
                commonFile.setFileType(1);
                commonFile.setReqPath("https://" + info.getBucket() + info.getEndpoint().replaceFirst("https://", ".") + "/" + info.getObject());
                // Each successful upload appends one record; picking another video empties the
                // list first.
                commonFileNews.add(commonFile);
                // The loading dialog is dismissed here, and on a failed credential request or
                // upload.
                tipDialog.dismiss();
                LogUtils.d("commonFileNews:" + commonFileNews.size());
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                super.onUploadFailed(info, code, message);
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
                tipDialog.dismiss();
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                super.onUploadStarted(info);
                // Each file gets the credentials from getAuthVedio when its upload starts; without
                // this step the client has no address or auth to send the file.
                uploader.setUploadAuthAndAddress(info, authVedio.getUploadAuth(), authVedio.getUploadAddress());
            }
        });
        // Splits the upload into 1 MiB parts, 1,048,576 bytes each.
        uploader.setPartSize(1 * 1024 * 1024L);
        // Only one file is queued per client, with the fixed metadata from getVodInfo.
        uploader.addFile(path, getVodInfo());
        uploader.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for CHOOSE_REQUEST is handled; a cancelled pick keeps the
        // previous video and its records.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_REQUEST) {//相册
            selectVoidList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : selectVoidList) {
                Log.i("图片-----》", localMedia.getPath());
            }
            // The old records are cleared before the new upload starts, so commonFileNews never
            // mixes two videos, and onAddok blocks the form until the upload succeeds.
            if (ObjectUtils.isNotEmpty(selectVoidList)) {
                commonFileNews.clear();
                Glide.with(mContext_two).load(getPath(selectVoidList.get(0))).into(iv_b_upload_video);
                getAuthVedio(1, getPath(selectVoidList.get(0)));
                tipDialog.show();
            }
        }
    }

    /**
     * Builds the same fixed metadata for every upload: title, description, category, processing
     * flag, an empty cover URL, one tag and a priority.
     */
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题");
        vodInfo.setDesc("描述.");
        vodInfo.setCateId(1);
        vodInfo.setIsProcess(true);
        vodInfo.setCoverUrl("");
        List<String> tags = new ArrayList<>();
        tags.add("标签");
        vodInfo.setTags(tags);
        vodInfo.setPriority(7);
        return vodInfo;
    }
}
