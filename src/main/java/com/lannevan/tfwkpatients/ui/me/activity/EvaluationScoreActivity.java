/*
 * Lets the patient rate a doctor for one order with stars and a written comment. forward() packs
 * the OrderBean into the intent, and init() reads it back, fills in the order number, type and
 * doctor name, and wires up a MyEvaluateListP presenter. commit() sends the evaluation through
 * that presenter, which reports back through onSuccess or onFaile. commit() relies on both the
 * bean and the presenter set in init().
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.presenter.me.MyEvaluateListP;
import com.lannevan.tfwkpatients.ui.me.bean.MyEvaluationBean;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.view.StarBarUtil;

/**
 * 给医生评分
 */
public class EvaluationScoreActivity extends BaseActivity implements MyEvaluateListP.OnAddEvaluation {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.star)
    StarBarUtil star;
    @BindView(R.id.et_pingjia)
    EditText etPingjia;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    OrderBean orderBean;

    MyEvaluateListP myEvaluateListP;


    /**
     * Stores the order under the "orderBean" key that init() reads back; the bean travels as a
     * Serializable.
     */
    public static void forward(Activity context, OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", orderBean);
        Intent intent = new Intent(context, EvaluationScoreActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_score;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        txtTitle.setText(R.string.str_55);
        star.setIntegerMark(true);
        orderBean = (OrderBean) getIntent().getExtras().getSerializable("orderBean");
        // Without an order the screen closes before the presenter is created, so nothing can be
        // submitted.
        if (orderBean == null) {
            ToastUtils.s(this, "订单错误");
            finish();
            return;
        }
        myEvaluateListP = new MyEvaluateListP(this);
        myEvaluateListP.setOnAddEvaluation(this);
        tvCode.setText("NO：" + orderBean.getOrderNo());
        // Order types "1", "2" and "3" map to registration, consultation and online follow-up
        // labels. Any other value leaves the type view with its layout text.
        switch (orderBean.getOrderType()) {
            case "1":
                tvType.setText("挂号订单");
                break;
            case "2":
                tvType.setText("问诊咨询订单");
                break;
            case "3":
                tvType.setText("在线复诊订单");
                break;
        }
        tvName.setText("医生：" + orderBean.getDoctorName());
        star.setCanTouch(true);
    }

    // 提交评价按钮
    @OnClick(2131296669)
    public void commit() {
        // The star mark is cast to an int, so 4.5 would become 4. It is then sent as a string
        // together with the doctor, order and visit ids.
        int score = (int) star.getStarMark();
        String content = etPingjia.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.s(this, "请输入评价内容");
            return;
        }
        myEvaluateListP.addEvaluation(content, orderBean.getDoctorId(), score + "", orderBean.getId() + "", orderBean.getVisitId() + "");
    }

    @Override
    public void onSuccess(MyEvaluationBean bean) {
        ToastUtils.s(this, "提交成功");
        finish();
    }

    @Override
    public void onFaile(String s) {
        ToastUtils.s(this, s);
    }
}
