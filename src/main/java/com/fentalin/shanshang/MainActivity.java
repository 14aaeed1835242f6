/*
 * Builds the tab pager and keeps it in step with the bottom radio group, then starts independent
 * requests whose payloads are written into AppConfig. Each request goes through load, which runs
 * it on the IO scheduler, unwraps obj on the main thread and hands it to a Store callback.
 * Failures show as toasts through BaseObserver. The requests finish in no fixed order.
 */
package com.fentalin.shanshang;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioGroup;

import com.fentalin.shanshang.base.BaseActivity;
import com.fentalin.shanshang.base.BaseObserver;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.Area;
import com.fentalin.shanshang.model.Equipment;
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.model.SearchTag;
import com.fentalin.shanshang.ui.fragment.home.HomeFragment;
import com.fentalin.shanshang.ui.fragment.home.MyFragment;
import com.fentalin.shanshang.ui.fragment.home.NewsFragment;
import com.fentalin.shanshang.ui.fragment.home.ReleaseFragment;
import com.fentalin.shanshang.widget.NoScrollViewPager;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The start screen: four tabs (home, news, publish, me) under a bottom bar. It fills the caches
 * of areas, search tags, classification lists and equipment that the filter menus and publish
 * forms read.
 */
public class MainActivity extends BaseActivity {

    /**
     * The instances are fetched once, when the activity object is built, and are reused by the
     * adapter; their order must match tabIds.
     */
    private final Fragment[] fragments = {HomeFragment.getInstance(), NewsFragment.getInstance(),
            ReleaseFragment.getInstance(), MyFragment.getInstance()};
    /**
     * Same order as fragments: the index where the checked id is found is the page shown, e.g.
     * R.id.rb_news at index 1 shows NewsFragment.
     */
    private final int[] tabIds = {R.id.rb_home, R.id.rb_news, R.id.rb_release, R.id.rb_my};

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        NoScrollViewPager vp_main = findViewById(R.id.vp_main);
        RadioGroup rg_tabs = findViewById(R.id.rg_tabs);
        // A limit equal to the tab count (4) keeps every page alive, so switching tabs does not
        // recreate them.
        vp_main.setOffscreenPageLimit(fragments.length);
        vp_main.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // An id missing from tabIds changes nothing; passing false makes the page jump without
        // animation.
        rg_tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < tabIds.length; i++) {
                if (tabIds[i] == checkedId) {
                    vp_main.setCurrentItem(i, false);
                }
            }
        });
        // Contracts are saved to shared storage, and the photo picker may offer the camera.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void initData() {
        load(ServerApi.getArea(new TypeToken<LzyResponse<List<Area>>>() {
        }.getType()), (List<Area> list) -> AppConfig.setAreaJson(list));
        load(ServerApi.getSearchTag(new TypeToken<LzyResponse<SearchTag>>() {
        }.getType()), (SearchTag tag) -> AppConfig.setSearchTagJson(tag));
        // One code list per key in the inclusive range, so these AppConfig constants must stay
        // consecutive; each list is stored under its own key.
        for (int k = AppConfig.HOUSE_TYPE_TOWARD; k <= AppConfig.HOUSE_MONTHLY_SALARY; k++) {
            // k changes on each pass, so the lambda captures this per-pass copy and saves under
            // the key its request was made with.
            final int key = k;
            load(ServerApi.getQueryHouse(new TypeToken<LzyResponse<List<KeyValue>>>() {
            }.getType(), key), (List<KeyValue> list) -> AppConfig.setQueryHouseJson(list, key));
        }
        // Equipment type 1 is for homes, type 2 for office buildings.
        load(ServerApi.getEquipment(new TypeToken<LzyResponse<List<Equipment>>>() {
        }.getType(), 1), (List<Equipment> list) -> AppConfig.setEquipmentJson(list));
        load(ServerApi.getEquipment(new TypeToken<LzyResponse<List<Equipment>>>() {
        }.getType(), 2), (List<Equipment> list) -> AppConfig.setOfficeBuildingJson(list));
    }

    /**
     * Only the payload obj reaches store.save, on the main thread. A null obj makes map fail,
     * which goes to onError and shows a toast.
     */
    private <T> void load(Observable<LzyResponse<T>> request, Store<T> store) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response.obj)
                .subscribe(new BaseObserver<T>(this) {
                    @Override
                    public void onNext(T t) {
                        store.save(t);
                    }
                });
    }

    private interface Store<T> {
        void save(T value);
    }
}
