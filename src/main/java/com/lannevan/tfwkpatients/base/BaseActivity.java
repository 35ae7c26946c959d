package com.lannevan.tfwkpatients.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.ImagePagerUI;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: inflates getLayoutId(), binds views, optionally registers on EventBus
 * and then calls initView. Screens with the common title bar get its title, back button and
 * right-hand action through this class.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    /**
     * This activity while it is alive. It is set to null in onDestroy, so late callbacks can check
     * it before touching the screen.
     */
    protected Activity mActivity;

    public abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Return true to have this activity registered on EventBus for its lifetime.
     */
    protected boolean registEvent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        // The default back action is set before binding, so an @OnClick on img_back replaces it.
        View back = findViewById(R.id.img_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        ButterKnife.bind(this);
        if (registEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mActivity = null;
        super.onDestroy();
    }

    /**
     * Puts the text into the title bar's txt_title.
     */
    public void setTitle(String title) {
        TextView txtTitle = findViewById(R.id.txt_title);
        if (txtTitle != null) {
            txtTitle.setText(title);
        }
    }

    /**
     * Replaces the back button's action.
     */
    public void setBackLListener(View.OnClickListener listener) {
        View back = findViewById(R.id.img_back);
        if (back != null) {
            back.setOnClickListener(listener);
        }
    }

    /**
     * Shows text on the right of the title bar and runs listener when it is tapped.
     */
    public void setRight(String text, View.OnClickListener listener) {
        TextView txtRight = findViewById(R.id.txt_right);
        if (txtRight != null) {
            txtRight.setText(text);
            txtRight.setVisibility(View.VISIBLE);
            txtRight.setOnClickListener(listener);
        }
    }

    /**
     * Shows an icon on the right of the title bar and runs listener when it is tapped.
     */
    public void setRightIcon(int resId, View.OnClickListener listener) {
        ImageView imgRight = findViewById(R.id.img_right);
        if (imgRight != null) {
            imgRight.setImageResource(resId);
            imgRight.setVisibility(View.VISIBLE);
            imgRight.setOnClickListener(listener);
        }
    }

    /**
     * Opens the image pager on urls, starting at index.
     */
    public void showPic(List<String> urls, int index) {
        Intent intent = new Intent(this, ImagePagerUI.class);
        intent.putExtra(ImagePagerUI.IMAGE_URLS, urls.toArray(new String[0]));
        intent.putExtra(ImagePagerUI.IMAGE_INDEX, index);
        startActivity(intent);
    }
}
