/*
 * Exercises the signed-in user's screens, each opened with no extras. Each test signs in with its
 * own phone number and prepares its data straight through `ServerApi` calls. Those calls run with
 * `blockingFirst`, so the backend is up to date before the screen reads from it. A screen's
 * results are then checked by asking the backend again (`fetchUser`), by reading local storage, or
 * by the next activity the screen starts.
 */
package com.fentalin.shanshang.ui.activity.user;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.AccessToken;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.model.UserInfo;
import com.fentalin.shanshang.ui.activity.rent.RentShopDetailsActivity;
import com.fentalin.shanshang.ui.fragment.home.MyFragment;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;

import backend.BackendServer;

/**
 * J18 and J19: the profile name, my releases, signing out and the about page (each opened from
 * MyFragment with no extras).
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    @Before
    public void backend() {
        // Pointing the JVM's http and https proxies at the local server makes the app's own URLs
        // reach it unchanged.
        BackendServer.startAndProxy();
    }

    @Test
    public void profileHeaderShowsTheUserAndOpensTheProfile() {
        signIn("13700000006");
        // `blockingFirst` makes the update finish before the fragment loads the header.
        ServerApi.upUserInfo(new TypeToken<LzyResponse<Object>>() {
        }.getType(), "王五", 0, "").blockingFirst();
        MyFragment fragment = new MyFragment();
        // The fragment gets a host activity; the returned controller is kept so the host can be
        // torn down at the end.
        ActivityController<AppCompatActivity> controller = host(fragment);
        TextView name = fragment.getView().findViewById(R.id.tv_sing_in);
        waitFor("header", () -> "王五".equals(name.getText().toString()));
        tap(name);
        nextStarted(UserInfoActivity.class);
        controller.pause().stop().destroy();
    }

    @Test
    public void nameChangeIsReadBackAndKeepsTheSex() {
        signIn("13700000003");
        ServerApi.upUserInfo(new TypeToken<LzyResponse<Object>>() {
        }.getType(), "", 1, "").blockingFirst();
        // The user is also saved locally, since the profile screen below shows the sex stored
        // there.
        fetchUser().saveUser();
        UserInfoActivity activity = show(UserInfoActivity.class);
        // Sex 1, set just above, is shown as 男士.
        assertEquals("男士", text(activity, R.id.tv_sex2));

        typeInDialog(activity, R.id.tv_name, "张三");
        waitFor("name stored", () -> "张三".equals(fetchUser().getRealName()));
        // The sex is read back after the rename, so changing the name must not reset it.
        assertEquals(1, fetchUser().getSex());
    }

    @Test
    public void pickedAvatarIsUploadedAndBecomesTheLogo() throws Exception {
        signIn("13700000007");
        // The exact bytes matter only because the download below must return them unchanged.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        // The file goes into DCIM, where the picker started by the tap can offer it.
        putFile(Environment.DIRECTORY_DCIM, "ha-avatar.jpg", image);
        UserInfoActivity activity = show(UserInfoActivity.class);
        tap(activity, R.id.iv_userPic);
        // The tap starts an activity for a result; `pickFiles` answers that intent with the file.
        pickFiles(activity, shadowOf(activity).getNextStartedActivityForResult().intent, "ha-avatar.jpg");
        waitFor("logo stored", () -> !fetchUser().getLogo().isEmpty());
        // The logo path is a file URL, which the proxy sends to the same backend's file route.
        try (InputStream in = new URL(fetchUser().getLogoPath()).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
    }

    @Test
    public void myReleasesListTheUsersOwnListing() {
        signIn("13700000004");
        // This publishes one listing owned by this user, with the title checked below.
        ServerApi.getHouseShopsAdd(new TypeToken<LzyResponse<Integer>>() {
                }.getType(), 7, "我的测试商铺", "", "张", "13700000004", "", "3000", "临街", 1, 0, "", 0,
                "80", 1, "测试路1号", "", 0, 0).blockingFirst();
        MyReleaseActivity activity = show(MyReleaseActivity.class);
        waitFor("row", () -> {
            RecyclerView rv = activity.findViewById(R.id.rv_release);
            return rv != null && rv.getChildCount() > 0;
        });
        RecyclerView rv = activity.findViewById(R.id.rv_release);
        // Exactly one item shows that the list holds only this user's listings, not the seeded
        // ones.
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
        assertTrue(title, title.startsWith("我的测试商铺"));
        row.performClick();
        // The row's click must pass that listing's id as the extra of the detail activity.
        assertEquals(((House) items(activity, R.id.rv_release).get(0)).getId(),
                nextStarted(RentShopDetailsActivity.class).getSerializableExtra("id"));
    }

    @Test
    public void signOutClearsTokenAndUser() {
        signIn("13700000005");
        SetUpActivity activity = show(SetUpActivity.class);
        tap(activity, R.id.btn_sign_out);
        // After signing out, the stored token is empty and a freshly loaded user has no phone.
        assertEquals("", new AccessToken().getAccess_token());
        UserInfo saved = new UserInfo();
        saved.loadUser();
        assertNull(saved.getPhone());
        assertTrue(activity.isFinishing());
        // My releases, opened signed out, is refused and lists nobody's listings.
        MyReleaseActivity releases = show(MyReleaseActivity.class);
        View root = releases.getWindow().getDecorView();
        // The refusal is looked up anywhere in the window's view tree, since it need not be a view
        // of the layout.
        waitFor("the refusal", () -> findOrNull(root, TextView.class, "请登录") != null);
        assertTrue(items(releases, R.id.rv_release).isEmpty());
    }

    @Test
    public void aboutShowsTheBackendText() {
        // The about page needs no sign-in.
        MyInfoActivity activity = show(MyInfoActivity.class);
        TextView title = activity.findViewById(R.id.tv_about_title);
        // The title is filled only once the backend answers, so the wait comes before the exact
        // comparisons.
        waitFor("about", () -> title.getText().length() > 0);
        assertEquals("关于我们", title.getText().toString());
        String content = text(activity, R.id.tv_about_content);
        assertTrue(content, content.contains("个人用户可免费发布房源与服务信息"));
        assertEquals("联系电话：0000-5550100", text(activity, R.id.tv_about_phone));
    }
}
