/*
 * Static image-loading helpers built on GlideApp, which Glide's annotation processor generates
 * from this @GlideModule class. The plain helpers differ only in placeholder, crossfade, centre
 * crop, error image and listener. The two binding adapters work out a pixel size, append it to the
 * URL as a resize query and load the result through loadNormal.
 */
package com.fentalin.shanshang.utils;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.fentalin.shanshang.R;

/**
 * Des:${图片加载工具}
 */
@GlideModule
public class ImageLoader extends AppGlideModule {

    /**
     * Placeholder that displayImage shows while the URL loads.
     */
    static int emptyImg = R.drawable.b_upload_pic;

    public static void displayImage(Context ctx, ImageView img, String url) {
        GlideApp.with(ctx).load(url).placeholder(emptyImg).into(img);
    }

    public static void loadCenterCrop(Context ctx, String url, ImageView imageView, @DrawableRes int defaultIcon) {
        // Loads with a crossfade and centre-crop scaling.
        GlideApp.with(ctx)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }

    public static void loadCenterCrop(Context ctx, String url, ImageView imageView, @DrawableRes int defaultIcon, @DrawableRes int errorImg) {
        // Adds errorImg, which is shown when loading fails, to the crossfade and centre crop.
        GlideApp.with(ctx)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().centerCrop().error(errorImg))
                .into(imageView);
    }

    /**
     * The listener receives Glide's load-failed and resource-ready callbacks for this one request.
     */
    public static void loadCenterCrop(Context ctx, String url, ImageView imageView, RequestListener listener) {
        GlideApp.with(ctx)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().centerCrop())
                .listener(listener)
                .into(imageView);
    }

    public static void loadNormal(Context ctx, String url, ImageView imageView) {
        // Loads without placeholder, transition or scaling options; both binding adapters below
        // use it.
        GlideApp.with(ctx)
                .load(url)
                .into(imageView);
    }

    @BindingAdapter(value = {"imageUrl", "spanCount", "imageHeight"})
    public static void loadImage(ImageView imageView, String url, int spanCount, int imageHeight) {
        // Each image gets an equal share of the screen width, for example 1080 px over spanCount 3
        // gives 360. A spanCount of 0 throws ArithmeticException.
        int w = ScreenUtils.getScreenWidth() / spanCount;
        int h = SizeUtils.dp2px(imageHeight);
        // The width and height are appended after a question mark as imageView2 resize parameters.
        loadNormal(imageView.getContext(), url + "?imageView2/1/w/" + w + "/h/" + h, imageView);
    }

    @BindingAdapter(value = {"imageUrl", "imageWidth", "imageHeight"})
    public static void loadImageWH(ImageView imageView, String url, int imageWidth, int imageHeight) {
        // Both sizes are converted from dp to pixels, for example 100 dp at density 3 gives 300.
        int w = SizeUtils.dp2px(imageWidth);
        int h = SizeUtils.dp2px(imageHeight);
        // The pixel sizes are appended after a question mark as a fill-mode resize parameter.
        loadNormal(imageView.getContext(), url + "?x-oss-process=image/resize,m_fill,h_" + h + ",w_" + w, imageView);
    }
}
