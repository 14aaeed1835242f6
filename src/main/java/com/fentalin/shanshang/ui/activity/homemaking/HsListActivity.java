/*
 * Shows a paged, filterable list of life-service entries for one classification. initView reads
 * classificationId, picks the title and either a region-only or a region-and-type filter menu, and
 * wires pull-to-refresh and load-more. initData sets up the adapter and makes the first fetch.
 * getData sends classificationId, nextPage, regionId and typeStr; onNext appends to or replaces
 * dataList, then refreshList redraws and stores the server's next page. onFilterDone resets paging
 * and refetches. isLoadMore decides whether the full-screen loading and empty views may appear.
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
import com.fentalin.shanshang.ui.adapter.DropMenuJZ2Adapter;
import com.fentalin.shanshang.ui.adapter.HsMainBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class HsListActivity extends BaseLoadingActivity implements OnFilterDoneListener {
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    public MultiTypeAdapter hotAdapter;
    Type type;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout refreshLayout;
    /**
     * True only for footer load-more, which keeps the full-screen loading view hidden.
     */
    private boolean isLoadMore = false;
    /**
     * The first fetch asks for page 1, but refresh and filter changes reset it to 0; each
     * successful page stores the server's getNextPage.
     */
    int nextPage = 1;
    /**
     * Accumulated rows across pages; replaced outright on a first page and appended to otherwise.
     */
    List<LifeServer> dataList = new ArrayList<>();
    /**
     * Only the latest response's rows, used to decide whether to show the empty view.
     */
    List<LifeServer> dataListIsNull = new ArrayList<>();
    /**
     * Empty until a region is picked in the filter; back-press while the overlay is visible clears
     * it again.
     */
    private String regionId = "";
    public int classificationId = 0;
    DropMenuJZ2Adapter dropMenuAdapter;
    /**
     * Null until a type is chosen, and it is passed to the request as is.
     */
    String typeStr;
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
            // A missing extra leaves 0, which matches no case below: empty title and no filter
            // menu.
            classificationId = getIntent().getIntExtra("classificationId", 0);
        } catch (Exception e) {
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isLoadMore = false;
                nextPage = 0;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isLoadMore = true;
                getData();
            }
        });
        String title = "";
        // Classifications 2 and 5 get the two-header menu; listed others get region only; any
        // other value gets no menu.
        switch (classificationId) {
            case 1:
                title = "开锁";
                initFilterDropDownview();
                break;
            case 2:
                title = "家政";
                initFilter2DropDownview();
                break;
            case 4:
                title = "疏通管道";
                initFilterDropDownview();
                break;
            case 5:
                title = "零工";
                initFilter2DropDownview();
                break;
            case 6:
                title = "家具";
                initFilterDropDownview();
                break;
            case 7:
                title = "装修";
                initFilterDropDownview();
                break;
            case 8:
                title = "清洗";
                initFilterDropDownview();
                break;
            case 9:
                title = "空调制冷";
                initFilterDropDownview();
                break;
            case 10:
                title = "搬家";
                initFilterDropDownview();
                break;
        }
        mTopBar.setTitle(title);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the overlay is visible, back hides it and clears regionId instead of leaving; the
        // list is not reloaded here.
        if (xLoadingView.getVisibility() == View.VISIBLE) {
            xLoadingView.hide();
            regionId = "";
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initData() {

        hotAdapter = new MultiTypeAdapter();
        HsMainBinder hotBinder = new HsMainBinder();
        hotBinder.setItemPresenter(new RecyclerBindPresenter());
        hotAdapter.register(LifeServer.class, hotBinder);
        rv_all.setAdapter(hotAdapter);
        rv_all.setLayoutManager(new LinearLayoutManager(mContext));
        // Gson type for the paged ServerFinds response.
        type = new TypeToken<LzyResponse<ServerFinds>>() {
        }.getType();
        getData();
    }

    private void initFilterDropDownview() {
        // Any exception while building the menu is swallowed, leaving the drop-down without an
        // adapter.
        try {
            String headers[] = {"区域"};
            dropMenuAdapter = new DropMenuJZ2Adapter(this, headers, this);
            dropMenuAdapter.setArea(AppConfig.getAreaList());
            dropDownMenu.setMenuAdapter(dropMenuAdapter);
        } catch (Exception e) {
        }
    }

    private void initFilter2DropDownview() {
        try {
            String headers[] = {"区域", "类型"};
            dropMenuAdapter = new DropMenuJZ2Adapter(this, headers, this);
            dropMenuAdapter.setArea(AppConfig.getAreaList());
            // Passes the classification so the adapter can offer the type choices for it.
            dropMenuAdapter.setType(classificationId);
            dropDownMenu.setMenuAdapter(dropMenuAdapter);
        } catch (Exception e) {
        }

    }

    public void getData() {
        ServerApi.getServerFind_jz(type, classificationId + "", nextPage, regionId, typeStr).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<ServerFinds>, ServerFinds>() {
                    @Override
                    public ServerFinds apply(LzyResponse<ServerFinds> response) throws Exception {
                        return response.obj;
                    }
                }).subscribe(new BaseLoadingViewObserver<ServerFinds>() {
            @Override
            public void onNext(ServerFinds finds) {
                super.onNext(finds);

                dataListIsNull = finds.getList();
                // Example: a first page (isFirstPage true) replaces dataList; page two with rows
                // already shown is appended via addAll. Once replaced, dataList is the response's
                // own list object, so later pages are added to that object.
                if (!finds.isIsFirstPage() && ObjectUtils.isNotEmpty(dataList) && ObjectUtils.isNotEmpty(finds)) {
                    dataList.addAll(finds.getList());
                } else {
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
                // Refresh, filter and initial loads show the overlay; load-more relies on the
                // footer instead.
                if (!isLoadMore) {
                    xLoadingView.show();
                    xLoadingView.showLoading();

                }
            }

            @Override
            public void onHideLong() {
                if (!isLoadMore) {
                    // Empty view when the latest non-load-more page has no rows; otherwise the
                    // overlay is hidden.
                    if (ObjectUtils.isEmpty(dataListIsNull)) {
                        xLoadingView.showEmpty();
                    } else {
                        xLoadingView.hide();
                    }
                } else {
                    xLoadingView.hide();
                }
                // Ends whichever refresh or load-more animation is running.
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }

    private void refreshList(List<LifeServer> dataList, ServerFinds entity) {
        // A load-more with an empty list changes nothing, so nextPage and the no-more-data state
        // stay as they were.
        if (isLoadMore && ObjectUtils.isEmpty(dataList)) {

        } else {
            initAdapter(dataList);
            // The server decides the next page number; it is not computed locally.
            nextPage = entity.getNextPage();

            if (entity.isIsLastPage()) {
                // On the last page the footer is marked as having no more data; any other page
                // clears that mark.
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }

    }

    private void initAdapter(List<LifeServer> dataList) {

        hotAdapter.setItems(dataList);
        hotAdapter.notifyDataSetChanged();
    }

    /**
     * Static nested presenter; the bundle keys match the getIntExtra keys HsDetailsActivity reads.
     */
    public static class RecyclerBindPresenter implements IBaseBindingPresenter {
        public RecyclerBindPresenter() {

        }

        public void onItemClick(int id, int classificationId) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            bundle.putInt("classificationId", classificationId);
            skipToActivity(HsDetailsActivity.class, bundle);
        }

        public void onItemPhoneClick(String mobile) {
            //用intent启动拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            intent.setData(Uri.parse("tel:" + mobile));
            mContext.startActivity(intent);
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_hs_list;
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // Any filter change restarts from the top with the overlay allowed.
        nextPage = 0;
        isLoadMore = false;
        //region --------------------------区域--------------------------
        if (position != 3) {
            if (FilterUrl.instance().position == 0) {
                regionId = AppConfig.getAreaIdByName(FilterUrl.instance().positionTitle);
            }
            //region --------------------------类型--------------------------
            if (FilterUrl.instance().position == 1) {
                if (classificationId == 2) {
                    // Type mapping exists only for classifications 2 and 5; other classifications
                    // keep typeStr unchanged.
                    typeStr = AppConfig.getJzTypeBeanByName2(FilterUrl.instance().positionTitle);
                }
                if (classificationId == 5) {
                    typeStr = AppConfig.getJz5TypeBeanByName2(FilterUrl.instance().positionTitle);
                }

            }

        }
        // Closes the menu, then fetches with the new filters.
        dropDownMenu.close();
        getData();
    }
}
