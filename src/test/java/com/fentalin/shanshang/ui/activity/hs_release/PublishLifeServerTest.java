/*
 * Entries are published through InformationIssueTypeActivity and its two forms, AddInfoActivity
 * and MatrimonialActivity, and then read back through ServerApi. setUp signs in with PHONE. Each
 * form is reached with openFromTypeScreen, filled with fill and choose, given a photo by addPhoto,
 * and submitted with tv_ok. findListed, get and count query the server directly, so the checks
 * test what was stored rather than what the form shows. Other tests show that a missing phone, an
 * expired token or a signed-out user is refused, and that a photo removed after a refused submit
 * is not published.
 */
package com.fentalin.shanshang.ui.activity.hs_release;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.AccessToken;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.model.LifeServer;
import com.fentalin.shanshang.model.ServerFinds;
import com.fentalin.shanshang.ui.activity.SignInActivity;
import com.fentalin.shanshang.ui.activity.release.AddPicActivity;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import io.reactivex.Observable;

/**
 * J24/J25: a service ad and a matchmaking profile published from InformationIssueTypeActivity
 * with a photo, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishLifeServerTest {
    /**
     * Serves both as the signed-in account and as the phone typed into the forms.
     */
    private static final String PHONE = "13700002222";
    /**
     * Written as the photo file before upload; assertPhoto downloads the stored file and compares
     * it with these bytes.
     */
    private static final byte[] PHOTO = "stand-in photo bytes".getBytes();
    /**
     * The Gson type of a paged-list response, LzyResponse wrapping ServerFinds, built by a
     * TypeToken subclass so the generic argument survives erasure. It is shared by the list
     * queries.
     */
    private static final java.lang.reflect.Type FINDS = new TypeToken<LzyResponse<ServerFinds>>() {
    }.getType();

    @Before
    public void setUp() {
        backendAndCaches();
        signIn(PHONE);
    }

    @Test
    public void serviceAdWithAPhotoIsListedAndShown() throws Exception {
        // The cl_type2 card must open AddInfoActivity with cid 2, and ll_type7 must be visible for
        // that cid.
        AddInfoActivity form = openFromTypeScreen(R.id.cl_type2, AddInfoActivity.class, 2);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_type7).getVisibility());
        choose(form, R.id.tv_area, "城西区");
        fill(form, R.id.tv_title, "测试家政保洁服务");
        fill(form, R.id.tv_dw_name, "测试家政公司");
        fill(form, R.id.tv_name, "张阿姨");
        fill(form, R.id.tv_phone, PHONE);
        fill(form, R.id.tv_address, "测试路2号");
        choose(form, R.id.tv_clase_type, "月嫂");
        tap(form, R.id.tv_ms);
        type(form, R.id.et_introduction, "十年经验，持证上岗");
        addPhoto(form);

        tap(form, R.id.tv_ok);
        // The form finishes only after the publish call succeeds, so a failure shows up as a
        // timeout here.
        waitFor("published", form::isFinishing);
        assertEquals("发布成功", toastText());

        // Listed for cid 2 and for its service type 42 (月嫂), then shown with its photo.
        LifeServer listed = findListed(ServerApi.getServerFind_jz(FINDS, "2", 1, "130403", "42"), "测试家政保洁服务");
        // The entry is read again by id so that fields and photos come from the detail record, not
        // from the list row.
        LifeServer shown = get(listed.getId());
        // For a service ad, the unit name typed into tv_dw_name comes back in the stature field.
        assertEquals("测试家政公司", shown.getStature());
        assertEquals("张阿姨", shown.getContact());
        assertEquals("城西区", shown.getAreaName());
        assertEquals(2, shown.getSex());
        assertPhoto(shown);
    }

    @Test
    public void matchmakingProfileWithWishesAndAPhotoIsListedAndShown() throws Exception {
        MatrimonialActivity form = openFromTypeScreen(R.id.cl_type3, MatrimonialActivity.class, 3);
        choose(form, R.id.tv_area, "城南区");
        fill(form, R.id.tv_title, "测试寻找有缘人");
        fill(form, R.id.tv_name, "李先生");
        fill(form, R.id.tv_phone, PHONE);
        fill(form, R.id.tv_age, "30");
        fill(form, R.id.tv_stature, "175");
        choose(form, R.id.tv_civil_state, "未婚");
        choose(form, R.id.tv_education, "本科");
        choose(form, R.id.tv_revenue, "5000-8000");

        // Partner wishes: the panel opens on the age page; pick 25 as the lower age, confirm, and
        // the panel moves on to the pages still empty until every tab has a value.
        tap(form, R.id.tv_you_age);
        View panel = form.findViewById(R.id.ll_select_dlg);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ListView ages = find(form.views.get(0), ListView.class, null);
        // The age passed is 5 for both position and id; the label 25-30岁 shows the upper age
        // placed five above the chosen lower one.
        ages.performItemClick(ages.getChildAt(0), 5, 5);
        assertEquals("25-30岁", text(form, R.id.tv_you_age));
        // The height page still shows its prompt, so no height was chosen yet.
        assertEquals("请选身高", ((TextView) form.views.get(1).findViewById(R.id.tv_title)).getText().toString());
        // Each confirm must move the pager on by one, so the current page equals the loop index;
        // after the third the panel hides.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, form.viewPager.getCurrentItem());
            tap(form.views.get(page).findViewById(R.id.tv_finish));
        }
        assertEquals(View.INVISIBLE, panel.getVisibility());
        // Heights are left at their first values, which the row shows as 157-162厘米.
        assertEquals("157-162厘米", text(form, R.id.tv_you_stature));

        type(form, R.id.et_introduction, "真诚交友");
        addPhoto(form);
        tap(form, R.id.tv_ok);
        waitFor("published", form::isFinishing);
        assertEquals("发布成功", toastText());

        // The profile must appear on the first page of this query for cid 3.
        LifeServer listed = findListed(ServerApi.getServerFind(FINDS, "3", 1, "130404", "1", ""), "测试寻找有缘人");
        LifeServer shown = get(listed.getId());
        assertEquals("30", shown.getAge());
        assertEquals("175", shown.getStature());
        assertEquals("未婚", shown.getMaritalStr());
        assertEquals("本科", shown.getEducationStr());
        // Wishes are stored as comma-joined ranges: 25-30岁 becomes "25,30" and 157-162厘米 becomes
        // "157,162".
        assertEquals("25,30", shown.getOtherAge());
        assertEquals("157,162", shown.getOtherStature());
        assertPhoto(shown);
    }

    @Test
    public void aFormWithoutPhoneIsRefusedAndSendsNothing() throws Exception {
        // Counted before the form opens and again at the end, so an unchanged total shows nothing
        // was added for cid 1.
        int before = count("1");
        AddInfoActivity form = openFromTypeScreen(R.id.cl_type1, AddInfoActivity.class, 1);
        choose(form, R.id.tv_area, "城东区");
        fill(form, R.id.tv_title, "测试开锁无电话");
        fill(form, R.id.tv_name, "王师傅");
        type(form, R.id.et_introduction, "随叫随到");
        tap(form, R.id.tv_ok);
        // The toast is already shown right after the tap, because the phone check runs before any
        // request.
        assertEquals("请输入手机号", toastText());
        // The sleep and idle give any background request time to finish, so the unchanged count
        // below would catch one.
        Thread.sleep(500);
        idle();
        assertFalse(form.isFinishing());
        assertEquals(before, count("1"));
    }

    @Test
    public void aPhotoTakenOutAfterARefusedSubmitIsNotPublished() throws Exception {
        String token = signIn(PHONE);
        AddInfoActivity form = openFromTypeScreen(R.id.cl_type1, AddInfoActivity.class, 1);
        choose(form, R.id.tv_area, "城东区");
        fill(form, R.id.tv_title, "测试开锁照片撤下");
        fill(form, R.id.tv_name, "王师傅");
        fill(form, R.id.tv_phone, PHONE);
        type(form, R.id.et_introduction, "随叫随到");
        addPhoto(form);
        // With this token the server refuses the submit after the photo upload. The real token is
        // then restored so the second submit can succeed.
        new AccessToken().setAccess_token("expired-token");
        tap(form, R.id.tv_ok);
        waitFor("the refusal", () -> "请登录".equals(toastText()));
        new AccessToken().setAccess_token(token);

        // The photo screen again: the photo is deleted and the empty screen confirmed.
        tap(form, R.id.iv_b_upload_pic);
        AddPicActivity pics = show(AddPicActivity.class, nextStarted(AddPicActivity.class));
        // Deletes the only photo in the grid before confirming the now-empty photo screen.
        tap(((RecyclerView) pics.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.tv_grid_del));
        tap(pics, R.id.tv_ok);
        assertTrue(pics.isFinishing());
        Thread.sleep(2500); // the publish button takes one tap in two seconds
        tap(form, R.id.tv_ok);
        waitFor("published", form::isFinishing);
        LifeServer listed = findListed(ServerApi.getServerFind_jz(FINDS, "1", 1, "", ""), "测试开锁照片撤下");
        // No files are stored, so the photo held before the refused submit was dropped with the
        // deletion.
        assertTrue(get(listed.getId()).getCommonFiles().isEmpty());
    }

    @Test
    public void anExpiredLoginIsRefusedByTheServerAndKeepsTheForm() {
        new AccessToken().setAccess_token("expired-token");
        int before = count("3");
        MatrimonialActivity form = openFromTypeScreen(R.id.cl_type3, MatrimonialActivity.class, 3);
        choose(form, R.id.tv_area, "新区");
        fill(form, R.id.tv_name, "赵女士");
        fill(form, R.id.tv_phone, PHONE);
        type(form, R.id.et_introduction, "过期登录");
        tap(form, R.id.tv_ok);
        waitFor("the refusal", () -> "请登录".equals(toastText()));
        assertFalse(form.isFinishing());
        // The refusal leaves the typed name on the form.
        assertEquals("赵女士", text(form, R.id.tv_name));
        assertEquals(before, count("3"));
    }

    @Test
    public void aSignedOutUserIsSentToSignIn() {
        new AccessToken().setAccess_token("");
        Activity types = show(InformationIssueTypeActivity.class);
        // Tapping cl_type4 here must lead to SignInActivity, and the null check below proves no
        // other screen was started after it.
        tap(types, R.id.cl_type4);
        assertEquals("请先登录！", toastText());
        nextStarted(SignInActivity.class);
        assertNull(shadowOf(types).getNextStartedActivity());
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static <T extends Activity> T openFromTypeScreen(int card, Class<T> form, int cid) {
        // A fresh type screen is shown for each call. The started intent must carry the expected
        // cid, and the form is shown with that same intent so it receives the same extras.
        tap(show(InformationIssueTypeActivity.class), card);
        Intent next = nextStarted(form);
        assertEquals(cid, next.getIntExtra("classificationId", 0));
        return show(form, next);
    }

    /** Photos: AddPicActivity with type "1", a file picked, 完成, then MsgEvent 3 back to the form. */
    private static void addPhoto(Activity form) {
        tap(form, R.id.iv_b_upload_pic);
        Intent next = nextStarted(AddPicActivity.class);
        // The photo screen is opened with type "1".
        assertEquals("1", next.getStringExtra("type"));
        AddPicActivity pics = show(AddPicActivity.class, next);
        idle();
        // The file must exist in DCIM before addPhotos picks it by name.
        putFile(Environment.DIRECTORY_DCIM, "photo.jpg", PHOTO);
        addPhotos(pics, R.id.recycler, "photo.jpg");
        tap(pics, R.id.tv_ok);
        // The wait also ends on the failure toast, so a failed upload is reported at once with its
        // toast text instead of as a timeout.
        waitFor("the photo upload", () -> pics.isFinishing() || "上传失败，请重试！".equals(toastText()));
        assertTrue("the photo upload failed: " + toastText(), pics.isFinishing());
    }

    private static void assertPhoto(LifeServer shown) throws IOException {
        List<CommonFile> files = shown.getCommonFiles();
        assertEquals(1, files.size());
        // Exactly one file of type 2 must be stored, and its URL must serve back exactly PHOTO's
        // bytes.
        assertEquals(2, files.get(0).getFileType());
        try (InputStream in = new URL(files.get(0).getReqPath()).openStream()) {
            assertArrayEquals(PHOTO, in.readAllBytes());
        }
    }

    /** Types text into the edit dialog the row opens, confirms it, and sees it on the row. */
    private static void fill(Activity activity, int id, String text) {
        assertFalse(typeInDialog(activity, id, text).isShowing());
        // The row may show a "CM" suffix, as the height row does, so "175CM" compares equal to the
        // typed "175".
        assertEquals(text, text(activity, id).replace("CM", ""));
    }

    /** Picks item in the menu dialog the row opens. */
    private static void choose(Activity activity, int id, String item) {
        tap(activity, id);
        // The menu dialog must close once an item is picked.
        assertFalse(tapInDialog(item).isShowing());
    }

    private static LifeServer findListed(Observable<?> find, String title) {
        // Only the first page of the query is searched; fail throws with the title when it is
        // absent, so the null return after it is never reached.
        ServerFinds page = obj(find);
        for (LifeServer s : page.getList()) {
            if (title.equals(s.getTitle())) return s;
        }
        fail("not listed: " + title);
        return null;
    }

    private static LifeServer get(int id) {
        // An anonymous TypeToken keeps the generic LifeServer response type for Gson.
        return obj(ServerApi.getLifeServerByID(new TypeToken<LzyResponse<LifeServer>>() {
        }.getType(), id));
    }

    private static int count(String cid) {
        int n = 0;
        // Counts every entry of cid with no area or type filter, adding each page's size and
        // fetching getNextPage until isIsLastPage. For example, 14 entries in pages of 10 give 10
        // + 4 = 14.
        ServerFinds page = obj(ServerApi.getServerFind_jz(FINDS, cid, 1, "", ""));
        while (true) {
            n += page.getList().size();
            if (page.isIsLastPage()) return n;
            page = obj(ServerApi.getServerFind_jz(FINDS, cid, page.getNextPage(), "", ""));
        }
    }
}
