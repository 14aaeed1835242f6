/*
 * Plays one video described by a CommonFile passed in through fragment arguments, with a cover
 * image, a full-screen button, and pause and resume tied to the fragment lifecycle. newInstance
 * stores the CommonFile and onAttach reads it back. initView then sets up the player from the
 * file's request path and cover URL. Tapping the start button plays and goes full screen at once.
 * onDestroy releases all GSY videos and the orientation helper. initTransition and
 * addTransitionListener can hold playback until a shared-element enter transition ends.
 */
package com.fentalin.shanshang.ui.fragment.news;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.transition.Transition;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseFragment;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.utils.OnTransitionListener;
import com.fentalin.shanshang.view.SampleCoverVideo;

public class DetailsVideoFragment extends BaseFragment {

    @BindView(R.id.detail_player)
    SampleCoverVideo videoPlayer;
    /**
     * Stays null until onAttach finds a "commonFile" argument; initView reads it without a null
     * check.
     */
    CommonFile commonFile;

    OrientationUtils orientationUtils;

    //原生过渡动画所需要用到view
    public static final String IMG_TRANSITION = "IMG_TRANSITION";
    /**
     * Key of a boolean extra read from the hosting activity's intent in initView; IMG_TRANSITION
     * is the transition name given to the player.
     */
    public static final String TRANSITION = "TRANSITION";
    /**
     * True only when the activity's intent carries TRANSITION set to true; otherwise false.
     */
    private boolean isTransition;
    private Transition transition;

    public static DetailsVideoFragment newInstance(CommonFile commonFile){
        DetailsVideoFragment fragment = new DetailsVideoFragment();
        Bundle bundle = new Bundle();
        // putSerializable accepts only a Serializable, so CommonFile must implement it for this
        // call to compile.
        bundle.putSerializable("commonFile", commonFile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (ObjectUtils.isNotEmpty(arguments)) {
            commonFile = (CommonFile) arguments.getSerializable("commonFile");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_details_video;
    }

    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    public void initView(View view) {
        // Read from the hosting activity's intent, not from this fragment's arguments, so
        // getActivity() must be non-null at this point.
        isTransition = getActivity().getIntent().getBooleanExtra(TRANSITION, false);
        // Any exception in setup is caught and ignored, for example when commonFile was never set.
        // The remaining steps are then skipped and orientationUtils can stay null.
        try {
            // In GSY's setUp, true enables caching while playing, and the empty string is the
            // title.
            videoPlayer.setUp(commonFile.getReqPath(), true, "");
            videoPlayer.loadCoverImage(commonFile.getCoverUrl(), R.drawable.del_zw1);
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            //外部辅助的旋转，帮助全屏
            orientationUtils = new OrientationUtils(getActivity(), videoPlayer);
            //设置全屏按钮功能
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This button only switches to full screen; it does not start playback.
                    videoPlayer.startWindowFullscreen(mContext2, true, true);
                }
            });

            videoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The start button both starts playback and switches to full screen, so this
                    // button never leaves the video playing inline.
                    videoPlayer.startPlayLogic();
                    videoPlayer.startWindowFullscreen(mContext2, true, true);
                }
            });

            //是否可以滑动调整
            videoPlayer.setIsTouchWiget(true);
        } catch (Exception e) {
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps playback tied to the fragment's visible
        // state.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is static and stops every GSY player in the process, not only this
        // fragment's.
        GSYVideoManager.releaseAllVideos();
        // The null check is needed because the catch in initView can leave orientationUtils unset.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    private void initTransition() {
        // Shared-element transitions need API 21 or later. Without one, playback starts at once.
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            postponeEnterTransition();
            // The transition name and listener must be set before startPostponedEnterTransition
            // lets the transition run.
            ViewCompat.setTransitionName(videoPlayer, IMG_TRANSITION);
            addTransitionListener();
            startPostponedEnterTransition();
        } else {
            videoPlayer.startPlayLogic();
        }
    }

    @TargetApi(21)
    private boolean addTransitionListener() {
        // When the window has no shared-element enter transition, this method adds nothing,
        // returns false, and starts no playback. initTransition ignores the result.
        transition = getActivity().getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new OnTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    videoPlayer.startPlayLogic();
                    // The listener removes itself, so playback starts once per transition and the
                    // listener is not kept afterwards.
                    transition.removeListener(this);
                }
            });
            return true;
        }
        return false;
    }
}
