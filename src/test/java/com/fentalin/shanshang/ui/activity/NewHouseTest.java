package com.fentalin.shanshang.ui.activity;

import static com.fentalin.shanshang.HbTestSupport.items;
import static com.fentalin.shanshang.HbTestSupport.pickFilter;
import static com.fentalin.shanshang.HbTestSupport.start;
import static com.fentalin.shanshang.HbTestSupport.tap;
import static com.fentalin.shanshang.HbTestSupport.toastText;
import static com.fentalin.shanshang.HbTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalin.shanshang.HbTestSupport;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.NewHousesModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        HbTestSupport.backendAndCaches();
    }

    private static List<String> names(NewHouseActivity activity) {
        List<String> names = new ArrayList<>();
        for (Object item : items(activity, R.id.rv_all)) names.add(((NewHousesModel) item).getName());
        return names;
    }

    private static NewHouseActivity open() {
        NewHouseActivity activity = start(NewHouseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewHouseActivity.class));
        waitFor("the first page", () -> names(activity).size() == 4);
        return activity;
    }

    @Test
    public void regionFilterListsOnlyThatRegionAndCountMatches() {
        NewHouseActivity activity = open();
        waitFor("the count toast", () -> "找到4个楼盘".equals(toastText()));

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
        ViewGroup menu = activity.findViewById(R.id.dropDownMenu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(3).performClick();
        GridView types = menu.findViewById(R.id.grid_bottom);
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            if ("别墅".equals(types.getAdapter().getItem(i))) types.performItemClick(null, i, i);
        }
        menu.findViewById(R.id.bt_confirm).performClick();
        waitFor("the villa project", () -> names(activity).size() == 1);
        assertEquals("翠湖天地", names(activity).get(0));
    }

    @Test
    public void searchKeywordComesBackToTheListAndNarrowsIt() {
        NewHouseActivity activity = open();
        tap(activity.findViewById(R.id.rb_searchBar));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SoSoActivity.class.getName(), search.getComponent().getClassName());

        SoSoActivity soso = start(SoSoActivity.class, search);
        ((EditText) soso.findViewById(R.id.et_soso)).setText("滨河");
        tap(soso.findViewById(R.id.tv_ss));
        assertTrue(soso.isFinishing());
        // type 0 opens no other list
        assertEquals(null, shadowOf(soso).getNextStartedActivity());

        waitFor("the keyword's project", () -> names(activity).size() == 1);
        assertEquals("滨河花园", names(activity).get(0));
        assertEquals("滨河", ((TextView) activity.findViewById(R.id.rb_searchBar)).getText().toString());
    }
}
