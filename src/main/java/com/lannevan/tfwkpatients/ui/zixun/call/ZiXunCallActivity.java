/*
 * Phone-consultation screen. forward packs the chosen DoctorBean into the Intent under the key
 * "doctor" and starts it. The screen itself only sets its title and layout.
 */
package com.lannevan.tfwkpatients.ui.zixun.call;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.DoctorBean;

public class ZiXunCallActivity extends BaseActivity {

    /**
     * The receiver must read the bean back under the same "doctor" key.
     */
    public static void forward(Activity from, DoctorBean doctorBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("doctor", doctorBean);
        Intent intent = new Intent(from, ZiXunCallActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("电话咨询");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zi_xun_call;
    }
}
