/*
 * Shows a paged, filterable list of rental listings whose kind comes from the "classificationId"
 * intent extra. initView reads the extras, wires pull-to-refresh and load-more, and installs the
 * drop-down filter adapter that matches the id. initData then picks the row binder and makes the
 * first request. getData sends the page number, keyword and filter fields to ServerApi, then
 * replaces or extends dataList with the result. onFilterDone and search events in onMessageEvent
 * turn the user's choice into those filter fields, reset paging and reload, so every request reads
 * state that these handlers change.
 */
package com.fentalin.shanshang.ui.activity.rent;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseLoadingActivity;
import com.fentalin.shanshang.base.BaseLoadingViewObserver;
import com.fentalin.shanshang.base.IBaseBindingPresenter;
import com.fentalin.shanshang.core.eventbus.BindEventBus;
import com.fentalin.shanshang.core.eventbus.Code;
import com.fentalin.shanshang.core.eventbus.MsgEvent;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.FactoryScreen;
import com.fentalin.shanshang.model.FilterUrl;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.model.Houses;
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.model.KeyValueString;
import com.fentalin.shanshang.model.RentingScreen;
import com.fentalin.shanshang.model.ShopScreen;
import com.fentalin.shanshang.ui.activity.SoSoActivity;
import com.fentalin.shanshang.ui.activity.release.ReleaseTypeActivity;
import com.fentalin.shanshang.ui.adapter.DropMenuFactoryAdapter;
import com.fentalin.shanshang.ui.adapter.DropMenuOfficeAdapter;
import com.fentalin.shanshang.ui.adapter.DropMenuRentAdapter;
import com.fentalin.shanshang.ui.adapter.DropMenuShopAdapter;
import com.fentalin.shanshang.ui.adapter.RentListBinder;
import com.fentalin.shanshang.ui.adapter.RentMainBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 名称：全部租房
 */
@BindEventBus
public class RentListActivity extends BaseLoadingActivity implements OnFilterDoneListener {
    @BindView(R.id.v_loading)
    LinearLayout v_loading;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;//筛选

    /**
     * initView creates only the adapter chosen by classificationId; id 8 reuses the shop adapter,
     * and the others stay null.
     */
    DropMenuRentAdapter dropMenuAdapter;//租房
    DropMenuShopAdapter dropMenuShopAdapter;//商铺
    DropMenuFactoryAdapter dropMenuFactoryAdapter;//厂房
    DropMenuOfficeAdapter dropMenuOfficeAdapter;//写字楼

    @BindView(R.id.rb_searchBar)
    QMUIRoundButton rb_searchBar;//搜索栏

    /**
     * Read from the intent, and 0 when the extra is absent, which selects the rent menu and
     * RentMainBinder. Ids 7, 9 and 12 select the shop, factory and office variants, while 8 uses
     * the shop menu and is queried together with 10.
     */
    int classificationId;//分类
    /**
     * Null when the intent has no keyword; search events replace it.
     */
    String keyword;//搜索关键字

    public MultiTypeAdapter mAdapter;
    /**
     * Set by the load-more listener and cleared by refresh, filter and search. While true it
     * suppresses the full-screen loading view and stops an empty page from replacing the list.
     */
    private boolean isLoadMore = false;
    /**
     * Page number sent with the next request. It starts at 1; refresh, filter and search reset it
     * to 0, and refreshList replaces it with the server's next page number.
     */
    int nextPage = 1;
    /**
     * Rows shown by mAdapter: a first page replaces them, a later page is appended.
     */
    List<House> dataList = new ArrayList<>();

    /**
     * Holds only the latest page, not the accumulated rows, so onHideLong can tell whether the
     * last response was empty.
     */
    List<House> dataListIsNull = new ArrayList<>();//用于判断数据是否为空

    // 筛选
    //区域
    private String regionId = "";
    //租金 售价
    private String housePrice = "";
    //面积
    private String houseArea = "";
    //占地面积 - 厂房
    private String coveredArea = "";
    //物业类型
    private String propertyType = "";
    //区域特色
    private String districtFeatures = "";

    //房型
    String roomCount;//租房中使用
    /**
     * roomCount and the four fields from here down start null, unlike the empty strings above, and
     * are sent to the server as they are; only onFilterDone sets them, and search events reset
     * only roomCount and houseType.
     */
    String singlePrice;//租房中使用   商铺的 租金 厂房的 租金 写字楼 租金
    String houseType;//租房中使用   商铺的 业态 厂房的用途 写字楼 租房方式
    String fitmentType;//写字楼 房屋情况
    String isRegister;//写字楼 是否长期注册

    /**
     * Filled by getData in initView; onFilterDone looks up price and area ranges in these lists by
     * label.
     */
    private RentingScreen rentingScreen = new RentingScreen();//租房筛选条件
    private ShopScreen shopScreen = new ShopScreen();//商铺筛选条件
    FactoryScreen factoryScreen = new FactoryScreen();//厂房筛选条件

    @Override
    public int intiLayout() {
        return R.layout.activity_sell_list;
    }

    @Override
    public void initView() {
        super.initView();
        rentingScreen.getData(mContext_two);
        shopScreen.getData(mContext_two);
        factoryScreen.getData(mContext_two);

        // If reading fails, classificationId stays 0 and keyword null, which falls through to the
        // rent menu below.
        try {
            classificationId = getIntent().getIntExtra("classificationId",0);
            keyword = getIntent().getStringExtra("keyword");

        }catch (Exception e){}
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh starts again from page 0, and because isLoadMore is false the response
                // replaces the list and shows the loading view.
                isLoadMore = false;
                nextPage = 0;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // nextPage keeps the value from the previous response, so the next page is fetched
                // and appended.
                isLoadMore = true;

                getData();
            }
        });


        // Example: id 9 installs the factory menu with four headers, while an id such as 0 or 3
        // installs the three-header rent menu.
        switch (classificationId){
            case 7://商铺
                initFilterShopDropDownview();
                break;
            case 8:
                initFilterAttornDropDownview();
                break;
            case 9://厂房
                initFilterFactoryDropDownview();
                break;
            case 12://写字楼
                initFilterOfficeDropDownview();
                break;
            default://租房
                initFilterDropDownview();
                break;
        }
    }

    @Override
    public void initData() {
        mAdapter = new MultiTypeAdapter();

        // The four ids that get special menus use RentListBinder, whose item clicks open
        // RentShopDetailsActivity through the presenter below; every other id uses RentMainBinder
        // with RentMainActivity's presenter.
        if (classificationId == 7||classificationId == 12
                ||classificationId == 9||classificationId == 8){
            RentListBinder mBinder = new RentListBinder();
            mBinder.setItemPresenter(new RecyclerBindPresenter());
            mAdapter.register(House.class, mBinder);
        }else {
            RentMainBinder mBinder = new RentMainBinder();
            mBinder.setItemPresenter(new RentMainActivity.RecyclerBindPresenter());
            mAdapter.register(House.class, mBinder);
        }


        rv_all.setAdapter(mAdapter);
        rv_all.setLayoutManager(new LinearLayoutManager(mContext));

        // Must be set before getData, which passes it to ServerApi so the response is parsed as
        // LzyResponse<Houses>.
        type = new TypeToken<LzyResponse<Houses>>() {
        }.getType();
        getData();
    }



    /**
     * 设置租房筛选
     */
    private void initFilterDropDownview() {
       // Any exception while building the menu is swallowed, leaving the drop-down without an
       // adapter; the three methods below behave the same way.
       try {
           String headers[] = {"区域", "租金", "户型"};
           dropMenuAdapter = new DropMenuRentAdapter(this, headers, this);
           dropMenuAdapter.setArea(AppConfig.getAreaList());
           dropDownMenu.setMenuAdapter(dropMenuAdapter);
       }catch (Exception e){}

    }
    /**
     * 设置商铺筛选
     */
    private void initFilterShopDropDownview() {
        try {
            String headers[] = {"区域", "租金", "面积", "类型"};
            dropMenuShopAdapter = new DropMenuShopAdapter(this, headers, this);
            dropMenuShopAdapter.setArea(AppConfig.getAreaList());
            dropDownMenu.setMenuAdapter(dropMenuShopAdapter);
        }catch (Exception e){}

    }
    /**
     * 设置厂房筛选
     */
    private void initFilterFactoryDropDownview() {
        try {
            String headers[] = {"区域", "租金", "面积", "类型"};
            dropMenuFactoryAdapter = new DropMenuFactoryAdapter(this, headers, this);
            dropMenuFactoryAdapter.setArea(AppConfig.getAreaList());
            dropDownMenu.setMenuAdapter(dropMenuFactoryAdapter);
        }catch (Exception e){}

    }

    /**
     * 设置写字楼筛选
     */
    private void initFilterOfficeDropDownview() {
        try {
            String headers[] = {"区域", "租金", "面积", "筛选"};
            dropMenuOfficeAdapter = new DropMenuOfficeAdapter(this, headers, this);
            dropMenuOfficeAdapter.setArea(AppConfig.getAreaList());
            dropDownMenu.setMenuAdapter(dropMenuOfficeAdapter);
        }catch (Exception e){}

    }

    /**
     * Used for id 8: the same headers and shop adapter as id 7, so onFilterDone resolves its price
     * and area choices through shopScreen.
     */
    private void initFilterAttornDropDownview() {
        try {
            String headers[] = {"区域", "租金", "面积", "类型"};
            dropMenuShopAdapter = new DropMenuShopAdapter(this, headers, this);
            dropMenuShopAdapter.setArea(AppConfig.getAreaList());
            dropDownMenu.setMenuAdapter(dropMenuShopAdapter);
        }catch (Exception e){}

    }

    /**
     * Response type for ServerApi, assigned in initData.
     */
    Type type;

    /**
     * 获取数据
     */
    public void getData() {
        // Example: id 9 is sent as "9", while 8 is sent as "8,10" so that both classes come back
        // in one list.
        String classificationIdStr = classificationId + "";
        if(classificationId == 8){
            classificationIdStr = "8,10";
        }
        ServerApi.getHouseRentingMain(
                type,
                classificationIdStr,
                nextPage,
                regionId,
                singlePrice,
                houseArea,
                roomCount,
                propertyType,
                districtFeatures,
                houseType,
                fitmentType,
                isRegister,
                keyword
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<Houses>, Houses>() {
                    // Unwraps the payload; this runs on the main thread because it follows
                    // observeOn.
                    @Override
                    public Houses apply(LzyResponse<Houses> houseLzyResponse) throws Exception {
                        return houseLzyResponse.obj;
                    }
                })

                .subscribe(new BaseLoadingViewObserver<Houses>() {
                    @Override
                    public void onNext(Houses houses) {
                        super.onNext(houses);
                        dataListIsNull = houses.getList();
                        // Appends only when the server says this is not the first page and rows
                        // already exist. Example: after a first page of 10 rows, a second page of
                        // 10 gives 20, while a refresh returning a first page of 5 rows leaves 5.
                        if (!houses.isIsFirstPage()
                                && ObjectUtils.isNotEmpty(dataList)
                                && ObjectUtils.isNotEmpty(houses)) {
                            dataList.addAll(houses.getList());
                        } else {
                            dataList = houses.getList();
                        }
                        refreshList(dataList,houses);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        allError(e);
                    }

                    @Override
                    public void onShowLong() {
                        //加载中
                        if (!isLoadMore) {
                            // The full-screen loading view appears only for the first load,
                            // refreshes, filters and searches; load-more relies on the footer
                            // alone.
                            xLoadingView.show();
                            xLoadingView.showLoading();
                        }

                    }

                    @Override
                    public void onHideLong() {
                        // The empty view appears only when this was not a load-more and the latest
                        // page had no rows; a load-more that returns nothing just hides the
                        // loading view.
                        if (isLoadMore || ObjectUtils.isNotEmpty(dataListIsNull)) {
                            xLoadingView.hide();
                        } else {
                            xLoadingView.showEmpty();
                        }
                        // Ends whichever header or footer animation started the request.
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }


    private void refreshList(List<House> list,Houses houses) {
        // An empty load-more page changes nothing: the list, nextPage and footer state stay as
        // they were. Any other response redraws the list and takes the server's next page number.
        if (!isLoadMore || ObjectUtils.isNotEmpty(list)) {
            initAdapter(list);
            nextPage = houses.getNextPage();

            // From here on the footer no longer fires load-more events, until a page that is not
            // the last arrives.
            if(houses.isIsLastPage())
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            else
                refreshLayout.setNoMoreData(false);

        }
    }


    /**
     * Static, so binders can hold it without the activity; it passes the clicked id, boxed as a
     * Serializable, under "id" to RentShopDetailsActivity.
     */
    public static class RecyclerBindPresenter implements IBaseBindingPresenter {
        public void onItemClick(int id) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", id);
            skipToActivity(RentShopDetailsActivity.class, bundle);

        }
    }
    private void initAdapter(List<House> list) {

        // After an append, dataList is the same list object as before, so notifyDataSetChanged is
        // what makes the new rows appear.
        mAdapter.setItems(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // Each filter choice restarts paging, so the response replaces the list.
        nextPage = 0;
        isLoadMore = false;
        if(position == 3){//因为选筛选的时候 这三个与其值对应的值是不一致的 所以要获取其真实数值
            // This branch runs for every classificationId. Example: if doubleGridBottom equals the
            // name of an item whose id is 4, houseType becomes "4"; if several items share that
            // name the last one wins, and with no match the previous value stays.
            for (KeyValue item:AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_OFFICE)) {//房屋类型list
                if(item.getName().equals(FilterUrl.instance().doubleGridBottom)){
                    houseType = item.getId()+"";
                }

            }
            for (KeyValue item:AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_FITMENT) ) {//房屋情况
                if(item.getName().equals(FilterUrl.instance().doubleGridTop)){
                    fitmentType = item.getId()+"";

                }

            }
            for (KeyValue item:AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_REGISTER)) {//是否长期注册
                if(item.getName().equals(FilterUrl.instance().doubleGridBottom2)){
                    isRegister = item.getId()+"";

                }

            }
        }else {
         //其他三个是一致的可以用名字直接获取数值
            if (FilterUrl.instance().position == 0) {
                // These checks read position from the FilterUrl singleton rather than from the
                // argument; the region id is looked up by area name.
                regionId = AppConfig.getAreaIdByName(FilterUrl.instance().positionTitle);
            }
            if (FilterUrl.instance().position == 1) {
                List<KeyValueString> list = new ArrayList<>();
                // Chooses the price list for the kind: 7 and 8 use shop rents, 9 factory rents, 12
                // office rents and any other id rent prices. The matching item's value becomes
                // singlePrice.
                switch (classificationId){
                    case 7://商铺
                        list = shopScreen.rent;
                        break;
                    case 8:
                        list = shopScreen.rent;
                        break;
                    case 9://厂房
                        list = factoryScreen.rent;
                        break;
                    case 12://写字楼
                        list = shopScreen.office_rent;
                        break;
                    default://租房
                        list = rentingScreen.price;
                        break;
                }

                for (KeyValueString item:list) {
                    if(item.getName().equals(FilterUrl.instance().positionTitle)){
                        singlePrice = item.getValue();
                    }

                }

            }
            if (FilterUrl.instance().position == 2) {
                // 7, 8, 9 and 12 turn the label into an area range. Every other id sets roomCount
                // from the house-model lookup instead.
                switch (classificationId){
                    case 8:
                    case 12://写字楼
                    case 7://商铺
                        for (KeyValueString item:shopScreen.area) {
                            if(item.getName().equals(FilterUrl.instance().positionTitle)){
                                houseArea = item.getValue();
                            }

                        }
                        break;
                    case 9://厂房
                        for (KeyValueString item:factoryScreen.area) {
                            if(item.getName().equals(FilterUrl.instance().positionTitle)){
                                houseArea = item.getValue();
                            }

                        }
                        break;
                    default:
                        roomCount = AppConfig.gethouseModelBeanByName(FilterUrl.instance().positionTitle);
                        break;
                }



            }
            if (FilterUrl.instance().position == 3) {
                // For 8, 12 and any unlisted id the list stays empty, so the loop below finds
                // nothing and houseType keeps its value.
                List<KeyValue> list = new ArrayList<>();
                switch (classificationId){
                    case 7://商铺
                        list = AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_SHOPS);
                        break;
                    case 9://厂房
                        list = AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_WORKSHOP);
                        break;
                    case 12://写字楼
                        break;
                    case 8:
                        break;

                }

                for (KeyValue item: list) {
                    if(item.getName().equals(FilterUrl.instance().positionTitle)){
                        houseType = item.getId() + "";
                    }

                }


            }


        }

        // getData reads every field set above, so it has to come after them.
        dropDownMenu.close();
        getData();
    }

    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_add_house)
    public void onRelease() {
        skipToActivity(ReleaseTypeActivity.class,null);
    }

    @Override
    public void onBackPressed() {
        // A back press first dismisses a visible loading view; only the next press leaves the
        // activity.
        if (xLoadingView.getVisibility() == View.VISIBLE) {
            xLoadingView.hide();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.rb_searchBar)
    public void OnSearchBar() {
        Bundle bundle = new Bundle();
        skipToActivity(SoSoActivity.class, bundle);
    }

    @Override
    public void onMessageEvent(MsgEvent event) {
        super.onMessageEvent(event);
        // A CODE_SOSO event carries a new keyword in its bundle. If reading it fails, the previous
        // keyword stays and the reload still runs.
        if (event.getCode() == Code.CODE_SOSO) {
            try {
                keyword = event.getBundle().getString("keyword");
                rb_searchBar.setText(keyword);
            }catch (Exception e){}

            // Restarts paging and clears region, price, room, area and type, but leaves
            // singlePrice, fitmentType and isRegister as they were.
            nextPage = 0;
            isLoadMore = false;
            regionId = "";
            housePrice = "";
            roomCount = "";
            houseArea = "";
            houseType = "";
            getData();

        }

    }
}
