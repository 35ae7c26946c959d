/*
 * Shows a payment screen built from the activity_pay_1 layout, titles it from the pay string
 * resource when the view is initialized, and closes when the back image is tapped.
 */
package com.lannevan.tfwkpatients.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;

/**
 * @article 挂号支付
 */
public class PayActivity_takeNumber extends BaseActivity {

    /*控件*/
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_doctorName)
    TextView txtDoctorName;
    @BindView(R.id.txt_doctorType)
    TextView txtDoctorType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
    }

    /*
     * 初始化
     * */
    private void init() {
        txtTitle.setText(R.string.pay);
    }


    @OnClick({R.id.img_back, R.id.txt_doctorName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
