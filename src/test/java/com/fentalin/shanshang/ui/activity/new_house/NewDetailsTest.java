package com.fentalin.shanshang.ui.activity.new_house;

import static com.fentalin.shanshang.HbTestSupport.tap;
import static com.fentalin.shanshang.HbTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.view.SampleCoverVideo;
import com.fentalin.shanshang.widget.ImageShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

/**
 * J3 the project detail, opened with the id as NewHouseActivity's presenter passes it, and its
 * picture tab opening the full-screen viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDetailsTest {

    private static String text(NewDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheStandInProjectAndItsPictures() {
        BackendServer.startAndProxy();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDetailsActivity.class);
        intent.putExtra("id", 1);
        NewDetailsActivity activity = Robolectric.buildActivity(NewDetailsActivity.class, intent).setup().get();
        waitFor("the project", () -> "锦绣家园".equals(text(activity, R.id.tv_title)));

        assertEquals("8500", text(activity, R.id.tv_price));
        assertEquals("城东区 丨 建筑面积89-143㎡", text(activity, R.id.tv_address));
        assertTrue(text(activity, R.id.tv_opening_time).contains("户型：2室/3室/4室"));
        assertTrue(text(activity, R.id.tv_planning_info).contains("城东置业有限公司"));
        assertTrue(text(activity, R.id.tv_property_info).contains("锦绣物业服务公司"));
        assertTrue(text(activity, R.id.tv_license_info).contains("预售字第2019-031号"));
        ViewGroup chips = activity.findViewById(R.id.qmuidemo_floatlayout);
        assertEquals(3, chips.getChildCount());
        assertEquals("地铁沿线", ((TextView) chips.getChildAt(0)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.vp);
        assertEquals(3, pager.getAdapter().getCount());

        // the 视频 tab: the player took the project's video (setup ran through to hiding the back button)
        SampleCoverVideo video = activity.findViewById(R.id.detail_player);
        assertEquals(View.GONE, video.getBackButton().getVisibility());

        // the 图片 tab: its picture opens the viewer on the project's three photos
        pager.setCurrentItem(1);
        waitFor("the picture page", () -> activity.findViewById(R.id.iv_pic) != null);
        tap(activity.findViewById(R.id.iv_pic));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), viewer.getComponent().getClassName());
        List<?> photos = (List<?>) viewer.getSerializableExtra("info");
        assertEquals(3, photos.size());
        ImageShowActivity show = Robolectric.buildActivity(ImageShowActivity.class, viewer).setup().get();
        assertEquals("1/3", ((TextView) show.findViewById(R.id.page_number)).getText().toString());
        assertEquals(3, ((ViewPager) show.findViewById(R.id.image_pager)).getAdapter().getCount());

        tap(activity.findViewById(R.id.tv_tuangou));
        assertEquals(EnrollActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
