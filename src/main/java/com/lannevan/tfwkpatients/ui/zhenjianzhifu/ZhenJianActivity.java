/*
 * Lists the unpaid payment items for a patient. The patient starts as the global
 * Constants.patient. Tapping a row opens its detail screen, and tapping its tv_goto child opens
 * PaymentPayActivity for that row. Changing the patient goes through MyPatientActivity. A result
 * under request code 606 with RESULT_OK replaces the patient and reloads the list. Each load first
 * clears the list through getPatientId, and OnGetPaymentOrderList then fills it from PaymentP.
 */
package com.lannevan.tfwkpatients.ui.zhenjianzhifu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.PaymentOrderListItemBean;
import com.lannevan.tfwkpatients.presenter.payment.OnGetPaymentOrderListListener;
import com.lannevan.tfwkpatients.presenter.payment.PaymentP;
import com.lannevan.tfwkpatients.ui.me.activity.MyPatientActivity;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.ArrayList;

public class ZhenJianActivity extends BaseActivity implements OnGetPaymentOrderListListener {

    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.rv)
    RecyclerView rv;

    PaymentP mPaymentP;
    /**
     * Backing list for click lookups; positions from the adapter index into it.
     */
    ArrayList<PaymentOrderListItemBean> dataList = new ArrayList<>();
    PaymentOrderAdapter adapter;
    MyPatientBean selectPatient;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("待缴费项");
        selectPatient = Constants.patient;
        tvPersonName.setText(selectPatient.getName());

        adapter = new PaymentOrderAdapter(dataList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //订单详情
            PaymentOrderDetailActivity.forward(this, dataList.get(position));
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            //去缴费
            if (view.getId() == R.id.tv_goto) {
                PaymentPayActivity.forward(this, dataList.get(position));
            }
        });

        mPaymentP = new PaymentP(this);
        mPaymentP.setOnGetPaymentOrderListListener(this);
        // getPatientId is called first, so the list is cleared and the empty view shown before the
        // request goes out.
        mPaymentP.orders(getPatientId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhen_jian;
    }


    /**
     * Besides returning the id, this clears the shown list and sets the empty view. It returns an
     * empty string when no patient is selected.
     */
    private String getPatientId() {
        dataList.clear();
        adapter.setNewData(dataList);
        adapter.setEmptyView(R.layout.recycler_empty_view);

        if (selectPatient != null) {
            return selectPatient.getPatientId();
        } else {
            return "";
        }
    }


    @OnClick(R.id.tv_change)
    public void onViewClicked() {
        MyPatientActivity.forward(this, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 606 && resultCode == Activity.RESULT_OK) {
            // The chosen patient comes back as a serializable extra named "patient". The list is
            // reloaded only when it is non-null.
            MyPatientBean selectPatient = (MyPatientBean) data.getSerializableExtra("patient");
            this.selectPatient = selectPatient;
            if (selectPatient != null) {
                tvPersonName.setText(selectPatient.getName());
                mPaymentP.orders(getPatientId());
            }
        }
    }

    @Override
    public void OnGetPaymentOrderList(ArrayList<PaymentOrderListItemBean> result) {
        // dataList is refilled so that later row clicks index the same items that the adapter
        // shows.
        dataList.clear();
        dataList.addAll(result);
        adapter.setNewData(result);
        if (dataList.isEmpty()) {
            adapter.setEmptyView(R.layout.recycler_empty_view);
        }
    }
}
