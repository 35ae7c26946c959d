/*
 * Shows, read-only, the star rating and text a patient already left for an order. forward() passes
 * the OrderBean under "orderBean", and initView() checks it and asks OrderDetailsP for the order
 * details by the bean's visit id. OrderDetailDataOnSuccess then copies the evaluation stars and
 * content into the views when the reply carries them.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.VisitOrderBean;
import com.lannevan.tfwkpatients.presenter.me.OrderDetailsP;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.ui.me.bean.OrderDetailsBean;
import com.lannevan.tfwkpatients.view.StarBarUtil;

/**
 * 查看评价
 */
public class EvaluationSeeActivity extends BaseActivity implements OrderDetailsP.OrderDetailDataListener {
    @BindView(R.id.star)
    StarBarUtil star;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;

    OrderDetailsP orderDetailsP;
    OrderBean orderBean;

    public static void forward(Activity context, OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", orderBean);
        Intent intent = new Intent(context, EvaluationSeeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_see;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("查看评价");
        orderBean = (OrderBean) getIntent().getExtras().getSerializable("orderBean");
        if (orderBean == null) {
            ToastUtils.s(this, "订单错误");
            finish();
            return;
        }
        orderDetailsP = new OrderDetailsP(this, this);
        // The visit id is turned into a string for the request; the reply arrives later through
        // the listener methods below.
        orderDetailsP.orderDetails("", orderBean.getVisitId() + "");
    }

    @Override
    public void OrderDetailDataOnSuccess(OrderDetailsBean orderDetailsBean) {
        // Either the visit or its evaluation info may be absent. In both cases the stars and the
        // text keep their layout defaults.
        VisitOrderBean visit = orderDetailsBean.getVisit();
        if (visit != null) {
            VisitOrderBean.VisitEvaluationInfoBean visitEvaluationInfo = visit.getVisitEvaluationInfo();
            if (visitEvaluationInfo != null) {
                star.setStarMark(visitEvaluationInfo.getEvaluationStar());
                tvPingjia.setText(visitEvaluationInfo.getContent());
            }
        }
    }

    @Override
    public void OrderDetailDataOnFaile(String s) {

    }
}
