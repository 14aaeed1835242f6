/*
 * Shows an about page. initView sets up the bar and the back button. initData then fetches the
 * about record on the io scheduler and fills the three texts on the main thread. The answer
 * arrives wrapped as LzyResponse<About>; map takes its obj, so BaseObserver receives the bare
 * About.
 */
package com.fentalin.shanshang.ui.activity.user;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseActivity;
import com.fentalin.shanshang.base.BaseObserver;
import com.fentalin.shanshang.core.okgo.LzyResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 关于我们: the about text from about/query.do.
 */
public class MyInfoActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tv_about_title)
    TextView tv_about_title;
    @BindView(R.id.tv_about_content)
    TextView tv_about_content;
    @BindView(R.id.tv_about_phone)
    TextView tv_about_phone;

    @Override
    public int intiLayout() {
        return R.layout.activity_my_info;
    }

    @Override
    public void initView() {
        mTopBar.setTitle("关于我们");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
    }

    @Override
    public void initData() {
        // The TypeToken keeps the generic type at run time, so the response can be parsed as
        // LzyResponse<About> and not as a raw map.
        ServerApi.getAbout(new TypeToken<LzyResponse<About>>() {
        }.getType()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<About>, About>() {
                    @Override
                    public About apply(LzyResponse<About> response) throws Exception {
                        return response.obj;
                    }
                })
                .subscribe(new BaseObserver<About>(mContext_two) {
                    @Override
                    public void onNext(About about) {
                        tv_about_title.setText(about.title);
                        // The text is HTML.
                        tv_about_content.setText(Html.fromHtml(about.content == null ? "" : about.content).toString().trim());
                        tv_about_phone.setText("联系电话：" + about.phone);
                    }
                });
    }

    /**
     * The about/query.do answer.
     */
    static class About {
        /**
         * Filled by field name from the response, so these names must match the keys of the about
         * record.
         */
        String title;
        String content;
        String phone;
    }
}
