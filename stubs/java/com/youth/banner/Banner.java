// Stand-in for Banner 1.x (not served): shows the given images one at a time through the given loader, moving on every few seconds after start().
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /**
     * This delay is fixed in this stub, while Banner 1.x lets setDelayTime change it.
     */
    private static final long DELAY_MS = 3000;

    /**
     * One ImageView, so unlike Banner 1.x, which pages through a ViewPager, the user cannot swipe
     * between images and no indicator or title is drawn.
     */
    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private OnBannerListener listener;
    private int current;
    private boolean started;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % images.size());
            handler.postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !images.isEmpty()) {
                    listener.OnBannerClick(current);
                }
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : images;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the first image and, when there are several, moves on to the next every 3 s. */
    public Banner start() {
        handler.removeCallbacks(next);
        started = true;
        current = 0;
        if (images.isEmpty()) {
            imageView.setImageDrawable(null);
            return this;
        }
        show(0);
        schedule();
        return this;
    }

    private void show(int position) {
        current = position;
        imageLoader.displayImage(getContext(), images.get(position), imageView);
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (started && images.size() > 1) {
            handler.postDelayed(next, DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
