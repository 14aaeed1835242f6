/*
 * ZhListActivity and ZhDetailsActivity are tested for cid 3. One test narrows the three listed
 * entries with sex and age filters. Another signs in, publishes eleven extra entries with
 * saveLife, and pages through the list with pull-to-refresh and drag-to-load-more, moving the
 * entries out in finally. The third checks a detail's profile, partner wishes, description and
 * photo count.
 */
package com.fentalin.shanshang.ui.activity.homemaking;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.LifeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J15 matchmaking (cid 3: a woman of 28, men of 33 and 42) and an entry's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhTest {

    @Before
    public void setUp() {
        // Starts each test from the same backend and caches.
        backendAndCaches();
    }

    private static List<LifeServer> rows(ZhListActivity activity) {
        return items(activity, R.id.rv_all);
    }

    @Test
    public void sexAndAgeFiltersNarrowTheList() {
        ZhListActivity activity = start(ZhListActivity.class);
        waitFor("the entries", () -> rows(activity).size() == 3);
        // Every row must carry cid 3, so entries of other classifications leaking in fail here.
        for (LifeServer row : rows(activity)) assertEquals(3, row.getClassificationId());

        // Filter column 1 holds sex; every row left after 男士 carries sex 1.
        pickFilter(activity, 1, "男士");
        waitFor("the men", () -> rows(activity).size() == 2);
        for (LifeServer row : rows(activity)) assertEquals(1, row.getSex());

        // Column 2 holds age ranges; 30-35岁 keeps only the entry with id 6.
        pickFilter(activity, 2, "30-35岁");
        waitFor("the man of 33", () -> rows(activity).size() == 1);
        assertEquals(6, rows(activity).get(0).getId());
    }

    @Test
    public void refreshAndFilterStartOverAfterTheLastPage() {
        String token = signIn("13911110004");
        List<Integer> published = new ArrayList<>();
        try {
            // Each published entry is a man of 31 in cid 3, so the list grows to 14 and the men to
            // 13. The ids are kept for the cleanup in finally.
            for (int i = 0; i < 11; i++) published.add(saveLife(token, 0, "classificationId=3&area=130407&sex=1&age=31&title=翻页征婚" + i));
            ZhListActivity activity = start(ZhListActivity.class);
            // Ten rows come first even though 14 exist, so the remaining four need a load-more.
            waitFor("first page", () -> rows(activity).size() == 10);

            // pulled down at the top: the first page again, in place of the rows shown
            pullToRefresh(activity);
            // Refresh replaces the shown rows rather than adding to them, so the count stays 10
            // and is not 20.
            assertEquals(10, rows(activity).size());

            // Dragging up from 900 to 300 scrolls the content to its end and triggers load-more:
            // 10 + 4 = 14.
            drag(activity.findViewById(R.id.mFilterContentView), 900, 300);
            waitFor("the last page appended", () -> rows(activity).size() == 14);

            // 13 men: a first page, and load-more reaches the rest
            pickFilter(activity, 1, "男士");
            // Changing the filter after the last page starts again from page one, so 10 of the 13
            // men show and one more drag adds the last 3.
            waitFor("the men's first page", () -> rows(activity).size() == 10);
            drag(activity.findViewById(R.id.mFilterContentView), 900, 300);
            waitFor("the other men appended", () -> rows(activity).size() == 13);
        } finally {
            // Saves each entry again with its id and classificationId=0, which moves it out of cid
            // 3 so later tests see only the three entries. It runs even when an assertion above
            // fails.
            for (int id : published) saveLife(token, id, "classificationId=0");
        }
    }

    @Test
    public void detailShowsTheEntryWithItsWishesAndPhotos() {
        ZhDetailsActivity activity = start(ZhDetailsActivity.class, "id", 5, "classificationId", 3);
        // Two photos in the strip mark the detail as loaded.
        waitFor("the entry", () -> items(activity, R.id.rv_new_houses).size() == 2);

        assertEquals("寻找踏实稳重的另一半", text(activity, R.id.tv_title));
        String body = text(activity, R.id.tv_body);
        for (String row : new String[]{"常住区域：城东区", "年龄：28", "身高：165CM", "婚姻状况：未婚", "学历：本科",
                "月薪：5000-8000", "性别：女士"}) {
            assertTrue(body, body.contains(row));
        }
        // The partner wishes are in tv_yq, separate from the profile rows in tv_body.
        String wishes = text(activity, R.id.tv_yq);
        assertTrue(wishes, wishes.contains("年龄：28-35岁"));
        assertTrue(wishes, wishes.contains("身高：172-185厘米"));
        assertTrue(wishes, wishes.contains("婚姻状况：未婚"));
        assertEquals("教师，性格开朗，喜欢旅游。", text(activity, R.id.tv_count));
    }
}
