/*
 * Shows the details of one rental listing. initData reads the listing id from the intent and
 * builds the Gson response type. getData then fetches the house on an IO thread and hands the
 * unwrapped House to upUI on the main thread. upUI fills the text views and the equipment grid,
 * and sorts the listing's files into one video, house images and floor plans. It builds the three
 * page fragments and finally calls setupViewPager, which links the pager and the segment tabs.
 * Back finishes the screen, the phone button dials the number upUI stored, and share opens a fixed
 * share sheet.
 */
package com.fentalin.shanshang.ui.activity.rent;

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

import com.blankj.utilcode.util.StringUtils;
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

public class RentDetailsActivity extends BaseLoadingActivity {

    @BindView(R.id.tl_9)
    SegmentTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rv_equipment)
    RecyclerView rv_equipment;
    @BindView(R.id.tv_totalPrice)
    TextView tv_totalPrice;
    @BindView(R.id.tv_singlePrice)
    TextView tv_singlePrice;
    @BindView(R.id.tv_toward)
    TextView tv_toward;
    @BindView(R.id.tv_infomation)
    TextView tv_infomation;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_roomIntroduce)
    TextView tv_roomIntroduce;
    @BindView(R.id.tv_houseArea)
    TextView tv_houseArea;
    @BindView(R.id.v_loading)
    LinearLayout v_loading;
    @BindView(R.id.tv_payType)
    TextView tv_payType;

    /**
     * Created in initView and filled in upUI, so initView has to run before data arrives.
     */
    MultiTypeAdapter equipmentAdapter;
    /**
     * Holds the full generic LzyResponse<House> type for the server call; a plain class literal
     * would lose the House argument.
     */
    Type type;
    /**
     * Falls back to 0 when the intent has no "id" extra.
     */
    public int id = 0;

    @Override
    public void initView() {
        super.initView();
        equipmentAdapter = new MultiTypeAdapter();

        // Only Equipment items are registered; the list from upUI must contain just that class.
        equipmentAdapter.register(Equipment.class, new EquipmentBinder());

        rv_equipment.setAdapter(equipmentAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Six items per row; eight equipment items, for example, lay out as one row of six and one
        // row of two.
        rv_equipment.setLayoutManager(new GridLayoutManager(this, 6));
    }

    /**
     * Filled by upUI in the order video, images, floor plans. MyPagerAdapter reads this list
     * directly for its count and pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Page titles looked up by pager position. Their order has to match the order in which upUI
     * adds fragments.
     */
    private final String[] mTitles = {"视频", "图片", "户型"};

    /**
     * Called from upUI once mFragments holds its pages, because the adapter's count comes from
     * that list.
     */
    private void setupViewPager() {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);

        tabLayout.setTabData(mTitles);
        // Choosing a tab moves the pager; the page listener below moves the tab back, keeping the
        // two in step for both taps and swipes.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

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
        // The anonymous TypeToken subclass keeps the generic argument at run time so Gson can
        // build LzyResponse<House>.
        type = new TypeToken<LzyResponse<House>>() {
        }.getType();

        getData();
    }

    public void getData() {
        // The request runs on the IO scheduler. map is placed after observeOn, so the unwrap and
        // all observer callbacks run on the main thread.
        ServerApi.getHouseByID(type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<House>, House>() {
                    @Override
                    public House apply(LzyResponse<House> houseLzyResponse) throws Exception {
                        // Returns only the payload. In RxJava 2 a null obj here cannot be emitted
                        // and goes to onError instead of onNext.
                        return houseLzyResponse.obj;
                    }

                }).subscribe(new BaseLoadingViewObserver<House>() {
            @Override
            public void onNext(House house) {
                // The base observer handles the value first, then the screen is filled.
                super.onNext(house);

                upUI(house);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The base observer's error handling runs first, then the activity-wide allError.
                allError(e);
            }

            @Override
            public void onShowLong() {
                // Shows the activity's xLoadingView while the request is slow; onHideLong hides it
                // again.
                xLoadingView.showLoading();
            }

            @Override
            public void onHideLong() {
                xLoadingView.hide();
            }
        });

    }

    /**
     * Set by upUI; until data has loaded it is null and onPhone passes that on.
     */
    String phone;

    public void upUI(House house) {
        // Uses the district name unless it is null or empty, in which case the title is used
        // instead.
        String addr = StringUtils.isEmpty(house.getDistrictName()) ? house.getTitle() : house.getDistrictName();
        // Classification 2 selects the first prefix and any other value the second. For example,
        // with classification 2, district "A" and address "B" the text is " 合租 | A | B".
        tv_title.setText((house.getClassificationId() == 2 ? " 合租 | " : " 整租 | ") + addr + " | " + house.getAddress());
        tv_totalPrice.setText(house.getSinglePrice());
        tv_roomIntroduce.setText(house.getRoomIntroduce());
        tv_houseArea.setText(house.getHouseArea());
        tv_payType.setText(house.getPayTypeStr());

        // Any exception in this block is swallowed. Both tv_singlePrice and tv_toward then keep
        // their previous text.
        try {
            // Each line is a grey label followed by a dark value in font tags, separated by a
            // blank line, and rendered by Html.fromHtml.
            String html = "<font color='#9498A4' >电梯：</font><font color='#131D35' >" + house.getHasElevatorStr() + "</font><br><br>";
            // Only the exact string "2" shows as having parking (the forms send 1 for none, 2 for one);
            // a missing value shows as none.
            html = html + "<font color='#9498A4' >车位：</font><font color='#131D35' >" + ("2".equals(house.getCar()) ? "有" : "无") + "</font><br><br>";
            html = html + "<font color='#9498A4' >租金包含：</font><font color='#131D35' ></font><br><br>";
            html = html + "<font color='#9498A4' >" + house.getContainCostStr() + "</font>";
            tv_singlePrice.setText(Html.fromHtml(html));

            String towward = "<font color='#9498A4' >朝向：</font><font color='#131D35' >" + house.getTowerString() + "</font><br><br>";
            towward = towward + "<font color='#9498A4' >楼层：</font><font color='#131D35' >" + house.getFloorIntroduce() + "</font><br><br>";
            tv_toward.setText(Html.fromHtml(towward));
        } catch (Exception e) {

        }

        tv_infomation.setText(house.getInfomation());

        // setItems replaces the whole list, and notifyDataSetChanged redraws the grid.
        equipmentAdapter.setItems(house.getEquipmentList());
        equipmentAdapter.notifyDataSetChanged();

        List<String> houseImages = new ArrayList<>();
        List<String> floorPlans = new ArrayList<>();
        // Starts as an empty CommonFile, so the video page always gets a non-null file even when
        // the listing has no video.
        CommonFile video = new CommonFile();
        //1 视频 2 图片 3 户型
        for (CommonFile file : house.getCommonFiles()) {
            // File type 2 goes to images, 3 to floor plans, and 1 to the video. With several type
            // 1 files the last one wins, and other types are skipped.
            if (file.getFileType() == 2) {
                houseImages.add(file.getReqPath());
            } else if (file.getFileType() == 3) {
                floorPlans.add(file.getReqPath());
            } else if (file.getFileType() == 1) {
                video = file;
            }
        }
        // Added in the same order as mTitles so each page lines up with its tab title.
        mFragments.add(DetailsVideoFragment.newInstance(video));
        mFragments.add(DetailsImageFragment.newInstance(houseImages));
        mFragments.add(DetailsImageFragment.newInstance(floorPlans));

        phone = house.getPhone();

        // Runs last, after mFragments is filled and phone is stored.
        setupViewPager();
    }

    /**
     * Builds a small chip: 6dp horizontal and 3dp vertical padding, 10sp grey text on a light
     * background. It is appended to the float layout at wrap-content size.
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, String text) {
        TextView view = new TextView(mContext_two);

        int horizontal = QMUIDisplayHelper.dp2px(mContext_two, 6);
        int vertical = QMUIDisplayHelper.dp2px(mContext_two, 3);
        view.setPadding(horizontal, vertical, horizontal, vertical);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        view.setTextColor(0xFF748092);
        view.setText(text);
        view.setBackgroundColor(0xFFF6F7F8);

        QMUIDisplayHelper.dpToPx(60);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        floatLayout.addView(view, lp);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_rent_details;
    }

    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.tv_phone)
    public void onPhone() {
        // Dials whatever upUI stored, through the base activity's onCallByPhone.
        onCallByPhone(phone);
    }

    @OnClick(R.id.iv_share)
    public void shareArticle() {
        // The share image, title, description and target are constants and do not depend on the
        // loaded house.
        BaseShare baseShare = new BaseShare(mContext_two);
        baseShare.setShareText("http://www.listing-app.example/384x384.png",
                "示例房产_APP",
                "没有中介了！好平台一定要共享新房 二手房 租房 找示例房产APP",
                "www.listing-app.example");
        baseShare.showSimpleBottomSheetGrid();
    }

    /**
     * Backed by the outer mFragments list; FragmentPagerAdapter asks getItem only for pages its
     * fragment manager does not already hold.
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
            // Indexes the three-entry title array, so the position must stay below 3.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
