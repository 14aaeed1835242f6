/*
 * Shows a paged, filterable and searchable list of House records fetched with
 * ServerApi.getHouseMainByKeyword, using pull-to-refresh and load-more on a SmartRefreshLayout.
 * initView wires the refresh listeners, loads FactoryScreen's price and area choices and builds
 * the filter menu. initData registers the row binder, builds the Gson response type and makes the
 * first request. nextPage, isLoadMore, keyword, dataList and the filter strings are shared state:
 * the refresh listeners, onFilterDone and the search event in onMessageEvent set them, and getData
 * reads them. The observer merges each page into dataList and keeps the raw page in dataListIsNull
 * for the empty-view decision.
 */
package com.fentalin.shanshang.ui.activity.shop;

import android.annotation.SuppressLint;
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
import com.fentalin.shanshang.ui.activity.SoSoActivity;
import com.fentalin.shanshang.ui.activity.release.ReleaseTypeActivity;
import com.fentalin.shanshang.ui.adapter.DropMenuFactoryAdapter;
import com.fentalin.shanshang.ui.adapter.ShopMainBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

@BindEventBus
public class FactoryListActivity extends BaseLoadingActivity implements OnFilterDoneListener {
    @BindView(R.id.v_loading)
    LinearLayout v_loading;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    public MultiTypeAdapter hotAdapter;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.rb_searchBar)
    QMUIRoundButton rb_searchBar;
    /**
     * Search text, set only from a CODE_SOSO event and passed as the last request argument; before
     * any search it is null.
     */
    String keyword;

    private boolean isLoadMore= false;

    /**
     * Starts at 1 for the first request. Refresh, filter changes and a new search reset it to 0,
     * and refreshList replaces it with the server's next page.
     */
    int nextPage =1;
    Type type;
    List<House> dataList=new ArrayList<>();

    /**
     * Rows of the latest response only, unlike dataList, which accumulates; onHideLong judges
     * emptiness on this list, so the empty view reflects the page just fetched.
     */
    List<House> dataListIsNull=new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_shop_list;
    }

    /**
     * Filter values sent with every request: totalPrice and houseArea come from FactoryScreen
     * lists, houseType from AppConfig's workshop types, and coveredArea from the double-grid menu.
     */
    private String regionId="",totalPrice="",houseArea="",coveredArea="",houseType="",districtFeatures="";

    /**
     * Supplies the name and value lists for the price and area menus; it is loaded in initView
     * before the menu is built.
     */
    FactoryScreen factoryScreen=new FactoryScreen();
    @Override
    public void initView() {
        super.initView();
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 0 with isLoadMore false marks a fresh load, so an empty result shows the
                // empty view instead of being ignored.
                isLoadMore=false;
                nextPage=0;
                getData();
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isLoadMore=true;
                getData();
            }
        });
        factoryScreen.getData(mContext_two);
        initFilterDropDownview();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        hotAdapter = new MultiTypeAdapter();
        ShopMainBinder binder = new ShopMainBinder();
        // Row clicks go to ShopListActivity's presenter, not to the RecyclerBindPresenter declared
        // below.
        binder.setItemPresenter(new ShopListActivity.RecyclerBindPresenter());
        hotAdapter.register(House.class,binder);
        rv_all.setAdapter(hotAdapter);
        rv_all.setLayoutManager(new LinearLayoutManager(mContext));

        type = new TypeToken<LzyResponse<Houses>>() {
        }.getType();

        getData();
        }

    DropMenuFactoryAdapter dropMenuAdapter;


    //初始化筛选view
    private void initFilterDropDownview() {
        // Any exception while building the menu is caught and dropped, leaving the menu without
        // this adapter.
        try {
            final String headers[] = {"区域", "价格", "面积", "类型"};
            dropMenuAdapter = new DropMenuFactoryAdapter(this, headers, this);
            dropMenuAdapter.setArea(AppConfig.getAreaList());
            dropDownMenu.setMenuAdapter(dropMenuAdapter);
        } catch (Exception ex) {
        }
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Runs on an IO thread and delivers on the main thread; "11" and the empty string are
        // fixed arguments, and keyword may be null.
        ServerApi.getHouseMainByKeyword(type, "11", nextPage,regionId,totalPrice,houseArea,coveredArea,"",districtFeatures,houseType,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<Houses>, Houses>() {
                    @Override
                    public Houses apply(LzyResponse<Houses> response) throws Exception {
                        return response.obj;
                    }
                })
                .subscribe(new BaseLoadingViewObserver<Houses>() {
                    @Override
                    public void onNext(Houses houses) {
                        super.onNext(houses);
                        // Saved before merging, so that onHideLong can tell whether this response
                        // itself had rows.
                        dataListIsNull=houses.getList();
                        // A page flagged as first, an empty dataList or an empty result replaces
                        // the list; otherwise the rows are appended, so two pages of 10 show 20
                        // rows.
                        if (houses.isIsFirstPage() || ObjectUtils.isEmpty(dataList) || ObjectUtils.isEmpty(houses))  dataList=houses.getList();
                        else {dataList.addAll(houses.getList());}
                        refreshList(dataList, houses);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        allError(e);
                    }

                    @Override
                    public void onShowLong() {
                        // Only fresh loads show the full loading view; a load-more relies on the
                        // footer.
                        if (!isLoadMore){
                            xLoadingView.show();
                            xLoadingView.showLoading();
                        }
                    }

                    @Override
                    public void onHideLong() {
                        // A fresh load whose own page is empty shows the empty view, whatever
                        // dataList still holds.
                        if (!isLoadMore&&ObjectUtils.isEmpty(dataListIsNull)){
                            xLoadingView.showEmpty();
                        }else{
                            xLoadingView.hide();
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });

    }

    private void refreshList(List<House> list, Houses houses) {
        //上拉加载，没有数据
        if (isLoadMore && ObjectUtils.isEmpty(list))return;
        initAdapter(list);
        nextPage=houses.getNextPage();
        //没有更多了
        if (houses.isIsLastPage()){
            // The footer enters its no-more-data state; setNoMoreData(false) on any other page
            // lets load-more run again after a refresh or filter.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            refreshLayout.setNoMoreData(false);
        }
    }

    private void initAdapter(List<House> list) {
        hotAdapter.setItems(list);
        hotAdapter.notifyDataSetChanged();
    }

    /**
     * 筛选监听方法
     * @param index        当前点击的menuItem索引
     * @param positionTitle 点击后的筛选项内容
     * @param urlValue     筛选对应的urlValue值
     */
    @Override
    public void onFilterDone(int index, String positionTitle, String urlValue) {
        nextPage=0;
        isLoadMore=false;

        // For indexes 0 to 2 the branch reads FilterUrl's position and positionTitle rather than
        // the parameters. Position 0 maps the title to a region id through AppConfig. Positions 1
        // and 2 scan FactoryScreen's price and area lists for an entry whose name equals the
        // title; the last match wins, and no match keeps the old value. Position 3 does the same
        // over AppConfig's workshop house types.
        if (index!=3){
                if (FilterUrl.instance().position==0){
                    regionId= AppConfig.getAreaIdByName(FilterUrl.instance().positionTitle);
                }
                if (FilterUrl.instance().position==1){
                    for (KeyValueString sv:factoryScreen.price){
                        if (sv.getName().equals(FilterUrl.instance().positionTitle)){
                            totalPrice = sv.getValue();
                        }
                    }
                }
                if (FilterUrl.instance().position==2){
                    for (KeyValueString sv:factoryScreen.area){
                        if (sv.getName().equals(FilterUrl.instance().positionTitle)){
                            houseArea = sv.getValue();
                        }
                    }
                }

                if (FilterUrl.instance().position==3){
                    List<KeyValue> kl=new ArrayList<>();
                    kl=AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_WORKSHOP);
                    //houseType
                    for (KeyValue kv:kl){
                        if (kv.getName().equals(FilterUrl.instance().positionTitle)){
                            // Concatenating with "" turns the id into the string the request
                            // takes.
                            houseType=kv.getId()+"";
                        }
                    }
                }
            }else{
            // The double-grid menu's top pick sets coveredArea through AppConfig; its bottom pick
            // is not read here.
            coveredArea=AppConfig.gethouseAreaValueByName(FilterUrl.instance().doubleGridTop);
            }
        dropDownMenu.close();
        getData();
    }

    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        // Routed through onBackPressed, so the loading-view check there applies to this button
        // too.
        onBackPressed();
    }

    @OnClick(R.id.iv_add_house)
    public void onRelease() {
        skipToActivity(ReleaseTypeActivity.class,null);
    }


    @Override
    public void onBackPressed() {
        // While the loading view is visible, a press only hides it; otherwise the normal back
        // handling runs.
        if (xLoadingView.getVisibility()==View.VISIBLE)xLoadingView.hide();
        else super.onBackPressed();
    }


    @OnClick(R.id.rb_searchBar)
    public void  OnSearchBar(){
        Bundle b=new Bundle();
        // Opens SoSoActivity with an empty bundle; a keyword arrives later through onMessageEvent.
        skipToActivity(SoSoActivity.class,b);

    }
    @Override
    public void onMessageEvent(MsgEvent msg) {
        super.onMessageEvent(msg);
        // A search result sets keyword and shows it on the search bar. It then resets paging and
        // the region, price, area and type filters, and fetches again; coveredArea and
        // districtFeatures keep their values.
        if (msg.getCode()==Code.CODE_SOSO){
            // If reading the bundle throws, the exception is caught and the search still reruns
            // with the previous keyword.
            try {
                Bundle bundle = msg.getBundle();
                keyword=bundle.getString("keyword");
                rb_searchBar.setText(keyword);
            }catch (Exception e){
            }
            nextPage=0;
            isLoadMore=false;
            regionId="";
            totalPrice="";
            houseArea="";
            houseType="";
            getData();
        }
    }

    /**
     * Opens ShopDetailsActivity with the clicked id stored in the bundle under "id".
     */
    public class RecyclerBindPresenter implements IBaseBindingPresenter {
        public void onItemClick(int id) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", id);
            skipToActivity(ShopDetailsActivity.class, bundle);
        }
    }
}
