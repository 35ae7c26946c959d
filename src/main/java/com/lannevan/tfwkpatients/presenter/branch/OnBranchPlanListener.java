package com.lannevan.tfwkpatients.presenter.branch;

import com.lannevan.tfwkpatients.bean.BranchBean;

import java.util.ArrayList;

/**
 * 功能模块：获取分院计划安排监听
 */
public interface OnBranchPlanListener {
    /**
     * 分院计划安排
     */
    void onGetBranchPlan(ArrayList<BranchBean> datas);
}
