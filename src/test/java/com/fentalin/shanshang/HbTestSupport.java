package com.fentalin.shanshang;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.AccessToken;
import com.fentalin.shanshang.model.Area;
import com.fentalin.shanshang.model.SearchTag;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Shared steps of the new-house and local-service screen tests: the stand-in, the caches the
 * launcher fills, waiting for the Rx requests, and the user's taps in the filter menus.
 */
public final class HbTestSupport {

    private HbTestSupport() {
    }

    @SuppressWarnings("unchecked")
    private static <T> T obj(io.reactivex.Observable request) {
        return ((LzyResponse<T>) request.blockingFirst()).obj;
    }

    /** Starts the stand-in and fills the area and search-tag caches as the launcher does. */
    public static void backendAndCaches() {
        BackendServer.startAndProxy();
        List<Area> areas = obj(ServerApi.getArea(new TypeToken<LzyResponse<List<Area>>>() {
        }.getType()));
        AppConfig.setAreaJson(areas);
        SearchTag tags = obj(ServerApi.getSearchTag(new TypeToken<LzyResponse<SearchTag>>() {
        }.getType()));
        AppConfig.setSearchTagJson(tags);
    }

    /** Signs phone in at the stand-in and stores the token as SignInActivity does. */
    public static void signIn(String phone) {
        ServerApi.getCode(new TypeToken<LzyResponse<String>>() {
        }.getType(), phone).blockingFirst();
        String token = obj(ServerApi.postLogin(new TypeToken<LzyResponse<String>>() {
        }.getType(), phone, BackendServer.lastCode(phone)));
        new AccessToken().setAccess_token(token);
    }

    /**
     * Creates and resumes the screen without laying it out: list rows need the data-binding mapper,
     * which the build leaves out until every screen compiles.
     */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume().get();
    }

    /**
     * Taps a Butterknife-bound view. Butterknife ignores taps until a post to the tapped view
     * re-arms it; on a screen that is not laid out that post never runs, so this re-arms it as the
     * next frame would.
     */
    public static void tap(View view) {
        assertTrue(view.performClick());
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until condition holds, for up to 10 s. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(40);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** The rows the screen's list holds (rv_all). */
    public static List<?> items(Activity activity, int recyclerId) {
        android.support.v7.widget.RecyclerView rv = activity.findViewById(recyclerId);
        MultiTypeAdapter adapter = (MultiTypeAdapter) rv.getAdapter();
        return adapter == null ? new ArrayList<>() : adapter.getItems();
    }

    /** Opens tab column of the screen's filter menu and taps label in the list it shows. */
    public static void pickFilter(Activity activity, int column, String label) {
        ViewGroup menu = activity.findViewById(R.id.dropDownMenu);
        ViewGroup tabRow = (ViewGroup) menu.getChildAt(0);
        assertTrue(tabRow.getChildAt(column).performClick());
        List<ListView> lists = new ArrayList<>();
        collectShownLists(menu, lists);
        assertTrue("one open list", lists.size() == 1);
        ListView list = lists.get(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail("no filter label " + label);
    }

    private static void collectShownLists(View view, List<ListView> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ListView) {
            out.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectShownLists(group.getChildAt(i), out);
        }
    }

    /** Text of the latest toast, whether set as text or in a custom view. */
    public static String toastText() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? "" : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            StringBuilder sb = new StringBuilder();
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(textIn(g.getChildAt(i)));
            return sb.toString();
        }
        return "";
    }
}
