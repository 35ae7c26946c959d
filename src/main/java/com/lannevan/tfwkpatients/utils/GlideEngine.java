package com.lannevan.tfwkpatients.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Glide image loading for the picture selector's screens, plus a rounded-corner loader.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }

    /**
     * Centre-crops the picture at path into imageView with corners rounded by radius dp. listener
     * (may be null) hears when the load ends or fails.
     */
    public static void loadCornerImage(ImageView imageView, String path, RequestListener<Drawable> listener, int radius) {
        int px = Utils.dp2px(imageView.getContext(), radius);
        Glide.with(imageView)
                .load(path)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px)))
                .listener(listener)
                .into(imageView);
    }
}
