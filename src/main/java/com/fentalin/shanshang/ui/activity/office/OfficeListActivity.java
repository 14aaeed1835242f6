/*
 * Lists houses page by page, with drop-down filters, keyword search and pull-to-refresh or
 * load-more. The filter values, keyword and page number are fields, and each getData call sends
 * their current values with the fixed type "13". onFilterDone and the search event update those
 * fields and reset paging before calling getData again. A response either replaces or extends
 * dataList, and refreshList then pushes the list to the adapter and stores the server's next page.
 * isLoadMore decides whether the full-screen loading or empty view is shown.
 */
package com.fentalin.shanshang.ui.activity.office;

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
import com.fentalin.shanshang.ui.activity.shop.ShopDetailsActivity;
import com.fentalin.shanshang.ui.activity.shop.ShopListActivity;
import com.fentalin.shanshang.ui.adapter.DropMenuOfficeAdapter;
import com.fentalin.shanshang.ui.adapter.ShopMainBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

@BindEventBus
public class OfficeListActivity extends BaseLoadingActivity implements OnFilterDoneListener {


    @BindView(R.id.v_loading)
    LinearLayout v_loading;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.rb_searchBar)
    QMUIRoundButton rb_searchBar;

    public MultiTypeAdapter hotAdapter;
    DropMenuOfficeAdapter dropMenuAdapter;

    Type type;
    String keyword;
    String isRegister;

    /**
     * Only the load-more listener sets this to true; refresh, filtering and search set it back to
     * false.
     */
    private boolean isLoadMore = false;
    /**
     * Starts at 1 for the first request and is then overwritten by the server's getNextPage.
     * Refresh, filter and search set it to 0.
     */
    int nextPage = 1;
    List<House> dataList = new ArrayList<>();
    /**
     * Holds only the latest page's list, while dataList holds the merged list; onHideLong uses
     * this one to decide whether to show the empty view.
     */
    List<House> dataListIsNull = new ArrayList<>();


    /**
     * These filter values are sent as-is in every request. A search resets regionId, totalPrice,
     * houseArea and houseType to "", while coveredArea, districtFeatures and isRegister keep their
     * values.
     */
    private String regionId = "";//	区域
    private String totalPrice = "";//	总价
    private String houseArea = "";
    private String coveredArea = "";
    private String houseType = "";
    private String districtFeatures = "";
    /**
     * Holds the price and area options that onFilterDone matches by display name to get the value
     * to send.
     */
    private ShopScreen shopScreen = new ShopScreen();

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = false;
                // A refresh keeps the filters and keyword and asks for page 0.
                nextPage = 0;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Load-more leaves nextPage as the last response set it, so the next page is
                // requested.
                getData();
            }
        });
        initFilterDropDownview();
    }

    @Override
    public void initData() {
        // Loads the price and area options that onFilterDone later searches.
        shopScreen.getData(mContext_two);
        hotAdapter = new MultiTypeAdapter();
        ShopMainBinder itemViewBinder = new ShopMainBinder();
        // Item clicks are handled by ShopListActivity's presenter, not the inner class below.
        itemViewBinder.setItemPresenter(new ShopListActivity.RecyclerBindPresenter());
        hotAdapter.register(House.class, itemViewBinder);
        rv_all.setAdapter(hotAdapter);
        rv_all.setLayoutManager(new LinearLayoutManager(mContext));
        // The type must be set before getData, because every request passes it.
        type = new TypeToken<LzyResponse<Houses>>() {
        }.getType();
        getData();
    }

    private void initFilterDropDownview() {
        try {
            // The title order fixes the positions used in onFilterDone: 0 region, 1 price, 2 area,
            // 3 combined filter.
            String[] titles = {"区域", "价格", "面积", "筛选"};
            dropMenuAdapter = new DropMenuOfficeAdapter(this, titles, this);
            dropMenuAdapter.setArea(AppConfig.getAreaList());
            dropDownMenu.setMenuAdapter(dropMenuAdapter);
        } catch (Exception e) {
        }
    }

    public void getData() {
        // keyword and isRegister stay null until a search event or a combined-filter choice sets
        // them.
        ServerApi.getHouseMainOffles(type, "13", nextPage, regionId, totalPrice, houseArea, coveredArea, "", districtFeatures, houseType, keyword, isRegister)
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
                        // getList is read before the checks below, so the empty-view decision
                        // always reflects this page alone.
                        dataListIsNull = houses.getList();
                        // The page replaces the list when the server marks it as the first page or
                        // nothing is held yet; otherwise it is appended. For example, 10 held
                        // items plus a later page of 10 gives 20.
                        if (houses.isIsFirstPage() || ObjectUtils.isEmpty(dataList) || ObjectUtils.isEmpty(houses)) {
                            dataList = houses.getList();
                        } else {
                            dataList.addAll(houses.getList());
                        }
                        refreshList(dataList, houses);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        allError(e);
                    }

                    @Override
                    public void onShowLong() {
                        // During load-more the footer shows progress, so the full-screen loading
                        // view stays hidden.
                        if (!isLoadMore) {
                            xLoadingView.show();
                            xLoadingView.showLoading();
                        }
                    }

                    @Override
                    public void onHideLong() {
                        // The empty view appears only when a non-load-more request returned an
                        // empty page. closeHeaderOrFooter then ends whichever refresh or load-more
                        // animation is running.
                        if (!isLoadMore && ObjectUtils.isEmpty(dataListIsNull)) {
                            xLoadingView.showEmpty();
                        } else {
                            xLoadingView.hide();
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    private void refreshList(List<House> dataList, Houses houses) {
        // An empty merged list during load-more returns early, leaving the adapter, nextPage and
        // the no-more-data state unchanged.
        if (isLoadMore && ObjectUtils.isEmpty(dataList)) {
            return;
        }
        initAdapter(dataList);
        nextPage = houses.getNextPage();
        // The last page turns off further load-more. Any other page turns it back on, which
        // matters after a refresh or filter follows an earlier last page.
        if (houses.isIsLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    private void initAdapter(List<House> houseList) {
        hotAdapter.setItems(houseList);
        hotAdapter.notifyDataSetChanged();
    }

    //筛选的数据选择完成
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // A new filter restarts at page 0 and shows the full-screen loading view.
        nextPage = 0;
        isLoadMore = false;
        // Position 3 is the combined panel. Its top grid maps to coveredArea, its bottom grid to
        // houseType, and its second bottom grid is matched by name against the register list. With
        // several matches the last one wins, and with none isRegister keeps its previous value.
        if (position == 3) {
            coveredArea = AppConfig.gethouseAreaValueByName(FilterUrl.instance().doubleGridTop);
            houseType = AppConfig.getPropertyTypeBeanByName(FilterUrl.instance().doubleGridBottom);
            for (KeyValue item : AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_REGISTER)) {
                if (item.getName().equals(FilterUrl.instance().doubleGridBottom2)) {
                    isRegister = item.getId() + "";
                }
            }
        } else {
            // These branches read the position and title stored in the FilterUrl singleton, not
            // the method parameters.
            if (FilterUrl.instance().position == 0) {
                regionId = AppConfig.getAreaIdByName(FilterUrl.instance().positionTitle);
            }
            if (FilterUrl.instance().position == 1) {//价格
                // The selected title is matched by name, and with no match totalPrice keeps its
                // previous value; the area loop below works the same way.
                for (KeyValueString price : shopScreen.price) {
                    if (price.getName().equals(FilterUrl.instance().positionTitle)) {
                        totalPrice = price.getValue();
                    }
                }
            }
            if (FilterUrl.instance().position == 2) {//面积
                for (KeyValueString area : shopScreen.area) {
                    if (area.getName().equals(FilterUrl.instance().positionTitle)) {
                        houseArea = area.getValue();
                    }
                }
            }
        }
        // The menu is closed before the refetch, so the list is visible while it loads.
        dropDownMenu.close();
        getData();
    }

    public class RecyclerBindPresenter implements IBaseBindingPresenter {
        /**
         * Passes the clicked id to ShopDetailsActivity as a boxed Integer under the key "id".
         */
        public void onItemClick(int id) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", id);
            skipToActivity(ShopDetailsActivity.class, bundle);
        }
    }

    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_shop_list;
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_add_house)
    public void onRelease() {
        skipToActivity(ReleaseTypeActivity.class, null);
    }

    @Override
    public void onBackPressed() {
        // Back first hides the loading view if it is showing, and only a later press leaves the
        // screen.
        if (xLoadingView.getVisibility() == View.VISIBLE) {
            xLoadingView.hide();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.rb_searchBar)
    public void OnSearchBar() {
        skipToActivity(SoSoActivity.class, new Bundle());
    }


    @Override
    public void onMessageEvent(MsgEvent event) {
        super.onMessageEvent(event);
        // The search screen returns its keyword through a CODE_SOSO event. If the bundle or key
        // read throws, the exception is ignored and the old keyword is searched again.
        if (event.getCode() == Code.CODE_SOSO) {
            try {
                keyword = event.getBundle().getString("keyword");
                rb_searchBar.setText(keyword);
            } catch (Exception e) {
            }
            // A new search restarts paging and clears four of the filters before refetching.
            nextPage = 0;
            isLoadMore = false;
            regionId = "";
            totalPrice = "";
            houseArea = "";
            houseType = "";
            getData();
        }
    }
}
