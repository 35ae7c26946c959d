/*
 * Shows one order's details: patient header, order status, branch, time and cost, plus a two-pane
 * list of prescription items. forward starts it with an order id and visit id. init requests the
 * order; its reply triggers a patient lookup and, when a status is present, a payment-detail
 * lookup whose result fills the panes. The left pane lists categories, led by a synthesized 全部
 * entry that merges every category's advices, and the right pane shows the advices of the selected
 * category. The delivery button opens WuliuDetailActivity once an order with kuaidi data has
 * arrived.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.PaymentOrderBean;
import com.lannevan.tfwkpatients.bean.PaymentOrderListItemBean;
import com.lannevan.tfwkpatients.presenter.me.OrderDetailsP;
import com.lannevan.tfwkpatients.presenter.me.PatientDetailsP;
import com.lannevan.tfwkpatients.presenter.payment.OnGetPaymentOrderDetailListener;
import com.lannevan.tfwkpatients.presenter.payment.PaymentP;
import com.lannevan.tfwkpatients.ui.me.bean.OrderDetailsBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;
import com.lannevan.tfwkpatients.ui.zhenjianzhifu.PaymentChuFangAdapter;
import com.lannevan.tfwkpatients.ui.zhenjianzhifu.PaymentChuFangRightAdapter;
import com.lannevan.tfwkpatients.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LookDetailActivity extends BaseActivity implements OrderDetailsP.OrderDetailDataListener, PatientDetailsP.PatientDetailsListener, OnGetPaymentOrderDetailListener {

    // 订单详情
    @BindView(R.id.lookDetails_recyclerview_1)
    RecyclerView recyclerview1;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.lookDetails_recyclerview_2)
    RecyclerView recyclerview2;



    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_age)
    TextView txt_age;
    @BindView(R.id.txt_sex)
    TextView txt_sex;
    @BindView(R.id.txt_caseNumber)
    TextView txt_caseNumber;
    @BindView(R.id.txt_pfilingType)
    TextView txt_pfilingType;
    @BindView(R.id.txt_orderStatus)
    TextView txt_orderStatus;
    @BindView(R.id.look_wuliu)
    TextView look_wuliu;

    @BindView(R.id.txt_branchName)
    TextView txt_branchName;
    @BindView(R.id.txt_createTime)
    TextView txt_createTime;
    @BindView(R.id.txt_cost)
    TextView txt_cost;


    private OrderDetailsP orderDetailsP;
    private String id;
    private String visitId;
    private PatientDetailsP patientDetailsP;
    /**
     * Stays null until OrderDetailDataOnSuccess stores a reply, and the delivery button checks
     * this before navigating.
     */
    private OrderDetailsBean orderDetailsBean = null;
    /**
     * Passed on to WuliuDetailActivity, where it may still be null if the patient reply has not
     * arrived yet.
     */
    private PatientDetailBean patientDetailBean = null;
    PaymentP mPaymentP;

    PaymentChuFangAdapter leftAdapter;
    PaymentChuFangRightAdapter rightAdapter;

    /**
     * Shared by leftAdapter and the callbacks and always changed in place. After a non-empty
     * payment reply, index 0 holds the combined 全部 entry.
     */
    ArrayList<PaymentOrderListItemBean.ParentsBean> detailList = new ArrayList<>();


    /**
     * Both values go into the extras that init reads back, with "" as the default for a missing
     * key.
     */
    public static void forward(Activity from, String id, String visitId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("visitId", visitId);
        Intent intent = new Intent(from, LookDetailActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
        initItem();
    }

    /**
     * The order request is sent before the adapters and mPaymentP exist. OrderDetailDataOnSuccess
     * uses mPaymentP, so its reply must not be delivered before init returns.
     */
    private void init() {
        orderDetailsP = new OrderDetailsP(this, this);
        patientDetailsP = new PatientDetailsP(this, this);
        txtTitle.setText(R.string.look_detail);
        // getExtras() is assumed non-null, which holds when the screen is started through forward.
        id = getIntent().getExtras().getString("id", "");
        visitId = getIntent().getExtras().getString("visitId", "");
        orderDetailsP.orderDetails(id,visitId);

        leftAdapter = new PaymentChuFangAdapter(detailList);
        recyclerview1.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter.bindToRecyclerView(recyclerview1);
        // The tapped row's advices fill the right pane, and every row is unselected before only
        // the tapped one is selected. rightAdapter is assigned below, which works because a click
        // can only happen after init has finished.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<PaymentOrderBean> advices = detailList.get(position).getAdvices();
            rightAdapter.setNewData(advices);
            for (PaymentOrderListItemBean.ParentsBean bean : detailList) {
                bean.setSelect(false);
            }
            detailList.get(position).setSelect(true);
            // The same list object is handed back so the left adapter redraws the new selection
            // flags.
            leftAdapter.setNewData(detailList);
        });

        rightAdapter = new PaymentChuFangRightAdapter(new ArrayList<>());
        recyclerview2.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter.bindToRecyclerView(recyclerview2);

        mPaymentP = new PaymentP(this);
        // Payment detail replies arrive in OnGetPaymentOrderList.
        mPaymentP.setOnGetPaymentOrderDetailListener(this);
    }


    @OnClick({R.id.img_back, R.id.look_wuliu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
                case R.id.look_wuliu:
                //物流信息
                if (orderDetailsBean != null && orderDetailsBean.getKuaidi()!=null) {
                    startActivity(new Intent(this, WuliuDetailActivity.class)
                            .putExtra("orderDetailsBean", orderDetailsBean)
                            .putExtra("patientDetailBean", patientDetailBean));
                }else{
                    UIUtils.toastShortMessage("暂无配送信息");
                }

                break;

            default:
                break;
        }
    }


    @Override
    public void OrderDetailDataOnSuccess(OrderDetailsBean bean) {
        if (bean == null) {
            return;
        }
        orderDetailsBean = bean;
        // The order id is passed as a string together with the order's patient id, and the reply
        // lands in patientDetailsOnSuccess.
        patientDetailsP.patientDetails(String.valueOf(bean.getId()), bean.getPatientId());
        // Codes "0" to "5" each map to a label, and any other code leaves the status text
        // unchanged. The payment-detail request is nested here, so it is sent only when a status
        // string is present.
        if (bean.getOrderStatus() != null && !bean.getOrderStatus().isEmpty()) {
            if (bean.getOrderStatus().equals("0")) {
                txt_orderStatus.setText("已取消");
            } else if (bean.getOrderStatus().equals("1")) {
                txt_orderStatus.setText("待支付");
            } else if (bean.getOrderStatus().equals("2")) {
                txt_orderStatus.setText("已支付");
            } else if (bean.getOrderStatus().equals("3")) {
                txt_orderStatus.setText("待完成");
            } else if (bean.getOrderStatus().equals("4")) {
                txt_orderStatus.setText("已完成");
            } else if (bean.getOrderStatus().equals("5")) {
                txt_orderStatus.setText("配送中");
            }
            mPaymentP.detail(bean.getHisOrderId());

        }
        // Each of these fields is set only when the reply carries a value, so missing values keep
        // the layout text.
        if (bean.getBranchName() != null && !bean.getBranchName().isEmpty()) {
            txt_branchName.setText(bean.getBranchName());
        }
        if (bean.getCreateTime() != null) {
            txt_createTime.setText(bean.getCreateTime());
        }
        if (bean.getCost() != null) {
            txt_cost.setText(bean.getCost());
        }


    }

    @Override
    public void OrderDetailDataOnFaile(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void patientDetailsOnSuccess(PatientDetailBean bean) {
        if (bean == null) {
            return;
        }
        patientDetailBean = bean;
        if (bean.getName() != null && !bean.getName().isEmpty()) {
            txt_name.setText("姓名：" + bean.getName());
        }
        txt_age.setText("年龄：" + String.valueOf(bean.getAge()));
        // Only an exact "1" shows 男. Null or any other value shows 女.
        if (bean.getSex() != null && bean.getSex().equals("1")) {
            txt_sex.setText("性别：" + "男");
        } else {
            txt_sex.setText("性别：" + "女");
        }
        if (bean.getCaseNumber() != null && !bean.getCaseNumber().isEmpty()) {
            txt_caseNumber.setText("病案号：" + bean.getCaseNumber());
        }
        // "3" shows 医疗保险 and "4" shows 自费. Other codes leave the field unchanged.
        if (bean.getFilingType() != null && !bean.getFilingType().isEmpty()) {
            if (bean.getFilingType().equals("3")) {
                txt_pfilingType.setText("医疗保险");
            } else if (bean.getFilingType().equals("4")) {
                txt_pfilingType.setText("自费");
            }
        }
    }

    @Override
    public void patientDetailsOnFaile(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnGetPaymentOrderList(ArrayList<PaymentOrderListItemBean.ParentsBean> result) {
        detailList.clear();
        detailList.addAll(result);
        if (!result.isEmpty()) {
            PaymentOrderListItemBean.ParentsBean parentsBean = new PaymentOrderListItemBean.ParentsBean();
            parentsBean.setCostTypeName("全部");
            List<PaymentOrderBean> list = new ArrayList<>();
            for (PaymentOrderListItemBean.ParentsBean bean : result) {
                list.addAll(bean.getAdvices());
            }
            parentsBean.setAdvices(list);
            parentsBean.setSelect(true);
            detailList.add(0, parentsBean);
        }
        leftAdapter.setNewData(detailList);
        // The right pane starts on row 0, which is the combined 全部 entry.
        if (!detailList.isEmpty()) {
            List<PaymentOrderBean> advices = detailList.get(0).getAdvices();
            rightAdapter.setNewData(advices);
        }
    }

    private void initItem() {
    }
}
