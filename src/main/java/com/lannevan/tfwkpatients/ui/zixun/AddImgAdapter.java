/*
 * Adapter for a list of picked images. An empty string entry shows the add-image placeholder; any
 * other entry is loaded by Glide as an image source into the row's NiceImageView.
 */
package com.lannevan.tfwkpatients.ui.zixun;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.shehuan.niv.NiceImageView;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

public class AddImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AddImgAdapter(List<String> data) {
        super(R.layout.item_select_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        NiceImageView imageView = helper.getView(R.id.iv_img);

        // Null or empty items both resolve to the placeholder resource through TextUtils.isEmpty.
        Glide.with(mContext).load((TextUtils.isEmpty(item) ? R.mipmap.add_img_1 : item)).into(imageView);
    }
}
