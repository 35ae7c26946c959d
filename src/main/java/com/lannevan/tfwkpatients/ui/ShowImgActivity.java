/*
 * Displays one image, taken from the "imgPath" extra, with the "title" extra as the screen title.
 * When the image is tapped, the same path goes to showPic as a one-item list at index 0.
 */
package com.lannevan.tfwkpatients.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ShowImgActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    String title;
    String imgPath;
    @Override
    public int getLayoutId() {
        return R.layout.activity_show_img;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        imgPath = getIntent().getStringExtra("imgPath");
        title = getIntent().getStringExtra("title");
        setTitle(title);
        // Glide ties the load to this activity's lifecycle. The custom target only sets the loaded
        // drawable on the view and does nothing when the load is cleared.
        Glide.with(this).load(imgPath).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                img.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh single-element list is built on each tap, so index 0 always refers to
                // this image.
                List<String> imgs = new ArrayList<>();
                imgs.add(imgPath);
                showPic(imgs,0);
            }
        });
    }
}
