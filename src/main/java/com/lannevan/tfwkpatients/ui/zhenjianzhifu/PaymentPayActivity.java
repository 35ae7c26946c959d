/*
 * Shows one pending payment item and starts payment for it. forward stores the item in the
 * launching Intent under the key "orderItem", and initView reads it back to fill in the
 * department, the cost (shown twice) and the date. The first tap on the pay button sends the
 * item's advice ids to PaymentP.add. The OnPaymentAdd callback keeps the returned order and opens
 * the pay screen. Later taps reuse that kept order instead of adding a new one.
 */
package com.lannevan.tfwkpatients.ui.zhenjianzhifu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.PaymentOrderBean;
import com.lannevan.tfwkpatients.bean.PaymentOrderListItemBean;
import com.lannevan.tfwkpatients.presenter.HisdictP;
import com.lannevan.tfwkpatients.presenter.payment.OnPaymentAddListener;
import com.lannevan.tfwkpatients.presenter.payment.PaymentP;
import com.lannevan.tfwkpatients.ui.me.bean.HisdictBean;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.ui.pay.PayActivity_returnVisit;
import com.lannevan.tfwkpatients.utils.UIUtils;

import java.util.ArrayList;

public class PaymentPayActivity extends BaseActivity implements OnPaymentAddListener, HisdictP.HisdictDataListener {
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_cost2)
    TextView tvCost2;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_yibao)
    TextView tvYibao;

    /**
     * Item passed in through forward; its parents and advices supply the ids that are sent when
     * paying.
     */
    PaymentOrderListItemBean orderItem;

    PaymentP paymentP;
    HisdictP hisdictP;
    /**
     * Stays null until PaymentP reports a created order; once set, it makes the pay button skip
     * the add request.
     */
    OrderBean orderBean;

    public static void forward(Activity from, PaymentOrderListItemBean orderItem) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderItem", orderItem);
        Intent intent = new Intent(from, PaymentPayActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("支付");

        // Reads back the extra that forward stored under the same "orderItem" key.
        orderItem = (PaymentOrderListItemBean) getIntent().getExtras().getSerializable("orderItem");
        if (orderItem != null) {
            tvKeshi.setText(orderItem.getBranchName());
            tvCost.setText("￥ " + orderItem.getAdviceCost());
            tvCost2.setText("￥ " + orderItem.getAdviceCost());
            tvDate.setText(orderItem.getAdviceDate());
        }

        paymentP = new PaymentP(this);
        paymentP.setOnPaymentAddListener(this);
        hisdictP = new HisdictP(this, this);
        // Asks for the "takeMethod" dictionary; the result arrives in HisdictDataSuccess.
        hisdictP.hisdict("takeMethod");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_pay;
    }


    @OnClick(R.id.bnt)
    public void onViewClicked() {
        // With no order yet, the advice ids of every parent are joined with commas, and parents
        // whose advice list is null are skipped.
        if (orderBean == null) {
            StringBuilder sb = new StringBuilder();
            for (PaymentOrderListItemBean.ParentsBean adViser : orderItem.getParents()) {
                if (adViser.getAdvices() == null) continue;
                for (PaymentOrderBean ad : adViser.getAdvices()) {
                    sb.append(ad.getAdviceId());
                    sb.append(",");
                }
            }
            // Drops the trailing comma. For example, ids 11 and 12 give "11,12," and then "11,12".
            // With no advices the text stays empty, so nothing is deleted.
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.toString().length() - 1);
            }
            paymentP.add(sb.toString(),
                    orderItem.getPatientId(),
                    orderItem.getAdviceCost(),
                    orderItem.getBranchId(),
                    orderItem.getBranchName());
        } else {
            // Goes straight to the pay screen with the kept order, so repeated taps do not call
            // add again.
            OnPaymentAdd(orderBean);
        }
    }

    @Override
    public void OnPaymentAdd(OrderBean orderBean) {
        // A null order means the add request failed, and the user gets a short toast.
        if (orderBean == null) {
            UIUtils.toastShortMessage("支付失败");
        } else {
            this.orderBean = orderBean;
            PayActivity_returnVisit.forward(this, orderBean);
        }
    }

    @Override
    public void HisdictDataSuccess(String dictType, ArrayList<HisdictBean> result) {
        if (TextUtils.equals("takeMethod", dictType)) {//取药方式
        }
    }
}
