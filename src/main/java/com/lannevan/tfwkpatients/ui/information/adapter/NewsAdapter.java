/*
 * Binds each NewsBean to one item_news row: cover image, title, creation time, view and like
 * counts, a like icon tinted by the like state, and the HTML content rendered as styled text.
 * BaseQuickAdapter calls convert once for each row it shows, passing that row's bean.
 */
package com.lannevan.tfwkpatients.ui.information.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.widget.ImageView;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.NewsBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;
import com.lannevan.tfwkpatients.utils.ImageLoaderUtil;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
    public NewsAdapter(List<NewsBean> data) {
        super(R.layout.item_news, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        String imgUrl = item.getImgUrl();
        ImageView image = helper.getView(R.id.iv_img);
        ImageLoaderUtil.getInstance().LoadImage(imgUrl, image,R.mipmap.empty_ico);

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_create, item.getCreateTime());
        // Appending "" turns the counts into text, so setText does not read them as resource ids.
        helper.setText(R.id.tv_views,item.getViews() + "");
        helper.setText(R.id.tv_like, item.getLikes() + "");

        ImageView ivZan = helper.getView(R.id.iv_zan);
        // Rows are recycled, so both branches set the tint; dropping one would let a row keep the
        // previous item's color.
        if ("Y".equals(item.getIsLike())) {
            ivZan.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FF7E29")));
        } else {
            ivZan.setImageTintList(ColorStateList.valueOf(Color.parseColor("#999999")));
        }

        String content = item.getContent();
        // The flags overload of Html.fromHtml exists from API 24; older devices use the
        // one-argument form, which behaves like FROM_HTML_MODE_LEGACY.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
            helper.setText(R.id.tv_content, Html.fromHtml(content,Html.FROM_HTML_MODE_LEGACY));
        }else{
            helper.setText(R.id.tv_content, Html.fromHtml(content));
        }
    }
}
