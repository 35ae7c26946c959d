/*
 * Draws the right-hand list of a payment order detail: one row per advice in the chosen cost
 * group, showing its name with quantity and unit, and its cost after a yuan sign.
 */
package com.lannevan.tfwkpatients.ui.zhenjianzhifu;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.PaymentOrderBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

/**
 * 门诊缴费-处方内容
 */
public class PaymentChuFangRightAdapter extends BaseQuickAdapter<PaymentOrderBean, BaseViewHolder> {
    public PaymentChuFangRightAdapter(List<PaymentOrderBean> data) {
        super(R.layout.item_payment_chufang_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentOrderBean item) {
        // Quantity and unit are joined with no space, so quantity 2 and unit X appear as name(2X).
        helper.setText(R.id.tv_name, item.getAdviceName() + "(" + item.getAdviceQuantity() + item.getAdviceUnit() + ")" );
        helper.setText(R.id.tv_cost,"￥" + item.getAdviceCost());
    }
}
