/*
 * SignInActivity is tested against BackendServer, which records the SMS code sent to each phone so
 * a test can read it back with lastCode. Before each test the server starts, the saved token and
 * user are reset, and the screen is shown. requestCode then types a phone, taps the code button
 * and returns the recorded code. Tests cover a login that saves token and user and starts
 * MainActivity, a wrong code that saves nothing, a short number refused before any request, the
 * countdown halting after destroy, and the agreement link opening WebActivity.
 */
package com.fentalin.shanshang.ui.activity;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.fentalin.shanshang.MainActivity;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.AccessToken;
import com.fentalin.shanshang.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * J17: sign in with the phone and the SMS code the stand-in logged.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    /**
     * Shown in setUp; countdownStopsWhenTheScreenCloses replaces it with an instance built through
     * its own controller so it can drive the lifecycle.
     */
    private SignInActivity activity;

    @Before
    public void open() {
        BackendServer.startAndProxy();
        // Resets the saved token and user so a login made by one test does not carry into the
        // next; wrongCodeSavesNothing checks both are still as set here.
        new AccessToken().setAccess_token("");
        new UserInfo().saveUser();
        // MyFragment opens it with no extras
        activity = show(SignInActivity.class);
    }

    private String requestCode(String phone) {
        type(activity, R.id.et_phone, phone);
        tap(activity, R.id.tv_code);
        // The code is read only once the server has recorded it, so this wait also bounds how long
        // the code request may take.
        waitFor("SMS code", () -> BackendServer.lastCode(phone) != null);
        return BackendServer.lastCode(phone);
    }

    @Test
    public void loginWithLoggedCodeSavesTokenAndUser() {
        String phone = "13700000001";
        type(activity, R.id.et_code, requestCode(phone));
        tap(activity, R.id.rb_ok);
        UserInfo saved = new UserInfo();
        waitFor("user saved", () -> {
            // Polls loadUser because the user is saved only after the asynchronous login response;
            // the wait ends once the stored phone matches.
            saved.loadUser();
            return phone.equals(saved.getPhone());
        });
        assertFalse(new AccessToken().getAccess_token().isEmpty());
        assertTrue(saved.isLogin());
        waitFor("closed", () -> activity.isFinishing());
        // Fails unless the login started MainActivity.
        nextStarted(MainActivity.class);
    }

    @Test
    public void wrongCodeSavesNothing() {
        String phone = "13700000002";
        String code = requestCode(phone);
        // Chooses a code that differs from the recorded one: "0001" when the recorded code is
        // "0000", otherwise "0000".
        type(activity, R.id.et_code, "0000".equals(code) ? "0001" : "0000");
        tap(activity, R.id.rb_ok);
        waitFor("error toast", () -> "验证码错误".equals(toastText()));
        assertEquals("", new AccessToken().getAccess_token());
        UserInfo saved = new UserInfo();
        saved.loadUser();
        assertNull(saved.getPhone());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() {
        // Seven digits, short of an eleven-digit mobile number, so the screen refuses it with a
        // toast.
        String phone = "1370000";
        type(activity, R.id.et_phone, phone);
        tap(activity, R.id.tv_code);
        waitFor("toast", () -> "请输入正确的手机号码！".equals(toastText()));
        // No code was recorded for this phone and the button is still enabled, showing no request
        // was sent and no countdown began.
        assertNull(BackendServer.lastCode(phone));
        assertTrue(activity.findViewById(R.id.tv_code).isEnabled());
    }

    @Test
    public void countdownStopsWhenTheScreenCloses() {
        // Built through its own controller so the test can pause, stop and destroy it; the
        // activity from setUp is left unused.
        ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class).setup();
        activity = controller.get();
        requestCode("13700000005");
        waitFor("countdown", () -> text(activity, R.id.tv_code).startsWith("剩余"));
        controller.pause().stop().destroy();
        // The text read right after destroy must survive two settle passes unchanged; a countdown
        // still running would rewrite it with a new remaining time.
        String shown = text(activity, R.id.tv_code);
        settle();
        settle();
        assertEquals(shown, text(activity, R.id.tv_code));
    }

    @Test
    public void agreementLinkOpensTheWebPage() {
        tap(activity, R.id.tv_xy2);
        WebActivity web = show(WebActivity.class, nextStarted(WebActivity.class));
        assertEquals("http://www.app-site.example/privacy_policy.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("用户协议", web.mTopBar.getTitle().toString());
    }
}
