/*
 * HsListActivity and HsDetailsActivity are tested, started with the int extras "classificationId"
 * and, for the detail, "id". The list test checks that cid 1 yields two entries and that the area
 * filter narrows them to one. It also checks that the list presenter's item click starts the
 * detail with those two values. detail opens an entry and waits for its photo strip; the detail
 * tests check its text fields and that tapping a photo opens ImageShowActivity at that photo's
 * position.
 */
package com.fentalin.shanshang.ui.activity.homemaking;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.model.LifeServer;
import com.fentalin.shanshang.widget.ImageShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * J14 local services: the 开锁 list (cid 1: one entry in 城东区, one in 开发区) and an entry's
 * detail, opened with the extras HomeFragment and the list's presenter pass.
 */
@RunWith(RobolectricTestRunner.class)
public class HsTest {

    @Before
    public void setUp() {
        // Gives each test the same backend and caches, independent of what earlier tests left
        // behind.
        backendAndCaches();
    }

    private static List<LifeServer> rows(HsListActivity activity) {
        // The result is typed as LifeServer only by the caller's declaration; a different item
        // type fails where a row is first read.
        return items(activity, R.id.rv_all);
    }

    @Test
    public void listShowsOnlyItsClassificationAndAreaFilterNarrowsIt() {
        HsListActivity activity = start(HsListActivity.class, "classificationId", 1);
        waitFor("the 开锁 entries", () -> rows(activity).size() == 2);
        // Every row must carry cid 1, so entries of another classification leaking into the list
        // fail here.
        for (LifeServer row : rows(activity)) assertEquals(1, row.getClassificationId());

        pickFilter(activity, 0, "开发区");
        waitFor("the 开发区 entry", () -> rows(activity).size() == 1);
        assertEquals("开发区开锁修锁", rows(activity).get(0).getTitle());
        assertEquals("开发区", rows(activity).get(0).getAreaName());

        // the row's title tap, as ItemHsBinding hands it on
        new HsListActivity.RecyclerBindPresenter().onItemClick(2, 1);
        Intent detail = nextStarted(HsDetailsActivity.class);
        assertEquals(2, detail.getIntExtra("id", 0));
        assertEquals(1, detail.getIntExtra("classificationId", 0));
    }

    private static HsDetailsActivity detail(int id, int cid) {
        HsDetailsActivity activity = start(HsDetailsActivity.class, "id", id, "classificationId", cid);
        // At least one photo in rv_new_houses is taken as the sign the entry has loaded, so an
        // entry with no photos would never pass this wait.
        waitFor("the entry", () -> items(activity, R.id.rv_new_houses).size() > 0);
        return activity;
    }

    @Test
    public void detailShowsTheEntryWithItsPhotos() {
        HsDetailsActivity activity = detail(1, 1);
        assertEquals("24小时上门开锁换锁", text(activity, R.id.tv_title));
        String body = text(activity, R.id.tv_body);
        // Passing body as the message prints the whole text when a row is missing.
        assertTrue(body, body.contains("单位名称：城东开锁服务部"));
        assertTrue(body, body.contains("是否公安备案：已备案"));
        assertTrue(body, body.contains("区域：城东区"));
        assertTrue(body, body.contains("联系人：钱师傅"));
        assertTrue(body, body.contains("单位地址：和平路3号"));
        assertEquals("开门、换锁芯、汽车开锁，公安备案。", text(activity, R.id.tv_count));
        assertEquals(2, items(activity, R.id.rv_new_houses).size());
    }

    @Test
    public void tappedPhotoOpensTheViewerAtThatPhoto() {
        HsDetailsActivity activity = detail(1, 1);
        CommonFile second = (CommonFile) items(activity, R.id.rv_new_houses).get(1);
        // the strip row's tap, as ItemJzPicBinding hands it on: the file's id
        activity.new RecyclerBindPresenter().onItemClick(second.getId());
        Intent viewer = nextStarted(ImageShowActivity.class);
        assertEquals(second.getReqPath(), viewer.getStringExtra("url"));
        ActivityController<ImageShowActivity> shown = Robolectric.buildActivity(ImageShowActivity.class, viewer).setup();
        // "2/2" shows the viewer opened at the second of the entry's two photos.
        assertEquals("2/2", text(shown.get(), R.id.page_number));
        // closing the viewer lets it go
        shown.pause().stop().destroy();
        // After destroy the static instance field must be cleared, so the closed viewer is no
        // longer referenced.
        assertNull(ImageShowActivity.instance);
    }
}
