/*
 * Shows one LifeServer record fetched by the id passed in the launching intent. initView builds
 * the horizontal file strip and the top bar, and initData reads the extras and the Gson response
 * type before calling getData. getData loads the record off the main thread, and upUI then fills
 * the title, two HTML-styled blocks, the content text and the file strip. upUI also stores the
 * phone number that onPhone uses and collects picture paths into imgPics, which
 * RecyclerBindPresenter passes to the image preview. type must be set before getData runs, and
 * initData assigns it first.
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

import com.blankj.utilcode.util.ObjectUtils;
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
import com.fentalin.shanshang.ui.adapter.ZhPicBinder;
import com.fentalin.shanshang.widget.ImageShowActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ZhDetailsActivity extends BaseLoadingActivity {


    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_body)
    TextView tv_body;
    @BindView(R.id.tv_yq)
    TextView tv_yq;
    @BindView(R.id.rv_new_houses)
    RecyclerView rv_new_houses;
    MultiTypeAdapter picAdapter;

    /**
     * Both default to 0 when the intent lacks the extra, so a missing id still sends a request for
     * id 0.
     */
    public int id = 0;
    public int classificationId = 0;
    /**
     * Gson type for LzyResponse<LifeServer>, set in initData and passed to ServerApi so the
     * response body is parsed into that wrapper.
     */
    Type type;
    /**
     * Null until upUI runs; onPhone passes on whatever this holds at click time.
     */
    String phone;
    @BindView(R.id.v_loading)
    LinearLayout v_loading;

    @Override
    public int intiLayout() {
        return R.layout.activity_zh_details;
    }

    @Override
    public void initView() {
        super.initView();
        picAdapter = new MultiTypeAdapter();
        ZhPicBinder houseInHotBinder = new ZhPicBinder();
        houseInHotBinder.setItemPresenter(new RecyclerBindPresenter());
        // ZhPicBinder renders each CommonFile item and sends its clicks to RecyclerBindPresenter.
        picAdapter.register(CommonFile.class, houseInHotBinder);
        rv_new_houses.setAdapter(picAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_new_houses.setLayoutManager(linearLayoutManager);

        mTopBar.setTitle("详情");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish so the slide-out animation replaces the default exit
                // transition.
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
        mTopBar.addRightImageButton(R.drawable.ic_share_b, R.id.topbar_right_change_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseShare baseShare = new BaseShare(mContext_two);
                        // The shared title is read from tv_title at tap time, so sharing before
                        // the data arrives uses whatever text the layout holds.
                        baseShare.setShareText("http://www.app.example/384x384.png", "山尚家园_APP", tv_title.getText().toString(), "www.app.example");
                        baseShare.showSimpleBottomSheetGrid();
                    }
                });

    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
        classificationId = getIntent().getIntExtra("classificationId", 0);
        // The anonymous TypeToken subclass keeps the generic argument LifeServer, which a plain
        // class literal would lose to erasure.
        type = new TypeToken<LzyResponse<LifeServer>>(){}.getType();
        getData();
    }

    @Override
    public View bindLoadingView() {
        return v_loading;
    }


    public void getData() {
        // The request runs on the io scheduler, and map and the observer callbacks run on the main
        // thread because observeOn comes before them.
        ServerApi.getLifeServerByID(type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<LifeServer>, LifeServer>() {
                    @Override
                    public LifeServer apply(LzyResponse<LifeServer> response) throws Exception {
                        // Unwraps the payload; under RxJava 2 a null obj makes map fail with a
                        // NullPointerException, which reaches onError and then allError.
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
                // These two overrides only toggle xLoadingView; BaseLoadingViewObserver decides
                // when they are called.
                xLoadingView.showLoading();
            }

            @Override
            public void onHideLong() {

                xLoadingView.hide();
            }
        });
    }

    /**
     * Paths of files whose type is 2, filled by upUI and passed as the whole gallery list when a
     * strip item is tapped.
     */
    List<String> imgPics=new ArrayList<>();
    public void upUI(LifeServer lifeServer) {
        tv_title.setText(lifeServer.getTitle());
        String info="";
        // Each row is a grey label and a dark value followed by two line breaks; Html.fromHtml
        // turns the font tags into colored spans.
        info+="<font color='#9498A4' >常住区域：</font><font color='#131D35' >"+lifeServer.getAreaName()+"</font><br><br>";
        info+="<font color='#9498A4' >年龄：</font><font color='#131D35' >"+lifeServer.getAge()+"</font><br><br>";
        info+="<font color='#9498A4' >身高：</font><font color='#131D35' >"+lifeServer.getStature()+"CM</font><br><br>";
        info+="<font color='#9498A4' >婚姻状况：</font><font color='#131D35' >"+lifeServer.getMaritalStr()+"</font><br><br>";
        info+="<font color='#9498A4' >学历：</font><font color='#131D35' >"+lifeServer.getEducationStr()+"</font><br><br>";
        info+="<font color='#9498A4' >月薪：</font><font color='#131D35' >"+lifeServer.getSalaryStr()+"</font><br><br>";
        // A sex code of 1 shows 男士; any other value, including 0, shows 女士.
        info+="<font color='#9498A4' >性别：</font><font color='#131D35' >"+(lifeServer.getSex()==1?"男士":"女士")+"</font><br><br>";
        tv_body.setText(Html.fromHtml(info));

        String requirements="";
        try {
            if (ObjectUtils.isNotEmpty( lifeServer.getOtherAge())){
                String[] Age=lifeServer.getOtherAge().split(",");
                // The range is stored as "min,max", so "20,30" renders as 20-30岁; a value without
                // a comma makes Age[1] throw, and the catch below absorbs it.
                requirements="<font color='#9498A4' >年龄：</font><font color='#131D35' >"+Age[0]+"-"+Age[1]+"岁</font><br><br>";
            }


            if (ObjectUtils.isNotEmpty( lifeServer.getOtherStature())){
                String[] Stature=lifeServer.getOtherStature().split(",");
                requirements+="<font color='#9498A4' >身高：</font><font color='#131D35' >"+Stature[0]+"-"+Stature[1]+"厘米"+"</font><br><br>";
            }

            // Reached only if both ranges parse, because an exception above skips this line.
            requirements+="<font color='#9498A4' >婚姻状况：</font><font color='#131D35' >"+lifeServer.getOtherMaritalStr()+"</font><br><br>";

        }
        catch (Exception e){
            // malformed ranges leave the partner requirements as built so far
        }
        tv_yq.setText(Html.fromHtml(requirements));
        tv_count.setText(lifeServer.getContent());
        // Only type 2 files feed imgPics, while setItems below puts every common file in the
        // strip.
        for (CommonFile commonFile : lifeServer.getCommonFiles()){
            if (commonFile.getFileType()==2){
                imgPics.add(commonFile.getReqPath());
            }
        }
        picAdapter.setItems(lifeServer.getCommonFiles());
        picAdapter.notifyDataSetChanged();
        phone=lifeServer.getPhone();
    }


    @OnClick({R.id.tv_phone})
    public void onPhone() {
        onCallByPhone(phone);
    }

    /**
     * Handles clicks in the file strip. It opens the preview with all collected paths, starting at
     * the tapped one.
     */
    public class RecyclerBindPresenter implements IBaseBindingPresenter {
        public void onItemClick(int id) {
            for (Object file : picAdapter.getItems()) {
                // Items are matched by CommonFile id rather than by adapter position, and each
                // item whose id matches starts ImageShowActivity.
                if (((CommonFile) file).getId() == id) ImageShowActivity.start(mContext, imgPics, ((CommonFile) file).getReqPath());
            }
        }
    }

}
