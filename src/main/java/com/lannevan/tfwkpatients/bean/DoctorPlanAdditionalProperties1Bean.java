/*
 * Holds one doctor's plan for a day as mutable fields: who the doctor is, the date, the remaining
 * count and the slot list sub. Every field except sub is text, so dates and counts are not parsed
 * here.
 */
package com.lannevan.tfwkpatients.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A doctor's plan for one day: the doctor, the remaining slots and the slots themselves (sub).
 * Serializable because it travels in a Bundle and inside CommitReturnVisitBean.
 */
public class DoctorPlanAdditionalProperties1Bean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class's shape; a serialized
     * copy reads back only into a class of the same shape.
     */
    private String branchId;
    private String doctorId;
    private String doctorName;
    private String titleId;
    private String titleName;
    private String photoUrl;
    private String introduce;
    private String expert;
    /**
     * registDate and registRemain are plain strings; a count such as "5" must be parsed before any
     * arithmetic.
     */
    private String registDate;
    private String registRemain;
    /**
     * Serializing this bean also writes every DoctorPlanSubBean in sub, which is Serializable; the
     * list object itself must be Serializable too, as ArrayList is.
     */
    private List<DoctorPlanSubBean> sub;

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public String getRegistDate() {
        return registDate;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    public String getRegistRemain() {
        return registRemain;
    }

    public void setRegistRemain(String registRemain) {
        this.registRemain = registRemain;
    }

    /**
     * Returns the live list, so edits made through it change this bean.
     */
    public List<DoctorPlanSubBean> getSub() {
        return sub;
    }

    public void setSub(List<DoctorPlanSubBean> sub) {
        this.sub = sub;
    }
}
