// Stand-in for PictureSelector 2.x (not served): one file chosen in the picker.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** Serializable, so lists of it travel in Bundles and Intents. */
public class LocalMedia implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String path;
    private final String pictureType;

    /** pictureType is the file's MIME type, e.g. "image/jpeg" or "video/mp4". */
    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    /** Absolute path of the chosen file. */
    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    /** The picker does not crop: never cut. */
    public boolean isCut() {
        return false;
    }

    /** The picker does not crop: there is no cut copy. */
    public String getCutPath() {
        return null;
    }

    /** The picker does not compress: never compressed. */
    public boolean isCompressed() {
        return false;
    }

    /** The picker does not compress: there is no compressed copy. */
    public String getCompressPath() {
        return null;
    }
}
