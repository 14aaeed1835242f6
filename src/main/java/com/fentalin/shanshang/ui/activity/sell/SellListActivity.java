/*
 * Lists houses for sale page by page, with pull-to-refresh, load-more, a four-part drop-down
 * filter and a search keyword. Refresh, load-more, a finished filter and a search event each set
 * nextPage and isLoadMore and then call getData. getData sends category "3", the page and every
 * filter field to getHouseMainSell. The response replaces or extends dataList, and refreshList
 * pushes that list to the adapter and stores the server's next page. isLoadMore decides whether
 * the full-screen loading view appears and whether an empty page shows the empty state.
 */
package com.fentalin.shanshang.ui.activity.sell;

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
import com.fentalin.shanshang.ui.activity.SoSoActivity;
import com.fentalin.shanshang.ui.activity.release.ReleaseTypeActivity;
import com.fentalin.shanshang.ui.adapter.DropMenuSellAdapter;
import com.fentalin.shanshang.ui.adapter.SellMainBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

@BindEventBus
public class SellListActivity extends BaseLoadingActivity implements OnFilterDoneListener {


    @BindView(R.id.rv_all)
    RecyclerView rv_all;

    /**
     * Registered only for House items, each drawn by SellMainBinder.
     */
    public MultiTypeAdapter hotAdapter;

    @BindView(R.id.v_loading)
    LinearLayout v_loading;

    /**
     * True only during load-more. It keeps the full-screen loader hidden and stops an empty page
     * from showing the empty state.
     */
    private boolean isLoadMore = false;


    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rb_searchBar)
    QMUIRoundButton rb_searchBar;

    /**
     * Refresh, filter and search reset this to 0. After each applied response it takes the
     * server's next page, and load-more then requests that page.
     */
    int nextPage = 1;

    @Override
    public void initView() {
        super.initView();

        // A refresh restarts from page 0 and clears isLoadMore, so the response replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = false;
                nextPage = 0;
                getData();
            }
        });

        // Load-more keeps the nextPage that the last response stored.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                getData();
            }
        });

        // Both extras are null when absent and go to the server as they are. Search and filters
        // can later overwrite them.
        try {
            houseType = getIntent().getStringExtra("houseType");
            keyword = getIntent().getStringExtra("keyword");
        } catch (Exception e) {

        }

        initFilterDropDownview();

    }

    Type type;

    @Override
    public void initData() {

        hotAdapter = new MultiTypeAdapter();
        SellMainBinder sellMainBinder = new SellMainBinder();
        // Item taps go through SellMainActivity's RecyclerBindPresenter.
        sellMainBinder.setItemPresenter(new SellMainActivity.RecyclerBindPresenter());
        hotAdapter.register(House.class, sellMainBinder);
        rv_all.setAdapter(hotAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_all.setLayoutManager(linearLayoutManager);

        // An anonymous TypeToken keeps the generic type LzyResponse<Houses> so Gson can parse the
        // paged wrapper.
        type = new TypeToken<LzyResponse<Houses>>() {
        }.getType();

        getData();


    }

    String houseType;
    String keyword;

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    DropMenuSellAdapter dropMenuAdapter;

    private void initFilterDropDownview() {

        try {
            // Area, price, layout and filter; onFilterDone treats the fourth entry, index 3, as
            // the two-part grid.
            String[] titles = {"区域", "价格", "户型", "筛选"};
            dropMenuAdapter = new DropMenuSellAdapter(this, titles, this);
            dropMenuAdapter.setArea(AppConfig.getAreaList());
            dropDownMenu.setMenuAdapter(dropMenuAdapter);
        } catch (Exception e) {

        }

    }


    /**
     * dataList holds every loaded page. dataListIsNull holds only the latest page and is what
     * onHideLong checks for emptiness.
     */
    List<House> dataList = new ArrayList<>();
    List<House> dataListIsNull = new ArrayList<>();
    Houses fixOldBeans = new Houses();


    public void getData() {
        ServerApi.getHouseMainSell(type, "3", nextPage, regionId, houseArea, roomCount, propertyType, districtFeatures, houseType, housePrice, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程观察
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

                        // A first page, an empty accumulated list or an empty result replaces the
                        // list, and any other page is appended. For example, page 1 with 10 houses
                        // and then page 2 with 10 gives 20 rows.
                        dataListIsNull = houses.getList();
                        if (houses.isIsFirstPage() || !ObjectUtils.isNotEmpty(dataList) || !ObjectUtils.isNotEmpty(houses)) {
                            // 加载第一页的时候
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
                        // During load-more the footer spinner is the only progress shown.
                        if (!isLoadMore) {
                            xLoadingView.show();
                            xLoadingView.showLoading();
                        }

                    }

                    @Override
                    public void onHideLong() {

                        // The empty state appears only for an empty latest page outside load-more.
                        // The header or footer is closed in every case, so the refresh spinner
                        // stops.
                        if (isLoadMore || ObjectUtils.isNotEmpty(dataListIsNull)) {
                            xLoadingView.hide();
                        } else {
                            xLoadingView.showEmpty();
                        }
                        refreshLayout.closeHeaderOrFooter();

                    }
                });
    }


    private void refreshList(List<House> dataList, Houses houses) {
        // An empty load-more leaves the adapter and nextPage untouched. Otherwise the adapter
        // shows the list, nextPage advances, and the last page stops further load-more until
        // another page arrives.
        if (isLoadMore && !ObjectUtils.isNotEmpty(dataList)) {
        } else {
            initAdapter(dataList);
            nextPage = houses.getNextPage();
            if (houses.isIsLastPage()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }
    }

    /**
     * Replaces the adapter's items and redraws the whole list.
     */
    private void initAdapter(List<House> dataList) {

        hotAdapter.setItems(dataList);
        hotAdapter.notifyDataSetChanged();
    }


    /**
     * Opens the detail screen with the tapped id under "id", the key SellDetailsActivity reads
     * with getIntExtra.
     */
    public class RecyclerBindPresenter implements IBaseBindingPresenter {
        public void onItemClick(int id) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", id);
            skipToActivity(SellDetailsActivity.class, bundle);
        }
    }

    /**
     * Filter values sent with each request; an empty string is the starting value. A search event
     * resets these.
     */
    private String regionId = "";           // 区域id
    private String housePrice = "";         // 价格
    private String houseArea = "";         // 面积
    private String propertyType = "";     // 房屋地型
    private String districtFeatures = "";
    private String roomCount = "";         // 户型


    /**
     * Reads the selection from the FilterUrl singleton, not from the arguments. Menu 0 sets the
     * region, 1 the price and 2 the room count, and the grid at index 3 sets area from its top
     * part and property type from its bottom part. The page is reset to 0 and isLoadMore cleared
     * first, so the result replaces the list.
     */
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {

        nextPage = 0;
        xLoadingView.hide();
        isLoadMore = false;
        if (position != 3) {
            if (FilterUrl.instance().position == 0) {
                regionId = AppConfig.getAreaIdByName(FilterUrl.instance().positionTitle);
            }
            if (FilterUrl.instance().position == 1) {
                housePrice = AppConfig.gethousePriceValueByName(FilterUrl.instance().positionTitle);
            }
            if (FilterUrl.instance().position == 2) {
                roomCount = AppConfig.gethouseModelBeanByName(FilterUrl.instance().positionTitle);
            }

        } else {
            houseArea = AppConfig.gethouseAreaValueByName2(FilterUrl.instance().doubleGridTop);
            houseType = AppConfig.getPropertyTypeBeanByName2(FilterUrl.instance().doubleGridBottom);
        }
        // The menu closes before the new request starts.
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
        skipToActivity(ReleaseTypeActivity.class, null);
    }

    @OnClick(R.id.rb_searchBar)
    public void OnSearchBar() {
        Bundle bundle = new Bundle();
        // The search screen gets the same category "3" that getData sends.
        bundle.putSerializable("classificationId", "3");
        skipToActivity(SoSoActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {

        // A first back press hides a visible loading view; only when it is hidden does back leave
        // the screen.
        if (xLoadingView.getVisibility() == View.VISIBLE) {
            xLoadingView.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onMessageEvent(MsgEvent event) {
        super.onMessageEvent(event);
        // A new search clears every filter, including the houseType from the intent, and reloads
        // from page 0. If the bundle is missing, the exception is caught and the old keyword
        // stays.
        if (event.getCode() == Code.CODE_SOSO) {
            try {
                keyword = event.getBundle().getString("keyword");
                rb_searchBar.setText(keyword);
            } catch (Exception e) {

            }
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

    @Override
    public int intiLayout() {
        return R.layout.activity_sell_list;
    }
}
