/*
 * Shows a delivery detail screen for an order. It reads an order bean and a patient bean from the
 * launching Intent, writes their fields into the bound text views, and lists the order's delivery
 * tracks in a recycler view. initView calls init before initItem because init fills the tracks
 * list that initItem passes to the adapter. When either bean is absent, its views keep the text
 * the layout gives them. Tapping the back image closes the screen.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.custom.MyRecyclerView;
import com.lannevan.tfwkpatients.ui.me.adapter.LookDetailsWuliuAdapter;
import com.lannevan.tfwkpatients.ui.me.bean.OrderDetailsBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;

import java.util.List;

/**
 * 物流详情
 */
public class WuliuDetailActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.look_details_wuliu_recyclerview)
    MyRecyclerView recyclerview;

    /**
     * Read from the Intent extra "orderDetailsBean" in init. It stays null when the caller does
     * not pass it.
     */
    private OrderDetailsBean orderDetailsBean = null;
    /**
     * Read from the Intent extra "patientDetailBean" in init. It stays null when the caller does
     * not pass it.
     */
    private PatientDetailBean patientDetailBean = null;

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
    @BindView(R.id.txt_branchName)
    TextView txt_branchName;
    @BindView(R.id.txt_createTime)
    TextView txt_createTime;
    @BindView(R.id.txt_cost)
    TextView txt_cost;
    @BindView(R.id.txt_company)
    TextView txt_company;
    @BindView(R.id.txt_number)
    TextView txt_number;

    /**
     * Delivery tracks taken from the order's kuaidi bean in init. The list goes to the adapter
     * as-is and is still null when no order bean was passed.
     */
    private List<OrderDetailsBean.KuaidiBean.TracksBean> list;

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();

        // Must follow init, since initItem reads the list that init assigns.
        initItem();
    }

    private void init() {
        orderDetailsBean = getIntent().getParcelableExtra("orderDetailsBean");
        patientDetailBean = getIntent().getParcelableExtra("patientDetailBean");

        txtTitle.setText(R.string.look_detail);

        if(patientDetailBean!=null) {
            txt_name.setText("姓名："+patientDetailBean.getName());
            txt_age.setText("年龄："+patientDetailBean.getAge());
            // Sex code "1" shows the man string and "2" the woman string. Any other value,
            // including null, leaves txt_sex untouched.
            if("1".equals(patientDetailBean.getSex())){
                txt_sex.setText("性别："+getString(R.string.man));
            }else if("2".equals(patientDetailBean.getSex())){
                txt_sex.setText("性别："+getString(R.string.woman));
            }
            if(patientDetailBean.getCaseNumber()!=null){
                txt_caseNumber.setText(patientDetailBean.getCaseNumber());
            }
            // Filing type "3" shows the medical insurance label and "4" the self-pay label. Other
            // non-empty values set nothing.
            if(patientDetailBean.getFilingType()!=null && !patientDetailBean.getFilingType().isEmpty()){
                if(patientDetailBean.getFilingType().equals("3")){
                    txt_pfilingType.setText("医疗保险");
                }else if(patientDetailBean.getFilingType().equals("4")){
                    txt_pfilingType.setText("自费");
                }
            }
        }

        if(orderDetailsBean!=null){
            list = orderDetailsBean.getKuaidi().getTracks();

            // Status codes "0" through "5" map to cancelled, awaiting payment, paid, to complete,
            // completed and in delivery. For example, "5" shows the in-delivery label. Any other
            // code leaves the view unchanged.
            if(orderDetailsBean.getOrderStatus()!=null && !orderDetailsBean.getOrderStatus().isEmpty()){
                if(orderDetailsBean.getOrderStatus().equals("0")){
                    txt_orderStatus.setText("已取消");
                }else if(orderDetailsBean.getOrderStatus().equals("1")){
                    txt_orderStatus.setText("待支付");
                }else if(orderDetailsBean.getOrderStatus().equals("2")){
                    txt_orderStatus.setText("已支付");
                }else if(orderDetailsBean.getOrderStatus().equals("3")){
                    txt_orderStatus.setText("待完成");
                }else if(orderDetailsBean.getOrderStatus().equals("4")){
                    txt_orderStatus.setText("已完成");
                }else if(orderDetailsBean.getOrderStatus().equals("5")){
                    txt_orderStatus.setText("配送中");
                }
            }
            if(orderDetailsBean.getBranchName()!=null){
                txt_branchName.setText(orderDetailsBean.getBranchName());
            }
            if(orderDetailsBean.getCreateTime()!=null){
                txt_createTime.setText(orderDetailsBean.getCreateTime());
            }
            // The cost is joined after the yuan sign by string concatenation. This line is not
            // null-guarded the way the neighbouring fields are.
            txt_cost.setText("¥"+orderDetailsBean.getCost());
            if(orderDetailsBean.getKuaidi().getCompany()!=null){
                txt_company.setText(orderDetailsBean.getKuaidi().getCompany());
            }
            if(orderDetailsBean.getKuaidi().getNumber()!=null){
                txt_number.setText("物流单号："+orderDetailsBean.getKuaidi().getNumber());
            }
        }
    }

    private void initItem() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // The adapter takes the same list reference that init read, with one row per track.
        LookDetailsWuliuAdapter adapter = new LookDetailsWuliuAdapter(list);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_details_wuliu;
    }
}
