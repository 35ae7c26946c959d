/*
 * Draws the left-hand list of cost groups in a payment order detail. The selected flag, set by
 * PaymentOrderDetailActivity, drives the arrow and the row background, so the caller must reset
 * the data after changing the selection for the look to update.
 */
package com.lannevan.tfwkpatients.ui.zhenjianzhifu;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.PaymentOrderListItemBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

/**
 * 门诊缴费-处方
 */
public class PaymentChuFangAdapter extends BaseQuickAdapter<PaymentOrderListItemBean.ParentsBean, BaseViewHolder> {
    public PaymentChuFangAdapter(List<PaymentOrderListItemBean.ParentsBean> data) {
        super(R.layout.item_payment_chufang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentOrderListItemBean.ParentsBean item) {
        helper.setGone(R.id.iv_arrow, item.isSelect());
        // Selected rows use the white color resource, other rows colorF9F9F9.
        helper.setBackgroundColor(R.id.bg, mContext.getResources().getColor(item.isSelect() ? R.color.white : R.color.colorF9F9F9));
        helper.setText(R.id.tv_name, item.getCostTypeName());
        helper.setText(R.id.tv_cost, "￥" + item.getAdviceCost());
        // Whether the cost is shown depends only on whether the group name equals 全部.
        helper.setGone(R.id.tv_cost, !"全部".equals(item.getCostTypeName()));
    }
}
