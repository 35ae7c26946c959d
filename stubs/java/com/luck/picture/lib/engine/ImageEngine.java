// Stand-in for PictureSelector's ImageEngine (com.luck.picture.lib.engine), which no registry here
// serves. The picker screens load their pictures through it (the project's GlideEngine implements
// it); url is a file path, a content:// URI or a web address.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    /** A full picture, as in the preview. */
    void loadImage(Context context, String url, ImageView imageView);

    /** A square thumbnail of the gallery grid, cropped to fill the view. */
    void loadGridImage(Context context, String url, ImageView imageView);
}
