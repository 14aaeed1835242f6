/*
 * Lists new-house projects page by page, with pull-to-refresh, load-more, dropdown filters and
 * keyword search. Each trigger first sets nextPage, isLoadMore and the filter strings, then calls
 * getData. getData calls ServerApi.getDistrictFIND, unwraps the response's obj and merges its list
 * into dataList. refreshList then shows that list and stores the next page and the no-more-data
 * state. Loading, empty and finished states are driven from the observer's show and hide hooks.
 * Tapping an item opens NewDetailsActivity with the project's id.
 */
package com.fentalin.shanshang.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.fentalin.shanshang.model.NewHousersList;
import com.fentalin.shanshang.model.NewHousesModel;
import com.fentalin.shanshang.ui.activity.new_house.NewDetailsActivity;
import com.fentalin.shanshang.ui.adapter.DropMenuAdapter;
import com.fentalin.shanshang.ui.adapter.NewHouseListBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

@BindEventBus
public class NewHouseActivity extends BaseLoadingActivity implements OnFilterDoneListener, View.OnClickListener {
    /**
     * Page number sent with each request. It is replaced by the server's next page after each
     * load, and refresh, filter or search changes set it to 0.
     */
    int nextPage = 1;
    @BindView(R.id.v_loading)
    LinearLayout v_loading;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.iv_add_house)
    ImageView iv_add_house;
    @BindView(R.id.rb_searchBar)
    QMUIRoundButton rb_searchBar;
    DropMenuAdapter dropMenuAdapter;
    /**
     * The generic response type built in initData. getData needs it, so the first getData call
     * comes after it is set.
     */
    Type type;

    MultiTypeAdapter mAdapter;
    List<NewHousesModel> dataList = new ArrayList<>();
    /**
     * True only for a load-more request. It decides whether refreshList skips an empty page and
     * whether the empty view can appear.
     */
    private boolean isLoadMore = false;
    /**
     * All start empty. onFilterDone fills them and a search event clears them all again.
     */
    private String regionId = "", housePrice = "", houseArea = "", coveredArea = "", propertyType = "", districtFeatures = "";
    /**
     * Null until a search event arrives, and kept across later filter changes.
     */
    String keyword;

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = false;
                // A refresh starts paging over from 0 and replaces the list.
                nextPage = 0;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the nextPage stored from the previous response.
                isLoadMore = true;
                getData();
            }
        });
        initFilterDropDownview();
        iv_add_house.setVisibility(View.GONE);
    }

    /**
     * 初始化筛选弹窗
     */
    private void initFilterDropDownview() {
        try {
            // Four columns. Index 3 is the combined filter that onFilterDone handles in its else
            // branch.
            String headers[] = {"区域", "价格", "户型", "筛选"};
            dropMenuAdapter = new DropMenuAdapter(this, headers, this);
            dropMenuAdapter.setArea(AppConfig.getAreaList());//区域
            dropDownMenu.setMenuAdapter(dropMenuAdapter);
        } catch (Exception e) {

        }
    }


    @Override
    public void initData() {
        mAdapter = new MultiTypeAdapter();
        NewHouseListBinder binder = new NewHouseListBinder();
        binder.setItemPresenter(new NewHouseActivity.RecyclerBindPresenter());
        mAdapter.register(NewHousesModel.class, binder);
        rv_all.setAdapter(mAdapter);
        rv_all.setLayoutManager(new LinearLayoutManager(mContext));

        // The TypeToken subclass keeps the LzyResponse<NewHousersList> type argument so the server
        // layer can parse the response into it.
        type = new TypeToken<LzyResponse<NewHousersList>>() {
        }.getType();
        getData();

    }

    public void getData() {
        ServerApi.getDistrictFIND(type, nextPage, regionId, housePrice, houseArea, coveredArea, propertyType, districtFeatures, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<NewHousersList>, NewHousersList>() {
                    @Override
                    public NewHousersList apply(@NonNull LzyResponse<NewHousersList> response) throws Exception {
                        return response.obj;
                    }
                })
                .subscribe(new BaseLoadingViewObserver<NewHousersList>() {
                    @Override
                    public void onNext(NewHousersList result) {
                        super.onNext(result);
                        // A page that is not the first is appended when the list already has
                        // items; anything else replaces the list. For example, a first page of 10
                        // replaces the list, and the next page of 10 brings it to 20.
                        if (!result.isIsFirstPage() && ObjectUtils.isNotEmpty(dataList) && ObjectUtils.isNotEmpty(result)) {
                            dataList.addAll(result.getList());
                        } else {
                            dataList = result.getList();
                        }
                        // Shows the server's total count after every response, including load-more
                        // pages.
                        ToastUtils.showLong("找到" + result.getTotal() + "个楼盘");
                        refreshList(dataList, result);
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
                        // Once a request ends, the empty view appears only on a non-load-more
                        // request that leaves the list empty. The refresh header or load-more
                        // footer is always closed.
                        if (isLoadMore || ObjectUtils.isNotEmpty(dataList)) {
                            xLoadingView.hide();
                        } else {
                            xLoadingView.showEmpty();
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    /**
     * 展示数据
     *
     * @param newDatas
     */
    private void refreshList(List<NewHousesModel> newDatas, NewHousersList result) {
        // An empty result on load-more returns early, so nextPage and the no-more-data flag keep
        // their earlier values.
        if (isLoadMore) {
            if (ObjectUtils.isNotEmpty(newDatas)) {
                initAdapter(newDatas);
            } else {
                return;
            }
        } else {
            initAdapter(newDatas);

        }
        // The server decides the next page number, and the next load-more sends it.
        nextPage = result.getNextPage();
        // The last page turns off further load-more. Any other page turns it back on after an
        // earlier last page.
        if (result.isIsLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    private void initAdapter(List<NewHousesModel> newDatas) {
        // The whole accumulated list is handed over and fully redrawn, not only the new rows.
        mAdapter.setItems(newDatas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_new_house;
    }

    //筛选回调
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // Any filter change restarts paging from 0 as a fresh load.
        nextPage = 0;
        isLoadMore = false;
        // The values come from the FilterUrl singleton, not from positionTitle or urlValue.
        // Columns 0 to 2 map one title each, and column 3 maps the top and bottom grid picks
        // together.
        if (position != 3) {
            if (FilterUrl.instance().position == 0) {
                regionId = AppConfig.getAreaIdByName(FilterUrl.instance().positionTitle);
            }
            if (FilterUrl.instance().position == 1) {
                housePrice = AppConfig.gethousePriceValueByName(FilterUrl.instance().positionTitle);
            }
            if (FilterUrl.instance().position == 2) {
                houseArea = AppConfig.gethouseModelBeanByName(FilterUrl.instance().positionTitle);
            }
        } else {
            coveredArea = AppConfig.gethouseAreaValueByName(FilterUrl.instance().doubleGridTop);
            propertyType = AppConfig.getPropertyTypeBeanByName(FilterUrl.instance().doubleGridBottom);
        }
        dropDownMenu.close();
        getData();
    }

    @Override
    public void onClick(View view) {
    }

    public static class RecyclerBindPresenter implements IBaseBindingPresenter {
        public void onItemClick(int id) {
            Bundle bundle = new Bundle();
            // The int id is boxed and stored as a Serializable under the key "id" for the details
            // screen.
            bundle.putSerializable("id", id);
            skipToActivity(NewDetailsActivity.class, bundle);
        }
    }

    /**
     * 返回
     */
    @OnClick({R.id.iv_back})
    public void onBack() {
        finish();
    }

    /**
     * 搜索
     */
    @OnClick({R.id.rb_searchBar})
    public void OnSearchBar() {
        skipToActivity(SoSoActivity.class, new Bundle());
    }

    @Override
    public void onMessageEvent(MsgEvent event) {
        super.onMessageEvent(event);
        // Only search events are handled. If reading the keyword fails, the old keyword is kept,
        // but the filters are still cleared and the list reloads.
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
            houseArea = "";
            coveredArea = "";
            propertyType = "";
            districtFeatures = "";
            getData();
        }
    }
}
