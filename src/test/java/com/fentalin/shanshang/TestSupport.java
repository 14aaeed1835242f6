package com.fentalin.shanshang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.AccessToken;
import com.fentalin.shanshang.model.Area;
import com.fentalin.shanshang.model.Equipment;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.model.SearchTag;
import com.fentalin.shanshang.model.UserInfo;
import com.fentalin.shanshang.ui.activity.release.AddPicActivity;
import com.fentalin.shanshang.view.doubleGrid.DoubleGridView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelectorActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Observable;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The steps the screen tests share: the stand-in and the caches the launcher fills, signing in,
 * starting screens, the user's taps, waiting for the Rx requests, and reading what is shown.
 */
@SuppressWarnings("unchecked")
public final class TestSupport {
    private static final String API = "https://www.realty.example/house_api/";

    private TestSupport() {
    }

    // ---- the stand-in ------------------------------------------------------------------------------

    /** The obj of the answer to request. */
    public static <T> T obj(Observable<?> request) {
        return ((LzyResponse<T>) request.blockingFirst()).obj;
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
        java.lang.reflect.Type equipment = new TypeToken<LzyResponse<List<Equipment>>>() {
        }.getType();
        AppConfig.setEquipmentJson(obj(ServerApi.getEquipment(equipment, 1)));
        AppConfig.setOfficeBuildingJson(obj(ServerApi.getEquipment(equipment, 2)));
    }

    /** Signs phone in at the stand-in and saves token and user as SignInActivity does; answers the token. */
    public static String signIn(String phone) {
        ServerApi.getCode(new TypeToken<LzyResponse<String>>() {
        }.getType(), phone).blockingFirst();
        String token = obj(ServerApi.postLogin(new TypeToken<LzyResponse<String>>() {
        }.getType(), phone, BackendServer.lastCode(phone)));
        new AccessToken().setAccess_token(token);
        fetchUser().saveUser();
        return token;
    }

    /** The signed-in user as user/get.do answers it now. */
    public static UserInfo fetchUser() {
        return obj(ServerApi.getUserInfo(new TypeToken<LzyResponse<UserInfo>>() {
        }.getType()));
    }

    /** Publishes (id 0) or rewrites a listing as token's user; form is "k=v&..." with plain values. */
    public static int saveHouse(String token, int id, String form) {
        return save("house/saveOrUpdate.do", token, id, form);
    }

    /** The same for a life-service entry. */
    public static int saveLife(String token, int id, String form) {
        return save("life/server/saveOrUpdate.do", token, id, form);
    }

    private static int save(String path, String token, int id, String form) {
        try {
            StringBuilder body = new StringBuilder();
            for (String pair : ("token=" + token + "&id=" + id + "&" + form).split("&")) {
                String[] kv = pair.split("=", 2);
                body.append(body.length() > 0 ? "&" : "").append(kv[0]).append('=').append(URLEncoder.encode(kv[1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes("UTF-8"));
            JsonObject answer = new JsonParser().parse(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next())
                    .getAsJsonObject();
            assertEquals(answer.toString(), 200, answer.get("status").getAsInt());
            return answer.get("obj").getAsInt();
        } catch (IOException e) {
            throw new AssertionError(form, e);
        }
    }

    /** Writes a file into the shared-storage folder dir (Environment.DIRECTORY_...). */
    public static File putFile(String dir, String name, byte[] content) {
        File file = new File(Environment.getExternalStoragePublicDirectory(dir), name);
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), content);
        } catch (IOException e) {
            throw new AssertionError(file.getPath(), e);
        }
        return file;
    }

    // ---- screens -----------------------------------------------------------------------------------

    /** An intent for cls with extras given as name, value pairs. */
    public static Intent intent(Class<?> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        return intent;
    }

    /** Creates and resumes the screen without laying it out. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume().get();
    }

    public static <T extends Activity> T start(Class<T> cls, Object... extras) {
        return start(cls, intent(cls, extras));
    }

    /** Creates, resumes and lays out the screen. */
    public static <T extends Activity> T show(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T show(Class<T> cls, Object... extras) {
        return show(cls, intent(cls, extras));
    }

    /** Shows fragment in a plain host screen; answers the host's controller. */
    public static ActivityController<AppCompatActivity> host(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return controller;
    }

    /** The intent of the screen started next, which must be screen. */
    public static Intent nextStarted(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // ---- the user's steps --------------------------------------------------------------------------

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds, for up to 10 s. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(40);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what + "; last toast: " + toastText());
    }

    /** Lets a second of requests and main-thread work pass. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > end);
    }

    /**
     * Taps view. Butterknife's click debouncer is one static flag that a View.post sets back on; on a
     * screen not laid out, or when the test ends first, that never runs, so it is set on around the tap.
     */
    public static void tap(View view) {
        armButterknife();
        assertTrue("no click listener on " + view, view.performClick());
        armButterknife();
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static void armButterknife() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Types text into the EditText id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps text in the dialog shown last (QMUI menu items handle it in performClick); answers the dialog. */
    public static Dialog tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), TextView.class, text);
        while (!view.hasOnClickListeners() && !(view instanceof QMUIDialogMenuItemView)) view = (View) view.getParent();
        view.performClick();
        idle();
        idle();
        return dialog;
    }

    /** Taps the row, types text into the dialog it opens and confirms; answers the dialog. */
    public static Dialog typeInDialog(Activity activity, int row, String text) {
        tap(activity, row);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null).setText(text);
        return tapInDialog("确定");
    }

    /** Taps the item of list whose text is label or a path ending in /label. */
    public static void clickItem(AdapterView<?> list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String item = String.valueOf(list.getAdapter().getItem(i));
            if (item.equals(label) || item.endsWith("/" + label)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail("no item " + label);
    }

    /** Opens column of the filter menu and taps label in its list. */
    public static void pickFilter(Activity activity, int column, String label) {
        clickItem(openColumn(activity, column, ListView.class), label);
    }

    /** Opens column 3 ("筛选"), taps the labels in the grids (one per grid, null to skip), confirms. */
    public static void pickGrid(Activity activity, String... labels) {
        DoubleGridView grids = openColumn(activity, 3, DoubleGridView.class);
        int[] gridIds = {R.id.grid_top, R.id.grid_bottom, R.id.grid_bottom2};
        for (int g = 0; g < labels.length; g++) {
            if (labels[g] != null) clickItem((GridView) grids.findViewById(gridIds[g]), labels[g]);
        }
        assertTrue(grids.findViewById(R.id.bt_confirm).performClick());
    }

    private static <V extends View> V openColumn(Activity activity, int column, Class<V> type) {
        ViewGroup menu = activity.findViewById(R.id.dropDownMenu);
        assertTrue(((ViewGroup) menu.getChildAt(0)).getChildAt(column).performClick());
        List<View> shown = new ArrayList<>();
        collectShown(menu, type, shown);
        assertEquals("one open " + type.getSimpleName(), 1, shown.size());
        return (V) shown.get(0);
    }

    private static void collectShown(View view, Class<?> type, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(view)) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectShown(group.getChildAt(i), type, out);
        }
    }

    /** The user drags view from fromY to toY (a pull to refresh, or up at the end for more). */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** The user pulls the list (rv_all in mFilterContentView) down at its top; waits for the rows to change. */
    public static void pullToRefresh(Activity activity) {
        List<?> shown = items(activity, R.id.rv_all);
        int count = shown.size();
        drag(activity.findViewById(R.id.mFilterContentView), 100, 400);
        waitFor("refreshed", () -> items(activity, R.id.rv_all) != shown || shown.size() != count);
    }

    /** Taps the add tile of the photo grid and picks names in the picture selector. */
    public static void addPhotos(AddPicActivity pics, int grid, String... names) {
        RecyclerView recycler = pics.findViewById(grid);
        tap(recycler.getChildAt(recycler.getChildCount() - 1));
        pickFiles(pics, nextStarted(PictureSelectorActivity.class), names);
    }

    /** Runs the picture selector request opens, ticks names, confirms and hands the result to requester. */
    public static void pickFiles(Activity requester, Intent request, String... names) {
        PictureSelectorActivity picker = show(PictureSelectorActivity.class, request);
        View root = picker.getWindow().getDecorView();
        for (String name : names) clickItem(find(root, ListView.class, null), name);
        tap(find(root, TextView.class, "确定"));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(requester).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
    }

    // ---- what the screen shows ---------------------------------------------------------------------

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(textIn(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The first view of type under root (depth first) showing text (any if null). */
    public static <V extends View> V find(View root, Class<V> type, String text) {
        V found = findOrNull(root, type, text);
        assertNotNull("no " + type.getSimpleName() + (text == null ? "" : " " + text), found);
        return found;
    }

    public static <V extends View> V findOrNull(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return (V) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = findOrNull(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The rows of the screen's list recyclerId (none while it has no adapter). */
    public static <T> List<T> items(Activity activity, int recyclerId) {
        RecyclerView rv = activity.findViewById(recyclerId);
        return rv.getAdapter() == null ? new ArrayList<>() : (List<T>) ((MultiTypeAdapter) rv.getAdapter()).getItems();
    }

    /** The listings the list (rv_all) holds, in order. */
    public static List<House> rows(Activity activity) {
        return new ArrayList<>(TestSupport.<House>items(activity, R.id.rv_all));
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

    /** Names of the facilities the equipment grid holds. */
    public static List<String> equipment(Activity activity) {
        List<String> names = new ArrayList<>();
        for (Equipment e : TestSupport.<Equipment>items(activity, R.id.rv_equipment)) names.add(e.getName());
        return names;
    }
}
