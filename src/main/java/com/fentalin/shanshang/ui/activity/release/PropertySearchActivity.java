/*
 * Searches the server by keyword and lets the user pick one result for another screen. Each edit
 * that leaves the search box non-empty calls getData, which queries on an IO thread, unwraps the
 * response on the main thread and passes the list to refreshList. An empty result shows the add
 * panel, and any other result refills the adapter. Tapping a result posts a CODE_CELL MsgEvent on
 * the default EventBus carrying its name, ids and address, then closes the screen. Tapping the add
 * panel opens AddCommunity with the typed text and also closes.
 */
package com.fentalin.shanshang.ui.activity.release;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.reflect.TypeToken;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseActivity;
import com.fentalin.shanshang.base.BaseObserver;
import com.fentalin.shanshang.base.IBaseBindingPresenter;
import com.fentalin.shanshang.core.eventbus.Code;
import com.fentalin.shanshang.core.eventbus.MsgEvent;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.NewHousersList;
import com.fentalin.shanshang.model.NewHousesModel;
import com.fentalin.shanshang.ui.adapter.PropertySearchListBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class PropertySearchActivity extends BaseActivity {
    @BindView(R.id.cl_add)
    ConstraintLayout cl_add;
    @BindView(R.id.rv_all)
    RecyclerView    rv_all;
    @BindView(R.id.et_soso)
    EditText        et_soso;
    MultiTypeAdapter mAdapter;
    /**
     * Captures the full generic type LzyResponse<NewHousersList>. It is built once in initView and
     * passed to every search so the reply can be parsed into that shape.
     */
    Type             type;

    @Override
    public int intiLayout() {
        return R.layout.activity_property_search;
    }

    @Override
    public void initView() {
        // The adapter is created here, before any text can be typed, because getData's results are
        // written into mAdapter.
        mAdapter = new MultiTypeAdapter();
        PropertySearchListBinder mListBinder = new PropertySearchListBinder();
        // The presenter is an inner class, so an item click can post the event and finish this
        // activity.
        mListBinder.setItemPresenter(new RecyclerBindPresenter());
        mAdapter.register(NewHousesModel.class, mListBinder);
        rv_all.setAdapter(mAdapter);
        rv_all.setLayoutManager(new LinearLayoutManager(mContext));
        type = new TypeToken<LzyResponse<NewHousersList>>() {
        }.getType();
        et_soso.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the box is cleared (length 0), no request is sent and the last results stay
                // on screen.
                if (s.length()!=0)
                getData(et_soso.getText().toString());
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_close)
    public void onClose() {
        finish();
    }

    public void getData(String keyword) {
        //按关键字搜索小区
        ServerApi.getDistrictFIND(type,keyword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<NewHousersList>, NewHousersList>() {
                    @Override
                    public NewHousersList apply(LzyResponse<NewHousersList> lzyResponse) throws Exception {
                        return lzyResponse.obj;
                    }
                })
                .subscribe(new BaseObserver<NewHousersList>() {

                    @Override
                    public void onNext(NewHousersList newHousersList) {
                        // BaseObserver's onNext runs first, and then the list is shown.
                        super.onNext(newHousersList);
                        refreshList(newHousersList.getList());
                    }
                });
    }

    private void refreshList(List<NewHousesModel> houses) {
        // ObjectUtils.isEmpty is true for both null and an empty list, so either case shows the
        // add panel and hides the results.
        if (ObjectUtils.isEmpty(houses)) {
            cl_add.setVisibility(View.VISIBLE);
            rv_all.setVisibility(View.GONE);
        } else {
            initAdapter(houses);
            cl_add.setVisibility(View.GONE);
            rv_all.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter(List<NewHousesModel> houses) {
        // setItems replaces the whole list rather than appending to it, and notifyDataSetChanged
        // then redraws every row.
        mAdapter.setItems(houses);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.cl_add)
    public void onAdd() {
        Bundle bundle = new Bundle();
        // Passes the current search text to AddCommunity under "name", and finishing afterwards
        // removes this screen once the new one opens.
        bundle.putString("name",et_soso.getText().toString());
        skipToActivity(AddCommunity.class,bundle);
        finish();
    }


    /**
     * Set as the item presenter on PropertySearchListBinder. onItemClick receives the model of the
     * tapped row.
     */
    public class RecyclerBindPresenter implements IBaseBindingPresenter {

        public void onItemClick(NewHousesModel items) {
            // The selection travels in the bundle under the keys name, districtId, regionId and
            // address, and a CODE_CELL subscriber must read it by those same keys.
            MsgEvent event = new MsgEvent(Code.CODE_CELL, "");
            Bundle bundle = new Bundle();
            bundle.putString("name",items.getName());
            bundle.putInt("districtId",items.getId());
            bundle.putInt("regionId",items.getRegionId());
            bundle.putString("address",items.getAddress());
            event.putBundle(bundle);
            EventBus.getDefault().post(event);
            // Closes the search once the choice has been posted.
            finish();
        }
    }
}
