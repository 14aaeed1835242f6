/*
 * Hosts a `NewsFragment` in a bare activity and checks it against the news answers of the backend:
 * a first page of ten rows, then a refresh that replaces them, then a scroll to the end that
 * appends the remaining two. A click on the top row then opens `NewsDetailsActivity`, whose title,
 * view count and web page must come from that same article. The test reads the fragment's
 * `rv_news`, `newsAdapter` and `refreshLayout` directly.
 */
package com.fentalin.shanshang.ui.fragment.home;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.NewsModel;
import com.fentalin.shanshang.ui.activity.news.NewsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.BackendServer;

/**
 * J12: the news tab lists news/find.do page by page, and a row opens the article.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    @Before
    public void setUp() {
        // Points the JVM's proxies at the local server, so the fragment's news requests reach it.
        BackendServer.startAndProxy();
    }

    @Test
    public void listLoadsMoreAndRowOpensArticle() {
        // a fragment of the tab's own (MainActivity holds getInstance()), so no state leaks out
        NewsFragment fragment = new NewsFragment();
        ActivityController<AppCompatActivity> controller = host(fragment);

        waitFor("first page", () -> fragment.rv_news.getChildCount() > 0);
        // Ten items make one full page.
        assertEquals(10, fragment.newsAdapter.getItemCount());
        NewsModel first = (NewsModel) fragment.newsAdapter.getItems().get(0);
        assertEquals("本市发布住房租赁市场新规", rowTitle(fragment, 0));

        // pulled down at the top: the first page again, in place of the rows shown
        List<?> shown = fragment.newsAdapter.getItems();
        drag(fragment.refreshLayout, 100, 400);
        // The captured list is the one shown before the drag; the wait ends once the adapter holds
        // a different list or that list's size has changed.
        waitFor("refreshed", () -> fragment.newsAdapter.getItems() != shown || shown.size() != 10);
        // Still ten after the refresh, so the first page replaced the old rows rather than being
        // appended to them.
        assertEquals(10, fragment.newsAdapter.getItems().size());
        first = (NewsModel) fragment.newsAdapter.getItems().get(0);
        assertEquals("本市发布住房租赁市场新规", first.getTitle());

        fragment.rv_news.scrollToPosition(9); // to the end of the list
        // Row 9 is the last row of the first page; reaching it loads the second page, which adds
        // two rows.
        waitFor("second page appended", () -> fragment.newsAdapter.getItems().size() == 12);
        // The append must leave the existing first row where it was.
        assertEquals(first, fragment.newsAdapter.getItems().get(0));
        assertEquals("装修前的五项准备", ((NewsModel) fragment.newsAdapter.getItems().get(11)).getTitle());

        fragment.rv_news.scrollToPosition(0);
        // After scrolling back, row 0 needs a view holder again before it can be clicked.
        waitFor("top row", () -> fragment.rv_news.findViewHolderForAdapterPosition(0) != null);
        fragment.rv_news.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the click started is launched as the real activity.
        NewsDetailsActivity details = show(NewsDetailsActivity.class, nextStarted(NewsDetailsActivity.class));
        TextView title = details.findViewById(R.id.tv_title);
        waitFor("article", () -> title.getText().length() > 0);
        assertEquals(first.getTitle(), title.getText().toString());
        assertTrue(text(details, R.id.tv_source).endsWith("人浏览"));
        // The article content reaches the WebView through `loadDataWithBaseURL`, whose last data
        // the shadow records.
        String page = shadowOf((android.webkit.WebView) details.findViewById(R.id.wv_webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains(first.getContentStr()));
        // Tears the host activity down so the fragment does not outlive the test.
        controller.pause().stop().destroy();
    }

    private static String rowTitle(NewsFragment fragment, int position) {
        View row = fragment.rv_news.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }
}
