/*
 * Lists shop listings page by page from the server. The user can narrow them with a four-part
 * drop-down filter or a keyword search, and can pull to refresh or pull up to load more. Every
 * path ends in getData, which sends the current filter fields, the keyword and nextPage. Refresh,
 * filter and search reset nextPage to 0 first, while load-more reuses the page number from the
 * last response. Each response either replaces dataList or is appended to it, and the list then
 * goes to the MultiType adapter. The keyword comes back as an EventBus message from the search
 * screen.
 */
package com.fentalin.shanshang.ui.activity.shop;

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
import com.fentalin.shanshang.model.FilterUrl;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.model.Houses;
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.model.KeyValueString;
import com.fentalin.shanshang.model.ShopScreen;
import com.fentalin.shanshang.ui.activity.SoSoActivity;
import com.fentalin.shanshang.ui.activity.release.ReleaseTypeActivity;
import com.fentalin.shanshang.ui.adapter.DropMenuShopAdapter;
import com.fentalin.shanshang.ui.adapter.ShopMainBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 功能:商铺列表
 */
@BindEventBus
public class ShopListActivity extends BaseLoadingActivity implements OnFilterDoneListener{
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout refreshLayout;
    public MultiTypeAdapter hotAdapter;

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;

    @BindView(R.id.v_loading)
    LinearLayout v_loading;
    @BindView(R.id.rb_searchBar)
    QMUIRoundButton rb_searchBar;

    /**
     * True only for a pull-up request. It keeps the full-screen loading and empty views out of the
     * way, and makes refreshList ignore an empty result.
     */
    private boolean isLoadMore = false;

    DropMenuShopAdapter dropMenuAdapter;

    /**
     * Page sent with the next request. Refreshing, filtering and searching set it to 0.
     */
    int nextPage = 1;

    /**
     * Rows currently shown, built up across load-more pages.
     */
    List<House> dataList = new ArrayList<>();
    /**
     * Only the latest response's list; onHideLong checks it to decide whether to show the empty
     * view.
     */
    List<House> dataListIsNull = new ArrayList<>();

    /**
     * Query filters, all empty at start. onFilterDone sets region, price, area and type, and a
     * search resets those four. The other three are only sent as they are.
     */
    private String regionId="";
    private String totalPrice="";
    private String houseArea="";
    private String coveredArea="";
    private String propertyType="";
    private String districtFeatures="";
    /**
     * Replaced in initView by the "houseType" extra, which is null when the intent has no such
     * extra.
     */
    private String houseType="";
    /**
     * Search keyword; null until a search event arrives.
     */
    String keyword;
    /**
     * Holds the price and area options that onFilterDone matches by name; initData loads it.
     */
    private ShopScreen shopScreen=new ShopScreen();
    @Override
    public int intiLayout() {
        return R.layout.activity_shop_list;
    }

    @Override
    public void initView() {
        super.initView();
        // A refresh starts again from page 0 as a normal request, so the loading overlay can show.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoadMore=false;
                nextPage=0;
                getData();
            }
        });
        // Load-more keeps nextPage as the last response set it.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore=true;
                getData();
            }
        });
        try {
            houseType=getIntent().getStringExtra("houseType");
        }catch (Exception e){

        }

        initFilterDropDownview();
    }

    Type type;
    @Override
    public void initData() {
        // Loads the option lists before any filter selection reads them.
        shopScreen.getData(mContext_two);

        hotAdapter = new MultiTypeAdapter();

        ShopMainBinder hotOnbinder = new ShopMainBinder();
        hotOnbinder.setItemPresenter(new RecyclerBindPresenter());
        hotAdapter.register(House.class, hotOnbinder);
        rv_all.setAdapter(hotAdapter);
        rv_all.setLayoutManager(new LinearLayoutManager(mContext));

        // Gson type of the paged response; getData needs it, so it is set before the first call.
        type= new TypeToken<LzyResponse<Houses>>(){}.getType();
        getData();
    }
    /**
     *    初始化筛选的下拉菜单
     */
    private void initFilterDropDownview() {
        try {
            String title[] = {"区域","价格","面积","类型"};
            dropMenuAdapter = new DropMenuShopAdapter(this, title, this);
            dropMenuAdapter.setArea(AppConfig.getAreaList());
            dropDownMenu.setMenuAdapter(dropMenuAdapter);
        }catch (Exception e){

        }
    }

    public void getData(){
        // The "6" here is the same classification string that OnSearchBar passes to the search
        // screen.
        ServerApi.getHouseMainByKeyword(type,"6", nextPage,regionId,totalPrice,houseArea,coveredArea,propertyType,districtFeatures,houseType,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<Houses>, Houses>() {
                    @Override
                    public Houses apply(LzyResponse<Houses> housesLzyResponse) throws Exception {
                        return housesLzyResponse.obj;
                    }
                })
                .subscribe(new BaseLoadingViewObserver<Houses>() {
                    @Override
                    public void onNext(Houses houses) {
                        super.onNext(houses);
                        dataListIsNull=houses.getList();
                        // The list is replaced when the server marks the page as first or when
                        // nothing is shown yet; otherwise rows are appended. For example, 10 rows
                        // on page 1 and 10 more on page 2 give 20 rows.
                        if (houses.isIsFirstPage() || ObjectUtils.isEmpty(dataList) || ObjectUtils.isEmpty(houses)) {
                            dataList = houses.getList();
                        } else {
                            dataList.addAll(houses.getList());
                        }
                        refreshList(dataList, houses);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        allError(e);
                    }

                    @Override
                    public void onShowLong() {
                        // Load-more requests show only the refresh footer, not the full-screen
                        // loader.
                        if (!isLoadMore) {
                            xLoadingView.show();
                            xLoadingView.showLoading();
                        }
                    }

                    @Override
                    public void onHideLong() {
                        // The empty view appears only when a normal request returns no rows.
                        // Header and footer animations are closed in every case.
                        if (!isLoadMore && ObjectUtils.isEmpty(dataListIsNull)) {
                            xLoadingView.showEmpty();
                        } else {
                            xLoadingView.hide();
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    /**
     * An empty load-more result changes nothing, and nextPage keeps its value. Any other result
     * replaces the adapter items and takes nextPage and the last-page state from the response.
     */
    private void refreshList(List<House> houseList, Houses houses) {
        if (isLoadMore && ObjectUtils.isEmpty(houseList)) {

        } else {
            initAdapter(houseList);
            nextPage = houses.getNextPage();
            // After the last page, pull-up load-more is disabled until another page arrives.
            if (houses.isIsLastPage())
                refreshLayout.finishLoadMoreWithNoMoreData();
            else
                refreshLayout.setNoMoreData(false);
        }
    }

    private void initAdapter(List<House> houseList) {
        // The whole list is rebound each time, so appended pages appear through this full refresh.
        hotAdapter.setItems(houseList);
        hotAdapter.notifyDataSetChanged();
    }


    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // Any filter change starts again from page 0 as a normal request.
        nextPage=0;
        isLoadMore = false;
        // A position argument of 3 skips all updates. Otherwise FilterUrl's singleton supplies the
        // chosen column and title, which are matched against each option name. If no name matches,
        // the old value stays, and if several match, the last one wins.
        if (position!=3) {
            if (FilterUrl.instance().position==0) {
                regionId = AppConfig.getAreaIdByName(FilterUrl.instance().positionTitle);
            }

            if (FilterUrl.instance().position==1) {
                for (KeyValueString k : shopScreen.price){
                    if (k.getName().equals(FilterUrl.instance().positionTitle))
                        totalPrice = k.getValue();
                }
            }

            if (FilterUrl.instance().position==2) {
                for (KeyValueString k : shopScreen.area){
                    if (k.getName().equals(FilterUrl.instance().positionTitle))
                        houseArea = k.getValue();
                }
            }

            // Type ids come from AppConfig's shop list and are sent as strings.
            if (FilterUrl.instance().position==3) {
                for (KeyValue k : AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_SHOPS)){
                    if (k.getName().equals(FilterUrl.instance().positionTitle))
                        houseType = k.getId()+"";
                }
            }
        }

        // The menu closes and the list reloads with the updated filters.
        dropDownMenu.close();
        getData();
    }

    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @OnClick(R.id.iv_back)
    public void onBack(){
        onBackPressed();
    }

    /**
     * 发布
     */
    @OnClick(R.id.iv_add_house)
    public void onRelease(){
        skipToActivity(ReleaseTypeActivity.class,null);
    }

    @Override
    public void onBackPressed() {
        // While the loading overlay is visible, Back only hides it; the next press leaves the
        // screen.
        if (xLoadingView.getVisibility()==View.VISIBLE){
            xLoadingView.hide();
        }else
            super.onBackPressed();
    }

    /**
     * 进入搜索页面
     */
    @OnClick(R.id.rb_searchBar)
    public void OnSearchBar(){
        // Opens the search screen for classification "6"; the chosen keyword returns through
        // onMessageEvent.
        Bundle b=new Bundle();
        b.putSerializable("classificationId","6");
        skipToActivity(SoSoActivity.class,b);
    }

    @Override
    public void onMessageEvent(MsgEvent msgEvent) {
        super.onMessageEvent(msgEvent);
        // A search result resets paging and the region, price, area and type filters, so the
        // keyword query starts unfiltered from page 0.
        if (msgEvent.getCode()== Code.CODE_SOSO) {
            try {
                keyword = msgEvent.getBundle().getString("keyword");
                rb_searchBar.setText(keyword);
            }catch (Exception e){

            }
            nextPage=0;
            isLoadMore=false;
            regionId="";
            totalPrice="";
            houseArea="";
            houseType=""    ;
            getData();
        }
    }

    /**
     * Row presenter; onItemClick passes the listing id under "id", the extra that
     * ShopDetailsActivity reads, defaulting to 0.
     */
    public static class RecyclerBindPresenter implements IBaseBindingPresenter {

        public void onItemClick(int id){
            Bundle b=new Bundle();
            b.putSerializable("id",id);
            skipToActivity(ShopDetailsActivity.class,b);
        }

    }
}
