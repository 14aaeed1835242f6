/*
 * Checks the shop, office, factory and transfer lists, which all run on the same list-and-filter
 * pattern but each show one classification: 6, 13, 11 and 8. Every filter pick reloads the list,
 * and `expectRows` waits for the reloaded rows before the next pick is made. The transfer test
 * publishes eleven transfers to exercise paging and reclassifies them afterwards. The detail test
 * opens a shop, an office and a factory in the same `ShopDetailsActivity`, whose rows change with
 * the kind of listing.
 */
package com.fentalin.shanshang.ui.activity.shop;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.ui.activity.office.OfficeListActivity;
import com.fentalin.shanshang.ui.activity.release.ReleaseTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Jobs J9 and J10: shops, offices, factories and transfers for sale, and their detail. */
@RunWith(RobolectricTestRunner.class)
public class CommercialListingsTest {

    @Before
    public void setUp() {
        backendAndCaches();
    }

    @Test
    public void eachListShowsOnlyItsClassification() {
        // Each activity shows one classification, and each has its two seeded listings.
        expectRows(start(ShopListActivity.class), h -> h.getClassificationId() == 6, 9, 10);
        expectRows(start(OfficeListActivity.class), h -> h.getClassificationId() == 13, 22, 23);
        expectRows(start(FactoryListActivity.class), h -> h.getClassificationId() == 11, 18, 19);
        expectRows(start(AttornListActivity.class), h -> h.getClassificationId() == 8, 13, 14);
    }

    @Test
    public void shopPriceAndTypeFiltersNarrowTheList() {
        ShopListActivity list = start(ShopListActivity.class);
        expectRows(list, h -> h.getClassificationId() == 6, 9, 10);

        pickFilter(list, 1, "200万以上");
        // The bound 1e9 only makes the range open-ended. Listing 9 at 260 passes, while listing 10
        // stays under 200.
        List<House> rows = expectRows(list, h -> h.getClassificationId() == 6 && in(h.getTotalPrice(), 200, 1e9), 9);
        assertFalse(ids(rows).contains(10));

        // 类型 is the last column, a plain list of the shop types.
        // Each pick reloads the list; the next pick waits for it so that the answers cannot cross.
        pickFilter(list, 1, "不限");
        expectRows(list, h -> h.getClassificationId() == 6, 9, 10);
        pickFilter(list, 3, "住宅底商");
        // Listing 10 carries house type 55, the code behind 住宅底商; listing 9 does not.
        rows = expectRows(list, h -> h.getHouseType() == 55, 10);
        assertFalse(ids(rows).contains(9));
    }

    @Test
    public void officeAndFactoryFiltersNarrowTheList() {
        OfficeListActivity offices = start(OfficeListActivity.class);
        expectRows(offices, h -> h.getClassificationId() == 13, 22, 23);
        // The office area is chosen from a grid, not from a filter column, so it uses `pickGrid`.
        pickGrid(offices, "200㎡以上");
        List<House> rows = expectRows(offices, h -> in(h.getHouseArea(), 200, 1e9), 22);
        assertFalse(ids(rows).contains(23));

        FactoryListActivity factories = start(FactoryListActivity.class);
        expectRows(factories, h -> h.getClassificationId() == 11, 18, 19);
        pickFilter(factories, 3, "独院厂房");
        // House type 40 is the factory type picked above, and only listing 18 carries it.
        rows = expectRows(factories, h -> h.getHouseType() == 40, 18);
        assertFalse(ids(rows).contains(19));
    }

    @Test
    public void transferListStartsOverOnRefreshAndFilter() {
        String token = signIn("13911110005");
        List<Integer> published = new ArrayList<>();
        try {
            // The titles end in the loop index, so the eleven transfers are distinct listings.
            for (int i = 0; i < 11; i++) published.add(saveHouse(token, 0, "classificationId=8&regionId=130407&singlePrice=5000&houseArea=50&title=翻页转让" + i));
            AttornListActivity list = start(AttornListActivity.class);
            waitFor("first page", () -> rows(list).size() == 10);
            List<Integer> firstPage = ids(rows(list));

            // pulled down at the top: the first page again, in place of the rows shown
            pullToRefresh(list);
            assertEquals(firstPage, ids(rows(list)));

            drag(list.findViewById(R.id.mFilterContentView), 900, 300);
            // Thirteen rows are the eleven published transfers plus seeded transfers 13 and 14, so
            // this page holds the last three.
            waitFor("the last page appended", () -> rows(list).size() == 13);
            // right after loading more, a region with no transfer empties the list
            pickFilter(list, 0, "城南区");
            // The filter must discard the rows loaded by paging; waiting for an empty list shows
            // they were replaced, not kept.
            waitFor("no rows", () -> rows(list).isEmpty());
            // one with 11: a first page, and load-more reaches the rest
            pickFilter(list, 0, "新区");
            waitFor("the region's first page", () -> rows(list).size() == 10);
            drag(list.findViewById(R.id.mFilterContentView), 900, 300);
            // With this filter, eleven rows are ten on the first page plus one appended, so paging
            // restarted at page one.
            waitFor("its last row appended", () -> rows(list).size() == 11);
        } finally {
            for (int id : published) saveHouse(token, id, "classificationId=0");
        }
    }

    @Test
    public void shopListPlusOpensPublishing() {
        ShopListActivity list = start(ShopListActivity.class);
        tap(list, R.id.iv_add_house);
        nextStarted(ReleaseTypeActivity.class);
    }

    @Test
    public void detailShowsPricesTypeFloorAndBusiness() {
        ShopDetailsActivity shop = open(9, "建设大街临街门面出售");
        assertEquals("260", text(shop, R.id.tv_totalPrice));
        // 2600000 over 120 ㎡ is 21666.67, shown without the fraction. For a shop, this view
        // carries the unit price instead of the room layout.
        assertEquals("21666元/㎡", text(shop, R.id.tv_roomIntroduce));
        assertEquals("120", text(shop, R.id.tv_houseArea));
        String rows = text(shop, R.id.tv_singlePrice);
        // This single view holds several lines: type, floor and address.
        assertTrue(rows, rows.contains("类型：临街门面") && rows.contains("楼层：1/6") && rows.contains("城东区 建设大街102号"));
        rows = text(shop, R.id.tv_toward);
        assertTrue(rows, rows.contains("经营状态：营业中") && rows.contains("商铺类型：餐饮美食"));

        // Offices open in the same activity, with their own lines in the second block.
        ShopDetailsActivity office = open(22, "商务中心整层写字楼出售");
        rows = text(office, R.id.tv_toward);
        assertTrue(rows, rows.contains("可否注册：可注册") && rows.contains("装修：毛坯"));

        ShopDetailsActivity factory = open(18, "独院厂房出售带办公楼");
        // The factory detail has no floor line at all.
        assertFalse(text(factory, R.id.tv_singlePrice).contains("楼层"));
    }

    /**
     * Starts the detail activity for a listing and waits until its title is shown, which marks the
     * detail answer as bound.
     */
    private static ShopDetailsActivity open(int id, String title) {
        ShopDetailsActivity detail = start(ShopDetailsActivity.class, "id", id);
        waitFor("listing " + id, () -> title.equals(text(detail, R.id.tv_title)));
        return detail;
    }
}
