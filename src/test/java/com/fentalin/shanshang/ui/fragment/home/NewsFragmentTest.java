package com.fentalin.shanshang.ui.fragment.home;

import static com.fentalin.shanshang.HaTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.NewsModel;
import com.fentalin.shanshang.ui.activity.news.NewsDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendServer;

/**
 * J12: the news tab lists news/find.do page by page, and a row opens the article.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private static final int EXTRA = 8;
    private List<JsonObject> storeNews;
    private Object store;

    /** The seed holds one page of news; older items are added so that a second page exists. */
    @Before
    @SuppressWarnings("unchecked")
    public void twoPagesOfNews() throws Exception {
        BackendServer.startAndProxy();
        Field f = BackendServer.class.getDeclaredField("store");
        f.setAccessible(true);
        store = f.get(null);
        Field n = store.getClass().getDeclaredField("news");
        n.setAccessible(true);
        storeNews = (List<JsonObject>) n.get(store);
        synchronized (store) {
            for (int k = 1; k <= EXTRA; k++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", 900 + k);
                o.addProperty("type", 1);
                o.addProperty("title", "旧闻" + k);
                o.addProperty("readCount", k);
                o.addProperty("createTime", 1_000_000L - k);
                o.addProperty("reqPath", "http://storage.example/file/none");
                o.addProperty("content", "<p>旧闻内容" + k + "</p>");
                storeNews.add(o);
            }
        }
    }

    @After
    public void removeAddedNews() {
        synchronized (store) {
            storeNews.removeIf(o -> o.get("id").getAsInt() > 900);
        }
    }

    @Test
    public void listLoadsMoreAndRowOpensArticle() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity host = controller.setup().get();
        // a fragment of the tab's own (MainActivity holds getInstance()), so no state leaks out
        NewsFragment fragment = new NewsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        waitFor("first page", () -> fragment.rv_news.getChildCount() > 0);
        assertEquals(10, fragment.newsAdapter.getItemCount());
        NewsModel first = (NewsModel) fragment.newsAdapter.getItems().get(0);
        assertEquals("本市发布住房租赁市场新规", rowTitle(fragment, 0));

        // pulled down at the top: the first page again, in place of the rows shown
        List<?> shown = fragment.newsAdapter.getItems();
        drag(fragment, 100, 400);
        waitFor("refreshed", () -> fragment.newsAdapter.getItems() != shown || shown.size() != 10);
        assertEquals(10, fragment.newsAdapter.getItems().size());
        first = (NewsModel) fragment.newsAdapter.getItems().get(0);
        assertEquals("本市发布住房租赁市场新规", first.getTitle());

        fragment.rv_news.scrollToPosition(9); // to the end of the list
        waitFor("second page appended", () -> fragment.newsAdapter.getItems().size() == 4 + EXTRA);
        assertEquals(first, fragment.newsAdapter.getItems().get(0));
        assertEquals("旧闻" + EXTRA, ((NewsModel) fragment.newsAdapter.getItems().get(4 + EXTRA - 1)).getTitle());

        fragment.rv_news.scrollToPosition(0);
        waitFor("top row", () -> fragment.rv_news.findViewHolderForAdapterPosition(0) != null);
        fragment.rv_news.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), open.getComponent().getClassName());
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, open).setup().get();
        TextView title = details.findViewById(R.id.tv_title);
        waitFor("article", () -> title.getText().length() > 0);
        assertEquals(first.getTitle(), title.getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.tv_source)).getText().toString().endsWith("人浏览"));
        String page = shadowOf((android.webkit.WebView) details.findViewById(R.id.wv_webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains(first.getContentStr()));
        controller.pause().stop().destroy();
    }

    private static String rowTitle(NewsFragment fragment, int position) {
        View row = fragment.rv_news.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    private static void drag(NewsFragment fragment, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        fragment.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        fragment.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        fragment.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
