/*
 * The activity reads the url array and start index from its intent, and fills a ViewPager through
 * an inner adapter that builds one ImageView per url. A page-change listener keeps the counter
 * text in step with the page. The adapter's getCount and the counter both read the shared urls
 * field, so it is set before the adapter is attached. Each page's view is its own key object,
 * created on demand and removed when the pager drops it.
 */
package com.lannevan.tfwkpatients.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;

/**
 * Full-screen image viewer: swipes through the images in IMAGE_URLS, starting at IMAGE_INDEX, and
 * shows "n/total". A tap on an image closes it.
 */
public class ImagePagerUI extends BaseActivity {

    public static final String IMAGE_URLS = "image_urls";
    public static final String IMAGE_INDEX = "image_index";

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * Never null after initView: a missing extra becomes an empty array, so getCount returns 0 and
     * the counter reads 1/0.
     */
    String[] urls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        urls = getIntent().getStringArrayExtra(IMAGE_URLS);
        if (urls == null) {
            urls = new String[0];
        }
        // Defaults to the first image when the extra is absent.
        int index = getIntent().getIntExtra(IMAGE_INDEX, 0);
        viewPager.setAdapter(new ImageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        viewPager.setCurrentItem(index, false);
        // Reads the pager's real position rather than index, because setCurrentItem clamps to the
        // page range; e.g. index 7 with 3 urls lands on position 2 and shows 3/3. The explicit
        // call also covers a start page that is already current, where no page-change event fires.
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Shows the 1-based page over the total; e.g. position 0 of 4 urls reads 1/4.
        tvIndex.setText((position + 1) + "/" + urls.length);
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the key, so an identity check
            // matches a page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide is bound to the activity, so the load follows the activity's lifecycle.
            Glide.with(ImagePagerUI.this).load(urls[position]).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    // The callers open the viewer without animation; it closes the same way.
                    overridePendingTransition(0, 0);
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instantiateItem added, since that view is the key.
            container.removeView((View) object);
        }
    }
}
