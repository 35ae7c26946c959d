/*
 * Binds each collected news item to a row. The cover is loaded with Glide from the URL that
 * Constants.getImageUrl builds out of the news image path, center-cropped with 10-pixel rounded
 * corners. The row also shows the title, content, creation time, and view and like counts.
 */
package com.lannevan.tfwkpatients.ui.me.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.me.bean.MyCollectionBean;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionBean, BaseViewHolder> {

    /**
     * Held so Glide can be started with the caller's context in convert.
     */
    private Context context;

    public MyCollectionAdapter(Context context,List<MyCollectionBean> data) {
        super(R.layout.item_my_collection,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionBean item) {
        ImageView img_cover=helper.findView(R.id.img_cover);
        TextView txt_title = helper.findView(R.id.txt_title);
        TextView txt_content = helper.findView(R.id.txt_content);
        TextView txt_createTime = helper.findView(R.id.txt_createTime);
        TextView txt_views = helper.findView(R.id.txt_views);
        TextView txt_likes = helper.findView(R.id.txt_likes);


        RequestOptions options = new RequestOptions().transform(new CenterCrop(),new RoundedCorners(10));
        Glide.with(context).load(Constants.getImageUrl(item.getNews().getImgUrl())).apply(options).into(img_cover);


        txt_title.setText(item.getNews().getTitle());
        txt_content.setText(item.getNews().getContent());
        txt_createTime.setText(item.getNews().getCreateTime());
        // Appending "" makes the count a string, so setText takes the CharSequence overload. The
        // int overload would treat the number as a string resource id.
        txt_views.setText(item.getNews().getViews()+"");
        txt_likes.setText(item.getNews().getLikes()+"");
    }
}
