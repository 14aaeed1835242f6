/*
 * Feeds a ViewPager one zoomable PhotoView per URL. instantiateItem creates the view, starts its
 * load through ImageLoader and adds it to the container; destroyItem removes it again. The view
 * itself is the page key, which is why isViewFromObject compares by identity.
 */
package com.fentalin.shanshang.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.fentalin.shanshang.utils.ImageLoader;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

/**
 * One zoomable picture per page, loaded from the image URLs.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageUrls;

    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is built on every call; pages are not reused, and the pager calls destroyItem
        // for pages it drops.
        PhotoView photoView = new PhotoView(context);
        ImageLoader.displayImage(context, photoView, imageUrls.get(position));
        // Each page fills the container in both directions.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
