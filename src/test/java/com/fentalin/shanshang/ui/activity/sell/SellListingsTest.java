/*
 * Drives the second-hand sale screens against the backend that `backendAndCaches` prepares, where
 * classification 3 holds the seeded listings 6, 7 and 8. Each test starts an activity, acts on it
 * with the TestSupport helpers, then waits for the rows or text the backend answer produces. The
 * paging test publishes twelve listings of its own and reclassifies them in a `finally` block, so
 * the seeded counts other tests expect stay as they are.
 */
package com.fentalin.shanshang.ui.activity.sell;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.ui.activity.shop.ShopListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs J5 and J6: second-hand sale listings, their filters and paging, and a listing's detail. */
@RunWith(RobolectricTestRunner.class)
public class SellListingsTest {

    @Before
    public void setUp() {
        backendAndCaches();
    }

    @Test
    public void saleHomeListsSecondHandAndOpensTheTypeLists() {
        SellMainActivity main = start(SellMainActivity.class);
        // The sale home lists only classification 3, so listings 6, 7 and 8 must all appear there.
        expectRows(main, h -> h.getClassificationId() == 3, 6, 7, 8);

        // Each tap must start the activity named on the next line; `nextStarted` takes the started
        // intents in order.
        tap(main, R.id.tv_sell_type2);
        nextStarted(ShopListActivity.class);
        tap(main, R.id.iv_sell_type1);
        nextStarted(SellListActivity.class);
    }

    @Test
    public void regionAndPriceFiltersListOnlyMatchingSales() {
        SellListActivity list = start(SellListActivity.class);
        expectRows(list, h -> h.getClassificationId() == 3, 6, 7, 8);

        // 价格 is the SearchTag price per ㎡ ("8000-10000元"); listing 6 costs 118万 for 128㎡.
        pickFilter(list, 1, "8000-10000元");
        // Listing 6 costs 1180000 for 128 ㎡, which is 9218.75 per ㎡ and so inside 8000–10000;
        // listing 7 must fall outside that range.
        List<House> rows = expectRows(list, h -> h.getClassificationId() == 3 && in(h.getSinglePrice(), 8000, 10000), 6);
        assertFalse(ids(rows).contains(7));

        pickFilter(list, 0, "城西区");
        // The region pick is added to the price pick, so both predicates that follow still test
        // the price range.
        expectRows(list, h -> h.getRegionId() == 130403 && in(h.getSinglePrice(), 8000, 10000));
        pickFilter(list, 0, "城东区");
        // Listing 6 is in region 130402, so it comes back under 城东区.
        expectRows(list, h -> h.getRegionId() == 130402 && in(h.getSinglePrice(), 8000, 10000), 6);
    }

    @Test
    public void loadMoreAppendsTheNextPageAndStopsAtTheLast() {
        String token = signIn("13911110003");
        String form = "classificationId=3&regionId=130407&address=翻页路&totalPrice=80&houseArea=90&roomCount=2&title=翻页测试房";
        List<Integer> published = new ArrayList<>();
        try {
            // The loop index is appended to the last form field, the title, so the twelve titles
            // differ but all contain the keyword searched below.
            for (int i = 0; i < 12; i++) published.add(saveHouse(token, 0, form + i));
            // SoSoActivity opens the list with the keyword typed.
            SellListActivity list = start(SellListActivity.class, "keyword", "翻页测试房");
            // Ten rows is one page, so the remaining two stay unloaded until a drag asks for them.
            waitFor("first page", () -> rows(list).size() == 10);
            List<Integer> firstPage = ids(rows(list));

            // pulled down at the top: the first page again, in place of the rows shown
            pullToRefresh(list);
            // The list equals the first page exactly, so a refresh replaces the rows rather than
            // appending ten more.
            assertEquals(firstPage, ids(rows(list)));

            // This drag runs opposite to a pull-down, scrolling past the end of the list, which
            // asks for the next page.
            drag(list.findViewById(R.id.mFilterContentView), 900, 300);
            waitFor("second page appended", () -> rows(list).size() == 12);
            assertEquals(firstPage, ids(rows(list)).subList(0, 10));
            // The keyword matches only the published titles, so after the append the twelve rows
            // are exactly those listings.
            assertTrue(ids(rows(list)).containsAll(published));

            // The last page was reached: a further drag asks for nothing, so the list stays whole.
            drag(list.findViewById(R.id.mFilterContentView), 900, 300);
            // A wait cannot prove that nothing arrives, so the test lets pending work finish and
            // then checks that the count is still twelve.
            settle();
            assertEquals(12, rows(list).size());

            // a filter starts over: its first page, then load-more reaches the rest again
            pickFilter(list, 0, "新区");
            waitFor("the filter's first page", () -> rows(list).size() == 10);
            drag(list.findViewById(R.id.mFilterContentView), 900, 300);
            waitFor("its second page appended", () -> rows(list).size() == 12);
        } finally {
            // Setting classification 0 takes these listings out of classification 3 in the shared
            // in-memory store, where other tests count rows.
            for (int id : published) saveHouse(token, id, "classificationId=0");
        }
    }

    @Test
    public void saleDetailShowsTheListingWithUnitPriceAndEquipment() {
        SellDetailsActivity detail = start(SellDetailsActivity.class, "id", 6);
        // The title is the last field to settle, so waiting for it means the detail answer has
        // been bound.
        waitFor("listing 6", () -> "锦绣家园三居精装满五唯一".equals(text(detail, R.id.tv_title)));
        assertEquals("118", text(detail, R.id.tv_totalPrice));
        assertEquals("3室2厅2卫", text(detail, R.id.tv_roomIntroduce));
        assertEquals("128", text(detail, R.id.tv_houseArea));
        String rows = text(detail, R.id.tv_singlePrice);
        // 9218 is the 9218.75 from 118万 over 128 ㎡ with the fraction dropped. The whole text is
        // passed as the failure message.
        assertTrue(rows, rows.contains("单价：9218元/平米") && rows.contains("楼层：15/26"));
        String more = text(detail, R.id.tv_toward);
        assertTrue(more, more.contains("朝向：南北通透") && more.endsWith("产权：70年"));
        // The equipment must match in this order, not merely as a set.
        assertEquals(Arrays.asList("衣柜", "冰箱", "洗衣机", "空调", "热水器", "暖气", "燃气"), equipment(detail));
    }

    @Test
    public void saleWithoutAreaShowsNoUnitPrice() {
        String token = signIn("13911110004");
        int id = saveHouse(token, 0, "classificationId=3&regionId=130402&address=无面积路&totalPrice=80&houseArea=0&title=无面积房");
        try {
            SellDetailsActivity detail = start(SellDetailsActivity.class, "id", id);
            waitFor("the listing", () -> "无面积房".equals(text(detail, R.id.tv_title)));
            String rows = text(detail, R.id.tv_singlePrice);
            // With an area of 0 there is no per-㎡ price to derive, so the unit-price label is
            // followed directly by a line break, and the floor line still follows.
            assertTrue(rows, rows.startsWith("单价：\n") && rows.contains("楼层："));
        } finally {
            saveHouse(token, id, "classificationId=0");
        }
    }
}
