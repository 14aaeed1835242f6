/*
 * Opens NewDetailsActivity with id 1 against BackendServer and checks the text fields, three chips
 * and three pager pages built from the project the server returns. It also checks that the video
 * player finished its setup. The test moves the pager to page 1 and taps the picture there to
 * capture the intent for ImageShowActivity, then shows that viewer from the intent. Last, it
 * checks that tv_tuangou starts EnrollActivity.
 */
package com.fentalin.shanshang.ui.activity.new_house;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/**
 * J3 the project detail, opened with the id as NewHouseActivity's presenter passes it, and its
 * picture tab opening the full-screen viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDetailsTest {

    @Test
    public void detailShowsTheStandInProjectAndItsPictures() {
        BackendServer.startAndProxy();
        NewDetailsActivity activity = show(NewDetailsActivity.class, "id", 1);
        // The title marks the project as applied; the assertions after it read the other fields
        // without waiting again.
        waitFor("the project", () -> "锦绣家园".equals(text(activity, R.id.tv_title)));

        assertEquals("8500", text(activity, R.id.tv_price));
        assertEquals("城东区 丨 建筑面积89-143㎡", text(activity, R.id.tv_address));
        assertTrue(text(activity, R.id.tv_opening_time).contains("户型：2室/3室/4室"));
        assertTrue(text(activity, R.id.tv_planning_info).contains("城东置业有限公司"));
        assertTrue(text(activity, R.id.tv_property_info).contains("锦绣物业服务公司"));
        assertTrue(text(activity, R.id.tv_license_info).contains("预售字第2019-031号"));
        ViewGroup chips = activity.findViewById(R.id.qmuidemo_floatlayout);
        // The chip count and the first chip's text both come from the project's tags.
        assertEquals(3, chips.getChildCount());
        assertEquals("地铁沿线", ((TextView) chips.getChildAt(0)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.vp);
        assertEquals(3, pager.getAdapter().getCount());

        // the 视频 tab: the player took the project's video (setup ran through to hiding the back button)
        SampleCoverVideo video = activity.findViewById(R.id.detail_player);
        // A GONE back button is taken as proof that the player's setup ran through to its end.
        assertEquals(View.GONE, video.getBackButton().getVisibility());

        // the 图片 tab: its picture opens the viewer on the project's three photos
        pager.setCurrentItem(1);
        // The picture page's view exists only once the pager has moved to page 1, so findViewById
        // returns null until then.
        waitFor("the picture page", () -> activity.findViewById(R.id.iv_pic) != null);
        tap(activity, R.id.iv_pic);
        // The viewer's intent carries the photos as a serializable list under "info"; its size of
        // 3 matches the project's pictures.
        Intent viewer = nextStarted(ImageShowActivity.class);
        List<?> photos = (List<?>) viewer.getSerializableExtra("info");
        assertEquals(3, photos.size());
        // Showing the viewer from the captured intent checks the receiving side: "1/3" is the
        // counter for the first of three pages.
        ImageShowActivity shown = show(ImageShowActivity.class, viewer);
        assertEquals("1/3", text(shown, R.id.page_number));
        assertEquals(3, ((ViewPager) shown.findViewById(R.id.image_pager)).getAdapter().getCount());

        tap(activity, R.id.tv_tuangou);
        nextStarted(EnrollActivity.class);
    }
}
