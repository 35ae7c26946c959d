/*
 * Opens the video consultation screen. forward packs the chosen doctor into the launch intent and
 * starts it, and the screen sets its title and uses the activity_zi_xun_call layout.
 */
package com.lannevan.tfwkpatients.ui.zixun.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.DoctorBean;

public class ZiXunVideoActivity extends BaseActivity {

    public static void forward(Activity activity, DoctorBean doctorBean) {
        Bundle bundle = new Bundle();
        // DoctorBean must be Serializable for this put, and whoever reads it back must use the
        // same "doctor" key.
        bundle.putSerializable("doctor", doctorBean);
        Intent intent = new Intent(activity, ZiXunVideoActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("视频咨询");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zi_xun_call;
    }
}
