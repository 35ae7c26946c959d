// Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib), which no registry
// here serves. Collects the options and starts PictureSelectorActivity. The crop options
// (enableCrop and the crop frame settings) and the look options (WeChat style, preview download,
// thumbnail size) are accepted for the callers; this picker does not crop.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private final int mode;
    int themeStyleId;
    private int maxSelectNum = 9;
    private boolean compress;
    private int minimumCompressSize = 100;
    private ImageEngine imageEngine;

    PictureSelectionModel(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel setCircleDimmedColor(int dimmedColor) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean isNotPreviewDownload) {
        return this;
    }

    /** How many pictures the gallery lets the user pick. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Loads the pictures the picker shows. */
    public PictureSelectionModel loadImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /** Gives every picture a compressed copy (LocalMedia.getCompressPath()). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Pictures up to this many KB are not re-encoded: their compressed path is the file itself. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    /** Starts the picker; its result reaches the activity's onActivityResult with this code. */
    public void forResult(int requestCode) {
        PictureSelectorActivity.imageEngine = imageEngine;
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MODE, mode);
        intent.putExtra(PictureSelectorActivity.EXTRA_THEME, themeStyleId);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, maxSelectNum);
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        intent.putExtra(PictureSelectorActivity.EXTRA_MIN_COMPRESS_KB, minimumCompressSize);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Shows the given pictures full screen, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (imageEngine != null) {
            PictureSelectorActivity.imageEngine = imageEngine;
        }
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_PREVIEW);
        intent.putExtra(PictureSelectorActivity.EXTRA_THEME, themeStyleId);
        intent.putExtra(PictureSelectorActivity.EXTRA_POSITION, position);
        intent.putExtra(PictureSelectorActivity.EXTRA_MEDIAS, new ArrayList<LocalMedia>(medias));
        activity.startActivity(intent);
    }
}
