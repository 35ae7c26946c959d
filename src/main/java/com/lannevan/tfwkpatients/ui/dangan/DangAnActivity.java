/*
 * Serves as the hub of the personal file. It shows the chosen patient's name and opens the
 * basic-info, risk, medical-record and report screens. Every target except the patient picker
 * needs Constants.patient to be set and to have a non-empty id. Without one, a toast asks the user
 * to pick a patient instead of navigating.
 */
package com.lannevan.tfwkpatients.ui.dangan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.ui.dangan.report.ReportActivity;
import com.lannevan.tfwkpatients.ui.me.activity.MyPatientActivity;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.utils.UIUtils;

public class DangAnActivity extends BaseActivity {

    @BindView(R.id.tv_person_name)
    TextView tv_person_name;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("个人档案");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.patient != null && !TextUtils.isEmpty(Constants.patient.getPatientId())) {
            tv_person_name.setText(Constants.patient.getName());
        }
    }

    @OnClick({R.id.view_jichu,
            R.id.view_weixian,
            R.id.view_bingli,
            R.id.view_jiancha,
            R.id.view_person})
    public void onViewClicked(View view) {
        // Choosing a patient is always allowed, because that is how the precondition checked below
        // gets satisfied.
        if (view.getId() == R.id.view_person) {
            MyPatientActivity.forward(this, 1);
        } else {
            // This one check protects all four screens below. BingLiActivity, for example, reads
            // Constants.patient.getPatientId() with no check of its own.
            if (Constants.patient == null || TextUtils.isEmpty(Constants.patient.getPatientId())) {
                UIUtils.toastShortMessage("请选择就诊人");
                return;
            }
            // Any id not listed here does nothing, but only the five ids in @OnClick are wired to
            // this method.
            switch (view.getId()) {
                case R.id.view_jichu: // 基础信息
                    IntentUtils.startActivity(this, BaseInfoActivity.class);
                    break;
                case R.id.view_weixian: // 危险信息
                    IntentUtils.startActivity(this, DangerActivity.class);
                    break;
                case R.id.view_bingli: // 病历资料
                    IntentUtils.startActivity(this, BingLiActivity.class);
                    break;
                case R.id.view_jiancha: // 检查报告
                    IntentUtils.startActivity(this, ReportActivity.class);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dang_an;
    }
}
