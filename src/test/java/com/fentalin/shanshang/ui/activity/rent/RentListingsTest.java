/*
 * Tests rental lists and details against the backend. RentMainActivity and RentListActivity are
 * started with a classificationId, and expectRows checks that the shown rows match a predicate and
 * the expected ids after each filter from pickFilter. The paging test and the office detail test
 * publish their own houses with saveHouse under a signed-in token. In finally they save each house
 * again with only classificationId=0. Details are checked on RentDetailsActivity and
 * RentShopDetailsActivity.
 */
package com.fentalin.shanshang.ui.activity.rent;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.ui.activity.SoSoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs J7 and J8: rental listings by type, their filters and paging, and both rental details. */
@RunWith(RobolectricTestRunner.class)
public class RentListingsTest {

    @Before
    public void setUp() {
        backendAndCaches();
    }

    @Test
    public void rentalHomeListsWholeRentsAndOpensTheShopRentals() {
        RentMainActivity main = start(RentMainActivity.class);
        // The home list shows only classification 1, here houses 1, 2 and 3.
        expectRows(main, h -> h.getClassificationId() == 1, 1, 2, 3);

        tap(main, R.id.tv_rent_type3);
        // tv_rent_type3 opens the list with classificationId 7.
        assertEquals(7, nextStarted(RentListActivity.class).getIntExtra("classificationId", 0));
    }

    @Test
    public void regionAndRentFiltersListOnlyMatchingRentals() {
        RentListActivity list = start(RentListActivity.class, "classificationId", 1);
        expectRows(list, h -> h.getClassificationId() == 1, 1, 2, 3);

        // Filter column 1 is the rent; after 2000-3000元 only house 2 remains.
        pickFilter(list, 1, "2000-3000元");
        List<House> rows = expectRows(list, h -> h.getClassificationId() == 1 && in(h.getSinglePrice(), 2000, 3000), 2);
        assertFalse(ids(rows).contains(1));

        // each step's rows differ from the last one's, so each wait ends on its own answer
        pickFilter(list, 0, "城东区");
        expectRows(list, h -> h.getRegionId() == 130402 && in(h.getSinglePrice(), 2000, 3000));
        pickFilter(list, 0, "城西区");
        expectRows(list, h -> h.getRegionId() == 130403 && in(h.getSinglePrice(), 2000, 3000), 2);
    }

    @Test
    public void transferAndOfficeListsFilterByRentAndArea() {
        // Home 转让 opens the list with classificationId 8; it lists transfers 8 and 10.
        RentListActivity list = start(RentListActivity.class, "classificationId", 8);
        // The list for classificationId 8 also contains houses of classification 10.
        expectRows(list, h -> h.getClassificationId() == 8 || h.getClassificationId() == 10, 13, 14, 17);

        pickFilter(list, 1, "3000元以下");
        List<House> rows = expectRows(list, h -> in(h.getSinglePrice(), 0, 3000), 14);
        assertFalse(ids(rows).contains(13));
        pickFilter(list, 2, "100-200㎡");
        expectRows(list, h -> false); // 14 has 45㎡: no transfer has both

        RentListActivity offices = start(RentListActivity.class, "classificationId", 12);
        expectRows(offices, h -> h.getClassificationId() == 12, 20, 21);
        pickFilter(offices, 2, "200㎡以上");
        // 1e9 serves as an open upper bound for 200㎡以上.
        expectRows(offices, h -> in(h.getHouseArea(), 200, 1e9), 20);
    }

    @Test
    public void loadMoreAppendsTheNextPageAndStopsAtTheLast() {
        String token = signIn("13911110001");
        // The loop appends i to the form, so the titles run from 翻页测试租0 to 翻页测试租10, and all of
        // them match the keyword.
        String form = "classificationId=1&regionId=130407&address=翻页路&singlePrice=1500&houseArea=60&roomCount=2&title=翻页测试租";
        List<Integer> published = new ArrayList<>();
        try {
            // Eleven houses is one more than the first page's 10 rows, so the second page holds
            // exactly one. Id 0 creates a new house, and the id returned is kept for cleanup.
            for (int i = 0; i < 11; i++) published.add(saveHouse(token, 0, form + i));
            // SoSoActivity type 1 opens the whole rents with the keyword typed.
            RentListActivity list = start(RentListActivity.class, "classificationId", 1, "keyword", "翻页测试租");
            waitFor("first page", () -> rows(list).size() == 10);
            List<Integer> firstPage = ids(rows(list));

            // pulled down at the top: the first page again, in place of the rows shown
            pullToRefresh(list);
            // The refresh replaces the rows instead of adding to them, so the ids are the same ten
            // as before.
            assertEquals(firstPage, ids(rows(list)));

            // The drag on the filter content view triggers loading the next page.
            drag(list.findViewById(R.id.mFilterContentView), 900, 300);
            waitFor("second page appended", () -> rows(list).size() == 11);
            assertEquals(firstPage, ids(rows(list)).subList(0, 10));

            drag(list.findViewById(R.id.mFilterContentView), 900, 300);
            // At the last page nothing more comes, so after settle() the count is still 11.
            settle();
            assertEquals(11, rows(list).size());

            // searched right after loading more: a keyword that matches nothing empties the list
            search(list, "无此房源");
            waitFor("no rows", () -> rows(list).isEmpty());
            // and a new search pages again past its first page
            search(list, "翻页测试租");
            waitFor("first page of the search", () -> rows(list).size() == 10);
            drag(list.findViewById(R.id.mFilterContentView), 900, 300);
            waitFor("its second page appended", () -> rows(list).size() == 11);
        } finally {
            // Each published house is saved again with classificationId=0, even when an assertion
            // failed.
            for (int id : published) saveHouse(token, id, "classificationId=0");
        }
    }

    /** Types keyword into the search screen that the list's search bar opens (type 0: back to the list). */
    private static void search(RentListActivity list, String keyword) {
        tap(list, R.id.rb_searchBar);
        // SoSoActivity is started from the intent the search bar sent; tv_ss submits the keyword.
        SoSoActivity soso = start(SoSoActivity.class, nextStarted(SoSoActivity.class));
        type(soso, R.id.et_soso, keyword);
        tap(soso, R.id.tv_ss);
    }

    @Test
    public void homeRentalDetailShowsTheListingAndEquipment() {
        RentDetailsActivity detail = start(RentDetailsActivity.class, "id", 1);
        waitFor("listing 1", () -> text(detail, R.id.tv_title).contains("和平路12号3栋"));
        // The expected title begins with a space.
        assertEquals(" 整租 | 和平小区 | 和平路12号3栋", text(detail, R.id.tv_title));
        assertEquals("1800", text(detail, R.id.tv_totalPrice));
        assertEquals("押一付三", text(detail, R.id.tv_payType));
        String rows = text(detail, R.id.tv_singlePrice);
        // rows is passed as the assertion message, so a failure shows the whole text.
        assertTrue(rows, rows.contains("电梯：有") && rows.contains("车位：有") && rows.contains("物业费、网费"));
        assertTrue(text(detail, R.id.tv_toward).contains("楼层：5/18"));
        assertEquals(Arrays.asList("床", "衣柜", "沙发", "电视", "冰箱", "空调"), equipment(detail));

        RentDetailsActivity shared = start(RentDetailsActivity.class, "id", 4);
        waitFor("shared rental 4", () -> text(shared, R.id.tv_title).equals(" 合租 | 和平小区 | 和平路12号6栋"));
    }

    @Test
    public void officeRentalDetailShowsDailyUnitRentAndEquipment() {
        // Published as the office form does: the monthly rent in singlePrice.
        String token = signIn("13911110002");
        // 2元/㎡/天 follows from these values: 7800 / 130 = 60 per ㎡ per month, and 60 / 30 = 2 per
        // day.
        int id = saveHouse(token, 0, "classificationId=12&regionId=130402&address=测试路1号&title=测试写字楼出租"
                + "&singlePrice=7800&houseArea=130&houseType=33&fitmentType=13&isRegister=67&floorIntroduce=8/20"
                + "&payType=52&equipmentIds=21,22&phone=13911110002");
        try {
            RentShopDetailsActivity detail = start(RentShopDetailsActivity.class, "id", id);
            waitFor("the office", () -> text(detail, R.id.tv_title).equals("测试写字楼出租 | 测试路1号"));
            assertEquals("7800", text(detail, R.id.tv_totalPrice));
            assertEquals("月租金", text(detail, R.id.tv_payType));
            assertEquals("2元/㎡/天", text(detail, R.id.tv_roomIntroduce));
            assertTrue(text(detail, R.id.tv_singlePrice).contains("类型：纯写字楼"));
            String rows = text(detail, R.id.tv_toward);
            assertTrue(rows, rows.contains("可否注册：可注册") && rows.contains("装修：精装"));
            assertEquals(Arrays.asList("中央空调", "网络"), equipment(detail));
        } finally {
            // The office is saved again with classificationId=0 even if the checks fail.
            saveHouse(token, id, "classificationId=0");
        }
    }
}
