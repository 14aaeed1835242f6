package com.fentalin.shanshang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the HTML body of a news article: pictures are fitted to the screen width.
 */
public class NewsContentWebView extends WebView {

    private static final String HEAD = "<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>body{margin:0;padding:12px;color:#333333;font-size:16px;line-height:1.6;word-wrap:break-word;}"
            + "img{max-width:100%;height:auto;}</style></head><body>";
    private static final String FOOT = "</body></html>";

    public NewsContentWebView(Context context) {
        super(context);
    }

    public NewsContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows html, the article body, inside a page with the fitting style.
     */
    public void loadRenderedContent(String html) {
        loadDataWithBaseURL(null, HEAD + (html == null ? "" : html) + FOOT, "text/html", "utf-8", null);
    }
}
