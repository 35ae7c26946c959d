/*
 * Holds one department and, through subBranch, its child departments, so a list of these forms a
 * tree; doctors lists the department's doctors.
 */
package com.lannevan.tfwkpatients.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A department. Serializable because CommitReturnVisitBean carries it. subBranch holds the child
 * departments of a parent; selected is set on the client only and marks the picked row.
 */
public class BranchBean implements Serializable {
    private String branchId;
    private String branchName;
    private String imgUrl;
    private String remark;
    /**
     * Serializing a BranchBean also serializes doctors and subBranch, so every object they hold
     * must be Serializable too, or writing fails with NotSerializableException.
     */
    private List<DoctorBean> doctors;
    /**
     * Declared as ArrayList, a Serializable class, rather than as List.
     */
    private ArrayList<BranchBean> subBranch;
    /**
     * Defaults to false until setSelected(true) is called.
     */
    private boolean selected;

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<DoctorBean> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<DoctorBean> doctors) {
        this.doctors = doctors;
    }

    /**
     * Returns the live list, so changes made through it alter this bean.
     */
    public ArrayList<BranchBean> getSubBranch() {
        return subBranch;
    }

    public void setSubBranch(ArrayList<BranchBean> subBranch) {
        this.subBranch = subBranch;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
