package com.fentalin.shanshang;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.AccessToken;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.model.Houses;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;

import backend.BackendServer;
import io.reactivex.Observable;

/**
 * ServerApi through RxUtils, the OkGo stand-in and JsonConvert, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
    /**
     * An anonymous TypeToken subclass keeps the generic argument at runtime, so the converter can
     * build LzyResponse<Houses> and not a raw map.
     */
    private static final Type HOUSES = new TypeToken<LzyResponse<Houses>>() {
    }.getType();
    private static final Type HOUSE = new TypeToken<LzyResponse<House>>() {
    }.getType();
    private static final Type ID = new TypeToken<LzyResponse<Integer>>() {
    }.getType();

    @Before
    public void setUp() {
        BackendServer.startAndProxy();
        // Setting an empty token makes each test start signed out; the "not signed in" check below
        // depends on this.
        new AccessToken().setAccess_token("");
    }

    /**
     * Only an IllegalStateException counts as a failed request, and any other exception escapes
     * the test. The return after fail is never reached, because fail throws.
     */
    private static String error(Observable<?> request) {
        try {
            request.blockingFirst();
        } catch (IllegalStateException e) {
            return e.getMessage();
        }
        fail("the request did not fail");
        return null;
    }

    @Test
    public void findFiltersAndPagesToTheLast() {
        // This asks for classification "1" with the price range "1000_2000"; each returned row
        // must have that classification and a single price in [1000, 2000).
        Houses rents = obj(ServerApi.getHouseRentingMain(HOUSES, "1", 1, "", "1000_2000", "", "", "", "", "", "", "", ""));
        assertFalse(rents.getList().isEmpty());
        for (House house : rents.getList()) {
            assertEquals(1, house.getClassificationId());
            double price = Double.parseDouble(house.getSinglePrice());
            assertTrue(price >= 1000 && price < 2000);
        }
        Houses page = obj(ServerApi.getHouseMain(HOUSES, "1,2,3,6,7,8,9,10,11,12,13", 1));
        int pages = 1;
        while (!page.isIsLastPage()) {
            // Every page before the last must be full at 10 rows.
            assertEquals(10, page.getList().size());
            page = obj(ServerApi.getHouseMain(HOUSES, "1,2,3,6,7,8,9,10,11,12,13", page.getNextPage()));
            pages++;
        }
        // More than one page proves the loop body ran, so the paging itself was exercised.
        assertTrue(pages > 1);
    }

    @Test
    public void aListingSavedWithATokenIsFoundAndRead() {
        String phone = "13700001111";
        // signIn stores the token, so the add request below is authorised.
        signIn(phone);

        // The explicit type witness is needed because obj's T cannot be inferred from its
        // argument; the obj here is the new listing's id.
        int id = TestSupport.<Integer>obj(ServerApi.getHouseShopsAdd(ID, 6, "测试旺铺出售", "", "张三", phone, "88", "11000", "临街旺铺",
                130402, 7, "1/3", 55, "80", 1, "测试路1号", "[]", 60, 65));
        House house = obj(ServerApi.getHouseByID(HOUSE, id));
        assertEquals("测试旺铺出售", house.getTitle());
        assertEquals("测试路1号", house.getAddress());
        boolean listed = false;
        // A keyword search in classification "6" using part of the new title must list the new id.
        for (House h : TestSupport.<Houses>obj(ServerApi.getHouseMainByKeyword(HOUSES, "6", 1, "", "", "", "", "", "", "", "测试旺铺")).getList()) {
            // `|=` keeps the flag true once the id has been seen.
            listed |= h.getId() == id;
        }
        assertTrue(listed);
    }

    @Test
    public void errorStatusesBecomeTheirMessages() {
        assertEquals("验证码错误", error(ServerApi.postLogin(new TypeToken<LzyResponse<String>>() {
        }.getType(), "13800000000", "no-such-code")));
        assertEquals("请登录", error(ServerApi.getHouseShopsAdd(ID, 6, "无登录", "", "张三", "13800000000", "1", "1", "",
                130402, 7, "1/3", 55, "80", 1, "路", "[]", 60, 65)));
        assertEquals("信息不存在", error(ServerApi.getHouseByID(HOUSE, 999999)));
    }
}
