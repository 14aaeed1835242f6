package com.fentalin.shanshang.ui.activity.homemaking;

import static com.fentalin.shanshang.HbTestSupport.items;
import static com.fentalin.shanshang.HbTestSupport.pickFilter;
import static com.fentalin.shanshang.HbTestSupport.start;
import static com.fentalin.shanshang.HbTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fentalin.shanshang.HbTestSupport;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.model.LifeServer;
import com.fentalin.shanshang.widget.ImageShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * J14 local services: the 开锁 list (cid 1: one entry in 城东区, one in 开发区) and an entry's
 * detail, opened with the extras HomeFragment and the list's presenter pass.
 */
@RunWith(RobolectricTestRunner.class)
public class HsTest {

    @Before
    public void setUp() {
        HbTestSupport.backendAndCaches();
    }

    private static List<LifeServer> rows(HsListActivity activity) {
        List<LifeServer> rows = new ArrayList<>();
        for (Object item : items(activity, R.id.rv_all)) rows.add((LifeServer) item);
        return rows;
    }

    @Test
    public void listShowsOnlyItsClassificationAndAreaFilterNarrowsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsListActivity.class);
        intent.putExtra("classificationId", 1);
        HsListActivity activity = start(HsListActivity.class, intent);
        waitFor("the 开锁 entries", () -> rows(activity).size() == 2);
        for (LifeServer row : rows(activity)) assertEquals(1, row.getClassificationId());

        pickFilter(activity, 0, "开发区");
        waitFor("the 开发区 entry", () -> rows(activity).size() == 1);
        assertEquals("开发区开锁修锁", rows(activity).get(0).getTitle());
        assertEquals("开发区", rows(activity).get(0).getAreaName());

        // the row's title tap, as ItemHsBinding hands it on
        new HsListActivity.RecyclerBindPresenter().onItemClick(2, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));
        assertEquals(1, detail.getIntExtra("classificationId", 0));
    }

    private static HsDetailsActivity detail(int id, int cid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("classificationId", cid);
        HsDetailsActivity activity = start(HsDetailsActivity.class, intent);
        waitFor("the entry", () -> items(activity, R.id.rv_new_houses).size() > 0);
        return activity;
    }

    @Test
    public void detailShowsTheEntryWithItsPhotos() {
        HsDetailsActivity activity = detail(1, 1);
        assertEquals("24小时上门开锁换锁", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        String body = ((TextView) activity.findViewById(R.id.tv_body)).getText().toString();
        assertTrue(body, body.contains("单位名称：城东开锁服务部"));
        assertTrue(body, body.contains("是否公安备案：已备案"));
        assertTrue(body, body.contains("区域：城东区"));
        assertTrue(body, body.contains("联系人：钱师傅"));
        assertTrue(body, body.contains("单位地址：和平路3号"));
        assertEquals("开门、换锁芯、汽车开锁，公安备案。", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(2, items(activity, R.id.rv_new_houses).size());
    }

    @Test
    public void tappedPhotoOpensTheViewerAtThatPhoto() {
        HsDetailsActivity activity = detail(1, 1);
        CommonFile second = (CommonFile) items(activity, R.id.rv_new_houses).get(1);
        // the strip row's tap, as ItemJzPicBinding hands it on: the file's id
        activity.new RecyclerBindPresenter().onItemClick(second.getId());
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(second.getReqPath(), viewer.getStringExtra("url"));
        ImageShowActivity show = Robolectric.buildActivity(ImageShowActivity.class, viewer).setup().get();
        assertEquals("2/2", ((TextView) show.findViewById(R.id.page_number)).getText().toString());
    }
}
