package com.fentalin.shanshang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.Area;
import com.fentalin.shanshang.model.Equipment;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.model.SearchTag;
import com.fentalin.shanshang.view.doubleGrid.DoubleGridView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;

import io.reactivex.Observable;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import backend.BackendServer;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Steps shared by the sale, rental and commercial listing tests: the stand-in with the caches the
 * launcher fills, waiting for the Rx requests, the user's taps in the filter menus, and listings
 * published at the stand-in as the app's forms publish them.
 */
@SuppressWarnings("unchecked")
public final class HcListings {
    private static final String API = "http://www.realty.example/house_api/";

    private HcListings() {
    }

    /** Starts the stand-in and fills the caches MainActivity fills. */
    public static void backendAndCaches() {
        BackendServer.startAndProxy();
        AppConfig.setAreaJson(obj(ServerApi.getArea(new TypeToken<LzyResponse<List<Area>>>() {
        }.getType())));
        AppConfig.setSearchTagJson(obj(ServerApi.getSearchTag(new TypeToken<LzyResponse<SearchTag>>() {
        }.getType())));
        for (int k = AppConfig.HOUSE_TYPE_TOWARD; k <= AppConfig.HOUSE_MONTHLY_SALARY; k++) {
            AppConfig.setQueryHouseJson(obj(ServerApi.getQueryHouse(new TypeToken<LzyResponse<List<KeyValue>>>() {
            }.getType(), k)), k);
        }
    }

    private static <T> T obj(Observable<?> request) {
        return ((LzyResponse<T>) request.blockingFirst()).obj;
    }

    /** Creates the screen without laying it out: rows need the data-binding mapper. */
    public static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent();
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume().get();
    }

    public static Bundle extra(String key, java.io.Serializable value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, value);
        return bundle;
    }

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

    /** Lets a second of requests and main-thread work pass. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > end);
    }

    /** The listings the list holds, in order. */
    public static List<House> rows(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_all);
        List<House> rows = new ArrayList<>();
        for (Object o : ((MultiTypeAdapter) rv.getAdapter()).getItems()) rows.add((House) o);
        return rows;
    }

    public static List<Integer> ids(List<House> rows) {
        List<Integer> ids = new ArrayList<>();
        for (House h : rows) ids.add(h.getId());
        return ids;
    }

    /** Waits until every listing shown passes test and the shown ids include all of ids. */
    public static List<House> expectRows(Activity activity, Predicate<House> test, Integer... ids) {
        waitFor("rows with " + Arrays.toString(ids), () -> {
            List<House> rows = rows(activity);
            for (House h : rows) if (!test.test(h)) return false;
            return ids(rows).containsAll(Arrays.asList(ids));
        });
        return rows(activity);
    }

    /** Whether the numeric string value lies in [lo, hi). */
    public static boolean in(String value, double lo, double hi) {
        try {
            double v = Double.parseDouble(value);
            return v >= lo && v < hi;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Opens column of the filter menu and taps label in its list. */
    public static void pickFilter(Activity activity, int column, String label) {
        ListView list = (ListView) open(activity, column, ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail("no filter label " + label);
    }

    /** Opens column 3 ("筛选"), taps the labels in the grids (one per grid, null to skip), confirms. */
    public static void pickGrid(Activity activity, String... labels) {
        DoubleGridView grids = (DoubleGridView) open(activity, 3, DoubleGridView.class);
        int[] gridIds = {R.id.grid_top, R.id.grid_bottom, R.id.grid_bottom2};
        for (int g = 0; g < labels.length; g++) {
            if (labels[g] == null) continue;
            android.widget.GridView grid = grids.findViewById(gridIds[g]);
            boolean found = false;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (labels[g].equals(grid.getAdapter().getItem(i))) {
                    grid.performItemClick(null, i, i);
                    found = true;
                }
            }
            assertTrue("no grid label " + labels[g], found);
        }
        assertTrue(grids.findViewById(R.id.bt_confirm).performClick());
    }

    private static View open(Activity activity, int column, Class<?> type) {
        ViewGroup menu = activity.findViewById(R.id.dropDownMenu);
        ViewGroup tabRow = (ViewGroup) menu.getChildAt(0);
        assertTrue(tabRow.getChildAt(column).performClick());
        List<View> shown = new ArrayList<>();
        collect(menu, type, shown);
        assertEquals("one open " + type.getSimpleName(), 1, shown.size());
        return shown.get(0);
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(view)) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, out);
        }
    }

    /** The user drags the list up while it is at its end: SmartRefreshLayout asks for more. */
    public static void dragUp(Activity activity, int refreshLayoutId) {
        View refresh = activity.findViewById(refreshLayoutId);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /**
     * Taps the view. Butterknife's click debouncer re-arms itself with a View.post, which an
     * unattached window never runs, so it is re-armed here first.
     */
    public static void tap(Activity activity, int id) {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue(activity.findViewById(id).performClick());
    }

    public static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** Names of the facilities the equipment grid holds. */
    public static List<String> equipment(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_equipment);
        List<String> names = new ArrayList<>();
        for (Object o : ((MultiTypeAdapter) rv.getAdapter()).getItems()) names.add(((Equipment) o).getName());
        return names;
    }

    /** Signs a new user in at the stand-in and answers the token. */
    public static String signIn(String phone) {
        post("user/sendCheckCode.do", "phone=" + phone);
        return post("user/login.do", "phone=" + phone + "&checkCode=" + BackendServer.lastCode(phone))
                .get("obj").getAsString();
    }

    /** Publishes (id 0) or rewrites a listing as token's user; form is "k=v&..." with plain values. */
    public static int saveHouse(String token, int id, String form) {
        return post("house/saveOrUpdate.do", "token=" + token + "&id=" + id + "&" + form).get("obj").getAsInt();
    }

    private static JsonObject post(String path, String form) {
        try {
            StringBuilder body = new StringBuilder();
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                body.append(body.length() > 0 ? "&" : "").append(kv[0]).append('=').append(URLEncoder.encode(kv[1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes("UTF-8"));
            JsonObject answer = new JsonParser().parse(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next())
                    .getAsJsonObject();
            assertEquals(answer.toString(), 200, answer.get("status").getAsInt());
            return answer;
        } catch (java.io.IOException e) {
            throw new AssertionError(path, e);
        }
    }
}
