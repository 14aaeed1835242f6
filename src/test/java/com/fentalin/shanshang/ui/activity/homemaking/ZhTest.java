package com.fentalin.shanshang.ui.activity.homemaking;

import static com.fentalin.shanshang.HbTestSupport.items;
import static com.fentalin.shanshang.HbTestSupport.pickFilter;
import static com.fentalin.shanshang.HbTestSupport.start;
import static com.fentalin.shanshang.HbTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fentalin.shanshang.HbTestSupport;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.LifeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * J15 matchmaking (cid 3: a woman of 28, men of 33 and 42) and an entry's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhTest {

    @Before
    public void setUp() {
        HbTestSupport.backendAndCaches();
    }

    private static List<Integer> ids(ZhListActivity activity) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : items(activity, R.id.rv_all)) ids.add(((LifeServer) item).getId());
        return ids;
    }

    @Test
    public void sexAndAgeFiltersNarrowTheList() {
        ZhListActivity activity = start(ZhListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhListActivity.class));
        waitFor("the entries", () -> ids(activity).size() == 3);
        for (Object item : items(activity, R.id.rv_all)) assertEquals(3, ((LifeServer) item).getClassificationId());

        pickFilter(activity, 1, "男士");
        waitFor("the men", () -> ids(activity).size() == 2);
        for (Object item : items(activity, R.id.rv_all)) assertEquals(1, ((LifeServer) item).getSex());

        pickFilter(activity, 2, "30-35岁");
        waitFor("the man of 33", () -> ids(activity).size() == 1);
        assertEquals(Integer.valueOf(6), ids(activity).get(0));
    }

    @Test
    public void detailShowsTheEntryWithItsWishesAndPhotos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhDetailsActivity.class);
        intent.putExtra("id", 5);
        intent.putExtra("classificationId", 3);
        ZhDetailsActivity activity = start(ZhDetailsActivity.class, intent);
        waitFor("the entry", () -> items(activity, R.id.rv_new_houses).size() == 2);

        assertEquals("寻找踏实稳重的另一半", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        String body = ((TextView) activity.findViewById(R.id.tv_body)).getText().toString();
        for (String row : new String[]{"常住区域：城东区", "年龄：28", "身高：165CM", "婚姻状况：未婚", "学历：本科",
                "月薪：5000-8000", "性别：女士"}) {
            assertTrue(body, body.contains(row));
        }
        String wishes = ((TextView) activity.findViewById(R.id.tv_yq)).getText().toString();
        assertTrue(wishes, wishes.contains("年龄：28-35岁"));
        assertTrue(wishes, wishes.contains("身高：172-185厘米"));
        assertTrue(wishes, wishes.contains("婚姻状况：未婚"));
        assertEquals("教师，性格开朗，喜欢旅游。", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
    }
}
