package com.lannevan.tfwkpatients.ui.home;

import android.widget.ImageView;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.NewsBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;
import com.lannevan.tfwkpatients.utils.ImageLoaderUtil;

import java.util.List;

/**
 * Hospital news on the home page: image, title, date and view count per row. HomeFragment opens
 * the news detail on a tap.
 */
public class HomeNewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public HomeNewsAdapter(List<NewsBean> data) {
        super(R.layout.item_home_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageLoaderUtil.getInstance().LoadImage(item.getImgUrl(), ivImg, R.mipmap.empty_ico);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_create, item.getCreateTime());
        // Concatenated so setText gets text, not a resource id.
        helper.setText(R.id.tv_views, item.getViews() + "阅读");
    }
}
