/*
 * Shows a screen of houses for sale that pages in more items as the user scrolls, plus an ad
 * banner, and opens other screens from its buttons. initView sets the pull-to-refresh and
 * load-more listeners, and initData then builds the adapter, sets the response type and starts
 * both requests; that order matters because getData passes type into the request. Each house reply
 * either replaces or extends dataList, and refreshList then redraws the adapter and takes the next
 * page number from the reply. The shared fields nextPage, dataList and isLoadMore are written by
 * the listeners and the reply callbacks, all on the main thread.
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

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseLoadingActivity;
import com.fentalin.shanshang.base.BaseLoadingViewObserver;
import com.fentalin.shanshang.base.IBaseBindingPresenter;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.Ad;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.model.Houses;
import com.fentalin.shanshang.ui.activity.SoSoActivity;
import com.fentalin.shanshang.ui.activity.office.OfficeListActivity;
import com.fentalin.shanshang.ui.activity.release.SecondHandHouseActivity;
import com.fentalin.shanshang.ui.activity.shop.FactoryListActivity;
import com.fentalin.shanshang.ui.activity.shop.ShopListActivity;
import com.fentalin.shanshang.ui.adapter.SellMainBinder;
import com.fentalin.shanshang.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SellMainActivity extends BaseLoadingActivity {
    /**
     * Filled by SellMainActivity_ViewBinding under the matching ids; the loading view, list and
     * banner are used only after binding has run.
     */
    @BindView(R.id.v_loading)
    LinearLayout v_loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Created in initData with SellMainBinder as the only registered item type, House.
     */
    MultiTypeAdapter mAdapter;
    //要请求的页码
    int nextPage = 1;
    /**
     * Either replaced by a reply's list or extended with it in onNext, then handed to the adapter;
     * an empty list after a refresh makes onHideLong show the empty view.
     */
    List<House> dataList = new ArrayList<>();
    /**
     * True while the latest request came from load-more; read by refreshList and by onHideLong to
     * decide whether an empty list means an empty screen.
     */
    private boolean isLoadMore = false;

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh starts over at page 1, and the first-page flag of the reply makes onNext
        // replace the list rather than append to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = false;
                nextPage = 1;
                getData();
            }
        });
        // Load-more keeps nextPage as the last reply set it, so it asks for the page after the one
        // already shown.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        mAdapter = new MultiTypeAdapter();
        SellMainBinder sellMainBinder = new SellMainBinder();
        sellMainBinder.setItemPresenter(new RecyclerBindPresenter());
        mAdapter.register(House.class, sellMainBinder);
        rv_all.setAdapter(mAdapter);
        rv_all.setLayoutManager(new LinearLayoutManager(mContext));
        // Must be set before getData, because the request is built with this type to parse the
        // reply into LzyResponse of Houses.
        this.type = new TypeToken<LzyResponse<Houses>>() {
        }.getType();
        getData();
        getAdData();

    }

    Type type;

    public void getData() {
        // Requests page nextPage. It starts at 1, is advanced from each reply in refreshList() and
        // goes back to 1 on refresh.
        ServerApi.getHouseMain(type,"3", nextPage)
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
                        // The reply replaces the list when it is the first page or nothing is held
                        // yet, and is appended otherwise. For example, 10 items held plus a page 2
                        // reply of 10 gives 20 items.
                        if (houses.isIsFirstPage() || ObjectUtils.isEmpty(dataList) || ObjectUtils.isEmpty(houses))
                            dataList = houses.getList();
                        else
                            dataList.addAll(houses.getList());
                        // Receives the merged list, not only the new page, so the adapter is given
                        // every item loaded so far.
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

                    // Runs when the request finishes; only a refresh that ends with no items shows
                    // the empty view, so a load-more that adds nothing leaves the current list on
                    // screen.
                    @Override
                    public void onHideLong() {
                        if (!isLoadMore && ObjectUtils.isEmpty(dataList))
                            xLoadingView.showEmpty();
                        else
                            xLoadingView.hide();
                        // Ends whichever refresh header or load-more footer animation started this
                        // request.
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    /**
     * Requests the ads with the argument 3 and builds the banner from the reply; errors go to the
     * same allError handler as the house list.
     */
    public void getAdData() {
        ServerApi.getAd(new TypeToken<LzyResponse<List<Ad>>>() {
                }.getType(), 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<List<Ad>>, List<Ad>>() {
                    @Override
                    public List<Ad> apply(LzyResponse<List<Ad>> response) throws Exception {
                        return response.obj;
                    }
                })
                .subscribe(new BaseLoadingViewObserver<List<Ad>>() {
                    @Override
                    public void onNext(List<Ad> ads) {
                        super.onNext(ads);
                        setBanner(ads);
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
                        // Hides the loading view only if houses are already shown. Otherwise it is
                        // left for the house request's onHideLong to settle.
                        if (ObjectUtils.isNotEmpty(dataList))
                            xLoadingView.hide();
                    }
                });
    }


    private void refreshList(List<House> dataList, Houses houses) {
        // A load-more whose merged list is empty stops here, so neither the adapter nor nextPage
        // changes.
        if (isLoadMore && !ObjectUtils.isNotEmpty(dataList)) return;
        initAdapter(dataList);
        // The next request uses the page number the server sends back. For example, a page 1 reply
        // with next page 2 makes the next load-more ask for page 2.
        nextPage = houses.getNextPage();
        // On the last page the footer is set to show that there is no more data.
        if (houses.isIsLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    private void initAdapter(List<House> dataList) {
        // The adapter is given the whole list and fully redrawn, not updated by inserted range.
        mAdapter.setItems(dataList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Collects each ad's reqPath in list order as the banner images, loads them with
     * GlideImageLoader, then starts the banner; an empty ad list gives an empty image list.
     */
    public void setBanner(List<Ad> ads) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < ads.size(); i++) {
            images.add(ads.get(i).getReqPath());
        }
        banner.setImageLoader(new GlideImageLoader()).setImages(images);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        banner.start();
    }

    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    /**
     * The text and the icon of each of the four type entries are bound to the same handler, so
     * either one opens the same list screen.
     */
    @OnClick({R.id.tv_sell_type1, R.id.iv_sell_type1})
    public void onSellList() {
        skipToActivity(SellListActivity.class, null);
    }

    @OnClick({R.id.tv_sell_type2, R.id.iv_sell_type2})
    public void onShopList() {
        skipToActivity(ShopListActivity.class, null);
    }

    @OnClick({R.id.tv_sell_type3, R.id.iv_sell_type3})
    public void onOfficeList() {
        skipToActivity(OfficeListActivity.class, null);
    }

    @OnClick({R.id.tv_sell_type4, R.id.iv_sell_type4})
    public void onFactoryList() {
        skipToActivity(FactoryListActivity.class, null);
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.iv_add_house)
    public void onRelease() {
        skipToActivity(SecondHandHouseActivity.class, null);
    }

    @OnClick(R.id.rb_searchBar)
    public void OnSearchBar() {
        Bundle bundle=new Bundle();
        bundle.putInt("type",2);
        skipToActivity(SoSoActivity.class,bundle);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_sell_main;
    }

    /**
     * Registered with SellMainBinder in initData; a click on a house row arrives here with that
     * house's id and opens SellDetailsActivity with it.
     */
    public static class RecyclerBindPresenter implements IBaseBindingPresenter {
        @Override
        public void onItemClick(int id) {
            Bundle bundle = new Bundle();
            // The house id is sent under "id", boxed as an Integer.
            bundle.putSerializable("id", id);
            skipToActivity(SellDetailsActivity.class, bundle);
        }
    }
}
