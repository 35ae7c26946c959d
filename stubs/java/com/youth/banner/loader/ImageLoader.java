// Stand-in for the banner library's ImageLoader (com.youth.banner.loader, 1.4 API), which no
// registry here serves. The Banner calls displayImage for each of its images.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows path (one entry of Banner.setImages) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
