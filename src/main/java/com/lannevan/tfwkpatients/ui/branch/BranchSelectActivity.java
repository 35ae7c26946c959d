/*
 * Lets the user pick a branch from two lists, with top-level entries on the left and the selected
 * entry's sub-branches on the right, and then opens the doctor schedule screen. The target
 * constant passed to forward decides which plan is requested from BranchP and what a right-hand
 * tap passes on. onGetBranchPlan fills both columns with the first top-level entry preselected. A
 * left tap moves the selection and swaps in that entry's sub-branches.
 */
package com.lannevan.tfwkpatients.ui.branch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.BranchBean;
import com.lannevan.tfwkpatients.bean.CommitReturnVisitBean;
import com.lannevan.tfwkpatients.presenter.branch.BranchP;
import com.lannevan.tfwkpatients.presenter.branch.OnBranchPlanListener;
import com.lannevan.tfwkpatients.ui.branch.adapter.BranchLeftAdapter;
import com.lannevan.tfwkpatients.ui.branch.adapter.BranchRightAdapter;
import com.lannevan.tfwkpatients.ui.doctorplan.DoctorPlanActivity;

import java.util.ArrayList;

/**
 * 选择科室
 */
public class BranchSelectActivity extends BaseActivity implements OnBranchPlanListener {
    /**
     * Used for the registration targets; the return-visit bean is left null.
     */
    public static void forward(Activity mActivity, int target){
        forward(mActivity,target,null);
    }
    public static void forward(Activity mActivity, int target,CommitReturnVisitBean returnVisitBean){
        Bundle bundle = new Bundle();
        bundle.putInt("target",target);
        bundle.putSerializable("returnVisit",returnVisitBean);
        Intent intent = new Intent(mActivity,BranchSelectActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_branch_select;
    }

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    BranchLeftAdapter leftAdapter;
    BranchRightAdapter rightAdapter;
    BranchP mBranchP;
    int target;
    CommitReturnVisitBean returnVisitBean;

    /**
     * These values travel through the Intent and on to DoctorPlanActivity. Any other value loads
     * nothing and makes right-hand taps do nothing, because neither switch has a default case.
     */
    public static final int target_guahao_today = 0;//当日挂号
    public static final int target_guahao_yuyue = 1;//预约挂号
    public static final int target_fuzhen = 2;//复诊预约
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("选择科室");
        target = getIntent().getExtras().getInt("target");
        if(target==target_fuzhen){
            // Read only for the return-visit target, which is the only case in the right-hand
            // click handler that uses it.
            returnVisitBean = (CommitReturnVisitBean)getIntent().getExtras().getSerializable("returnVisit");
        }

        leftAdapter = new BranchLeftAdapter(new ArrayList<>());
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter.bindToRecyclerView(rvLeft);
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every flag before setting the tapped one so exactly one row is marked;
            // notifyDataSetChanged redraws all rows because the old selection may be anywhere in
            // the list.
            for (BranchBean bean : leftAdapter.getData()) {
                bean.setSelected(false);
            }
            leftAdapter.getData().get(position).setSelected(true);
            leftAdapter.notifyDataSetChanged();
            // rightAdapter is assigned further down but before any tap can happen, and the lambda
            // reads the field at click time.
            rightAdapter.setNewData(leftAdapter.getData().get(position).getSubBranch());
        });

        rightAdapter=new BranchRightAdapter(new ArrayList<>());
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter.bindToRecyclerView(rvRight);
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            BranchBean branchBean= rightAdapter.getData().get(position);
            switch (target){
                case target_guahao_today://当日挂号
                case target_guahao_yuyue: //预约挂号
                    DoctorPlanActivity.forward(this,branchBean.getBranchId(),branchBean.getBranchName(),target);
                    break;
                case target_fuzhen://复诊预约
                    // Stores the chosen sub-branch in the bean carried from the previous screen
                    // before passing it on.
                    returnVisitBean.setBranchBean(rightAdapter.getData().get(position));
                    DoctorPlanActivity.forward(this,branchBean.getBranchId(),branchBean.getBranchName(),target,returnVisitBean);
                    break;
            }
        });

        mBranchP = new BranchP(this);
        mBranchP.setOnBranchPlanListener(this);

        switch (target){
            case target_guahao_today://当日挂号
            case target_guahao_yuyue: //预约挂号
                // Registration targets request plan "1" and the return-visit target requests plan
                // "2"; the reply arrives in onGetBranchPlan.
                mBranchP.plan("1");
                break;
            case target_fuzhen://复诊预约
                mBranchP.plan("2");
                break;
        }
    }

    @Override
    public void onGetBranchPlan(ArrayList<BranchBean> listBean) {
        // Marks the first entry and shows its sub-branches before handing the list to the left
        // adapter, so the left column first draws with that row selected. An empty reply empties
        // the left column and leaves the right one as it was.
        if(!listBean.isEmpty()){
            listBean.get(0).setSelected(true);
            rightAdapter.setNewData(listBean.get(0).getSubBranch());
        }
        leftAdapter.setNewData(listBean);
    }
}
