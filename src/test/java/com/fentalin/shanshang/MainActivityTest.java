package com.fentalin.shanshang;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.fentalin.shanshang.ui.activity.homemaking.HsListActivity;
import com.fentalin.shanshang.ui.activity.rent.RentListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        BackendServer.startAndProxy();
        activity = show(MainActivity.class);
    }

    @Test
    public void startFillsTheCachesShowsTheHomeTabAndItsShortcutsOpenTheirLists() {
        // waitFor runs the main looper and polls for up to 10 s, because the caches are filled by
        // asynchronous responses.
        waitFor("the caches", () -> AppConfig.getAreaList() != null && AppConfig.getSearchTagList() != null
                && AppConfig.getQueryHouseList(AppConfig.HOUSE_MONTHLY_SALARY) != null
                && AppConfig.getEquipment() != null && AppConfig.getOfficeBuilding() != null);
        assertEquals("130402", AppConfig.getAreaIdByName(AppConfig.getAreaList().get(0).getName()));
        RecyclerView newHouses = activity.findViewById(R.id.rv_new_houses);
        RecyclerView secondHand = activity.findViewById(R.id.rv_all);
        // Both adapters must be set when this first runs: a null adapter throws inside the
        // condition, and waitFor turns that into an immediate AssertionError.
        waitFor("the home lists", () -> newHouses.getAdapter().getItemCount() > 0 && secondHand.getAdapter().getItemCount() > 0);

        // the shortcuts open their lists with their classification (the tabs are singletons,
        // so this runs on the same MainActivity); the permission request went first
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.ll_assignment).performClick();
        // The extra is a boxed Integer, so the int 8 is boxed and the two are compared with
        // equals.
        assertEquals(8, nextStarted(RentListActivity.class).getSerializableExtra("classificationId"));

        // Runs what the first tap posted to the main looper before the second tap, as
        // TestSupport.tap does after every tap.
        idle();
        activity.findViewById(R.id.ll_clean).performClick();
        assertEquals(8, nextStarted(HsListActivity.class).getSerializableExtra("classificationId"));
    }
}
