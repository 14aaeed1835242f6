package com.fentalin.shanshang.ui.activity.new_house;

import static com.fentalin.shanshang.HbTestSupport.start;
import static com.fentalin.shanshang.HbTestSupport.tap;
import static com.fentalin.shanshang.HbTestSupport.toastText;
import static com.fentalin.shanshang.HbTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.fentalin.shanshang.HbTestSupport;
import com.fentalin.shanshang.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        HbTestSupport.signIn("13900000000");
    }

    /** The sign-ups the stand-in holds. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> stored() throws Exception {
        Field storeField = BackendServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(null);
        Field enrolls = store.getClass().getDeclaredField("enrolls");
        enrolls.setAccessible(true);
        return (List<JsonObject>) enrolls.get(store);
    }

    private static EnrollActivity open() {
        return start(EnrollActivity.class, new Intent(RuntimeEnvironment.getApplication(), EnrollActivity.class));
    }

    @Test
    public void signUpIsStored() throws Exception {
        int before = stored().size();
        EnrollActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13712345678");
        ((EditText) activity.findViewById(R.id.et_code)).setText("张三");
        tap(activity.findViewById(R.id.tv_ms));
        tap(activity.findViewById(R.id.rb_ok));

        waitFor("the screen to close", activity::isFinishing);
        assertEquals(before + 1, stored().size());
        JsonObject saved = stored().get(stored().size() - 1);
        assertEquals("13712345678", saved.get("phone").getAsString());
        assertEquals("张三", saved.get("name").getAsString());
        assertEquals(2, saved.get("sex").getAsInt());
    }

    @Test
    public void emptyPhoneIsRefused() throws Exception {
        int before = stored().size();
        EnrollActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_code)).setText("张三");
        tap(activity.findViewById(R.id.rb_ok));

        waitFor("the refusal", () -> "请输入手机号码！".equals(toastText()));
        assertFalse(activity.isFinishing());
        Thread.sleep(300);
        assertEquals(before, stored().size());
    }
}
