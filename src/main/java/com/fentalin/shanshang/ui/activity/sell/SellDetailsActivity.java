/*
 * Shows one house for sale, fetched by the "id" extra from the launching intent. initData builds
 * the Gson response type and calls getData, which loads the record off the main thread and hands
 * the unwrapped House to upUI on the main thread. upUI fills the text views and two colored
 * label/value blocks, sorts the record's files by type into a video, a photo list and a floor-plan
 * list, puts the equipment into a six-column grid, and only then calls setupViewPager. The pager
 * adapter reads mFragments, so fragments must be added before setupViewPager runs. The phone
 * number stored by upUI is what the call button dials.
 */
package com.fentalin.shanshang.ui.activity.sell;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseLoadingActivity;
import com.fentalin.shanshang.base.BaseLoadingViewObserver;
import com.fentalin.shanshang.base.BaseShare;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.model.Equipment;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.ui.adapter.EquipmentBinder;
import com.fentalin.shanshang.ui.fragment.news.DetailsImageFragment;
import com.fentalin.shanshang.ui.fragment.news.DetailsVideoFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SellDetailsActivity extends BaseLoadingActivity {


    @BindView(R.id.tl_9)
    SegmentTabLayout tabLayout;

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.v_loading)
    LinearLayout v_loading;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_totalPrice)
    TextView tv_totalPrice;

    @BindView(R.id.tv_roomIntroduce)
    TextView tv_roomIntroduce;
    @BindView(R.id.tv_houseArea)
    TextView tv_houseArea;

    @BindView(R.id.tv_singlePrice)
    TextView tv_singlePrice;

    @BindView(R.id.tv_toward)
    TextView tv_toward;

    @BindView(R.id.tv_infomation)
    TextView tv_infomation;

    @BindView(R.id.rv_equipment)
    RecyclerView rv_equipment;

    /**
     * Filled by upUI in the order video, photos, floor plan, so pager page i shows the content
     * named by mTitles[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Tab labels for video, photos and floor plan; getPageTitle indexes this array by pager
     * position, so it needs at least as many entries as mFragments.
     */
    private final String[] mTitles = {
            "视频", "图片", "户型"
    };

    MultiTypeAdapter equipmentAdapter;

    /**
     * Gson type for LzyResponse<House>, built in initData and passed to ServerApi.getHouseByID so
     * the response parses into the generic wrapper.
     */
    Type type;
    /**
     * Record key from the intent; 0 when the extra is absent.
     */
    public int id = 0;


    @Override
    public void initView() {
        super.initView();

        // Equipment items are drawn by EquipmentBinder; the list itself arrives later through
        // upUI.
        equipmentAdapter = new MultiTypeAdapter();
        EquipmentBinder equipmentBinder=new EquipmentBinder();
        equipmentAdapter.register(Equipment.class, equipmentBinder);
        rv_equipment.setAdapter(equipmentAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The grid lays out six equipment items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        rv_equipment.setLayoutManager(gridLayoutManager);

    }

    /**
     * Builds the adapter over mFragments and links tabs and pages both ways, so it must run after
     * upUI has added the fragments.
     */
    private void setupViewPager() {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tabLayout.setTabData(mTitles);
        // A tab tap moves the pager to the matching page.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // A swipe moves the tab highlight to match, so the two never drift apart.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens on the first page, the video.
        vp.setCurrentItem(0);
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
        // An anonymous TypeToken subclass keeps the generic argument House at runtime, which a
        // plain class literal would lose.
        type = new TypeToken<LzyResponse<House>>() {
        }.getType();
        getData();
    }

    /**
     * Requests run on the io scheduler, and map and the observer run on the main thread, so upUI
     * may touch views. map unwraps LzyResponse.obj. BaseLoadingViewObserver drives the loading
     * view through onShowLong and onHideLong, and failures go to allError.
     */
    public void getData() {
        ServerApi.getHouseByID(type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程观察
                .map(new Function<LzyResponse<House>, House>() {
                    @Override
                    public House apply(LzyResponse<House> houseLzyResponse) throws Exception {
                        return houseLzyResponse.obj;
                    }
                })
                .subscribe(new BaseLoadingViewObserver<House>() {
                    @Override
                    public void onNext(House house) {
                        super.onNext(house);
                        upUI(house);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        allError(e);
                    }

                    // The base observer calls this when the request is slow enough to need the
                    // full loading view.
                    @Override
                    public void onShowLong() {
                        xLoadingView.showLoading();
                    }

                    // Hides the loading view once the request ends.
                    @Override
                    public void onHideLong() {
                        xLoadingView.hide();
                    }
                });
    }


    /**
     * Page count follows mFragments, so the pager is empty until upUI has added the three
     * fragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Set by upUI and dialed by onPhone; null until the record has loaded.
     */
    String phone;

    /**
     * Fills every detail view from one record, then builds the pager. Each text block pairs a grey
     * label with a dark value, and two <br> tags leave a blank line between pairs.
     */
    public void upUI(House details) {
        tv_title.setText(details.getTitle());
        tv_totalPrice.setText(details.getTotalPrice());
        // tv_roomIntroduce
        tv_roomIntroduce.setText(details.getRoomIntroduce());
        // tv_houseArea
        tv_houseArea.setText(details.getHouseArea());
        //tv_singlePrice
        String content = "<font color='" + "#9498A4" + "' >" + "单价：" + "</font>";
        // Unit price is totalPrice / houseArea × 10000, truncated by the int cast. For example,
        // total "150" and area "89" give 16853 元/平米. A field that is not a number, or an area
        // of "0", leaves the value blank.
        String singlePrice = "";
        try {
            double area = Double.parseDouble(details.getHouseArea());
            if (area > 0) singlePrice = (int) ((Double.parseDouble(details.getTotalPrice()) / area) * 10000) + "元/平米";
        } catch (Exception e) {
        }
        // The value part is appended in the darker color. It stays empty if the price could not be
        // computed.
        content = content + "<font color='" + "#131D35" + "' >" + singlePrice + "</font>";
        content = content + "<br><br>";
        content = content + "<font color='" + "#9498A4" + "' >" + "楼层：" + "</font>";
        content = content + "<font color='" + "#131D35" + "' >" + details.getFloorIntroduce() + "</font>";
        content = content + "<br><br>";
        content = content + "<font color='" + "#9498A4" + "' >" + "楼型：" + "</font>";
        content = content + "<font color='" + "#131D35" + "' >" + details.getHouseTypeStr() + "</font>";
        content = content + "<br><br>";
        content = content + "<font color='" + "#9498A4" + "' >" + "供暖：" + "</font>";
        content = content + "<font color='" + "#131D35" + "' >" + details.getHeatingTypeStr() + "</font>";
        // Html.fromHtml turns the font tags into colored spans inside one TextView.
        tv_singlePrice.setText(Html.fromHtml(content));

        // tv_toward
        content = "<font color='" + "#9498A4" + "' >" + "朝向：" + "</font>";
        content = content + "<font color='" + "#131D35" + "' >" + details.getTowerString() + "</font>";
        content = content + "<br><br>";
        content = content + "<font color='" + "#9498A4" + "' >" + "电梯：" + "</font>";
        content = content + "<font color='" + "#131D35" + "' >" + details.getHasElevatorStr() + "</font>";
        content = content + "<br><br>";
        content = content + "<font color='" + "#9498A4" + "' >" + "装修：" + "</font>";
        content = content + "<font color='" + "#131D35" + "' >" + details.getFitmentTypeStr() + "</font>";
        content = content + "<br><br>";
        content = content + "<font color='" + "#9498A4" + "' >" + "产权：" + "</font>";
        // Appends 年 (years) as the unit after the property-rights term.
        content = content + "<font color='" + "#131D35" + "' >" + details.getLifeTimeStr() + "年" + "</font>";
        tv_toward.setText(Html.fromHtml(content));
        // tv_infomation
        tv_infomation.setText(details.getInfomation());


        // Photos and floor plans are lists of request paths, but the video is a whole CommonFile.
        // It starts empty, so the video fragment gets an empty object when no video is present.
        List<String> housesBeans = new ArrayList<>();
        List<String> fxtBeans = new ArrayList<>();
        CommonFile videoBeans = new CommonFile();
        // File type 2 is a photo, 3 is a floor plan and 1 is the video. Any other type is skipped,
        // and with several type-1 files the last one is used.
        for (CommonFile housesBean : details.getCommonFiles()) {
            if (housesBean.getFileType() == 2) {
                housesBeans.add(housesBean.getReqPath());
            } else {
                if (housesBean.getFileType() == 3) {
                    fxtBeans.add(housesBean.getReqPath());
                } else {
                    if (housesBean.getFileType() == 1) {
                        videoBeans = housesBean;
                    }
                }
            }
        }

        // Added in the same order as mTitles so each tab label matches its page.
        mFragments.add(DetailsVideoFragment.newInstance(videoBeans));
        mFragments.add(DetailsImageFragment.newInstance(housesBeans));
        mFragments.add(DetailsImageFragment.newInstance(fxtBeans));

        phone = details.getPhone();
        // 配套设施
        equipmentAdapter.setItems(details.getEquipmentList());
        equipmentAdapter.notifyDataSetChanged();

        //调用该方法开始构造ViewPager与Fragment
        setupViewPager();
    }


    /**
     * Builds one small tag label, with 6dp horizontal and 3dp vertical padding, 10sp text and
     * wrap-content size, and appends it to the float layout.
     */
    private void addItemToFloatLayout(QMUIFloatLayout container, String text) {
        TextView textView = new TextView(mContext_two);
        int padding = QMUIDisplayHelper.dp2px(mContext_two, 6);
        int paddingBottom = QMUIDisplayHelper.dp2px(mContext_two, 3);
        textView.setPadding(padding, paddingBottom, padding, paddingBottom);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setTextColor(0XFF748092);
        textView.setText(text);
        textView.setBackgroundColor(0XFFF6F7F8);
        int itemWidth = QMUIDisplayHelper.dpToPx(60);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(textView, layoutParams);
    }


    /**
     * The base loading activity uses this container as the area it shows loading, empty and error
     * states in.
     */
    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_sell_details;
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }


    /**
     * Dials the number taken from the loaded record; before the load finishes this passes null.
     */
    @OnClick(R.id.tv_phone)
    public void onPhone() {
        onCallByPhone(phone);
    }


    /**
     * Opens a bottom-sheet share grid with fixed image, title, text and site values.
     */
    @OnClick(R.id.iv_share)
    public void shareArticle() {
        BaseShare share = new BaseShare(mContext_two);
        share.setShareText("http://www.estate.example/384x384.png", "示例房产_APP", "没有中介了！好平台一定要共享新房 二手房 租房 找示例房产APP", "www.estate.example");

        share.showSimpleBottomSheetGrid();
    }
}
