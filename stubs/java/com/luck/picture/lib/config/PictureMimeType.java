// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config), which no registry
// here serves.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** The media kind for pictures, passed to openCamera(). */
    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** True for a content:// URI (what getPath() gives from Android 10 on), false for a file path. */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
