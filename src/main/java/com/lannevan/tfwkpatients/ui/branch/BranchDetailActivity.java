/*
 * Shows one branch's description and its doctors, and lets the user start same-day or advance
 * registration or follow a doctor. The branch id arrives in the launching Intent from forward, and
 * initView asks BranchP for the detail. onGetBranchDetail stores the returned bean, fills the
 * description and builds or refreshes the doctor list. A follow tap goes through DoctorP, whose
 * onAttention callback asks BranchP for the detail again, so the reply comes back through
 * onGetBranchDetail. Registration and follow actions first check for a user and a non-empty token,
 * and open the login screen if either is missing.
 */
package com.lannevan.tfwkpatients.ui.branch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.BranchBean;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.presenter.branch.BranchP;
import com.lannevan.tfwkpatients.presenter.branch.OnBranchDetailListener;
import com.lannevan.tfwkpatients.presenter.doctor.DoctorP;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.ui.doctordetail.DoctorDetailActivity;
import com.lannevan.tfwkpatients.ui.doctorplan.DoctorPlanActivity;
import com.lannevan.tfwkpatients.ui.follow.DoctorAdapter;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.IntentUtils;

/**
 * 科室详情
 */
public class BranchDetailActivity extends BaseActivity implements OnBranchDetailListener,DoctorAdapter.OnClickAttentionListener,DoctorP.OnAttentionListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_branch_detail;
    }

    public static void forward(Activity mActivity, String branchId){
        Bundle bundle = new Bundle();
        bundle.putString("branchId",branchId);
        Intent intent = new Intent(mActivity,BranchDetailActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @BindView(R.id.rv_doctor)
    RecyclerView rvDoctor;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    String branchId;
    BranchP mBranchP;
    DoctorP mDoctorP;

    /**
     * Null until the first detail reply arrives; onViewClicked falls back to an empty branch name
     * in that case.
     */
    BranchBean branchBean;
    DoctorAdapter doctorAdapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        branchId = getIntent().getExtras().getString("branchId");
        setTitle("科室详情");

        mBranchP = new BranchP(this);
        mBranchP.setOnBranchDetailListener(this);
        // Sends the user id as text, or "-1" when nobody is logged in; for example, a user with id
        // 42 sends "42".
        mBranchP.getDetail(branchId,Constants.userInfo==null?"-1":""+ Constants.userInfo.getId());

        mDoctorP = new DoctorP(this);
        mDoctorP.setOnAttentionListener(this);
    }

    @OnClick({R.id.view_dangri, R.id.view_yuyue})
    public void onViewClicked(View view) {
        // Without a user or token, a toast and the login screen replace the chosen action, and
        // nothing is forwarded.
        if(Constants.userInfo==null||TextUtils.isEmpty(Constants.token)){
            Toast.makeText(mContext,"请登录后使用",Toast.LENGTH_SHORT).show();
            IntentUtils.startActivity(this, LoginActivity.class);
            return;
        }
        String branchName = branchBean==null?"":branchBean.getBranchName();
        switch (view.getId()) {
            case R.id.view_dangri://当日就诊
                // Both buttons open the same doctor schedule screen and differ only in the target
                // constant defined by BranchSelectActivity.
                DoctorPlanActivity.forward(this,branchId,branchName, BranchSelectActivity.target_guahao_today);
                break;
            case R.id.view_yuyue://预约就诊
                DoctorPlanActivity.forward(this,branchId,branchName, BranchSelectActivity.target_guahao_yuyue);
                break;
        }
    }

    @Override
    public void onGetBranchDetail(BranchBean branchBean) {
        this.branchBean = branchBean;
        tvShuoming.setText(branchBean.getRemark());

        setDoctorAdapter();
    }

    private void setDoctorAdapter() {
        // Only the first reply configures the RecyclerView. Later replies just swap the data, so
        // the divider decoration and listeners are not added again, which would otherwise stack
        // extra dividers.
        if(doctorAdapter==null){
            doctorAdapter = new DoctorAdapter(branchBean.getDoctors());
            doctorAdapter.setOnClickAttentionListener(this);
            rvDoctor.setLayoutManager(new LinearLayoutManager(this));
            rvDoctor.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            doctorAdapter.bindToRecyclerView(rvDoctor);
            // Reads the doctor from the adapter's current data at click time, so the lookup stays
            // correct after setNewData.
            doctorAdapter.setOnItemClickListener((adapter, view, position) -> DoctorDetailActivity.forward(this,doctorAdapter.getData().get(position).getDoctorId()));
        }else {
            doctorAdapter.setNewData(branchBean.getDoctors());
        }
    }

    @Override
    public void OnClickAttention(DoctorBean bean, int position) {
        if(Constants.userInfo==null||TextUtils.isEmpty(Constants.token)){
            Toast.makeText(mContext,"请登录后使用",Toast.LENGTH_SHORT).show();
            IntentUtils.startActivity(this, LoginActivity.class);
            return;
        }
        mDoctorP.attention(bean.getDoctorId());
    }

    @Override
    public void onAttention() {
        // Reloads with an extra false argument that the first load in initView does not pass; the
        // reply again lands in onGetBranchDetail.
        mBranchP.getDetail(branchId,""+Constants.userInfo.getId(),false);
    }
}
