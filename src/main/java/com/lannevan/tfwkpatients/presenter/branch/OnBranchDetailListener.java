/*
 * Receives the branch detail from BranchP.getDetail's single-bean success callback.
 */
package com.lannevan.tfwkpatients.presenter.branch;

import com.lannevan.tfwkpatients.bean.BranchBean;

/**
 * 功能模块：获取分院详情监听
 */
public interface OnBranchDetailListener {
    void onGetBranchDetail(BranchBean branchBean);
}
