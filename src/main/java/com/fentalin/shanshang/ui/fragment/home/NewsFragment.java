/*
 * Shows a paged list of news items with pull-to-refresh and load-more. The refresh listeners and
 * getData share nextPage, isLoadMore and dataList. A refresh starts again from page 1, while
 * load-more asks for the page the last response named. Each response either replaces or extends
 * dataList before the adapter redraws. initData must run before any getData call, since it creates
 * the adapter and the response type that getData uses, and tapping an item opens
 * NewsDetailsActivity with that item's id.
 */
package com.fentalin.shanshang.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseLoadingViewObserver;
import com.fentalin.shanshang.base.BaseRxFragment;
import com.fentalin.shanshang.base.IBaseBindingPresenter;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.NewsList;
import com.fentalin.shanshang.model.NewsModel;
import com.fentalin.shanshang.ui.activity.news.NewsDetailsActivity;
import com.fentalin.shanshang.ui.adapter.NewsBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * - 房产资讯
 */
public class NewsFragment extends BaseRxFragment {
    /**
     * Returns the single instance created by NewsFragmentHolder.
     */
    public static NewsFragment getInstance() {
        return NewsFragment.NewsFragmentHolder.instance;
    }


    @BindView(R.id.topbar)
    QMUITopBar mTopBar;


    @BindView(R.id.rv_news)
    RecyclerView rv_news;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.v_loading)
    LinearLayout v_loading;

    MultiTypeAdapter newsAdapter;//新闻列表

    /**
     * Page to request next. It starts at 1 and each response's getNextPage overwrites it.
     */
    int nextPage = 1;
    /**
     * Built once in initData; getData would pass null before that.
     */
    Type type = null;

    /**
     * Decides whether an empty result shows the empty state and whether refreshList may skip an
     * empty page.
     */
    private boolean isLoadMore = false;//是否加载更多

    List<NewsModel> dataList = new ArrayList<>();


    @Override
    public void initView(View view) {
        super.initView(view);

        mTopBar.setTitle("房产资讯");
        //刷新与加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh clears the flag and loads again from the first page.
                isLoadMore = false;
                nextPage = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves nextPage as the last response set it, so the following page is
                // requested.
                isLoadMore = true;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        newsAdapter = new MultiTypeAdapter();
        NewsBinder newsBinder = new NewsBinder();
        newsBinder.setItemPresenter(new RecyclerBindPresenter());
        newsAdapter.register(NewsModel.class, newsBinder);
        rv_news.setAdapter(newsAdapter);
        rv_news.setLayoutManager(new LinearLayoutManager(mContext));
        // The anonymous TypeToken subclass keeps the generic LzyResponse<NewsList> type for
        // parsing, and every getData call reuses it.
        type = new TypeToken<LzyResponse<NewsList>>() {
        }.getType();
        getData();
    }

    public void getData() {
        ServerApi.getNews(type,nextPage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<NewsList>, NewsList>() {
                    @Override
                    public NewsList apply(LzyResponse<NewsList> newsListLzyResponse) throws Exception {
                        return newsListLzyResponse.obj;
                    }
                }).subscribe(new BaseLoadingViewObserver<NewsList>() {
            @Override
            public void onNext(NewsList newsList) {
                super.onNext(newsList);
                // Items are appended only when the response is not the first page and both the
                // current list and the response are non-empty; otherwise the response's list
                // replaces dataList. For example, page 1 with 10 items replaces the list, then a
                // load-more that returns page 2 with 10 items grows it to 20.
                if (!newsList.isIsFirstPage() && ObjectUtils.isNotEmpty(dataList) && ObjectUtils.isNotEmpty(newsList)) {
                    dataList.addAll(newsList.getList());
                } else {
                    // After a replacement, dataList is the response's own list object. A later
                    // addAll therefore changes that same list, which setItems has handed to the
                    // adapter.
                    dataList = newsList.getList();
                }
                refreshList(dataList, newsList);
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
                // The empty view appears only when a first load or a refresh leaves no items.
                // During load-more, an empty list just hides the loading view.
                if (!isLoadMore && ObjectUtils.isEmpty(dataList)) {
                    xLoadingView.showEmpty();
                } else {
                    xLoadingView.hide();
                }
                // Stops whichever indicator is running, the refresh header or the load-more
                // footer.
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }

    private void refreshList(List<NewsModel> dataList, NewsList data) {
        if (isLoadMore) {
            //加载更多，但是没有数据时，直接返回
            if (ObjectUtils.isEmpty(dataList)) {
                // Returning here also skips the nextPage update and the last-page check.
                return;
            } else {
                initAdapter(dataList);
            }
        } else {
            initAdapter(dataList);
        }
        // The server sets the next page number; the fragment does not count pages itself.
        nextPage = data.getNextPage();
        if (data.isIsLastPage()) {//最后一页，不能再加载更多
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void initAdapter(List<NewsModel> newsList) {
        // setItems takes the list itself and notifyDataSetChanged redraws every row, so appended
        // and replaced lists are handled the same way.
        newsAdapter.setItems(newsList);
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_news;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Inner rather than static, so it can call the fragment's skipToActivity; initData passes it
     * to NewsBinder.
     */
    public class RecyclerBindPresenter implements IBaseBindingPresenter {
        public void onItemClick(int id) {
            Bundle bundle = new Bundle();
            // The id goes in as a String under key "id", so NewsDetailsActivity has to read it
            // with getString.
            bundle.putString("id", id + "");
            skipToActivity(NewsDetailsActivity.class, bundle);
        }
    }

    public static class NewsFragmentHolder {
        private static NewsFragment instance = new NewsFragment();
    }
}
