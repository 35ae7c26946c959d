/*
 * Lets the user rate and review one service order. The order arrives as a serialized OrderBean and
 * fills the summary views, and the star rating and text go to MyEvaluateListP. On success the
 * screen closes and posts ServiceEvent type 10, which the order list listens for to reload.
 */
package com.lannevan.tfwkpatients.ui.hs.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.event.ServiceEvent;
import com.lannevan.tfwkpatients.presenter.me.MyEvaluateListP;
import com.lannevan.tfwkpatients.ui.me.activity.EvaluationScoreActivity;
import com.lannevan.tfwkpatients.ui.me.bean.MyEvaluationBean;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.view.StarBarUtil;

import org.greenrobot.eventbus.EventBus;

public class ServiceOrderCommentActivity extends BaseActivity implements MyEvaluateListP.OnAddEvaluation {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.star)
    StarBarUtil star;
    @BindView(R.id.iv1)
    ImageView mAvatarImg;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.et_pingjia)
    EditText etPingjia;
    MyEvaluateListP myEvaluateListP;
    OrderBean orderBean;


    /**
     * Uses the same "orderBean" key that init reads, and AllOrderHSFragment launches this screen
     * with that key too.
     */
    public static void forward(Activity context, OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", orderBean);
        Intent intent = new Intent(context, ServiceOrderCommentActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_order_score;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        txtTitle.setText("评价");
        star.setIntegerMark(true);
        orderBean = (OrderBean) getIntent().getExtras().getSerializable("orderBean");
        // A missing order closes the screen at once. The presenter is then never created, so
        // commit must not be reachable.
        if (orderBean == null) {
            ToastUtils.s(this, "订单错误");
            finish();
        } else {
            tv3.setText(orderBean.getServiceName());
            tv4.setText("规格：" + orderBean.getSpecificationSuk());
            tv6.setText("¥" + orderBean.getCost());
            String attrImage = orderBean.getAttrImage();
            String headImage = TextUtils.isEmpty(attrImage) ? orderBean.getMainPicture() : attrImage;
            GlideEngine.loadCornerImage(mAvatarImg, headImage, null, 6);
            myEvaluateListP = new MyEvaluateListP(this);
            myEvaluateListP.setOnAddEvaluation(this);
            star.setCanTouch(true);
        }
    }


    @OnClick(R.id.tv_more)
    public void commit() {
        // The cast drops any fraction, so a mark of 4.5 would be sent as 4; setIntegerMark(true)
        // in init sets the star bar's whole-number mode.
        int startVal = (int) star.getStarMark();
        String v = etPingjia.getText().toString().trim();
        // Blank or whitespace-only text is refused before any request is made.
        if (TextUtils.isEmpty(v)) {
            ToastUtils.s(this, "请输入评价内容");
            return;
        }
        // The score, order id and user id are all sent as strings.
        myEvaluateListP.addEvaluationHS(v, "" + startVal, orderBean.getId() + "", Constants.userInfo.getId() + "");
    }

    @Override
    public void onSuccess(MyEvaluationBean result) {
        ToastUtils.s(this, "提交成功");
        finish();
        // Posted after finish so the order list, if still alive, reloads and drops the comment
        // button for this order.
        EventBus.getDefault().post(new ServiceEvent("", 10));
    }

    @Override
    public void onFaile(String msg) {
        ToastUtils.s(this, msg);
    }
}
