/*
 * Shows one payment order passed in by forward. It fills the header fields, takes the patient from
 * the first advice of the first cost group, and builds a two-pane list in which choosing a cost
 * group on the left shows its advices on the right. initView reads the order from the intent,
 * builds both adapters, fills the header, then passes the order's groups to OnGetPaymentOrderList.
 * detailList is shared with the left adapter and holds the selection flags. The pay button hands
 * the same order to PaymentPayActivity.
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

import com.noober.background.view.BLButton;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.PaymentOrderBean;
import com.lannevan.tfwkpatients.bean.PaymentOrderListItemBean;
import com.lannevan.tfwkpatients.presenter.me.PatientDetailsP;
import com.lannevan.tfwkpatients.presenter.payment.OnGetPaymentOrderDetailListener;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PaymentOrderDetailActivity extends BaseActivity implements OnGetPaymentOrderDetailListener,PatientDetailsP.PatientDetailsListener {
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.bt_pay)
    BLButton btPay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_cost_type)
    TextView tvCostType;

    PaymentChuFangAdapter leftAdapter;
    PaymentChuFangRightAdapter rightAdapter;
    ArrayList<PaymentOrderListItemBean.ParentsBean> detailList = new ArrayList<>();

    /**
     * The order travels as a Serializable extra under the key orderItem, which initView reads
     * back.
     */
    public static void forward(Activity from, PaymentOrderListItemBean orderItem) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderItem", orderItem);
        Intent intent = new Intent(from, PaymentOrderDetailActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_order_detail;
    }

    PaymentOrderListItemBean orderItem;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("查看详情");

        orderItem = (PaymentOrderListItemBean) getIntent().getExtras().getSerializable("orderItem");

        leftAdapter = new PaymentChuFangAdapter(detailList);
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter.bindToRecyclerView(rvLeft);
        // Selecting a group swaps the right list to its advices. It then clears every flag and
        // sets only the clicked one, so exactly one group is marked, and setNewData redraws the
        // left list.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<PaymentOrderBean> list = detailList.get(position).getAdvices();
            rightAdapter.setNewData(list);
            for (PaymentOrderListItemBean.ParentsBean bean : detailList) {
                bean.setSelect(false);
            }
            detailList.get(position).setSelect(true);
            leftAdapter.setNewData(detailList);
        });

        // Built before OnGetPaymentOrderList runs below, which fills it with the first group's
        // advices.
        rightAdapter = new PaymentChuFangRightAdapter(new ArrayList<>());
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter.bindToRecyclerView(rvRight);

        if (orderItem != null) {
            tvCode.setText(orderItem.getPatientId());
            tvKeshi.setText(orderItem.getBranchName());
            tvDate.setText(orderItem.getAdviceDate());
            tvCost.setText(orderItem.getAdviceCost());

            // Each level is checked for null or empty, so an order with no groups, or a first
            // group with no advices, leaves name, gender and age unset.
            if (orderItem.getParents() != null && !orderItem.getParents().isEmpty()) {
                PaymentOrderListItemBean.ParentsBean bean = orderItem.getParents().get(0);
                if (bean != null && bean.getAdvices() != null && !bean.getAdvices().isEmpty()) {
                    PaymentOrderBean payBean = bean.getAdvices().get(0);
                    if (payBean != null) {
                        tvName.setText(payBean.getPatientName());
                        tvGender.setText(payBean.getGender());
                        // Birthday must be in yyyy-MM-dd form. A missing birthday or a parse failure
                        // only leaves the age blank.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        if (payBean.getBirthday() != null) {
                            try {
                                Date date = sdf.parse(payBean.getBirthday());
                                tvAge.setText(getAgeByBirth(date) + "");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            if (orderItem.getParents() != null) {
                // The new list holds the same group objects, so selection flags set later also
                // change the groups inside orderItem.
                ArrayList<PaymentOrderListItemBean.ParentsBean> list = new ArrayList<>(orderItem.getParents());
                OnGetPaymentOrderList(list);
            }
        }
    }

    /**
     * Returns whole years since the birthday: the year difference, minus one if this year's month
     * and day have not been reached yet. For a birth in a later month, 30 years back, the
     * difference of 30 drops to 29. A future date or any exception gives 0.
     */
    private static int getAgeByBirth(Date birthday) {
        int age = 0;
        try {
            Calendar now = Calendar.getInstance();// 当前时间
            now.setTime(new Date());// 设置为当前系统时间
            Calendar birth = Calendar.getInstance();
            birth.setTime(birthday);
            if (birth.after(now)) {// 如果传入的时间，在当前时间的后面，返回0岁
                age = 0;
            } else {
                age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
                // 今年生日未到则减一岁
                if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                    age -= 1;
                }
            }
            return age;
        } catch (Exception e) {// 异常时返回0
            return 0;
        }
    }

    @Override
    public void OnGetPaymentOrderList(ArrayList<PaymentOrderListItemBean.ParentsBean> result) {
        // Replaces the groups, marks the first as selected and shows its advices. An empty result
        // empties the left list and leaves the right list unchanged.
        detailList.clear();
        detailList.addAll(result);
        if (!detailList.isEmpty()) {
            detailList.get(0).setSelect(true);
        }
        leftAdapter.setNewData(detailList);
        if (!detailList.isEmpty()) {
            List<PaymentOrderBean> list = detailList.get(0).getAdvices();
            rightAdapter.setNewData(list);
        }
    }

    @Override
    public void patientDetailsOnSuccess(PatientDetailBean result) {

    }

    @Override
    public void patientDetailsOnFaile(String result) {

    }

    @OnClick(R.id.bt_pay)
    public void onViewClicked() {
        // Passes the same order object, including any selection flags set on its groups.
        PaymentPayActivity.forward(this, orderItem);
    }
}
