// Stand-in for PictureSelector's 2.x entry point (com.luck.picture.lib), which no registry here
// serves. openCamera() / themeStyle() start a PictureSelectionModel for the camera / the gallery;
// the picked pictures come back to the caller's onActivityResult, read with obtainMultipleResult().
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

    /** Shoots one picture; chooseMode is a PictureMimeType kind. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, PictureSelectorActivity.MODE_CAMERA);
    }

    /** Picks pictures from the gallery, shown with the given theme. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        PictureSelectionModel model = new PictureSelectionModel(activity, PictureSelectorActivity.MODE_GALLERY);
        model.themeStyleId = themeStyleId;
        return model;
    }

    /** The pictures in a result intent; empty for none (e.g. a cancelled pick, where data is null). */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<LocalMedia>();
        if (data != null) {
            Object extra = data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT);
            if (extra instanceof List) {
                result.addAll((List<LocalMedia>) extra);
            }
        }
        return result;
    }
}
