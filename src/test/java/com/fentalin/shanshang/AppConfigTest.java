/*
 * Fills AppConfig's caches through its setters with Gson-parsed JSON, then checks the lookups that
 * map a shown name to its request value. A second test clears the preferences store first and
 * checks that the lookups answer an empty string when nothing is cached.
 */
package com.fentalin.shanshang;

import static org.junit.Assert.assertEquals;

import com.fentalin.shanshang.model.Area;
import com.fentalin.shanshang.model.SearchTag;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The filter lookups the list screens run on the caches MainActivity fills. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void lookupsReadWhatTheSettersStored() {
        List<Area> areas = new Gson().fromJson("[{\"id\":130402,\"name\":\"长安区\"},{\"id\":130403,\"name\":\"桥西区\"}]",
                new TypeToken<List<Area>>() {
                }.getType());
        // The JSON gives ids as numbers, but the lookups below compare them with strings.
        AppConfig.setAreaJson(areas);
        AppConfig.setSearchTagJson(new Gson().fromJson("{\"price\":[{\"name\":\"6000-8000\",\"value\":\"6000_8000\"}],"
                + "\"model\":[{\"name\":\"二室\",\"value\":3}],\"property\":[],\"area\":[{\"name\":\"50-90㎡\",\"value\":\"50_90\"}]}", SearchTag.class));

        // The name belongs to the second entry, so this shows the lookup matches by name and not
        // by position.
        assertEquals("130403", AppConfig.getAreaIdByName("桥西区"));
        // A price value comes back exactly as it was cached.
        assertEquals("6000_8000", AppConfig.gethousePriceValueByName("6000-8000"));
        // the room-type value is shifted down by one
        assertEquals("2", AppConfig.gethouseModelBeanByName("二室"));
        assertEquals("50_90", AppConfig.gethouseAreaValueByName("50-90㎡"));
        // the fixed area table of the sale list, open ends written as 0
        assertEquals("200_0", AppConfig.gethouseAreaValueByName2("200以上"));
        // A name missing from the cache gives an empty string, not null.
        assertEquals("", AppConfig.getAreaIdByName("不限"));
        assertEquals("", AppConfig.gethouseModelBeanByName("九室"));
    }

    @Test
    public void lookupsBeforeAnythingIsCachedMatchNothing() {
        // Clearing the store removes what the setters saved, so this test does not depend on what
        // the other test left behind.
        AppConfig.SP_UTILS.clear();
        assertEquals("", AppConfig.getAreaIdByName("桥西区"));
        assertEquals("", AppConfig.gethousePriceValueByName("不限"));
        // getJzTypeBeanByName2 follows the same empty-string rule.
        assertEquals("", AppConfig.getJzTypeBeanByName2("不限"));
    }
}
