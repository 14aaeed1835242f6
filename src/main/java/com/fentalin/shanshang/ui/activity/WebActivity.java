/*
 * Shows one web page in a WebView under a top bar with a back button. initView reads the extras,
 * sets up the bar and then the WebView settings and clients, and only afterwards does initData
 * load the url. That order puts the link handler and the progress handler in place before the
 * first request starts.
 */
package com.fentalin.shanshang.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseActivity;

/**
 * Shows the web page of the "url" extra, with the "title" extra in the top bar unless
 * "isShowTitle" is false; pb follows the loading progress.
 */
public class WebActivity extends BaseActivity {
    /**
     * Intent extra keys the caller fills; the third key, isShowTitle, is read as a literal string
     * instead.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.webView)
    WebView webView;
    private String url, title;
    private boolean isShowTitle;

    @Override
    public int intiLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra(URL);
        title = getIntent().getStringExtra(TITLE);
        // Defaults to true, so a caller that sends no flag gets the title shown.
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        initTopBar();
        // onProgressChanged reports 0 to 100, so with this range the bar takes the reported value
        // directly.
        pb.setMax(100);
        initWebViewSetting();
    }

    @Override
    public void initData() {
        webView.loadUrl(url);
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
        mTopBar.setTitle(!isShowTitle ? "" : title);
    }

    private void initWebViewSetting() {
        WebSettings set = webView.getSettings();
        set.setDefaultTextEncodingName("UTF-8");
        set.setJavaScriptEnabled(true);
        set.setDomStorageEnabled(true);
        // Together with setUseWideViewPort, this lays the page out at its viewport width and
        // starts zoomed out to fit the screen.
        set.setLoadWithOverviewMode(true);
        set.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this same page.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pb.setProgress(newProgress);
                // At 50 the bar shows half filled; at 100 it disappears until a later load reports
                // a value below 100.
                pb.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
