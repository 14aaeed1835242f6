package com.fentalin.shanshang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.fentalin.shanshang.ui.activity.homemaking.HsListActivity;
import com.fentalin.shanshang.ui.activity.rent.RentListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        BackendServer.startAndProxy();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startFillsTheCachesShowsTheHomeTabAndItsShortcutsOpenTheirLists() throws Exception {
        await(() -> AppConfig.getAreaList() != null && AppConfig.getSearchTagList() != null
                && AppConfig.getQueryHouseList(AppConfig.HOUSE_MONTHLY_SALARY) != null
                && AppConfig.getEquipment() != null && AppConfig.getOfficeBuilding() != null);
        assertEquals("130402", AppConfig.getAreaIdByName(AppConfig.getAreaList().get(0).getName()));
        RecyclerView newHouses = activity.findViewById(R.id.rv_new_houses);
        RecyclerView secondHand = activity.findViewById(R.id.rv_all);
        await(() -> newHouses.getAdapter().getItemCount() > 0 && secondHand.getAdapter().getItemCount() > 0);

        // the shortcuts open their lists with their classification (the tabs are singletons,
        // so this runs on the same MainActivity); the permission request went first
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.ll_assignment).performClick();
        Intent transfer = shadowOf(activity).getNextStartedActivity();
        assertEquals(RentListActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals(8, transfer.getSerializableExtra("classificationId"));

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_clean).performClick();
        Intent clean = shadowOf(activity).getNextStartedActivity();
        assertNotNull(clean);
        assertEquals(HsListActivity.class.getName(), clean.getComponent().getClassName());
        assertEquals(8, clean.getSerializableExtra("classificationId"));
    }
}
