/*
 * Shows the rent home screen: a paged list of houses from ServerApi.getHouseMain, an ad banner fed
 * by ServerApi.getAd, and shortcuts to the category list, search, release and detail screens.
 * initData builds the adapter and response type, then starts both requests, and pull-to-refresh
 * and load-more reuse getData. The fields nextPage, isLoadMore and dataList are shared between the
 * refresh listeners and the observer callbacks. The listeners set the mode and page, the response
 * replaces or extends dataList, and refreshList pushes the list to the adapter and stores the next
 * page. Each observer's onHideLong then chooses between the loading view, the empty view or no
 * overlay.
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

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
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
import com.fentalin.shanshang.ui.activity.release.ReleaseTypeActivity;
import com.fentalin.shanshang.ui.adapter.RentMainBinder;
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

public class RentMainActivity extends BaseLoadingActivity {
    @BindView(R.id.v_loading)
    LinearLayout v_loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent with the next getData call. It starts at 1 and is reset to 1 on
     * pull-to-refresh. Otherwise it takes the server's getNextPage value after each accepted
     * response, so a load-more asks for the page after the last one shown.
     */
    int nextPage = 1;
    /**
     * Houses currently shown. A first page, or any page that arrives while this is empty, replaces
     * it; later pages are appended. Both observers also read it to choose the loading-view state.
     */
    List<House> dataList = new ArrayList<>();
    /**
     * Gson type for LzyResponse<Houses>, built in initData before the first getData call and
     * reused by every later refresh and load-more request.
     */
    Type type;
    MultiTypeAdapter mAdapter;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rb_searchBar)
    QMUIRoundButton rb_searchBar;
    /**
     * True while the running request came from load-more. It stops an empty page from clearing the
     * list or showing the empty view.
     */
    private boolean isLoadMore = false;

    @Override
    public int intiLayout() {
        return R.layout.activity_rent_main;
    }

    @Override
    public View bindLoadingView() {
        return v_loading;
    }


    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh clears load-more mode, so the response replaces the list and an empty
        // result shows the empty view.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isLoadMore = false;
                // 下拉刷新从第一页重新加载
                nextPage = 1;
                getData();
            }
        });
        // Load-more leaves nextPage as the last response set it, so it fetches the following page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isLoadMore = true;
                getData();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_add_house)
    public void onRelease(){
        skipToActivity(ReleaseTypeActivity.class,null);
    }

    /**
     * Registers RentMainBinder for House items, with a RecyclerBindPresenter for item clicks, and
     * attaches the adapter. It then starts the house and ad requests side by side. mAdapter and
     * type must exist before getData runs, because the request and its callbacks use them.
     */
    @Override
    public void initData() {
        mAdapter = new MultiTypeAdapter();
        RentMainBinder rentMainBinder = new RentMainBinder();
        rentMainBinder.setItemPresenter(new RecyclerBindPresenter());
        mAdapter.register(House.class, rentMainBinder);
        rv_all.setAdapter(mAdapter);
        rv_all.setLayoutManager(new LinearLayoutManager(mContext));
        type = new TypeToken<LzyResponse<Houses>>() {
        }.getType();
        getData();
        getAdData();
    }

    /**
     * Fetches one page of houses on an io thread, unwraps LzyResponse.obj and handles the result
     * on the main thread.
     */
    public void getData() {
        ServerApi.getHouseMain(type, "1", nextPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<Houses>, Houses>() {
                    @Override
                    public Houses apply(LzyResponse<Houses> housesLzyResponse) throws Exception {
                        return housesLzyResponse.obj;
                    }
                }).subscribe(new BaseLoadingViewObserver<Houses>() {
            @Override
            public void onNext(Houses houses) {
                super.onNext(houses);
                // Appends only when the server marks this as not the first page and rows are
                // already shown. For example, 10 rows on screen plus a second page of 10 gives 20.
                // A first page, or any page arriving while nothing is shown, replaces the list
                // instead.
                if (!houses.isIsFirstPage() && ObjectUtils.isNotEmpty(dataList) && ObjectUtils.isNotEmpty(houses)) {
                    dataList.addAll(houses.getList());
                } else {
                    dataList = houses.getList();
                }
                refreshList(dataList, houses);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                allError(throwable);
            }

            @Override
            public void onShowLong() {
                xLoadingView.showLoading();
            }

            // Runs when the request ends. An empty list after a refresh or first load shows the
            // empty view, and any other outcome hides the loading view. In both cases the header
            // or footer is closed, so the refresh or load-more spinner stops.
            @Override
            public void onHideLong() {
                if (!isLoadMore && ObjectUtils.isEmpty(dataList)) {
                    xLoadingView.showEmpty();
                } else {
                    xLoadingView.hide();
                }
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }

    /**
     * Updates the adapter and paging state unless this was a load-more whose resulting list is
     * empty; in that case the screen and nextPage stay as they were. When the server flags the
     * last page, the no-more-data footer disables further load-more.
     */
    private void refreshList(List<House> houseList, Houses houses) {
        if (!isLoadMore || ObjectUtils.isNotEmpty(houseList)) {
            initAdapter(houseList);
            nextPage = houses.getNextPage();
            if (houses.isIsLastPage()) {
                refreshLayout.finishLoadMoreWithNoMoreData();// 提示没有更多数据
            }
        }
    }

    /**
     * Hands the whole list to the adapter and redraws every row, not just the new ones.
     */
    private void initAdapter(List<House> houseList) {
        mAdapter.setItems(houseList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the banner ads using its own local Gson type; the argument 3 is passed to
     * ServerApi.getAd unchanged.
     */
    public void getAdData() {
        Type type = new TypeToken<LzyResponse<List<Ad>>>() {
        }.getType();
        ServerApi.getAd(type, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<List<Ad>>, List<Ad>>() {
                    @Override
                    public List<Ad> apply(LzyResponse<List<Ad>> listLzyResponse) throws Exception {
                        return listLzyResponse.obj;
                    }
                }).subscribe(new BaseLoadingViewObserver<List<Ad>>() {
            @Override
            public void onNext(List<Ad> ad) {
                super.onNext(ad);
                setBanner(ad);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                allError(throwable);
            }

            @Override
            public void onShowLong() {
                xLoadingView.showLoading();
            }

            // Hides the loading view only when houses are already shown. Otherwise the state is
            // left to the house request's onHideLong, so an ad response that arrives first does
            // not uncover an empty list.
            @Override
            public void onHideLong() {
                if (ObjectUtils.isNotEmpty(dataList)) {
                    xLoadingView.hide();
                }
            }
        });

    }

    /**
     * Turns each ad into its getReqPath string, keeping list order. It then sets the loader,
     * images and click listener before start, which begins the rotation with that setup.
     */
    public void setBanner(List<Ad> ad) {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < ad.size(); i++) {
            stringList.add(ad.get(i).getReqPath());
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(stringList);
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //开始轮播
        banner.start();
    }

    /**
     * Each type shortcut, whether its image or its text is tapped, opens RentListActivity with its
     * classification id under the key classificationId. The five handlers differ only in that id.
     */
    @OnClick({R.id.iv_rent_type1, R.id.tv_rent_type1})
    public void onType() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classificationId", 1);
        skipToActivity(RentListActivity.class, bundle);
    }

    @OnClick({R.id.iv_rent_type2, R.id.tv_rent_type2})
    public void onType2() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classificationId", 2);
        skipToActivity(RentListActivity.class, bundle);
    }

    @OnClick({R.id.iv_rent_type3, R.id.tv_rent_type3})
    public void onType3() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classificationId", 7);
        skipToActivity(RentListActivity.class, bundle);
    }

    @OnClick({R.id.iv_rent_type4, R.id.tv_rent_type4})
    public void onType4() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classificationId", 12);
        skipToActivity(RentListActivity.class, bundle);
    }

    @OnClick({R.id.iv_rent_type5, R.id.tv_rent_type5})
    public void onType5() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classificationId", 9);
        skipToActivity(RentListActivity.class, bundle);
    }

    /**
     * 点击搜索
     */
    @OnClick(R.id.rb_searchBar)
    public void OnSearchBar() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        skipToActivity(SoSoActivity.class, bundle);
    }

    /**
     * Item-click handler given to RentMainBinder; it opens RentDetailsActivity with the given id
     * under the key id.
     */
    public static class RecyclerBindPresenter implements IBaseBindingPresenter {
        /**
         * 每项item点击
         */
        public void onItemClick(int id) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", id);
            skipToActivity(RentDetailsActivity.class, bundle);
        }
    }
}
