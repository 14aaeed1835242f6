/*
 * Shows one news article. initData reads the article id from the launching Intent and getData
 * fetches it through ServerApi. The request runs on an IO thread, and the LzyResponse wrapper is
 * unwrapped on the main thread. updateUI then fills the title, time and read-count views and
 * passes the content to NewsContentWebView. initView configures that WebView and the top bar's
 * back button. getData depends on initData having stored id first, because it sends the field as
 * it stands.
 */
package com.fentalin.shanshang.ui.activity.news;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseLoadingActivity;
import com.fentalin.shanshang.base.BaseLoadingViewObserver;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.NewsModel;
import com.fentalin.shanshang.widget.NewsContentWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class NewsDetailsActivity extends BaseLoadingActivity {

    @BindView(R.id.v_loading)
    LinearLayout v_loading;
    @BindView(R.id.wv_webView)
    NewsContentWebView webView;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_created_at)
    TextView tv_created_at;
    @BindView(R.id.tv_source)
    TextView tv_source;

    private String id;

    @Override
    public void initView() {
        super.initView();
        initWebViewSetting();
        initTopBar();
    }

    @Override
    public void initData() {
        try {
            // getStringExtra returns null when the extra is absent, so id can stay null and is
            // then passed to getNewsById unchanged.
            id = getIntent().getStringExtra("id");
        } catch (Exception e) {
        }
        getData();
    }

    private void initTopBar() {
        // The back button finishes the activity and plays slide_out_right on this screen while the
        // screen beneath uses slide_still.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
        });
    }

    public void getData() {
        // The anonymous TypeToken subclass keeps the full generic type LzyResponse<NewsModel>, so
        // the nested NewsModel can be deserialized. Because map follows observeOn, the unwrapping
        // also runs on the main thread.
        ServerApi.getNewsById(new TypeToken<LzyResponse<NewsModel>>() {
        }.getType(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<NewsModel>, NewsModel>() {
                    @Override
                    public NewsModel apply(LzyResponse<NewsModel> response) throws Exception {
                        // If obj is null, RxJava 2's map rejects the null result and the failure
                        // goes to onError instead of onNext.
                        return response.obj;
                    }
                })
                .subscribe(new BaseLoadingViewObserver<NewsModel>() {
                    @Override
                    public void onNext(NewsModel newsModel) {
                        super.onNext(newsModel);
                        // The base observer's onNext runs before the views are filled.
                        updateUI(newsModel);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        allError(e);
                    }

                    @Override
                    public void onShowLong() {
                        // onShowLong and onHideLong are the loading hooks of
                        // BaseLoadingViewObserver; this screen only shows or hides xLoadingView in
                        // them.
                        xLoadingView.showLoading();
                    }

                    @Override
                    public void onHideLong() {
                        xLoadingView.hide();
                    }
                });
    }

    private void updateUI(NewsModel newsModel) {
        tv_title.setText(newsModel.getTitle());
        tv_created_at.setText(newsModel.getCreateTimeStr());

        // The number is concatenated with a fixed suffix, so a read count of 35 is shown as
        // "35人浏览".
        tv_source.setText(newsModel.getReadCount() + "人浏览");
        webView.loadRenderedContent(newsModel.getContentStr());
    }

    /**
     * LOAD_NO_CACHE makes each load fetch from the network. Wide viewport with overview mode
     * scales the page to the view's width. JavaScript and DOM storage are enabled for the rendered
     * content.
     */
    public void initWebViewSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setDrawingCacheEnabled(false);

        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded inside this same WebView, and returning true stops the
                // system from handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @SuppressLint("NewApi")
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both specs are UNSPECIFIED with size 0, so the measure call below puts no limit
                // on the view and its measured size follows the loaded page.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                webView.measure(w, h);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }
        });
    }

    /**
     * Hands v_loading to BaseLoadingActivity as this screen's loading view.
     */
    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @Override
    public int intiLayout() {

        return R.layout.activity_news_details;
    }

}
