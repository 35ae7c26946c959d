/*
 * Shows one appointment order. forward starts the screen with the order id and patient id as
 * extras, and init reads them and asks OrderDetailsP for the order. When the order arrives,
 * OrderDetailDataOnSuccess fills the booking fields and asks PatientDetailsP for the patient,
 * whose reply then fills the name. The two requests run one after the other, so the name appears
 * only after the order has loaded. The failure callbacks leave the screen as it is.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.presenter.me.OrderDetailsP;
import com.lannevan.tfwkpatients.presenter.me.PatientDetailsP;
import com.lannevan.tfwkpatients.ui.me.bean.OrderDetailsBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;

import java.util.List;

/**
 * com.lannevan.tfwkpatients.ui.me.activity
 * description: 预约详情订单
 */

public class OrderDetailActivity extends BaseActivity implements OrderDetailsP.OrderDetailDataListener, PatientDetailsP.PatientDetailsListener {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_no)
    TextView mTxtNo;
    @BindView(R.id.txt_blhao)
    TextView mTxtBlhao;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_room)
    TextView mTxtRoom;
    @BindView(R.id.txt_doctor)
    TextView mTxtDoctor;
    @BindView(R.id.txt_date)
    TextView mTxtDate;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.txt_list)
    TextView mTxtList;
    @BindView(R.id.txt_y_money)
    TextView mTxtYMoney;
    @BindView(R.id.txt_s_money)
    TextView mTxtSMoney;
    @BindView(R.id.txt_s_order_time)
    TextView mTxtSOrderTime;


    private String id;
    private String visitId;
    private OrderDetailsP orderDetailsP;
    private List<String> list_1;
    private OrderDetailsBean orderDetailsBean = null;
    private PatientDetailsP patientDetailsP;
    private PatientDetailBean patientDetailBean = null;


    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
    }


    /**
     * @param from    from
     * @param id      订单id
     * @param visitId 订单的就诊人id
     */
    public static void forward(Activity from, String id, String visitId) {
        // The keys "id" and "visitId" must match the ones init reads back.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("visitId", visitId);
        Intent intent = new Intent(from, OrderDetailActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    private void init() {
        // Both presenters get this activity as both context and listener, so their results come
        // back through the callbacks below.
        orderDetailsP = new OrderDetailsP(this, this);
        patientDetailsP = new PatientDetailsP(this, this);
        mTxtTitle.setText(R.string.look_detail);
        // A missing key falls back to an empty string, but the extras bundle must be present, as
        // it is when the screen is opened through forward.
        id = getIntent().getExtras().getString("id", "");
        visitId = getIntent().getExtras().getString("visitId", "");
        // Only the order request starts here; the patient request waits for the order's result.
        orderDetailsP.orderDetails(id, visitId);


    }


    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.img_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }


    @Override
    public void OrderDetailDataOnSuccess(OrderDetailsBean data) {
        // A null result leaves every field as the layout drew it.
        if (data == null) {
            return;
        }

        orderDetailsBean = data;

        // Passes the order's own id and patientId, not the visitId taken from the extras.
        patientDetailsP.patientDetails(String.valueOf(data.getId()), data.getPatientId());
        mTxtRoom.setText(TextUtils.isEmpty(data.getBranchName()) ? "" : data.getBranchName());
        mTxtDoctor.setText(TextUtils.isEmpty(data.getDoctorName()) ? "" : data.getDoctorName());
        mTxtDate.setText(data.getRegistDate());
        // Any value other than exactly "AM", including null, shows as afternoon; for example, "PM"
        // and "" both give 下午.
        mTxtTime.setText(TextUtils.equals("AM", data.getRegistHalf()) ? "上午" : "下午");
        // The currency sign is joined to the raw value, so a cost of "30" shows as "¥30"; getCost
        // fills the s field and getCost2 fills the y field.
        mTxtSMoney.setText("¥" + data.getCost());
        mTxtYMoney.setText("¥" + data.getCost2());
        mTxtSOrderTime.setText(data.getCreateTime());
        // The order number is shown after a "NO:" prefix, for example "NO:1001".
        mTxtNo.setText("NO:" + data.getOrderNo());
        mTxtBlhao.setText(data.getPatientId());
        mTxtList.setText(TextUtils.isEmpty(data.getRegistNumber()) ? "" : data.getRegistNumber());


    }


    @Override
    public void OrderDetailDataOnFaile(String msg) {

    }

    @Override
    public void patientDetailsOnSuccess(PatientDetailBean data) {

        if (data == null) {
            return;
        }
        patientDetailBean = data;


        // The name is overwritten only when it is non-empty, so a blank name keeps the layout's
        // text.
        if (data.getName() != null && !data.getName().isEmpty()) {
            mTxtName.setText(data.getName()
            );
        }

    }

    @Override
    public void patientDetailsOnFaile(String msg) {

    }
}
