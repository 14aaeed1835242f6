// Stand-in for PictureSelector 2.x (not served): the media kinds a gallery is opened for, and the kind of a chosen file.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** The kind of a LocalMedia's pictureType (a MIME type): ofImage(), ofVideo(), or 0 for any other. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType == null) {
            return 0;
        }
        if (pictureType.startsWith("image/")) {
            return ofImage();
        }
        if (pictureType.startsWith("video/")) {
            return ofVideo();
        }
        return 0;
    }
}
