/*
 * Holds a branch name and its list of DoctorPlanSubBean entries. The plain getters and setters
 * check nothing, so either field may be null.
 */
package com.lannevan.tfwkpatients.bean;

import java.util.List;

public class DoctorPlanBranchBean {
    private String branchName;
    private List<DoctorPlanSubBean> list;

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public List<DoctorPlanSubBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * getList.
     */
    public void setList(List<DoctorPlanSubBean> list) {
        this.list = list;
    }
}
