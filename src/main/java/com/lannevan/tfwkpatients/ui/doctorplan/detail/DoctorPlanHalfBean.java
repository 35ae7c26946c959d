package com.lannevan.tfwkpatients.ui.doctorplan.detail;

import com.lannevan.tfwkpatients.bean.DoctorPlanSubBean;

import java.util.List;

/**
 * The slots of one date and half day ("AM"/"PM") of a department plan, built by
 * DoctorPlanBranchAdapter; cost is that of the first slot.
 */
public class DoctorPlanHalfBean {
    private String date;
    private String half;
    private String cost;
    private List<DoctorPlanSubBean> subList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHalf() {
        return half;
    }

    public void setHalf(String half) {
        this.half = half;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public List<DoctorPlanSubBean> getSubList() {
        return subList;
    }

    public void setSubList(List<DoctorPlanSubBean> subList) {
        this.subList = subList;
    }
}
