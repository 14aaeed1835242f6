package com.fentalin.shanshang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.AccessToken;
import com.fentalin.shanshang.model.UserInfo;
import com.google.gson.reflect.TypeToken;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import backend.BackendServer;

/**
 * Shared steps of the news, contract and user screen tests: waiting for the Rx requests, the
 * latest toast, finding views by text, and signing in at the stand-in.
 */
public final class HaTestSupport {

    private HaTestSupport() {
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

    /**
     * Taps view. Butterknife's click debouncer is one static flag that a posted task re-enables;
     * a test that ends before that task runs leaves it off, so it is set on first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (!view.performClick()) fail("no click listener on " + view);
        shadowOf(Looper.getMainLooper()).idle();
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
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(textIn(g.getChildAt(i)));
        }
        return sb.toString();
    }

    /** The first view of type under root (depth first), or null. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || root instanceof TextView
                && text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signs phone in at the stand-in and saves token and user as SignInActivity does. */
    @SuppressWarnings("unchecked")
    public static UserInfo signIn(String phone) {
        ServerApi.getCode(new TypeToken<LzyResponse>() {
        }.getType(), phone).blockingFirst();
        LzyResponse<String> login = (LzyResponse<String>) ServerApi.postLogin(new TypeToken<LzyResponse<String>>() {
        }.getType(), phone, BackendServer.lastCode(phone)).blockingFirst();
        new AccessToken().setAccess_token(login.obj);
        UserInfo user = fetchUser();
        user.saveUser();
        return user;
    }

    /** The signed-in user as user/get.do answers it now. */
    @SuppressWarnings("unchecked")
    public static UserInfo fetchUser() {
        return ((LzyResponse<UserInfo>) ServerApi.getUserInfo(new TypeToken<LzyResponse<UserInfo>>() {
        }.getType()).blockingFirst()).obj;
    }
}
