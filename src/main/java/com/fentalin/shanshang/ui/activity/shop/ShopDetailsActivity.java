/*
 * Shows one shop listing. initData reads the listing id from the intent, and getData fetches the
 * listing on the io scheduler and passes it to upUI on the main thread. upUI fills the text views,
 * sorts the listing's files into a video, pictures and floor plans, and builds one fragment for
 * each. Only then does it set up the pager, so the tabs appear only after a successful load. Tab
 * and pager selections are kept in step by a listener on each side. The phone number saved by upUI
 * is the one the call button dials.
 */
package com.fentalin.shanshang.ui.activity.shop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.ui.fragment.news.DetailsImageFragment;
import com.fentalin.shanshang.ui.fragment.news.DetailsVideoFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能:商铺详情
 */

public class ShopDetailsActivity extends BaseLoadingActivity {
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
    /**
     * Pages in tab order. Index i pairs with mTitles[i], so the adapter's getPageTitle works only
     * while there are no more fragments than titles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"视频", "图片", "户型"};
    Type type;
    /**
     * Listing id read from the "id" extra; it is 0 when the extra is missing.
     */
    public int id=0;

    @Override
    public int intiLayout() {
        return R.layout.activity_shop_details;
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     *  初始化ViewPager
     */
    private void initViewPager() {
        // The adapter reads mFragments whenever it asks for its count, so it is created only after
        // upUI has added the fragments.
        final MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        tabLayout.setTabData(mTitles);
        // Tapping a tab moves the pager to the same index; reselecting a tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swiping the pager moves the tab highlight, the reverse of the tab listener, so both stay
        // on one index whichever side the user touches.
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
        vp.setCurrentItem(0);
    }

    @Override
    public void initData() {
        id=getIntent().getIntExtra("id",0);
        // Gson type of the response wrapper; getHouseByID needs it to parse the body as
        // LzyResponse of House, so it must be set before getData runs.
        type= new TypeToken<LzyResponse<House>>(){}.getType();
        getData();
    }
    public void getData(){
        // The request runs on the io scheduler and its result is delivered on the main thread
        // because upUI touches views; map unwraps the payload from the wrapper's obj field.
        ServerApi.getHouseByID(type,id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                    // The overlay returned by bindLoadingView shows while the request is pending
                    // and hides when it ends.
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
     * Contact number of the last loaded listing, dialled by onPhone; it is null until the first
     * load succeeds.
     */
    String phone;
    /**
     * 更新UI
     */
    public void upUI(House house){
        tv_title.setText(house.getTitle());
        tv_totalPrice.setText(house.getTotalPrice());

        // Cleared first, so a failed parse below leaves the view empty rather than holding text
        // from an earlier listing.
        tv_roomIntroduce.setText("");
        try {
            // Total price divided by area, times 10000, truncated to int. For example, total "150"
            // and area "100" give 1.5 × 10000 = 15000. A non-numeric or null string throws, and
            // the empty catch leaves the view blank.
            double unitPrice = (Double.parseDouble(house.getTotalPrice()) / Double.parseDouble(house.getHouseArea()) * 10000);
            tv_roomIntroduce.setText((int) unitPrice + getString(R.string.house_price));
        }catch (Exception e){

        }

        tv_houseArea.setText(house.getHouseArea());
        // Type, floor and location as HTML with grey labels and dark values. The floor line is
        // left out when the classification id is 11.
        String sb="<font color='#9498A4' >类型：</font><font color='#131D35' >"+house.getHouseTypeStr()+"</font><br><br>";
        if (house.getClassificationId()!=11) {
            sb += "<font color='#9498A4' >楼层：</font><font color='#131D35' >" + house.getFloorIntroduce() + "</font><br><br>";
        }
        sb+="<font color='#9498A4' >地段：</font><font color='#131D35' >"+house.getRegionName()+" "+house.getAddress()+"</font>";
        tv_singlePrice.setText(Html.fromHtml(sb));

        // Business state and shop type. For classification 13 this text is overwritten by the
        // register and fitment lines, and for classification 11 the view gets an empty string.
        sb="<font color='#9498A4' >经营状态：</font><font color='#131D35' >"+house.getBusinessStateStr()+"</font><br><br>";
        sb+="<font color='#9498A4' >商铺类型：</font><font color='#131D35' >"+house.getBusinessNatureStr()+"</font><br><br>";
        if (house.getClassificationId()==13) {
            sb = "<font color='#9498A4' >可否注册：</font><font color='#131D35' >" + house.getIsRegisterStr() + "</font><br><br>";
            sb+="<font color='#9498A4' >装修：</font><font color='#131D35' >"+house.getFitmentTypeStr()+"</font><br><br>";
        }
        if (house.getClassificationId()==11)
            sb="";
        tv_toward.setText(Html.fromHtml(sb));

        tv_infomation.setText(house.getInfomation());

        List<String> listPic = new ArrayList<>();
        List<String> floorPlans = new ArrayList<>();
        CommonFile video = new CommonFile();
        // File type 2 goes to the pictures and type 3 to the floor plans. Type 1 becomes the
        // video, and if there are several the last one wins. With no type-1 file the empty
        // CommonFile built above is passed, and files of any other type are dropped.
        for (CommonFile file : house.getCommonFiles()) {
            if (file.getFileType()==2)
                listPic.add(file.getReqPath());
            else if (file.getFileType()==3)
                floorPlans.add(file.getReqPath());
            else if (file.getFileType()==1)
                video = file;
        }
        phone=house.getPhone();

        //视频列表
        mFragments.add(DetailsVideoFragment.newInstance(video));
        //图片列表
        mFragments.add(DetailsImageFragment.newInstance(listPic));
        //户型
        mFragments.add(DetailsImageFragment.newInstance(floorPlans));
        // Pager setup comes last because the adapter's page count comes from mFragments.
        initViewPager();
    }

    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    /**
     * Serves pages straight from mFragments and takes their titles from mTitles by the same index.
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
     * 动态添加
     * @param container
     * @param text
     */
    private void addItemToFloatLayout(QMUIFloatLayout container, String text) {
        // Builds a small label with 6dp horizontal and 3dp vertical padding, 10sp grey text on a
        // light background and wrap-content size, then appends it to the float layout.
        TextView item = new TextView(mContext_two);
        int padding = QMUIDisplayHelper.dp2px(mContext_two, 6);
        int paddingy = QMUIDisplayHelper.dp2px(mContext_two, 3);
        item.setPadding(padding, paddingy, padding, paddingy);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        item.setTextColor(0XFF748092);
        item.setText(text);
        item.setBackgroundColor(0xFFF6F7F8);
        int size = QMUIDisplayHelper.dpToPx(60);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        container.addView(item, layoutParams);
    }


    @OnClick(R.id.iv_back)
    public void onBack(){
        finish();
    }

    /**
     * 呼叫
     */
    @OnClick(R.id.tv_phone)
    public void onPhone(){
        // Dials the number that upUI saved from the loaded listing.
        onCallByPhone(phone);
    }

    /**
     * 分享
     */
    @OnClick(R.id.iv_share)
    public void shareArticle(){
        // The share sheet gets fixed image, title, text and link values, not data from the loaded
        // listing.
        BaseShare baseShare=new BaseShare(mContext_two);
        baseShare.setShareText("http://www.shop-app.example/384x384.png","示例房产_APP","没有中介了！好平台一定要共享新房 二手房 租房 找示例房产APP","www.shop-app.example");
        baseShare.showSimpleBottomSheetGrid();
    }
}
