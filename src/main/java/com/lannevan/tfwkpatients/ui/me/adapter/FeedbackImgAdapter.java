/*
 * Binds each string of a feedback image list to a tile. The literal "add" is a placeholder tile
 * that shows the add-image icon with its delete button hidden. Any other string is loaded through
 * Glide as an image source, center-cropped with 8-pixel rounded corners, and shows the delete
 * button.
 */
package com.lannevan.tfwkpatients.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannevan.tfwkpatients.R;

import java.util.List;

/**
 * 添加图片显示
 */
public class FeedbackImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedbackImgAdapter(List<String> imgList) {
        super(R.layout.item_feedback_img, imgList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView showImg = helper.findView(R.id.show_img);
        ImageView imgDelete = helper.findView(R.id.img_delete);
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8));
        // Finds the item's index in the adapter data. A result of -1 means it is not there, and
        // nothing is bound.
        int PP = getItemPosition(url);
        if (-1 != PP) {
            // the "add" entry is the placeholder for adding a new image
            if ("add".equals(getData().get(PP))) {
                showImg.setImageResource(R.mipmap.add_img_1);
                imgDelete.setVisibility(View.GONE);
            } else {
                imgDelete.setVisibility(View.VISIBLE);
                // Looks up the same index again, so url2 is the entry equal to url.
                String url2 = getData().get(getItemPosition(url));
                Glide.with(getContext()).load(url2).apply(options).into(showImg);
            }
        }
    }
}
