// Stand-in for Banner 1.x (not served): puts one banner entry into the banner's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** path is one entry of the list given to Banner.setImages, as given. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
