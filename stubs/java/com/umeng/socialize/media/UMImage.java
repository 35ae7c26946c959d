// Stand-in for the Umeng share SDK's UMImage, which is not available to this build: an image to
// share or to use as a thumbnail, given as a URL or path, a drawable resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    private String url;
    private int resId;
    private Bitmap bitmap;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The URL or path the image was made from, or null.
     */
    public String asUrl() {
        return url;
    }

    /**
     * The drawable resource the image was made from, or 0.
     */
    public int asResId() {
        return resId;
    }

    /**
     * The bitmap the image was made from, or null.
     */
    public Bitmap asBitmap() {
        return bitmap;
    }
}
