// Stand-in for GSYVideoPlayer (not served): a plain player on android.widget.VideoView with a title, a back button, a start button, a full-screen button and a cover.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The start button starts playback, or pauses it while playing; a tap on the picture does the
 * same. The full-screen button moves the player over the activity's content, and the back button
 * (shown there) or the back key moves it back. A cover set with setThumbImageView is shown until
 * playback starts.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    /** Players that have started playing, for releaseAll. */
    private static final List<WeakReference<StandardGSYVideoPlayer>> STARTED = new ArrayList<>();

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private String url;
    /** Whether the VideoView has been given the address. */
    private boolean opened;
    /** Whether playback is wanted: started and not paused, finished or failed since. */
    private boolean playWanted;
    private boolean pausedByLifecycle;

    private boolean fullscreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalBackVisibility;
    private boolean hidStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    /** For subclasses mirroring a full-screen copy constructor; this player is never copied. */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playWanted = false;
                showState();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                opened = false;
                playWanted = false;
                showState();
                return true;
            }
        });
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int pad = dp(8);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(pad, pad, pad, pad);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exitFullscreen();
            }
        });
        topBar.addView(backButton, new LinearLayout.LayoutParams(dp(32), dp(32)));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setPadding(pad, 0, pad, 0);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullscreen) {
                    exitFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        LayoutParams fullParams = new LayoutParams(dp(40), dp(40), Gravity.BOTTOM | Gravity.END);
        fullParams.setMargins(pad, pad, pad, pad);
        addView(fullscreenButton, fullParams);
    }

    /** Sets the address to play and the title; cacheWithPlay is ignored (nothing is cached). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.opened = false;
        titleView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public View getStartButton() {
        return startButton;
    }

    /** The cover shown until playback starts, replacing any earlier one. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Accepted and ignored: there are no swipe gestures for volume, brightness or seeking. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /** Starts (or resumes) playing the address given to setUp. */
    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        if (!opened) {
            videoView.setVideoPath(url);
            opened = true;
        }
        thumbContainer.setVisibility(GONE);
        videoView.start();
        playWanted = true;
        remember(this);
        showState();
    }

    /** Pauses, for the host's onPause; onVideoResume plays on only if this paused it. */
    public void onVideoPause() {
        if (playWanted) {
            videoView.pause();
            playWanted = false;
            pausedByLifecycle = true;
        }
        showState();
    }

    public void onVideoResume() {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            videoView.start();
            playWanted = true;
        }
        showState();
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /**
     * Moves this player over the activity behind context: over its whole window when actionBar
     * is true (covering the action bar), else over its content view; statusBar hides the status
     * bar. Playback goes on from the same position.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (fullscreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        int position = videoView.getCurrentPosition();
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup cover = actionBar ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        cover.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hidStatusBar = statusBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        normalBackVisibility = backButton.getVisibility();
        backButton.setVisibility(VISIBLE);
        fullscreen = true;
        setFocusableInTouchMode(true);
        requestFocus();
        resumeAt(position);
        return this;
    }

    private void exitFullscreen() {
        if (!fullscreen) {
            return;
        }
        Activity activity = activityOf(getContext());
        int position = videoView.getCurrentPosition();
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        if (activity != null && hidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        backButton.setVisibility(normalBackVisibility);
        fullscreen = false;
        resumeAt(position);
    }

    /** A moved VideoView loses its surface and player; it reopens the address, then seeks back. */
    private void resumeAt(int position) {
        if (opened) {
            videoView.seekTo(position);
            if (playWanted) {
                videoView.start();
            }
        }
        showState();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (fullscreen && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                exitFullscreen();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void togglePlay() {
        if (playWanted) {
            videoView.pause();
            playWanted = false;
            showState();
        } else {
            startPlayLogic();
        }
    }

    private void showState() {
        startButton.setImageResource(playWanted
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void release() {
        videoView.stopPlayback();
        opened = false;
        playWanted = false;
        pausedByLifecycle = false;
        thumbContainer.setVisibility(VISIBLE);
        showState();
    }

    private static void remember(StandardGSYVideoPlayer player) {
        for (WeakReference<StandardGSYVideoPlayer> ref : STARTED) {
            if (ref.get() == player) {
                return;
            }
        }
        STARTED.add(new WeakReference<>(player));
    }

    /** Stops every player that has started playing; used by GSYVideoManager.releaseAllVideos. */
    public static void releaseAll() {
        for (WeakReference<StandardGSYVideoPlayer> ref : STARTED) {
            StandardGSYVideoPlayer player = ref.get();
            if (player != null) {
                player.release();
            }
        }
        STARTED.clear();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
