/*
 * Shows a paged list of House records from ServerApi.getHouseMain in a RecyclerView, with
 * pull-to-refresh, load-more and a four-menu drop-down filter. initView wires the refresh and
 * load-more listeners and builds the filter menu, while initData registers the row binder, builds
 * the Gson response type and makes the first request. The fields nextPage, isLoadMore, dataList
 * and the filter strings are shared state. The refresh listener, the load-more listener and
 * onFilterDone set them, and getData sends them. Its observer merges each page into dataList, and
 * refreshList then moves nextPage forward.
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
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.FilterUrl;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.model.Houses;
import com.fentalin.shanshang.ui.activity.release.ReleaseTypeActivity;
import com.fentalin.shanshang.ui.activity.sell.SellDetailsActivity;
import com.fentalin.shanshang.ui.activity.sell.SellMainActivity;
import com.fentalin.shanshang.ui.adapter.DropMenuShopAdapter;
import com.fentalin.shanshang.ui.adapter.SellMainBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class AttornListActivity extends BaseLoadingActivity implements OnFilterDoneListener {
    @BindView(R.id.v_loading)
    LinearLayout v_loading;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    /**
     * After each refreshList call this adapter holds the same list object as dataList, and
     * SellMainBinder draws its House rows.
     */
    public MultiTypeAdapter hotAdapter;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * True while a load-more request is in flight: refreshList then ignores an empty merged list,
     * and onHideLong does not show the empty view.
     */
    private boolean isLoadMore= false;

    /**
     * Page number sent with the next request. After each non-empty response it takes the server's
     * next page, and a refresh or filter change sets it to 0.
     */
    int nextPage =1;
    /**
     * Gson type for LzyResponse<Houses>, built in initData; getData passes it to ServerApi, so
     * requests rely on initData having run first.
     */
    Type type;
    /**
     * Rows shown so far: a first page replaces this list and later pages are appended to it.
     */
    List<House> dataList=new ArrayList<>();

    /**
     * Filter values sent with every request; onFilterDone sets the first five from menu choices,
     * and districtFeatures keeps its initial value in this class.
     */
    private String regionId="",housePrice="",houseArea="",coveredArea="",propertyType="",districtFeatures="";

    @Override
    public int intiLayout() {
        return R.layout.activity_shop_list;
    }

    @Override
    public void initView() {
        super.initView();
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isLoadMore=false;
                // Page 0 with isLoadMore false marks a fresh load, so an empty result can show the
                // empty view instead of being ignored by refreshList.
                nextPage=0;
                getData();
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // nextPage is left as refreshList last set it, so this requests the page after the
                // ones already shown.
                isLoadMore=true;
                getData();
            }
        });
        initFilterDropDownview();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        hotAdapter = new MultiTypeAdapter();
        SellMainBinder binder = new SellMainBinder();
        // Row clicks go to SellMainActivity's presenter, not to the RecyclerBindPresenter declared
        // in this class.
        binder.setItemPresenter(new SellMainActivity.RecyclerBindPresenter());
        hotAdapter.register(House.class, binder);

        rv_all.setAdapter(hotAdapter);
        rv_all.setLayoutManager(new LinearLayoutManager(mContext));

        // The anonymous subclass keeps the full generic type LzyResponse<Houses>, so Gson can
        // parse the nested Houses object.
        type = new TypeToken<LzyResponse<Houses>>() {
        }.getType();

        getData();
    }

    DropMenuShopAdapter dropMenuAdapter;

    //初始化筛选view
    private void initFilterDropDownview() {
        // Any exception while building the menu is caught and dropped, leaving the menu without
        // this adapter.
        try {
            // Header order gives the menu indexes 0 to 3 that onFilterDone branches on.
            final String headers[] = {"区域", "租金", "面积", "类型"};
            dropMenuAdapter = new DropMenuShopAdapter(this, headers, this);
            dropMenuAdapter.setArea(AppConfig.getAreaList());
            dropDownMenu.setMenuAdapter(dropMenuAdapter);
        } catch (Exception ex) {

        }
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The request runs on an IO thread and results come back on the main thread, where map
        // keeps only the response's obj payload; the fixed "8" is passed through as is.
        ServerApi.getHouseMain(type, "8", nextPage,regionId,housePrice,houseArea,coveredArea,propertyType,districtFeatures)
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
                        // A page flagged as first, an empty dataList or an empty result replaces
                        // the list, and any other page is appended. For example, page 0 with 10
                        // rows sets dataList to those 10, and a later page of 10 grows it to 20.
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
                        xLoadingView.showLoading();
                    }

                    @Override
                    public void onHideLong() {
                        // A fresh load that leaves dataList empty shows the empty view; a
                        // load-more keeps the current rows visible even when nothing came back.
                        if (!isLoadMore&&ObjectUtils.isEmpty(dataList)){
                            xLoadingView.showEmpty();
                        }else{
                            xLoadingView.hide();
                            }
                        // Ends whichever refresh header or load-more footer animation is running.
                        refreshLayout.closeHeaderOrFooter();
                    }
                });

    }

    private void refreshList(List<House> list, Houses houses) {
        //上拉加载，没有数据
        if (isLoadMore && ObjectUtils.isEmpty(list))return;
        initAdapter(list);
        // The server supplies the next page number; if it returns 3, the next load-more asks for
        // page 3.
        nextPage=houses.getNextPage();
        //没有更多了
        if (houses.isIsLastPage()){
            // Puts the footer into its no-more-data state, which any other page clears.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            refreshLayout.setNoMoreData(false);
        }
    }

    private void initAdapter(List<House> list) {
        // The adapter receives dataList itself and is redrawn in full.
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
        // Paging restarts at 0 for the newly filtered result, which counts as a fresh load.
        nextPage=0;
        isLoadMore=false;
        // For indexes 0 to 2 the branch reads FilterUrl's position and positionTitle rather than
        // the method's parameters, and AppConfig maps the chosen title to the value sent: position
        // 0 sets regionId, 1 sets housePrice and 2 sets houseArea. Index 3 reads the double-grid
        // menu's top and bottom picks into coveredArea and propertyType.
        if (index!=3){
                if (FilterUrl.instance().position==0){
                    regionId= AppConfig.getAreaIdByName(FilterUrl.instance().positionTitle);
                }
                if (FilterUrl.instance().position==1){
                    housePrice= AppConfig.gethousePriceValueByName(FilterUrl.instance().positionTitle);
                }
                if (FilterUrl.instance().position==2){
                    houseArea= AppConfig.gethouseModelBeanByName(FilterUrl.instance().positionTitle);
                }
            }else{
            coveredArea=AppConfig.gethouseAreaValueByName(FilterUrl.instance().doubleGridTop);
            propertyType=AppConfig.getPropertyTypeBeanByName(FilterUrl.instance().doubleGridBottom);
        }
        // The menu is closed before the request starts with the new filter.
        dropDownMenu.close();
        getData();
    }

    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    /**
     * Opens SellDetailsActivity with the clicked id stored in the bundle under "id".
     */
    public class RecyclerBindPresenter implements IBaseBindingPresenter {
        public void onItemClick(int id) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", id);
            skipToActivity(SellDetailsActivity.class, bundle);
        }
    }
    @OnClick(R.id.iv_back)
    public void  onBack(){
        finish();
    }
    @OnClick(R.id.iv_add_house)
    public void  onRelease(){
        skipToActivity(ReleaseTypeActivity.class,null);
    }
}
