// Stand-in for GSYVideoPlayer (not served): the shared handle that stops every player at once.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    /** Stops every player that has started playing and frees its media. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer.releaseAll();
    }
}
