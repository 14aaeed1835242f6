// Stand-in for Banner 1.x (not served): told which image was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index, in the list given to setImages, of the image shown when tapped. */
    void OnBannerClick(int position);
}
