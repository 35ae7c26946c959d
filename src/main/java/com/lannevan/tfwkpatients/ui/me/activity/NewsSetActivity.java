/*
 * Lets the user pick one of three notification modes, recorded in type as 1 (sound), 2 (vibrate)
 * or 3 (do not disturb), and marks the choice by showing only the matching check image. init sets
 * the title and marks the first mode. Each row click hides all three images through defaultShowImg
 * and then shows the one picked, while the back image closes the screen.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;

public class NewsSetActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.img_voice)
    ImageView imgVoice;

    @BindView(R.id.img_zhendong)
    ImageView imgZhendong;

    @BindView(R.id.img_miandarao)
    ImageView imgMiandarao;

    /**
     * Starts at 1 so that it agrees with init, which shows the first image.
     */
    private int type = 1;//1 声音 2 震动 3 免打扰


    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        txtTitle.setText(R.string.news_set);
        defaultShowImg();
        imgVoice.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_set;
    }

    @OnClick({R.id.img_back, R.id.llayout_voice, R.id.llayout_zhendong,
            R.id.llayout_miandarao})
    public void onViewClicked(View view) {
        // Each row case sets type before it redraws, so type and the visible image always change
        // together.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.llayout_voice:
                type = 1;
                defaultShowImg();
                imgVoice.setVisibility(View.VISIBLE);

                break;
            case R.id.llayout_zhendong:
                type = 2;
                defaultShowImg();
                imgZhendong.setVisibility(View.VISIBLE);

                break;
            case R.id.llayout_miandarao:
                type = 3;
                defaultShowImg();
                imgMiandarao.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
    }

    /**
     * Hiding all three images first leaves exactly one visible after any selection; for example,
     * after picking 3 only imgMiandarao shows.
     */
    private void defaultShowImg() {
        imgVoice.setVisibility(View.GONE);
        imgZhendong.setVisibility(View.GONE);
        imgMiandarao.setVisibility(View.GONE);

    }
}
