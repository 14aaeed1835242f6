// Stand-in for PictureSelector 2.x (not served): the picker's constants.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** selectionMode: one file. */
    public static final int SINGLE = 1;
    /** selectionMode: several files. */
    public static final int MULTIPLE = 2;
    /** A request code for forResult; callers may use their own. */
    public static final int CHOOSE_REQUEST = 101;

    private PictureConfig() {
    }
}
