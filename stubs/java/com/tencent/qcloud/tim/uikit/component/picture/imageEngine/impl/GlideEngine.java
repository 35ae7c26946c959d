// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideEngine {
    /** Loads filePath into imageView, centre-cropped with corners of radius dp. */
    public static void loadCornerImage(ImageView imageView, String filePath, RequestListener listener, float radius) {
        float density = imageView.getResources().getDisplayMetrics().density;
        int px = Math.max(1, (int) (radius * density + 0.5f));
        Glide.with(imageView.getContext())
                .load(filePath)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px)))
                .listener(listener)
                .into(imageView);
    }
}
