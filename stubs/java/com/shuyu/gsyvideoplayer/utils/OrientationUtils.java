// Stand-in for GSYVideoPlayer (not served): lets the activity turn with the device while its player is full screen.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * While the player is full screen the activity follows the sensor; otherwise it keeps the
 * orientation it asked for when this was created. releaseListener stops this and puts that
 * orientation back.
 */
public class OrientationUtils {
    private final Activity activity;
    private final int ownOrientation;
    private final OrientationEventListener listener;

    public OrientationUtils(Activity activity, final StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.ownOrientation = activity.getRequestedOrientation();
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                int wanted = player.isIfCurrentIsFullscreen()
                        ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ownOrientation;
                if (OrientationUtils.this.activity.getRequestedOrientation() != wanted) {
                    OrientationUtils.this.activity.setRequestedOrientation(wanted);
                }
            }
        };
        listener.enable();
    }

    public void releaseListener() {
        listener.disable();
        if (activity.getRequestedOrientation() != ownOrientation) {
            activity.setRequestedOrientation(ownOrientation);
        }
    }
}
