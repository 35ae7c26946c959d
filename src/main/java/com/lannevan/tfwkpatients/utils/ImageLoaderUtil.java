package com.lannevan.tfwkpatients.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads network images into ImageViews through Glide.
 */
public class ImageLoaderUtil {

    private static ImageLoaderUtil instance;

    private ImageLoaderUtil() {
    }

    public static synchronized ImageLoaderUtil getInstance() {
        if (instance == null) {
            instance = new ImageLoaderUtil();
        }
        return instance;
    }

    /**
     * placeholder is shown while loading and when the load fails.
     */
    public void LoadImage(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Crops the image to a circle; placeholder is shown while loading and when the load fails.
     */
    public void LoadCircleImage(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Centre-crops the image and rounds its corners by radius dp.
     */
    public void LoadRadianImage(String url, ImageView imageView, int radius) {
        int px = Utils.dp2px(imageView.getContext(), radius);
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px)))
                .into(imageView);
    }
}
