/*
 * Renders the category tabs: bean type 0 and 1 get fixed labels and any other type shows its
 * branch name. The selected tab is drawn fully opaque with its bottom bar visible, while the
 * others are dimmed to half opacity.
 */
package com.lannevan.tfwkpatients.ui.information.adapter;

import android.widget.TextView;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.NewsBranchBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

public class NewsTabAdapter extends BaseQuickAdapter<NewsBranchBean, BaseViewHolder> {

    public NewsTabAdapter(List<NewsBranchBean> data) {
        super(R.layout.item_news_tab, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsBranchBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        if (item.getBeanType() == 0) {
            tvName.setText("最新");
        } else if (item.getBeanType() == 1) {
            tvName.setText("最热");
        } else {
            tvName.setText(item.getBranchName());
        }
        // Alpha and bar visibility are set on every bind, so a recycled view never keeps the
        // previous tab's selected look.
        tvName.setAlpha(item.isSelected() ? 1f : 0.5f);
        helper.setVisible(R.id.view_bottom, item.isSelected());
    }
}
