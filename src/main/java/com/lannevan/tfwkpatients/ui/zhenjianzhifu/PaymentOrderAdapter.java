/*
 * Binds each outpatient payment order to a row of the item_payment_order layout, with a fixed type
 * label and the order's department, date and total cost.
 */
package com.lannevan.tfwkpatients.ui.zhenjianzhifu;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.PaymentOrderListItemBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

/**
 * 缴费订单
 */
public class PaymentOrderAdapter extends BaseQuickAdapter<PaymentOrderListItemBean, BaseViewHolder> {
    public PaymentOrderAdapter(List<PaymentOrderListItemBean> data) {
        super(R.layout.item_payment_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentOrderListItemBean item) {
        helper.setText(R.id.tv_type, "门诊缴费");

        helper.setText(R.id.tv_keshi, item.getBranchName());
        helper.setText(R.id.tv_date, item.getAdviceDate());
        helper.setText(R.id.tv_cost, item.getAdviceCost());
        // Registers tv_goto as a child click, so the host receives it through the adapter's child
        // click listener rather than the row click.
        helper.addOnClickListener(R.id.tv_goto);
    }
}
