/*
 * Shows one life-service record and its attached files. initData reads id and classificationId
 * from the launching intent, then getData fetches the record on an IO thread. upUI fills the
 * title, an HTML info block whose rows depend on classificationId, the content text and a
 * horizontal file strip. While filling the strip it collects image paths for the full-screen
 * viewer and keeps the phone number for the phone view's click. The top bar offers back with a
 * slide-out animation and a share sheet built from the title shown at that moment.
 */
package com.fentalin.shanshang.ui.activity.homemaking;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseLoadingActivity;
import com.fentalin.shanshang.base.BaseLoadingViewObserver;
import com.fentalin.shanshang.base.BaseShare;
import com.fentalin.shanshang.base.IBaseBindingPresenter;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.model.LifeServer;
import com.fentalin.shanshang.ui.adapter.HsPicBinder;
import com.fentalin.shanshang.widget.ImageShowActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class HsDetailsActivity extends BaseLoadingActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    /**
     * Record id sent to getLifeServerByID; stays 0 when the intent has no "id" extra.
     */
    public int id = 0;
    /**
     * Chooses which rows upUI builds: 5 drops unit name and address, and 1 adds the filing-status
     * row.
     */
    public int classificationId = 0;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_body)
    TextView tv_body;
    @BindView(R.id.rv_new_houses)
    RecyclerView rv_new_houses;
    MultiTypeAdapter picAdapter;
    /**
     * Gson type for LzyResponse<LifeServer>; set in initData, which must run before getData.
     */
    Type type;
    @BindView(R.id.v_loading)
    LinearLayout v_loading;
    /**
     * Request paths of files with file type 2 only, kept in server order and handed whole to the
     * image viewer; upUI appends to it.
     */
    List<String> imgPics = new ArrayList<>();

    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @Override
    public void initView() {
        super.initView();
        picAdapter = new MultiTypeAdapter();
        HsPicBinder hotBinder = new HsPicBinder();
        // Item clicks from each thumbnail go to RecyclerBindPresenter.onItemClick, which resolves
        // the tapped file by id.
        hotBinder.setItemPresenter(new RecyclerBindPresenter());
        picAdapter.register(CommonFile.class, hotBinder);
        rv_new_houses.setAdapter(picAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation so the attached files scroll sideways in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_new_houses.setLayoutManager(manager);
        mTopBar.setTitle("详情");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HsDetailsActivity.this.finish();
                HsDetailsActivity.this.overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
        mTopBar.addRightImageButton(R.drawable.ic_share_b, R.id.topbar_right_change_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseShare shareUtil = new BaseShare(HsDetailsActivity.this.mContext_two);
                // The shared title is read from tv_title at tap time, so before data arrives it is
                // whatever text the layout holds.
                shareUtil.setShareText("http://www.home.example/384x384.png", "示例_APP", HsDetailsActivity.this.tv_title.getText().toString(), "www.home.example");
                shareUtil.showSimpleBottomSheetGrid();
            }
        });
    }

    @Override
    public void initData() {
        // Both extras fall back to 0 when absent.
        id = getIntent().getIntExtra("id", 0);
        classificationId = getIntent().getIntExtra("classificationId", 0);
        // The anonymous TypeToken subclass keeps the generic argument, which a plain class literal
        // would erase.
        type = new TypeToken<LzyResponse<LifeServer>>() {
        }.getType();
        getData();
    }


    public void getData() {
        // Work runs on the IO scheduler and results arrive on the main thread, so map and onNext
        // may touch views; in RxJava 2 a null response.obj from map reaches onError.
        ServerApi.getLifeServerByID(type, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<LifeServer>, LifeServer>() {
                    @Override
                    public LifeServer apply(LzyResponse<LifeServer> response) throws Exception {
                        return response.obj;
                    }
                }).subscribe(new BaseLoadingViewObserver<LifeServer>() {
            @Override
            public void onNext(LifeServer lifeServer) {
                super.onNext(lifeServer);
                upUI(lifeServer);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                allError(e);
            }

            @Override
            public void onShowLong() {
                // The long-loading hooks only toggle xLoadingView; the base observer decides when
                // they fire.
                xLoadingView.showLoading();
            }

            @Override
            public void onHideLong() {
                xLoadingView.hide();
            }
        });
    }

    String phone;

    public void upUI(LifeServer data) {
        tv_title.setText(data.getTitle());
        // Each row is a grey label and a dark value followed by two line breaks, rendered by
        // Html.fromHtml below.
        String info = "";
        // Worked case: classificationId 1 yields unit name, filing status, region, contact,
        // address; 5 yields only region and contact; any other value yields all rows except filing
        // status.
        if (classificationId != 5) {
            info += "<font color='#9498A4' >单位名称：</font><font color='#131D35' >" + data.getStature() + "</font><br><br>";
        }
        if (classificationId == 1) {
            try {
                // getAge "1" shows as filed, anything else as not filed; if it throws (for example
                // a null age), the exception happens before the assignment so the row is simply
                // omitted.
                info += "<font color='#9498A4' >是否公安备案：</font><font color='#131D35' >" + (data.getAge().equals("1") ? "已备案" : "未备案") + "</font><br><br>";
            } catch (Exception e) {
            }
        }
        info += "<font color='#9498A4' >区域：</font><font color='#131D35' >" + data.getAreaName() + "</font><br><br>";
        info += "<font color='#9498A4' >联系人：</font><font color='#131D35' >" + data.getContact() + "</font><br><br>";
        if (classificationId != 5) {
            info += "<font color='#9498A4' >单位地址：</font><font color='#131D35' >" + data.getAddress() + "</font><br><br>";
        }
        tv_body.setText(Html.fromHtml(info));
        tv_count.setText(data.getContent());

        // The adapter shows every file, but only type-2 files become viewer pages.
        for (CommonFile file : data.getCommonFiles()) {
            if (file.getFileType() == 2) {
                imgPics.add(file.getReqPath());
            }
        }
        picAdapter.setItems(data.getCommonFiles());
        picAdapter.notifyDataSetChanged();
        // Kept for onPhone; it is null until a response has been shown.
        phone = data.getPhone();
    }

    @OnClick(R.id.tv_phone)
    public void onPhone() {
        // Before the record loads, phone is still null.
        onCallByPhone(phone);
    }

    /**
     * Non-static so it can read picAdapter, imgPics and mContext of this activity.
     */
    public class RecyclerBindPresenter implements IBaseBindingPresenter {
        public RecyclerBindPresenter() {

        }

        public void onItemClick(int id) {
            // Scans all strip items for the clicked id and starts the viewer on that file's path
            // within imgPics; a file that is not type 2 has a path absent from that list.
            for (Object file : picAdapter.getItems()) {
                if (((CommonFile) file).getId() == id) ImageShowActivity.start(mContext, imgPics, ((CommonFile) file).getReqPath());
            }

        }

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_hs_details;
    }
}
