package com.fentalin.shanshang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fentalin.shanshang.utils.GlideApp;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player that shows a cover picture until playback starts.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    ImageView mCoverImage;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init(context);
    }

    public SampleCoverVideo(Context context) {
        super(context);
        init(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(mCoverImage);
    }

    /**
     * Loads the cover from url, showing res until it arrives (and when it fails).
     */
    public void loadCoverImage(String url, int res) {
        mCoverImage.setImageResource(res);
        GlideApp.with(getContext())
                .load(url)
                .placeholder(res)
                .into(mCoverImage);
    }
}
