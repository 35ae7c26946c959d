package com.lannevan.tfwkpatients.presenter.branch;

import com.lannevan.tfwkpatients.bean.BranchBean;

import java.util.ArrayList;

/**
 * 功能模块：获取分院列表监听
 */
public interface OnBranchListListener {
    /**
     * 分院列表
     */
    void onGetBranchList(ArrayList<BranchBean> datas);
}
