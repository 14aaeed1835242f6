/*
 * Shows the current user's released houses in a list that grows one page at a time. initData sets
 * up a MultiTypeAdapter with MyReleaseBinder and turns pull-down refresh off, so load-more is the
 * only gesture; doBusiness then fetches the first page. Each getData call requests page nextPage,
 * appends the result to dataList and stores the next page number from the server. The shared
 * loading view follows whether dataList is empty, and onNext needs the adapter and refresh layout
 * from initData to exist before the first response arrives.
 */
package com.fentalin.shanshang.ui.fragment.user;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseLoadingViewObserver;
import com.fentalin.shanshang.base.BaseRxFragment;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.model.Houses;
import com.fentalin.shanshang.ui.activity.rent.RentListActivity;
import com.fentalin.shanshang.ui.adapter.MyReleaseBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Des:我的发布
 */
public class MyReleaseFragment extends BaseRxFragment {

    @BindView(R.id.v_loading)
    LinearLayout v_loading;
    @BindView(R.id.rv_release)
    RecyclerView rv_release;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    MultiTypeAdapter mAdapter;
    /**
     * Holds every page received so far; the code here only appends to it and never clears it.
     */
    List<House> dataList = new ArrayList<>();
    /**
     * Page that the next getData call requests. It starts at 1 and is replaced by
     * houses.getNextPage() after each response, for example 2 after the first page arrives.
     */
    int nextPage = 1;


    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_release;
    }

    @Override
    public void doBusiness(Context mContext) {
        getData();
    }

    @Override
    public void initData() {
        mAdapter = new MultiTypeAdapter();
        // Item clicks go to the presenter class defined in RentListActivity.
        mAdapter.register(House.class, new MyReleaseBinder().setItemPresenter(new RentListActivity.RecyclerBindPresenter()));
        rv_release.setLayoutManager(new LinearLayoutManager(mContext));
        rv_release.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);
        // Each load-more gesture fetches whatever page nextPage holds at that moment.
        refreshLayout.setOnLoadMoreListener(layout -> getData());
    }

    public void getData() {
        ServerApi.getMyRelease(new TypeToken<LzyResponse<Houses>>() {
        }.getType(), nextPage).subscribeOn(Schedulers.io())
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
                        // New items are appended, and setItems gets the same dataList each time,
                        // so the full rebind shows all pages loaded so far.
                        dataList.addAll(houses.getList());
                        mAdapter.setItems(dataList);
                        mAdapter.notifyDataSetChanged();
                        nextPage = houses.getNextPage();
                        // After the last page the footer switches to its no-more-data state, so no
                        // further load-more requests are made.
                        if (houses.isIsLastPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        allError(e);
                    }

                    @Override
                    public void onShowLong() {
                        // The full-screen loading state appears only while nothing has loaded yet;
                        // later pages keep the existing list on screen.
                        if (dataList.isEmpty()) {
                            xLoadingView.showLoading();
                        }
                    }

                    @Override
                    public void onHideLong() {
                        if (dataList.isEmpty()) {
                            // An empty list after loading shows the empty state instead of a blank
                            // screen.
                            xLoadingView.showEmpty();
                        } else {
                            xLoadingView.hide();
                        }
                        // Ends the footer's load-more state so the next load-more gesture can
                        // start.
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }
}
