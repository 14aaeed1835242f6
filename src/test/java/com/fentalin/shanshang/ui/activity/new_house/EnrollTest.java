/*
 * Drives EnrollActivity after starting BackendServer and signing in. It checks what reached the
 * server by reading BackendServer's private static store, and that store's enrolls list, through
 * reflection. One test fills the phone and name, taps tv_ms and then rb_ok, and expects one more
 * entry and the screen finishing. The other test leaves the phone empty and expects a toast, no
 * finish and an unchanged count.
 */
package com.fentalin.shanshang.ui.activity.new_house;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fentalin.shanshang.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendServer;

/**
 * J4 group-buy sign-up, opened as NewDetailsActivity opens it (no extras).
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollTest {

    @Before
    public void setUp() {
        BackendServer.startAndProxy();
        signIn("13900000000");
    }

    /** The sign-ups the stand-in holds. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> stored() throws Exception {
        // store is static, so get(null) reads it. The list returned is the live one, which is why
        // callers take its size before and after the action.
        Field storeField = BackendServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(null);
        Field enrolls = store.getClass().getDeclaredField("enrolls");
        enrolls.setAccessible(true);
        return (List<JsonObject>) enrolls.get(store);
    }

    @Test
    public void signUpIsStored() throws Exception {
        int before = stored().size();
        EnrollActivity activity = start(EnrollActivity.class);
        type(activity, R.id.et_phone, "13712345678");
        // et_code takes the name here; the saved entry's name field is compared with it.
        type(activity, R.id.et_code, "张三");
        tap(activity, R.id.tv_ms);
        tap(activity, R.id.rb_ok);

        waitFor("the screen to close", activity::isFinishing);
        assertEquals(before + 1, stored().size());
        JsonObject saved = stored().get(stored().size() - 1);
        assertEquals("13712345678", saved.get("phone").getAsString());
        assertEquals("张三", saved.get("name").getAsString());
        // The sex value of 2 follows the tap on tv_ms before submitting.
        assertEquals(2, saved.get("sex").getAsInt());
    }

    @Test
    public void emptyPhoneIsRefused() throws Exception {
        int before = stored().size();
        EnrollActivity activity = start(EnrollActivity.class);
        type(activity, R.id.et_code, "张三");
        tap(activity, R.id.rb_ok);

        waitFor("the refusal", () -> "请输入手机号码！".equals(toastText()));
        assertFalse(activity.isFinishing());
        // The pause gives a request sent by mistake time to reach the server before the count is
        // compared; without it, a late entry could go unnoticed.
        Thread.sleep(300);
        assertEquals(before, stored().size());
    }
}
