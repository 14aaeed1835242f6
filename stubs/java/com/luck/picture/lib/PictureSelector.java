// Stand-in for PictureSelector 2.x (not served): opens the plain picker and preview activities of this package and reads the picker's result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Accepted and ignored: the preview is drawn in code, not themed. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** Starts a picker setup for mimeType (PictureMimeType.ofImage() or ofVideo()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** Shows medias' files one per page, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_MEDIAS, new ArrayList<>(medias));
        activity.startActivity(intent);
    }

    /** The files chosen in the picker, from the Intent given to onActivityResult. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == null || data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT) == null) {
            return new ArrayList<>();
        }
        return (List<LocalMedia>) data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT);
    }
}
