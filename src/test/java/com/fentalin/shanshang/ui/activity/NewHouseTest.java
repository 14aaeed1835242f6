/*
 * Robolectric tests drive NewHouseActivity against the backend set up by backendAndCaches. Each
 * test opens the screen through open, which waits for the four-project first page in rv_all, then
 * narrows that page in one of three ways: a region filter, a grid column choice, or a keyword
 * typed on SoSoActivity. Each test then checks the remaining rows and, for the region filter, the
 * count toast. names reads the rv_all items as NewHousesModel names and is polled by every wait.
 */
package com.fentalin.shanshang.ui.activity;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.NewHousesModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J2 find new-house projects and J11 keyword search, against the stand-in's projects (four new,
 * one of them in 城东区).
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the backend and caches that
        // backendAndCaches prepares rather than from an earlier test's state.
        backendAndCaches();
    }

    private static List<String> names(NewHouseActivity activity) {
        List<String> names = new ArrayList<>();
        // The cast assumes every rv_all item is a NewHousesModel; any other item type fails here
        // with a ClassCastException.
        for (Object item : items(activity, R.id.rv_all)) names.add(((NewHousesModel) item).getName());
        return names;
    }

    private static NewHouseActivity open() {
        NewHouseActivity activity = start(NewHouseActivity.class);
        // Waits for exactly four rows, so a data set with a different number of projects makes
        // every test time out at this wait.
        waitFor("the first page", () -> names(activity).size() == 4);
        return activity;
    }

    @Test
    public void regionFilterListsOnlyThatRegionAndCountMatches() {
        NewHouseActivity activity = open();
        // The count in the toast follows the list: 4 here, and 1 after the region filter below.
        waitFor("the count toast", () -> "找到4个楼盘".equals(toastText()));

        // Filter column 0 holds the regions; picking 城东区 must leave a single project.
        pickFilter(activity, 0, "城东区");
        waitFor("the 城东区 projects", () -> names(activity).size() == 1);
        NewHousesModel only = (NewHousesModel) items(activity, R.id.rv_all).get(0);
        assertEquals("锦绣家园", only.getName());
        assertEquals(130402, only.getRegionId());
        waitFor("the count toast", () -> "找到1个楼盘".equals(toastText()));
    }

    @Test
    public void propertyTypeFromTheGridColumnNarrowsTheList() {
        NewHouseActivity activity = open();
        pickGrid(activity, null, "别墅");
        waitFor("the villa project", () -> names(activity).size() == 1);
        assertEquals("翠湖天地", names(activity).get(0));
    }

    @Test
    public void searchKeywordComesBackToTheListAndNarrowsIt() {
        NewHouseActivity activity = open();
        tap(activity, R.id.rb_searchBar);
        SoSoActivity soso = start(SoSoActivity.class, nextStarted(SoSoActivity.class));
        type(soso, R.id.et_soso, "滨河");
        tap(soso, R.id.tv_ss);
        // Tapping search finishes SoSoActivity instead of opening a result screen, so the keyword
        // must reach the NewHouseActivity still open underneath, which reloads and shows it in
        // rb_searchBar.
        assertTrue(soso.isFinishing());
        // type 0 opens no other list
        assertEquals(null, shadowOf(soso).getNextStartedActivity());

        waitFor("the keyword's project", () -> names(activity).size() == 1);
        assertEquals("滨河花园", names(activity).get(0));
        assertEquals("滨河", text(activity, R.id.rb_searchBar));
    }
}
