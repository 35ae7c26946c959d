/*
 * Shows one image with a title, both taken from the launching Intent's extras. Glide loads the
 * image from a URL when one is given, and from a drawable resource id otherwise.
 */
package com.lannevan.tfwkpatients.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;

/**
 * 显示单张图片的页面，优先加载图片地址，否则加载drawable资源。
 */
public class HospitalShowImageUI extends BaseActivity {

    /**
     * These are the extra keys that callers put into the Intent; each key string equals its
     * constant's name.
     */
    public static final String page_title = "page_title";
    public static final String page_image_drawable = "page_image_drawable";
    public static final String page_image_url = "page_image_url";
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // When the Intent has no extras at all, neither the title nor the image is set.
        if (extras != null) {
            String title = extras.getString(page_title);
            // Holds -1 when the drawable extra is absent.
            int drawableId = extras.getInt(page_image_drawable, -1);
            String imgurl = extras.getString(page_image_url);
            setTitle(title);
            // A URL wins even when a drawable id is passed too; a null or empty URL falls through
            // to the id.
            if (!TextUtils.isEmpty(imgurl)) {
                Glide.with(this).load(imgurl).into(ivImg);
            } else {
                Glide.with(this).load(drawableId).into(ivImg);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_show_image;
    }
}
