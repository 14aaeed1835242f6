/*
 * Shows the details of one rental listing. initData reads the listing id from the launching
 * intent, and getData fetches the listing on an IO thread and passes the response's obj to upUI on
 * the main thread. upUI fills in the title, price, daily rent per area, area, two HTML-styled info
 * blocks whose rows depend on the classification id, the description and a six-column equipment
 * grid. It then sorts the listing's files into a video, a picture list and a floor-plan list and
 * adds one fragment for each to mFragments. Only after that does it call setupViewPager, because
 * the pager adapter reads mFragments for its count and its pages. Listeners on the tab strip and
 * on the pager keep the two in step, and the header buttons close the screen, dial the listing's
 * phone number or open a share sheet.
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class RentShopDetailsActivity extends BaseLoadingActivity {
    /**
     * Full generic type LzyResponse<House>, which a plain class literal cannot express; it is
     * built in initData and handed to getHouseByID in getData.
     */
    Type type;
    /**
     * Listing id from the intent extra "id"; it stays 0 when the extra is absent.
     */
    public int id = 0;

    /**
     * Pages for the pager, filled in upUI in the same order as mTitles: video, pictures, floor
     * plans.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels (video, pictures, floor plan); the label at index i belongs to the fragment at
     * index i of mFragments.
     */
    private final String[] mTitles = {
            "视频", "图片", "户型"
    };
    @BindView(R.id.tl_9)
    SegmentTabLayout tabLayout;

    @BindView(R.id.vp)
    ViewPager vp;

    MultiTypeAdapter equipmentAdapter;
    @BindView(R.id.rv_equipment)
    RecyclerView rv_equipment;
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
    @BindView(R.id.tv_payType)
    TextView tv_payType;
    @BindView(R.id.tv_infomation)
    TextView tv_infomation;
    /**
     * Contact number of the loaded listing; it is null until upUI has run, so a tap on the phone
     * button before the data arrives passes null.
     */
    String phone;
    @BindView(R.id.v_loading)
    LinearLayout v_loading;

    /**
     * Returns the bound v_loading container as this screen's loading view.
     */
    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_rent_shop_details;
    }

    /**
     * Sets up the equipment list with an adapter that renders Equipment items through
     * EquipmentBinder; the items themselves arrive later, in upUI.
     */
    @Override
    public void initView() {
        super.initView();

        equipmentAdapter = new MultiTypeAdapter();
        EquipmentBinder equipmentBinder = new EquipmentBinder();
        equipmentAdapter.register(Equipment.class, equipmentBinder);
        rv_equipment.setAdapter(equipmentAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The grid manager is the one that gets applied, so equipment is laid out six per row.
        rv_equipment.setLayoutManager(new GridLayoutManager(this, 6));


    }

    /**
     * Must run after mFragments holds its pages, because the adapter built here reports
     * mFragments.size() as its page count.
     */
    private void setupViewPager() {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tabLayout.setTabData(mTitles);
        // Tapping a tab moves the pager, and swiping the pager moves the tab below, so each
        // control follows the other.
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
        // Starts on the first page, the video tab.
        vp.setCurrentItem(0);
    }

    /**
     * The type token must be set before getData runs, since getData passes it to the request.
     */
    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
        type = new TypeToken<LzyResponse<House>>() {
        }.getType();
        getData();
    }

    /**
     * Requests the listing on an IO thread. The map step runs on the main thread because it comes
     * after observeOn, and it hands upUI only the obj payload of the response wrapper. Errors go
     * through the observer's base handling and then to allError.
     */
    public void getData() {
        ServerApi.getHouseByID(type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<House>, House>() {
                    @Override
                    public House apply(LzyResponse<House> houseLzyResponse) throws Exception {
                        return houseLzyResponse.obj;
                    }
                }).subscribe(new BaseLoadingViewObserver<House>() {
            @Override
            public void onNext(House data) {
                super.onNext(data);
                upUI(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                allError(e);
            }

            // Shows the loading view while the request is in flight and hides it afterwards.
            @Override
            public void onShowLong() {
                xLoadingView.showLoading();
            }

            @Override
            public void onHideLong() {
                xLoadingView.hide();
            }
        });
    }

    /**
     * The title uses the district name, or the listing title when the district name is empty,
     * followed by the address; for example, district A and address B give "A | B".
     */
    public void upUI(House house) {
        String title = "";
        if (StringUtils.isEmpty(house.getDistrictName())) {
            title = house.getTitle();
        } else {
            title = house.getDistrictName();
        }
        tv_title.setText(title + " | " + house.getAddress());
        // Shows the listing's single price as it comes, with the fixed label "monthly rent" set
        // below.
        tv_totalPrice.setText(house.getSinglePrice());

        // The pattern #.## keeps at most two decimals and drops trailing zeros. For example, price
        // 4500 and area 70 give 4500/30/70 = 2.142857, shown as 2.14元/㎡/天, and price 3000 with
        // area 50 gives 2.0, shown as 2.
        DecimalFormat df = new DecimalFormat("#.##");
        // A non-integer area such as 50.5 or a null price throws here; the exception is swallowed
        // and the field keeps its previous text. An area of 0 throws nothing, because the division
        // is done in double and gives Infinity.
        try {
            // daily rent per square metre, from the monthly price
            double hu = Double.parseDouble(house.getSinglePrice()) / 30 / Integer.valueOf(house.getHouseArea());
            tv_roomIntroduce.setText(df.format(hu) + "元/㎡/天");
        } catch (Exception e) {

        }
        tv_houseArea.setText(house.getHouseArea());
        tv_payType.setText("月租金");
        // Builds two HTML blocks in which each row is a grey label and a dark value, separated by
        // blank lines. By default they show type, status and location, then payment method and
        // floor. Any exception while building or parsing leaves both views unchanged.
        try {

            String address = "<font color='#9498A4' >类型：</font><font color='#131D35' >" + house.getHouseTypeStr() + "</font><br><br>"
                    + "<font color='#9498A4' >状态：</font><font color='#131D35' >" + house.getBusinessStateStr() + "</font><br><br>"
                    + "<font color='#9498A4' >位置：</font><font color='#131D35' >" + house.getRegionName() + "  " + house.getAddress() + "</font><br>";
            String region = "<font color='#9498A4' >付款方式：</font><font color='#131D35' >" + house.getPayTypeStr() + "</font><br><br>"
                    + "<font color='#9498A4' >楼层：</font><font color='#131D35' >" + house.getFloorIntroduce() + "</font><br><br>";

            // Classification 12 adds floor and payment method to the first block and replaces the
            // second block with registrability and fitment.
            if (house.getClassificationId() == 12) {
                address = "<font color='#9498A4' >类型：</font><font color='#131D35' >" + house.getHouseTypeStr() + "</font><br><br>"
                        + "<font color='#9498A4' >楼层：</font><font color='#131D35' >" + house.getFloorIntroduce() + "</font><br><br>"
                        + "<font color='#9498A4' >付款方式：</font><font color='#131D35' >" + house.getPayTypeStr() + "</font><br><br>"
                        + "<font color='#9498A4' >位置：</font><font color='#131D35' >" + house.getRegionName() + "  " + house.getAddress() + "</font><br>";
                region = "<font color='#9498A4' >可否注册：</font><font color='#131D35' >" + house.getIsRegisterStr() + "</font><br><br>"
                        + "<font color='#9498A4' >装修：</font><font color='#131D35' >" + house.getFitmentTypeStr() + "</font><br><br>";
            }
            // Classification 9 cuts the first block to type and location and the second to payment
            // method only.
            if (house.getClassificationId() == 9) {
                address = "<font color='#9498A4' >类型：</font><font color='#131D35' >" + house.getHouseTypeStr() + "</font><br><br>"
                        + "<font color='#9498A4' >位置：</font><font color='#131D35' >" + house.getRegionName() + "  " + house.getAddress() + "</font><br>";
                region = "<font color='#9498A4' >付款方式：</font><font color='#131D35' >" + house.getPayTypeStr() + "</font><br><br>";
            }
            // Classification 8 uses the same first block as 12, and its second block shows a
            // transfer fee fixed as negotiable plus the business status. The three checks are
            // separate, but a listing has a single classification, so at most one of them applies.
            if (house.getClassificationId() == 8) {
                address = "<font color='#9498A4' >类型：</font><font color='#131D35' >" + house.getHouseTypeStr() + "</font><br><br>"
                        + "<font color='#9498A4' >楼层：</font><font color='#131D35' >" + house.getFloorIntroduce() + "</font><br><br>"
                        + "<font color='#9498A4' >付款方式：</font><font color='#131D35' >" + house.getPayTypeStr() + "</font><br><br>"
                        + "<font color='#9498A4' >位置：</font><font color='#131D35' >" + house.getRegionName() + "  " + house.getAddress() + "</font><br>";
                region = "";
                region = region + "<font color='#9498A4' >转让费：</font><font color='#131D35' >面议</font><br><br>";
                region = region + "<font color='#9498A4' >状态：</font><font color='#131D35' >" + house.getBusinessStateStr() + "</font><br><br>";
            }


            tv_singlePrice.setText(Html.fromHtml(address));
            tv_toward.setText(Html.fromHtml(region));
        } catch (Exception e) {
        }


        tv_infomation.setText(house.getInfomation());

        // Replacing the adapter's items needs notifyDataSetChanged, or the grid is not redrawn.
        equipmentAdapter.setItems(house.getEquipmentList());
        equipmentAdapter.notifyDataSetChanged();
        List<String> pics = new ArrayList<>();
        List<String> floorPlans = new ArrayList<>();
        // Default when the listing has no type-1 file: an empty CommonFile is handed to the video
        // fragment.
        CommonFile videoFile = new CommonFile();

        // file type 1: video, 2: pictures, 3: floor plans
        for (CommonFile commonFile : house.getCommonFiles()) {
            // Files keep their list order within each group. If several type-1 files exist, the
            // last one becomes the video, and files of any other type are ignored.
            if (commonFile.getFileType() == 2) {
                pics.add(commonFile.getReqPath());
            } else if (commonFile.getFileType() == 3) {
                floorPlans.add(commonFile.getReqPath());
            } else if (commonFile.getFileType() == 1) {
                videoFile = commonFile;
            }
        }
        // Added in mTitles order, so tab i shows page i.
        mFragments.add(DetailsVideoFragment.newInstance(videoFile));
        mFragments.add(DetailsImageFragment.newInstance(pics));
        mFragments.add(DetailsImageFragment.newInstance(floorPlans));
        // Stores the phone number for onPhone, then sets up the pager now that all three pages
        // exist.
        phone = house.getPhone();
        setupViewPager();
    }

    /**
     * Appends a small tag label to the given float layout: 10sp grey text on a light background,
     * with 6dp horizontal and 3dp vertical padding, sized to its content.
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, String string) {
        TextView tv = new TextView(mContext_two);
        int paddingHorizontal = QMUIDisplayHelper.dp2px(mContext_two, 6);
        int paddingVertical = QMUIDisplayHelper.dp2px(mContext_two, 3);
        tv.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        tv.setTextColor(0xff748092);
        tv.setText(string);
        tv.setBackgroundColor(0xfff6f7f8);
        int lineHeight = QMUIDisplayHelper.dpToPx(60);
        QMUIFloatLayout.LayoutParams params = new QMUIFloatLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        floatLayout.addView(tv, params);
    }

    /**
     * Serves pages from mFragments and titles from mTitles by the same index, so the two lists
     * must stay aligned.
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
    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
    /**
     * Passes the listing's number to the inherited call helper; see the phone field for what
     * happens before loading finishes.
     */
    @OnClick(R.id.tv_phone)
    public  void onPhone(){
        onCallByPhone(phone);
    }

    /**
     * Shows a share sheet with a fixed image, app name, promotional text and site link; none of it
     * comes from the current listing.
     */
    @OnClick(R.id.iv_share)
    public void shareArticle() {
        BaseShare baseShare = new BaseShare(mContext_two);
        baseShare.setShareText("http://www.realty.example/384x384.png", "示例房产_APP","没有中介了！好平台一定要共享新房 二手房 租房 找示例房产APP","www.realty.example");
        baseShare.showSimpleBottomSheetGrid();
    }
}
