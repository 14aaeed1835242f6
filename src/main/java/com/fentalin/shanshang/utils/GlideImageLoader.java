/*
 * Banner image loader that casts each path to String and passes it to ImageLoader.loadNormal; a
 * path that is not a String throws ClassCastException.
 */
package com.fentalin.shanshang.utils;

import android.content.Context;
import android.widget.ImageView;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoader.loadNormal(context,(String) path,imageView);
    }
}
