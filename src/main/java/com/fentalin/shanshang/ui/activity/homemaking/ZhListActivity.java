/*
 * Shows a paged list of LifeServer records for classification 3, narrowed by region, sex and age
 * chosen from a drop-down filter. initView wires pull-to-refresh, load-more, the back button and
 * the filter menu, and initData registers the list adapter and the response type before making the
 * first request. getData sends the current nextPage and filter strings. onNext then appends to or
 * replaces dataList, and refreshList pushes it to the adapter and records the next page. The
 * refresh listeners, onFilterDone and onBackPressed write nextPage, isLoadMore and the three
 * filter strings, and getData reads them.
 */
package com.fentalin.shanshang.ui.activity.homemaking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBar;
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
import com.fentalin.shanshang.model.LifeServer;
import com.fentalin.shanshang.model.ServerFinds;
import com.fentalin.shanshang.ui.adapter.DropMenuZhAdapter;
import com.fentalin.shanshang.ui.adapter.ZhMainBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ZhListActivity extends BaseLoadingActivity implements OnFilterDoneListener {

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    DropMenuZhAdapter dropMenuAdapter;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout refreshLayout;
    /**
     * Load-more sets this true and refresh or a filter change sets it false; it keeps its last
     * value between requests and controls the loading view and the handling of empty pages.
     */
    private boolean isLoadMore = false;
    /**
     * Starts at 1 for the first request, refresh and filter changes send 0, and after each
     * response it takes the server's next page number.
     */
    int nextPage = 1;

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    public MultiTypeAdapter hotAdapter;
    Type type;
    List<LifeServer> dataList = new ArrayList<>();
    /**
     * Holds only the latest response's page, unlike dataList which accumulates, so onHideLong can
     * tell when a result is empty.
     */
    List<LifeServer> dataListIsNull = new ArrayList<>();
    /**
     * An empty string is the starting value of each filter, and onBackPressed restores it.
     */
    String sex = "";
    String nl = "";
    private String regionId = "";
    public int classificationId = 0;

    @Override
    public int intiLayout() {
        return R.layout.activity_zh_list;
    }

    @BindView(R.id.v_loading)
    LinearLayout v_loading;

    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @Override
    public void initView() {
        super.initView();
        try {
            // Fixed to 3; getData sends it as the string "3".
            classificationId = 3;
        } catch (Exception ex) {
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = false;
                // Refresh resets paging so the reply replaces the list instead of being appended.
                nextPage = 0;
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                getData();
            }
        });

        mTopBar.setTitle("征婚");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the top-bar arrow gets the same overlay and filter
                // reset as the system back key.
                ZhListActivity.this.onBackPressed();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
        initFilter2DropDownview();
    }

    @Override
    public void initData() {
        //recycleview
        hotAdapter = new MultiTypeAdapter();
        ZhMainBinder houseInHotBinder = new ZhMainBinder();
        houseInHotBinder.setItemPresenter(new RecyclerBindPresenter());
        hotAdapter.register(LifeServer.class, houseInHotBinder);
        rv_all.setAdapter(hotAdapter);
        rv_all.setLayoutManager(new LinearLayoutManager(mContext));
        // type must be assigned before getData because the request passes it to ServerApi for
        // parsing.
        type = new TypeToken<LzyResponse<ServerFinds>>(){}.getType();
        getData();
    }

    private void initFilter2DropDownview() {
        try {
            // The header order fixes the filter positions read in onFilterDone: 0 is region, 1 is
            // sex and 2 is age.
            String headers[] = {"区域", "性别", "年龄"};
            dropMenuAdapter = new DropMenuZhAdapter(this, headers,this);
            dropMenuAdapter.setArea(AppConfig.getAreaList());
            dropDownMenu.setMenuAdapter(dropMenuAdapter);
        } catch (Exception ex) {
        }
    }


    public void getData() {
        ServerApi.getServerFind(type, classificationId + "", nextPage,regionId,sex,nl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<ServerFinds>, ServerFinds>() {
                    @Override
                    public ServerFinds apply(LzyResponse<ServerFinds> findsLzyResponse) throws Exception {
                        return findsLzyResponse.obj;
                    }
                }).subscribe(new BaseLoadingViewObserver<ServerFinds>() {
            @Override
            public void onNext(ServerFinds finds) {
                super.onNext(finds);

                dataListIsNull = finds.getList();

                // Appends only when the server says this is not the first page and rows are
                // already held; for example, page 1 with 10 rows replaces the list, then page 2
                // with 10 rows makes 20.
                if (!finds.isIsFirstPage() && ObjectUtils.isNotEmpty(dataList) && ObjectUtils.isNotEmpty(finds)) {//如果不是第一页，并且数据不为空
                    dataList.addAll(finds.getList());
                } else {//新数据
                    dataList = finds.getList();
                }

                refreshList(dataList, finds);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                allError(e);
            }

            @Override
            public void onShowLong() {
                // The full-screen loader appears only for first loads, refreshes and filter
                // changes; load-more relies on the footer.
                if (!isLoadMore) {
                    xLoadingView.show();
                    xLoadingView.showLoading();
                }
            }

            @Override
            public void onHideLong() {
                // After a load-more, or when the latest page has rows, the overlay hides; any
                // other reply with no rows shows the empty state, for example a filter that
                // matches nothing.
                if (isLoadMore || ObjectUtils.isNotEmpty(dataListIsNull)) {
                    xLoadingView.hide();
                } else {
                    xLoadingView.showEmpty();
                }
                // Runs in both branches so the refresh header or load-more footer always stops
                // spinning.
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }

    private void refreshList(List<LifeServer> dataList, ServerFinds servers) {
        //加载更多，但数据为空
        if (isLoadMore && ObjectUtils.isEmpty(dataList)) {
            return;
        }
        initAdapter(dataList);
        nextPage = servers.getNextPage();
        if (servers.isIsLastPage()) {
            // Once the server reports the last page, load-more stops offering further pages until
            // a page that is not the last arrives.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    private void initAdapter(List<LifeServer> dataList) {
        hotAdapter.setItems(dataList);
        hotAdapter.notifyDataSetChanged();
    }

    public static class RecyclerBindPresenter implements IBaseBindingPresenter {

        /**
         * The keys id and classificationId match the extras that ZhDetailsActivity reads in
         * initData.
         */
        public void onItemClick(int id,int classificationId) {
            Bundle bundle=new Bundle();
            bundle.putInt("id",id);
            bundle.putInt("classificationId",classificationId);
            skipToActivity(ZhDetailsActivity.class,bundle);
        }


        public void onItemPhoneClick(String phone) {
            // ACTION_DIAL opens the dialer with the number filled in, and the user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            mContext.startActivity(intent);
        }
    }


    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        nextPage=0;
        isLoadMore = false;
        if (position!=3){
            if (FilterUrl.instance().position==0){
                regionId=AppConfig.getAreaIdByName(FilterUrl.instance().positionTitle);
            }
            if (FilterUrl.instance().position==1){
                // 男士 maps to 1 and 女士 to 2, and any other label clears the sex filter.
                sex="男士".equals(FilterUrl.instance().positionTitle)?"1":"女士".equals(FilterUrl.instance().positionTitle)?"2":"";
            }

            if (FilterUrl.instance().position==2){
                // Each known label becomes a min_max string, so 25-30岁 becomes 25_30 and 60岁以上
                // becomes 60_100; a label not listed here leaves nl unchanged.
                if ("20以下".equals(FilterUrl.instance().positionTitle)){
                    nl="0_20";
                }
                if ("20-25岁".equals(FilterUrl.instance().positionTitle)){
                    nl="20_25";
                }
                if ("25-30岁".equals(FilterUrl.instance().positionTitle)){
                    nl="25_30";
                }
                if ("30-35岁".equals(FilterUrl.instance().positionTitle)){
                    nl="30_35";
                }
                if ("35-40岁".equals(FilterUrl.instance().positionTitle)){
                    nl="35_40";
                }
                if ("45-50岁".equals(FilterUrl.instance().positionTitle)){
                    nl="45_50";
                }
                if ("55-60岁".equals(FilterUrl.instance().positionTitle)){
                    nl="55_60";
                }
                if ("60岁以上".equals(FilterUrl.instance().positionTitle)){
                    nl="60_100";
                }
            }

        }

        dropDownMenu.close();
        getData();

    }


    @Override
    public void onBackPressed() {
        // While the loading overlay shows, back hides it and clears all three filters without
        // reloading; back leaves the screen only when the overlay is hidden.
        if (xLoadingView.getVisibility() == View.VISIBLE) {
            xLoadingView.hide();
            regionId="";
            sex="";
            nl="";
        } else {
            super.onBackPressed();

        }
    }
}
