/*
 * Shows a full order with its patient, status, cost and two item lists. forward passes the order
 * id and patient id, and init reads them and requests the order; initView then fills both lists.
 * When the order arrives, its status code is turned into a label and a patient request is sent
 * with the order's id and patientId. The patient reply fills the name, age, sex, case number and
 * filing type. Both loaded beans are kept so that the logistics button can pass them to
 * WuliuDetailActivity. The failure callbacks change nothing.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.presenter.me.OrderDetailsP;
import com.lannevan.tfwkpatients.presenter.me.PatientDetailsP;
import com.lannevan.tfwkpatients.ui.me.adapter.LookDetailsAdapter_2;
import com.lannevan.tfwkpatients.ui.me.adapter.OrderDetailsAdapter_1;
import com.lannevan.tfwkpatients.ui.me.bean.OrderDetailsBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * com.lannevan.tfwkpatients.ui.me.activity
 * description: 订单详情
 */

public class OrderDetailsActivity extends BaseActivity implements OrderDetailsP.OrderDetailDataListener, PatientDetailsP.PatientDetailsListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_orderStatus)
    TextView txt_orderStatus;
    @BindView(R.id.txt_sex)
    TextView txt_sex;
    @BindView(R.id.txt_age)
    TextView txt_age;
    @BindView(R.id.txt_pfilingType)
    TextView txt_pfilingType;
    @BindView(R.id.txt_caseNumber)
    TextView txt_caseNumber;
    @BindView(R.id.txt_branchName)
    TextView txt_branchName;
    @BindView(R.id.txt_createTime)
    TextView txt_createTime;
    @BindView(R.id.txt_cost)
    TextView txt_cost;
    @BindView(R.id.look_wuliu)
    TextView look_wuliu;

    @BindView(R.id.lookDetails_recyclerview_1)
    RecyclerView recyclerview1;
    @BindView(R.id.lookDetails_recyclerview_2)
    RecyclerView recyclerview2;


    private String id;
    private String visitId;
    private OrderDetailsP orderDetailsP;
    private List<String> list_1;
    private OrderDetailsBean orderDetailsBean = null;
    private PatientDetailsP patientDetailsP;
    private PatientDetailBean patientDetailBean = null;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // init starts the order request first, and initItem runs right after it without waiting
        // for that result.
        init();
        initItem();
    }


    /**
     * @param from    from
     * @param id      订单id
     * @param visitId 订单的就诊人id
     */
    public static void forward(Activity from, String id, String visitId) {
        // These keys must match the ones init reads in getString.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("visitId", visitId);
        Intent intent = new Intent(from, OrderDetailsActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    private void init() {
        orderDetailsP = new OrderDetailsP(this, this);
        patientDetailsP = new PatientDetailsP(this, this);
        txtTitle.setText(R.string.look_detail);
        // A missing key gives an empty string, but getExtras must not return null, which holds
        // when the screen is opened through forward.
        id = getIntent().getExtras().getString("id", "");
        visitId = getIntent().getExtras().getString("visitId", "");
        orderDetailsP.orderDetails(id, visitId);

    }

    /**
     * Both recyclers receive the same list_1, which holds the ten strings "0" through "9",
     * whatever the order request returns.
     */
    private void initItem() {
        list_1 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list_1.add(i + "");
        }
        // Each RecyclerView gets its own LinearLayoutManager, because a single layout manager
        // cannot be attached to two recyclers.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        OrderDetailsAdapter_1 adapter_ = new OrderDetailsAdapter_1(list_1);
        recyclerview1.setLayoutManager(manager);
        recyclerview1.setAdapter(adapter_);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        LookDetailsAdapter_2 adapter_1 = new LookDetailsAdapter_2(list_1);
        recyclerview2.setLayoutManager(manager1);
        recyclerview2.setAdapter(adapter_1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_details;
    }

    @OnClick({R.id.img_back, R.id.look_wuliu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.look_wuliu:
                //查看物流详情
                if (orderDetailsBean != null && orderDetailsBean.getKuaidi() != null) {
                    Intent intent = new Intent(this, WuliuDetailActivity.class);
                    intent.putExtra("orderDetailsBean", orderDetailsBean);
                    intent.putExtra("patientDetailBean", patientDetailBean);
                    startActivity(intent);
                }

                break;
            default:
                break;

        }
    }

    @Override
    public void OrderDetailDataOnSuccess(OrderDetailsBean data) {
        if (data == null) {
            return;
        }
        // Stored so that the logistics click can check it and pass it on.
        orderDetailsBean = data;

        // The patient request is chained here because it needs the order's id and patientId.
        patientDetailsP.patientDetails(String.valueOf(data.getId()), data.getPatientId());

        // The codes "0" to "5" each map to one label, while any other value, such as "7", leaves
        // the layout's status text unchanged.
        if (data.getOrderStatus() != null && !data.getOrderStatus().isEmpty()) {//0已取消 1待支付 2已支付 3待完成 4已完成 5配送中
            if (data.getOrderStatus().equals("0")) {
                txt_orderStatus.setText("已取消");
            } else
                if (data.getOrderStatus().equals("1")) {
                txt_orderStatus.setText("待支付");
            } else
                    if (data.getOrderStatus().equals("2")) {
                txt_orderStatus.setText("已支付");
            } else
                        if (data.getOrderStatus().equals("3")) {
                txt_orderStatus.setText("待完成");
            } else
                            if (data.getOrderStatus().equals("4")) {
                txt_orderStatus.setText("已完成");
            } else
                                if (data.getOrderStatus().equals("5")) {
                txt_orderStatus.setText("配送中");
            }
        }

        // Each field is set only when its value is present, so a missing value keeps the layout's
        // placeholder.
        if (data.getBranchName() != null && !data.getBranchName().isEmpty()) {
            txt_branchName.setText(data.getBranchName());
        }
        if (data.getCreateTime() != null) {
            txt_createTime.setText(data.getCreateTime());
        }
        if (data.getCost() != null) {
            // The cost is shown as it arrives, with no currency sign; for example, "30" shows as
            // "30".
            txt_cost.setText(data.getCost());
        }
    }

    @Override
    public void patientDetailsOnSuccess(PatientDetailBean data) {
        if (data == null) {
            return;
        }
        patientDetailBean = data;

        if (data.getName() != null && !data.getName().isEmpty()) {
            txt_name.setText("姓名：" + data.getName()
            );
        }
        // Age is written every time, unlike the checked fields around it.
        txt_age.setText("年龄：" + String.valueOf(data.getAge()));
        // Only "1" counts as male; null, "2" or any other value shows the woman label.
        if (data.getSex() != null && data.getSex().equals("1")) {
            txt_sex.setText("性别：" + getString(R.string.man));
        } else {
            txt_sex.setText("性别：" + getString(R.string.woman));
        }
        if (data.getCaseNumber() != null && !data.getCaseNumber().isEmpty()) {
            txt_caseNumber.setText("病案号：" + data.getCaseNumber()
            );
        }
        // Only "3" (medical insurance) and "4" (self-paid) are mapped, and any other code leaves
        // the text unchanged.
        if (data.getFilingType() != null && !data.getFilingType().isEmpty()) {//3医疗保险  4 自费
            if (data.getFilingType().equals("3")) {
                txt_pfilingType.setText("医疗保险");
            } else
                if (data.getFilingType().equals("4")) {
                txt_pfilingType.setText("自费");
            }
        }

    }

    @Override
    public void patientDetailsOnFaile(String msg) {

    }

    @Override
    public void OrderDetailDataOnFaile(String msg) {

    }

}
