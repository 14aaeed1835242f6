/*
 * Builds the home screen: a banner of ads, a horizontal strip of new-house cards and a vertical,
 * paged list of houses, plus many shortcut buttons that open other screens. initData wires both
 * lists to MultiTypeAdapters and then starts three independent server requests on the io
 * scheduler. Each request maps the response wrapper to its obj payload and delivers it on the main
 * thread to a BaseLoadingViewObserver subclass that fills one view and toggles the shared
 * xLoadingView. Paging state lives in dataList, nextPage and isLoadMore: getDataLp sends nextPage,
 * refreshList advances it from the reply, and the load-more footer triggers the next call.
 */
package com.fentalin.shanshang.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseAd;
import com.fentalin.shanshang.base.BaseLoadingViewObserver;
import com.fentalin.shanshang.base.BaseRxFragment;
import com.fentalin.shanshang.base.IBaseBindingPresenter;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.Ad;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.model.Houses;
import com.fentalin.shanshang.model.NewHousersList;
import com.fentalin.shanshang.model.NewHousesModel;
import com.fentalin.shanshang.ui.activity.NewHouseActivity;
import com.fentalin.shanshang.ui.activity.WebActivity;
import com.fentalin.shanshang.ui.activity.homemaking.HsListActivity;
import com.fentalin.shanshang.ui.activity.homemaking.ZhListActivity;
import com.fentalin.shanshang.ui.activity.new_house.ContractDetailsActivity;
import com.fentalin.shanshang.ui.activity.new_house.NewDetailsActivity;
import com.fentalin.shanshang.ui.activity.office.OfficeListActivity;
import com.fentalin.shanshang.ui.activity.rent.RentListActivity;
import com.fentalin.shanshang.ui.activity.rent.RentMainActivity;
import com.fentalin.shanshang.ui.activity.sell.SellListActivity;
import com.fentalin.shanshang.ui.activity.sell.SellMainActivity;
import com.fentalin.shanshang.ui.activity.shop.FactoryListActivity;
import com.fentalin.shanshang.ui.activity.shop.ShopListActivity;
import com.fentalin.shanshang.ui.adapter.NewHousesBinder;
import com.fentalin.shanshang.ui.adapter.SellMainBinder;
import com.fentalin.shanshang.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class HomeFragment extends BaseRxFragment {
    @BindView(R.id.rv_new_houses)
    RecyclerView rv_new_houses;
    /**
     * Holds NewHousesModel items from getData and feeds the horizontal rv_new_houses strip.
     */
    MultiTypeAdapter newHousesAdapter;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    /**
     * Shows the House rows held in dataList; initAdapter refills it after each page arrives.
     */
    MultiTypeAdapter mAdapter;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout refreshLayout;//上拉加载控件
    @BindView(R.id.v_loading)
    LinearLayout v_loading;//加载控件
    /**
     * Houses gathered across pages. A first-page reply replaces it with the reply's own list, and
     * later pages are appended to that list.
     */
    List<House> dataList = new ArrayList<>();
    /**
     * Page requested by getDataLp. It starts at 1 and is only changed in refreshList, from the
     * reply's getNextPage.
     */
    int nextPage = 1;
    /**
     * False for the opening load and set true by the load-more footer. It keeps an empty load-more
     * result from blanking the list or showing the empty view.
     */
    private boolean isLoadMore = false;
    /**
     * The filter fields stay empty strings in this class and go unchanged into every getHouseMain
     * request.
     */
    private String regionId = "";// 城市
    private String housePrice = "";//价格
    private String houseArea = "";//房屋面积
    private String coveredArea = "";
    private String propertyType = "";
    private String districtFeatures = "";//版块
    /**
     * Returns the one instance held by HomeFragmentHolder. Class initialisation builds it on first
     * access to the holder, so every call returns the same object.
     */
    public static HomeFragment getInstance() {
        return HomeFragmentHolder.instance;
    }

    @Override
    public void initData() {
        // Pull-down refresh is off, so the load-more footer is the only gesture that requests
        // data.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The flag is set before the request so that onHideLong and refreshList treat the
                // reply as an extra page.
                isLoadMore = true;
                getDataLp();
            }
        });
        newHousesAdapter = new MultiTypeAdapter();
        NewHousesBinder newHousesBinder = new
                NewHousesBinder();
        // New-house cards open NewDetailsActivity through this fragment's inner presenter.
        newHousesBinder.setItemPresenter(new RecyclerBindPresenter());
        newHousesAdapter.register(NewHousesModel.class, newHousesBinder);
        rv_new_houses.setAdapter(newHousesAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_new_houses.setLayoutManager(linearLayoutManager);
        mAdapter = new MultiTypeAdapter();
        SellMainBinder houseBinder = new
                SellMainBinder();
        // House rows use SellMainActivity's presenter, so tapping a row behaves as it does on that
        // screen.
        houseBinder.setItemPresenter(new SellMainActivity.RecyclerBindPresenter());
        mAdapter.register(House.class, houseBinder);
        rv_all.setAdapter(mAdapter);
        rv_all.setLayoutManager(new LinearLayoutManager(mContext));
        rv_all.setHasFixedSize(true);
        rv_all.setNestedScrollingEnabled(false);
        // The three requests are not chained, so they can finish in any order. Each one writes
        // only to its own view, and all three share xLoadingView.
        getData();
        getAdData();
        getDataLp();
    }

    /**
     * Turns each ad's getReqPath into an image URL with an image-resize query appended, then
     * configures the banner. start is called last, after images, loader and listener are set.
     */
    public void setBanner(List<Ad> adList) {
        List<String> imageUrls = new ArrayList<>();
        for (int k = 0; k < adList.size(); k++) {
            imageUrls.add(adList.get(k).getReqPath() + "?x-oss-process=image/resize,l_1080");
        }
        //设置banner样式
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageUrls);
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A new BaseAd bound to mContext is created on each click, and its onClick
                // receives the tapped Ad.
                BaseAd baseAd = new BaseAd(mContext);
                // The position indexes adList directly. This works because imageUrls was built from
                // adList in the same order, one entry per ad.
                baseAd.onClick(adList.get(position));
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Fetches the new-house list and replaces newHousesAdapter's items with mdata.getList(). In
     * RxJava 2 a null obj returned from map becomes an error, so it would reach onError and
     * allError instead of onNext.
     */
    public void getData() {
        ServerApi.getNewHome(new
                TypeToken<LzyResponse<NewHousersList>>() {
                }.getType()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<NewHousersList>, NewHousersList>() {
                    @Override
                    public NewHousersList apply(LzyResponse<NewHousersList> response) throws
                            Exception {
                        return response.obj;
                    }
                })
                .subscribe(new
                        BaseLoadingViewObserver<NewHousersList>() {
                            @Override
                            public void onNext(NewHousersList mdata) {
                                super.onNext(mdata);
                                newHousesAdapter.setItems(mdata.getList());
                                newHousesAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                allError(e);
                            }

                            @Override
                            public void onShowLong() {
                                // These hooks from BaseLoadingViewObserver show the shared loading
                                // view while the request runs and hide it afterwards.
                                xLoadingView.showLoading();
                            }

                            @Override
                            public void onHideLong() {
                                xLoadingView.hide();
                            }
                        });
    }

    /**
     * Fetches the ad list, passing 1 to getAd, and hands the result to setBanner on the main
     * thread.
     */
    public void getAdData() {
        ServerApi.getAd(new
                TypeToken<LzyResponse<List<Ad>>>() {
                }.getType(), 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<List<Ad>>, List<Ad>>() {
                    @Override
                    public List<Ad> apply(LzyResponse<List<Ad>> response) throws
                            Exception {
                        return response.obj;
                    }
                })
                .subscribe(new
                        BaseLoadingViewObserver<List<Ad>>() {
                            @Override
                            public void onNext(List<Ad> mdata) {
                                super.onNext(mdata);
                                setBanner(mdata);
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
                                xLoadingView.hide();
                            }
                        });
    }

    /**
     * Requests page nextPage of houses with the fixed "3" argument, the filter fields and a
     * trailing empty string. Both the first load and each load-more go through here.
     */
    public void getDataLp() {
        ServerApi.getHouseMain(new
                        TypeToken<LzyResponse<Houses>>() {
                        }.getType(), "3", nextPage, regionId, housePrice, houseArea, coveredArea,
                propertyType, districtFeatures, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<Houses>, Houses>() {
                    @Override
                    public Houses apply(LzyResponse<Houses> response) throws Exception {
                        return response.obj;
                    }
                })
                .subscribe(new BaseLoadingViewObserver<Houses>() {
                    @Override
                    public void onNext(Houses mdata) {
                        super.onNext(mdata);
                        // Appends only when the reply is not a first page and some houses are
                        // already held. Otherwise it replaces the list. For example, page 1 with
                        // 10 houses sets dataList to those 10, and page 2 with 10 more brings it
                        // to 20.
                        if (!mdata.isIsFirstPage() && ObjectUtils.isNotEmpty(dataList) && ObjectUtils.isNotEmpty(mdata)) {
                            dataList.addAll(mdata.getList());
                        } else {
                            dataList = mdata.getList();
                        }
                        refreshList(dataList, mdata);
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
                        // With isLoadMore false and nothing loaded, the empty view appears. On a
                        // load-more the current rows stay visible. Either way the footer's loading
                        // state is closed.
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
     * Skips the update only when a load-more leaves dataList empty. Otherwise it redraws the list
     * and stores the reply's next page, for example 1 becoming 2. On the last page the footer is
     * switched to no-more-data.
     */
    private void refreshList(List<House> dataList, Houses mdata) {
        if (!isLoadMore || ObjectUtils.isNotEmpty(dataList)) {
            initAdapter(dataList);
            nextPage = mdata.getNextPage();
            if (mdata.isIsLastPage()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Uses a full notifyDataSetChanged because the list may have been replaced rather than
     * appended to.
     */
    private void initAdapter(List<House> data) {
        mAdapter.setItems(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @Override
    public int bindLayout() {
        // The layout that holds every view bound above.
        return R.layout.fragment_home;
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @OnClick(R.id.ll_new_house)
    public void onNewHouse() {
        // A null bundle opens the screen with no extras, and the same holds for the other
        // null-bundle handlers here.
        skipToActivity(NewHouseActivity.class, null);
    }

    @OnClick(R.id.ll_second_hand_ouse)
    public void onSecondHandOuse() {
        skipToActivity(SellMainActivity.class, null);
    }

    @OnClick(R.id.ll_tenement)
    public void onRent() {
        skipToActivity(RentMainActivity.class, null);
    }

    @OnClick(R.id.tv_dh1)
    public void onPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "0000-5550100");
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.tv_dh2)
    public void onPhone2() {
        // Dials the same number as onPhone, reached from a second view.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "0000-5550100");
        intent.setData(data);
        startActivity(intent);
    }

    //转让
    @OnClick(R.id.ll_assignment)
    public void onll_assignment() {
        Bundle bundle = new Bundle();
        // classificationId goes in as an Integer and classificationIds as a String. The receiving
        // screen must read each with the matching type.
        bundle.putSerializable("classificationId", 8);
        bundle.putSerializable("classificationIds", "8,10");
        skipToActivity(RentListActivity.class, bundle);
    }

    //商铺
    @OnClick(R.id.ll_mercial)
    public void onll_mercial() {
        skipToActivity(ShopListActivity.class, null);
    }

    //别墅
    @OnClick(R.id.ll_villa)
    public void onll_villa() {
        Bundle bundle = new Bundle();
        // houseType is passed as a String here, not a number.
        bundle.putString("houseType", "30");
        skipToActivity(SellListActivity.class, bundle);
    }

    @OnClick(R.id.ic_sale_contract)
    public void onDawn() {
        Bundle bundle = new Bundle();
        // This bundle carries title, thumb and id, with the id stored as the String "215".
        bundle.putString("title", "房屋买卖合同");
        bundle.putString("thumb", "http://storage.example/file/%E6%88%BF%E5%B1%8B%E4%B9%B0%E5%8D%96%E5%90%88%E5%90%8C.docx");
        bundle.putSerializable("id", "215");
        skipToActivity(ContractDetailsActivity.class, bundle);
    }

    @OnClick(R.id.iv_lease_contract)
    public void onDownZf() {
        Bundle bundle = new Bundle();
        // Unlike the sale contract, this bundle also carries a url extra with the same address as
        // thumb.
        bundle.putString("title", "房屋租赁合同");
        bundle.putString("url", "http://storage.example/file/%E6%88%BF%E5%B1%8B%E7%A7%9F%E8%B5%81%E5%90%88%E5%90%8C.docx");
        bundle.putString("thumb", "http://storage.example/file/%E6%88%BF%E5%B1%8B%E7%A7%9F%E8%B5%81%E5%90%88%E5%90%8C.docx");
        bundle.putSerializable("id", "217");
        skipToActivity(ContractDetailsActivity.class, bundle);
    }

    @OnClick(R.id.ll_type7)
    public void onShopList() {
        Bundle bundle = new Bundle();
        // Opens the shop list filtered by the houseType String "58", while onll_mercial opens the
        // same screen with no filter.
        bundle.putString("houseType", "58");
        skipToActivity(ShopListActivity.class, bundle);
    }

    @OnClick(R.id.ll_type8)
    public void onOfficeList() {
        skipToActivity(OfficeListActivity.class, null);
    }

    @OnClick(R.id.ll_type9)
    public void onFactoryList() {
        skipToActivity(FactoryListActivity.class, null);
    }

    //开锁
    @OnClick(R.id.ll_unlocking)
    public void onUnlocking() {
        // Each HsListActivity shortcut differs only in the Integer classificationId it passes.
        Bundle bundle = new Bundle();
        bundle.putSerializable("classificationId", 1);
        skipToActivity(HsListActivity.class, bundle);
    }

    //保洁
    @OnClick(R.id.ll_housekeeping)
    public void onHouseKeeping() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classificationId", 2);
        skipToActivity(HsListActivity.class, bundle);
    }

    //疏通
    @OnClick(R.id.ll_dredg)
    public void onDredg() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classificationId", 4);
        skipToActivity(HsListActivity.class, bundle);
    }

    //跑腿
    @OnClick(R.id.ll_odd_job)
    public void onOddJob() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classificationId", 5);
        skipToActivity(HsListActivity.class, bundle);
    }

    //家具
    @OnClick(R.id.ll_furniture)
    public void onFurniture() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classificationId", 6);
        skipToActivity(HsListActivity.class, bundle);
    }

    //装修
    @OnClick(R.id.ll_decoration)
    public void onDecoration() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classificationId", 7);
        skipToActivity(HsListActivity.class, bundle);
    }

    @OnClick(R.id.ll_clean)
    public void onClean() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classificationId", 8);
        skipToActivity(HsListActivity.class, bundle);
    }

    @OnClick(R.id.ll_air_conditioning)
    public void onAirConditioning() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classificationId", 9);
        skipToActivity(HsListActivity.class, bundle);
    }

    @OnClick(R.id.ll_zw)
    public void onZw() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classificationId", 10);
        skipToActivity(HsListActivity.class, bundle);
    }

    @OnClick(R.id.ll_marriage_seeking)
    public void onMarriageConditioning() {
        skipToActivity(ZhListActivity.class, null);
    }

    @OnClick(R.id.ll_qiming)
    public void onQiming() {
        // Builds the Intent directly, not through skipToActivity, so it can pass a boolean extra.
        // isShowTitle false, together with empty description and thumb, goes to WebActivity.
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("title", "起名");
        intent.putExtra("description", "");
        intent.putExtra("thumb", "");
        intent.putExtra("url", "http://www.app.example/qiming/");
        intent.putExtra("isShowTitle", false);
        mContext.startActivity(intent);
    }

    /**
     * An inner, non-static class, so onItemClick can call the fragment's skipToActivity. The
     * tapped item's id is passed on as an Integer under "id".
     */
    public class RecyclerBindPresenter implements IBaseBindingPresenter {
        public void onItemClick(int id) {
            Bundle bundle = new
                    Bundle();
            bundle.putSerializable("id", id);
            skipToActivity(NewDetailsActivity.class, bundle);
        }
    }

    /**
     * Its static field is created when the class is first loaded, which makes getInstance lazy and
     * single-instance without locking.
     */
    public static class HomeFragmentHolder {
        private static HomeFragment instance = new HomeFragment();
    }
}
