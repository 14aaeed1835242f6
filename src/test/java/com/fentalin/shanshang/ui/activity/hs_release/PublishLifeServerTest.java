package com.fentalin.shanshang.ui.activity.hs_release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.AccessToken;
import com.fentalin.shanshang.model.Area;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.model.LifeServer;
import com.fentalin.shanshang.model.ServerFinds;
import com.fentalin.shanshang.ui.activity.SignInActivity;
import com.fentalin.shanshang.ui.activity.release.AddPicActivity;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.Observable;

/**
 * J24/J25: a service ad and a matchmaking profile published from InformationIssueTypeActivity
 * with a photo, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishLifeServerTest {
    private static final String PHONE = "13700002222";
    private static final byte[] PHOTO = "stand-in photo bytes".getBytes();

    @Before
    public void setUp() {
        BackendServer.startAndProxy();
        obj(ServerApi.getCode(new TypeToken<LzyResponse<String>>() {
        }.getType(), PHONE));
        String token = obj(ServerApi.postLogin(new TypeToken<LzyResponse<String>>() {
        }.getType(), PHONE, BackendServer.lastCode(PHONE)));
        new AccessToken().setAccess_token(token);
        // The caches the launcher fills (issue 13).
        List<Area> areas = obj(ServerApi.getArea(new TypeToken<LzyResponse<List<Area>>>() {
        }.getType()));
        AppConfig.setAreaJson(areas);
        for (int key : new int[]{11, 12, 18, 19, 20}) {
            List<KeyValue> list = obj(ServerApi.getQueryHouse(new TypeToken<LzyResponse<List<KeyValue>>>() {
            }.getType(), key));
            AppConfig.setQueryHouseJson(list, key);
        }
    }

    @Test
    public void serviceAdWithAPhotoIsListedAndShown() throws Exception {
        AddInfoActivity form = (AddInfoActivity) openFromTypeScreen(R.id.cl_type2, AddInfoActivity.class, 2);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_type7).getVisibility());
        click(form, R.id.tv_area);
        chooseInDialog("城西区");
        type(form, R.id.tv_title, "测试家政保洁服务");
        type(form, R.id.tv_dw_name, "测试家政公司");
        type(form, R.id.tv_name, "张阿姨");
        type(form, R.id.tv_phone, PHONE);
        type(form, R.id.tv_address, "测试路2号");
        click(form, R.id.tv_clase_type);
        chooseInDialog("月嫂");
        click(form, R.id.tv_ms);
        ((EditText) form.findViewById(R.id.et_introduction)).setText("十年经验，持证上岗");
        addPhoto(form);

        click(form, R.id.tv_ok);
        waitFor(form::isFinishing);
        assertEquals("发布成功", toast());

        // Listed for cid 2 and for its service type 42 (月嫂), then shown with its photo.
        LifeServer listed = findListed(ServerApi.getServerFind_jz(FINDS, "2", 1, "130403", "42"), "测试家政保洁服务");
        LifeServer shown = get(listed.getId());
        assertEquals("测试家政公司", shown.getStature());
        assertEquals("张阿姨", shown.getContact());
        assertEquals("城西区", shown.getAreaName());
        assertEquals(2, shown.getSex());
        assertPhoto(shown);
    }

    @Test
    public void matchmakingProfileWithWishesAndAPhotoIsListedAndShown() throws Exception {
        MatrimonialActivity form = (MatrimonialActivity) openFromTypeScreen(R.id.cl_type3, MatrimonialActivity.class, 3);
        click(form, R.id.tv_area);
        chooseInDialog("城南区");
        type(form, R.id.tv_title, "测试寻找有缘人");
        type(form, R.id.tv_name, "李先生");
        type(form, R.id.tv_phone, PHONE);
        type(form, R.id.tv_age, "30");
        type(form, R.id.tv_stature, "175");
        click(form, R.id.tv_civil_state);
        chooseInDialog("未婚");
        click(form, R.id.tv_education);
        chooseInDialog("本科");
        click(form, R.id.tv_revenue);
        chooseInDialog("5000-8000");

        // Partner wishes: the panel opens on the age page; pick 25 as the lower age, confirm, and
        // the panel moves on to the pages still empty until every tab has a value.
        click(form, R.id.tv_you_age);
        View panel = form.findViewById(R.id.ll_select_dlg);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ListView ages = firstListView(form.views.get(0));
        ages.performItemClick(ages.getChildAt(0), 5, 5);
        assertEquals("25-30岁", ((TextView) form.findViewById(R.id.tv_you_age)).getText().toString());
        assertEquals("请选身高", ((TextView) form.views.get(1).findViewById(R.id.tv_title)).getText().toString());
        for (int page = 0; page < 3; page++) {
            assertEquals(page, form.viewPager.getCurrentItem());
            form.views.get(page).findViewById(R.id.tv_finish).performClick();
            idle();
        }
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals("157-162厘米", ((TextView) form.findViewById(R.id.tv_you_stature)).getText().toString());

        ((EditText) form.findViewById(R.id.et_introduction)).setText("真诚交友");
        addPhoto(form);
        click(form, R.id.tv_ok);
        waitFor(form::isFinishing);
        assertEquals("发布成功", toast());

        LifeServer listed = findListed(ServerApi.getServerFind(FINDS, "3", 1, "130404", "1", ""), "测试寻找有缘人");
        LifeServer shown = get(listed.getId());
        assertEquals("30", shown.getAge());
        assertEquals("175", shown.getStature());
        assertEquals("未婚", shown.getMaritalStr());
        assertEquals("本科", shown.getEducationStr());
        assertEquals("25,30", shown.getOtherAge());
        assertEquals("157,162", shown.getOtherStature());
        assertPhoto(shown);
    }

    @Test
    public void aFormWithoutPhoneIsRefusedAndSendsNothing() {
        int before = count("1");
        AddInfoActivity form = (AddInfoActivity) openFromTypeScreen(R.id.cl_type1, AddInfoActivity.class, 1);
        click(form, R.id.tv_area);
        chooseInDialog("城东区");
        type(form, R.id.tv_title, "测试开锁无电话");
        type(form, R.id.tv_name, "王师傅");
        ((EditText) form.findViewById(R.id.et_introduction)).setText("随叫随到");
        click(form, R.id.tv_ok);
        idle();
        assertEquals("请输入手机号", toast());
        sleep(500);
        idle();
        assertFalse(form.isFinishing());
        assertEquals(before, count("1"));
    }

    @Test
    public void anExpiredLoginIsRefusedByTheServerAndKeepsTheForm() {
        new AccessToken().setAccess_token("expired-token");
        int before = count("3");
        MatrimonialActivity form = (MatrimonialActivity) openFromTypeScreen(R.id.cl_type3, MatrimonialActivity.class, 3);
        click(form, R.id.tv_area);
        chooseInDialog("新区");
        type(form, R.id.tv_name, "赵女士");
        type(form, R.id.tv_phone, PHONE);
        ((EditText) form.findViewById(R.id.et_introduction)).setText("过期登录");
        click(form, R.id.tv_ok);
        waitFor(() -> "请登录".equals(toast()));
        assertFalse(form.isFinishing());
        assertEquals("赵女士", ((TextView) form.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(before, count("3"));
    }

    @Test
    public void aSignedOutUserIsSentToSignIn() {
        new AccessToken().setAccess_token("");
        Activity types = Robolectric.buildActivity(InformationIssueTypeActivity.class).setup().get();
        click(types, R.id.cl_type4);
        assertEquals("请先登录！", toast());
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(types).getNextStartedActivity());
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static final java.lang.reflect.Type FINDS = new TypeToken<LzyResponse<ServerFinds>>() {
    }.getType();

    private Activity openFromTypeScreen(int card, Class<? extends Activity> form, int cid) {
        Activity types = Robolectric.buildActivity(InformationIssueTypeActivity.class).setup().get();
        click(types, card);
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals(form.getName(), next.getComponent().getClassName());
        assertEquals(cid, next.getIntExtra("classificationId", 0));
        return Robolectric.buildActivity(form, next).setup().get();
    }

    /** Photos: AddPicActivity with type "1", a file picked, 完成, then MsgEvent 3 back to the form. */
    private void addPhoto(Activity form) throws IOException {
        click(form, R.id.iv_b_upload_pic);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(AddPicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        AddPicActivity pics = Robolectric.buildActivity(AddPicActivity.class, next).setup().get();
        idle();
        ViewGroup grid = pics.findViewById(R.id.recycler);
        View addTile = firstClickable(grid.getChildAt(0));
        assertNotNull("no add tile in the photo grid", addTile);
        addTile.performClick();
        Intent pick = shadowOf(pics).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "photo.jpg"))) {
            out.write(PHOTO);
        }
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        find(picker.getWindow().getDecorView(), ListView.class, null).performItemClick(null, 0, 0);
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(pics).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        click(pics, R.id.tv_ok);
        waitFor(() -> pics.isFinishing() || "上传失败，请重试！".equals(toast()));
        assertTrue("the photo upload failed: " + toast(), pics.isFinishing());
    }

    private static void assertPhoto(LifeServer shown) throws IOException {
        List<CommonFile> files = shown.getCommonFiles();
        assertEquals(1, files.size());
        assertEquals(2, files.get(0).getFileType());
        try (InputStream in = new URL(files.get(0).getReqPath()).openStream()) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            assertTrue(Arrays.equals(PHOTO, bytes.toByteArray()));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T obj(Observable<?> request) {
        return ((LzyResponse<T>) request.blockingFirst()).obj;
    }

    private static LifeServer findListed(Observable<?> find, String title) {
        ServerFinds page = obj(find);
        for (LifeServer s : page.getList()) {
            if (title.equals(s.getTitle())) return s;
        }
        fail("not listed: " + title);
        return null;
    }

    private static LifeServer get(int id) {
        return obj(ServerApi.getLifeServerByID(new TypeToken<LzyResponse<LifeServer>>() {
        }.getType(), id));
    }

    private static int count(String cid) {
        int n = 0;
        ServerFinds page = obj(ServerApi.getServerFind_jz(FINDS, cid, 1, "", ""));
        while (true) {
            n += page.getList().size();
            if (page.isIsLastPage()) return n;
            page = obj(ServerApi.getServerFind_jz(FINDS, cid, page.getNextPage(), "", ""));
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Types text into the edit dialog the field opens and confirms it. */
    private static void type(Activity activity, int id, String text) {
        click(activity, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = find(dialog.getWindow().getDecorView(), EditText.class, null);
        assertNotNull(edit);
        edit.setText(text);
        clickText(dialog, "确定");
        assertFalse(dialog.isShowing());
        assertEquals(text, ((TextView) activity.findViewById(id)).getText().toString().replace("CM", ""));
    }

    private static void chooseInDialog(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog, item);
        assertFalse(dialog.isShowing());
    }

    private static void clickText(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), TextView.class, text);
        assertNotNull("no " + text + " in the dialog", view);
        while (!view.hasOnClickListeners() && !(view instanceof QMUIDialogMenuItemView)) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The latest toast's text; the app's toasts carry it in a custom view. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        TextView view = find(toast.getView(), TextView.class, null);
        return view == null ? null : view.getText().toString();
    }

    private static View firstClickable(View root) {
        if (root == null || root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ListView firstListView(View root) {
        return find(root, ListView.class, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out; last toast: " + toast());
            idle();
            sleep(50);
        }
        idle();
    }
}
