/*
 * Shows one new-house listing. initData reads the listing id from the launching intent, and
 * getData fetches the listing on an IO thread and delivers the unwrapped model on the main thread.
 * upUI then sorts the listing's files into a video, a picture list and a floor-plan list, and
 * builds one pager fragment per group. It links the segment tabs to the pager, fills the title,
 * price and four HTML-styled info blocks, and adds one label view per tag. The phone number from
 * that response is used by the call button; the other click handlers close the screen, open
 * enrolment or show a share sheet.
 */
package com.fentalin.shanshang.ui.activity.new_house;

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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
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
import com.fentalin.shanshang.model.NewHousesModel;
import com.fentalin.shanshang.ui.fragment.news.DetailsImageFragment;
import com.fentalin.shanshang.ui.fragment.news.DetailsVideoFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NewDetailsActivity extends BaseLoadingActivity {

    @BindView(R.id.tl_9)
    SegmentTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.v_loading)
    LinearLayout v_loading;
    @BindView(R.id.tv_opening_time)
    TextView tv_opening_time;
    @BindView(R.id.tv_planning_info)
    TextView tv_planning_info;
    @BindView(R.id.tv_property_info)
    TextView tv_property_info;
    @BindView(R.id.tv_license_info)
    TextView tv_license_info;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_price)
    TextView tv_price;


    @BindView(R.id.qmuidemo_floatlayout)
    QMUIFloatLayout qmuidemo_floatlayout;

    /**
     * Filled only by upUI. The pager adapter reads its size, so it must hold the fragments before
     * setupViewPager sets the adapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels in pager order. Position i labels mFragments.get(i), so this order must match the
     * order in which upUI adds the video, picture and floor-plan fragments.
     */
    private final String[] mTitles = {"视频", "图片", "户型"};
    /**
     * Listing id from the intent extra "id". It stays 0 when the extra is absent, and that 0 is
     * still sent with the request.
     */
    public int id = 0;

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Called from upUI once the three fragments exist. Attaches the adapter, gives the tab bar its
     * titles and links the two both ways: selecting a tab moves the pager, and swiping the pager
     * highlights the matching tab.
     */
    private void setupViewPager() {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tabLayout.setTabData(mTitles);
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
        // Starts on the first page, the video fragment.
        vp.setCurrentItem(0);
    }

    /**
     * Serves the prebuilt fragments in mFragments by position instead of creating new ones in
     * getItem. The page count comes from mFragments and the titles from mTitles.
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
            // Indexes mTitles directly, so a fourth fragment without a fourth title would throw
            // ArrayIndexOutOfBoundsException.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
        // The Gson TypeToken keeps the full generic type LzyResponse<NewHousesModel>, which
        // erasure would otherwise lose. getData passes it to the request so the body parses into
        // that wrapper, so it must be set before getData runs.
        type = new TypeToken<LzyResponse<NewHousesModel>>() {
        }.getType();
        getData();
    }

    Type type;

    public void getData() {
        // The request is subscribed on an IO thread and observed on the main thread, so map and
        // upUI both run where views may be changed.
        ServerApi.getDistrictByID(type, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<NewHousesModel>, NewHousesModel>() {
                    @Override
                    public NewHousesModel apply(@NonNull LzyResponse<NewHousesModel> lzyResponse) throws Exception {
                        // Unwraps the payload so the observer receives only the model.
                        return lzyResponse.obj;
                    }
                })
                .subscribe(new BaseLoadingViewObserver<NewHousesModel>() {
                    @Override
                    public void onNext(@NonNull NewHousesModel data) {
                        // The base observer handles the item first; only then is the screen filled
                        // from it.
                        super.onNext(data);
                        upUI(data);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        allError(e);
                    }

                    @Override
                    public void onShowLong() {
                        // Long-load callbacks show and hide the xLoadingView overlay provided by
                        // the base activity.
                        xLoadingView.showLoading();
                    }

                    @Override
                    public void onHideLong() {
                        xLoadingView.hide();
                    }
                });
    }

    /**
     * Stored by upUI so onPhone can dial it; null until a response has arrived.
     */
    String phone;

    public void upUI(NewHousesModel data) {
        List<String> imgs = new ArrayList<>();
        List<String> floorPlans = new ArrayList<>();
        // Default for a listing with no fileType 1 entry, so the video fragment always gets a
        // non-null file. If there are several type-1 entries, the last one wins.
        CommonFile file=new CommonFile();
        // Splits files by fileType: 2 goes to the picture list, 3 to the floor plans and 1 becomes
        // the video file; any other type is ignored. Example: types [2,3,2,1] give two pictures,
        // one floor plan and the single video.
        for (CommonFile img : data.getCommonFiles()) {
            if (img.getFileType() == 2) {
                imgs.add(img.getReqPath());
            } else if (img.getFileType() == 3) {
                floorPlans.add(img.getReqPath());
            }else if (img.getFileType() == 1) {
                file=img;
            }
        }
        // Added in the same order as mTitles, so tab i shows fragment i.
        mFragments.add(DetailsVideoFragment.newInstance(file));
        mFragments.add(DetailsImageFragment.newInstance(imgs));
        mFragments.add(DetailsImageFragment.newInstance(floorPlans));
        // Must come after the adds, because the adapter's count is mFragments.size().
        setupViewPager();
        tv_title.setText(data.getName());
        tv_address.setText(data.getRegionName() + " 丨 建筑面积" + data.getCoveredAreaInfo());
        // Appending an empty string turns the price into a String before setText.
        tv_price.setText(data.getPrice() + "");


        // Dates arrive as epoch milliseconds and are shown as year-month-day digits, formatted in
        // the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String html;
        String propertyHtml;

        // Each row is a grey label followed by a dark value, with two line breaks between rows;
        // Html.fromHtml turns the font tags into coloured spans. A null value is concatenated as
        // the text "null".
        html = "<font color='#9498A4' >开盘：</font><font color='#131D35' >" + TimeUtils.millis2String(data.getBuildDate(), format) + "</font><br><br>";
        html = html + "<font color='#9498A4' >交房：</font><font color='#131D35' >" + TimeUtils.millis2String(data.getDeliveryDate(), format) + "</font><br><br>";
        html = html + "<font color='#9498A4' >户型：</font><font color='#131D35' >" + data.getHouseAreaName() + "</font><br><br>";
        html = html + "<font color='#9498A4' >地址：</font><font color='#131D35' >" + data.getAddress() + "</font><br><br>";
        tv_opening_time.setText(Html.fromHtml(html));

        html = "<font color='#9498A4' >建筑类型：</font><font color='#131D35' >" + data.getBuildingType() + "</font><br><br>";
        html = html + "<font color='#9498A4' >产权年限：</font><font color='#131D35' >" + data.getHouseLifetime() + "</font><br><br>";
        html = html + "<font color='#9498A4' >装修标准：</font><font color='#131D35' >" + data.getDecorate() + "</font><br><br>";
        html = html + "<font color='#9498A4' >开发商：</font><font color='#131D35' >" + data.getDevelopers() + "</font><br><br>";
        html = html + "<font color='#9498A4' >容积率：</font><font color='#131D35' >" + data.getPlotRatio() + "</font><br><br>";
        html = html + "<font color='#9498A4' >绿化率：</font><font color='#131D35' >" + data.getGreeningRate() + "</font><br><br>";
        html = html + "<font color='#9498A4' >规划住户：</font><font color='#131D35' >" + data.getTotalResidents() + "</font><br><br>";
        html = html + "<font color='#9498A4' >楼层状况：</font><font color='#131D35' >" + data.getFloorIntroduce() + "</font><br><br>";
        // The square-metre unit is appended inside the value span, so it is drawn in the value
        // colour.
        html = html + "<font color='#9498A4' >占地面积：</font><font color='#131D35' >" + data.getFloorArea() + "平方米</font><br><br>";
        html = html + "<font color='#9498A4' >建筑面积：</font><font color='#131D35' >" + data.getTotalArea() + "平方米</font><br><br>";
        html = html + "<font color='#9498A4' >工程进度：</font><font color='#131D35' >" + data.getWorkProgress() + "</font><br><br>";
        tv_planning_info.setText(Html.fromHtml(html));


        // Same row pattern as the blocks above, built in its own variable for the property block.
        propertyHtml = "<font color='#9498A4' >物业费：</font><font color='#131D35' >" + data.getPropertyCost() + "</font><br><br>";
        propertyHtml = propertyHtml + "<font color='#9498A4' >物业公司：</font><font color='#131D35' >" + data.getPropertyCompany() + "</font><br><br>";
        propertyHtml = propertyHtml + "<font color='#9498A4' >车位数：</font><font color='#131D35' >" + data.getCarCount() + "</font><br><br>";
        propertyHtml = propertyHtml + "<font color='#9498A4' >车位比：</font><font color='#131D35' >" + data.getCarRate() + "</font><br><br>";
        tv_property_info.setText(Html.fromHtml(propertyHtml));

        html = "<font color='#9498A4' >预售证号：</font><font color='#131D35' >" + data.getSaleNumber() + "</font><br><br>";
        html = html + "<font color='#9498A4' >发证日期：</font><font color='#131D35' >" + TimeUtils.millis2String(data.getPublicNumberDate(), format) + "</font><br><br>";
        html = html + "<font color='#9498A4' >绑定楼栋：</font><font color='#131D35' >" + data.getBindBuild() + "</font><br><br>";
        tv_license_info.setText(Html.fromHtml(html));

        phone=data.getPhone();
        // ObjectUtils.isNotEmpty is false for a null or empty list, so a listing without tags adds
        // no label views.
        if (ObjectUtils.isNotEmpty(data.getLabelList())){
            for (int i=0;i<data.getLabelList().size();i++){
                addItemToFloatLayout(qmuidemo_floatlayout, data.getLabelList().get(i).getName());
            }
        }
        // Lifts the line limit so every tag is shown, however many rows the tags wrap into.
        qmuidemo_floatlayout.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * Builds one tag chip. Padding is 6dp at the sides and 3dp top and bottom, converted to pixels
     * for this screen. Text is 10sp grey on a light background, and the chip wraps its content so
     * the float layout can flow chips onto new lines.
     */
    private void addItemToFloatLayout(QMUIFloatLayout qmuidemoFloatlayout, String content) {
        TextView textView = new TextView(mContext_two);
        int padding = QMUIDisplayHelper.dp2px(mContext_two, 6);
        int paddingVertical = QMUIDisplayHelper.dp2px(mContext_two, 3);
        textView.setPadding(padding, paddingVertical, padding, paddingVertical);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setTextColor(0xFF748092);
        textView.setText(content);
        textView.setBackgroundColor(0xFFF6F7F8);
        QMUIDisplayHelper.dpToPx(60);
        qmuidemoFloatlayout.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    private String openingStr = "{\n" +
            "    \"info\": [\n" +
            "        {\n" +
            "            \"name\": \"开盘：\",\n" +
            "            \"value\": \"2018-09-14\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"交房：\",\n" +
            "            \"value\": \"2021-12-30\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"户型：\",\n" +
            "            \"value\": \"二室(1)、三室(4)、四室(2)\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"地址：\",\n" +
            "            \"value\": \"空港新区兰茂大道与军长路交叉口\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"planning\": [\n" +
            "        {\n" +
            "            \"name\": \"建筑类型：\",\n" +
            "            \"value\": \"住宅、板楼、高层\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"产权年限：\",\n" +
            "            \"value\": \"住宅70年\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"装修标准：\",\n" +
            "            \"value\": \"精装修\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"开发商：\",\n" +
            "            \"value\": \"中稷国丰房地产开发有限公司\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"容积率：\",\n" +
            "            \"value\": \"住宅4.2\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"property\": [\n" +
            "        {\n" +
            "            \"name\": \"物业费：\",\n" +
            "            \"value\": \"住宅1.7元/平米/月\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"物业公司：\",\n" +
            "            \"value\": \"金碧物业集团有限公司\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"车位数：\",\n" +
            "            \"value\": 1235\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"地址：\",\n" +
            "            \"value\": \"空港新区兰茂大道与军长路交叉口\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"license\": [\n" +
            "        {\n" +
            "            \"name\": \"预售证号：\",\n" +
            "            \"value\": \"第0004950号\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"发证日期：\",\n" +
            "            \"value\": \"2018-09-12\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    /**
     * The base loading activity uses this view as its loading area.
     */
    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    /**
     * Layout resource inflated by the base activity.
     */
    @Override
    public int intiLayout() {
        return R.layout.activity_new_details;
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.tv_phone)
    public void onPhone() {
        // Passes the number from the last response, which is null if the button is tapped before
        // data has loaded.
        onCallByPhone(phone);
    }

    @OnClick(R.id.tv_tuangou)
    public void onEnroll(){
        skipToActivity(EnrollActivity.class,null);
    }

    /**
     * Shows a bottom-sheet share grid with fixed text, image and target. None of it depends on the
     * listing on screen.
     */
    @OnClick(R.id.iv_share)
    public void shareArticle() {
        BaseShare baseShare = new BaseShare(mContext_two);
        baseShare.setShareText("http://www.housing.example/384x384.png", "山尚家园_APP", "没有中介了！好平台一定要共享新房 二手房 租房 找山尚佳园APP", "www.housing.example");
        baseShare.showSimpleBottomSheetGrid();
    }
}
