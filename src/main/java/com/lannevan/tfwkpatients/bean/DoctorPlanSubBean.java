/*
 * Holds one slot as text fields: its id, department name, cost, half-day, remaining count, and
 * visit date and time.
 */
package com.lannevan.tfwkpatients.bean;

import java.io.Serializable;

/**
 * One bookable slot of a plan. registRemain is a number in text; registHalf is "AM" or "PM".
 * Serializable because CommitReturnVisitBean carries the chosen slot.
 */
public class DoctorPlanSubBean implements Serializable {
    private String id;
    private String branchName;
    /**
     * cost is text too, so any sum or comparison must parse it first.
     */
    private String cost;
    private String registHalf;
    /**
     * Parse this before use: Integer.parseInt("3") gives 3, while empty or non-numeric text throws
     * NumberFormatException, and so does null.
     */
    private String registRemain;
    /**
     * visitDate and visitTime are separate strings; nothing here joins or checks them.
     */
    private String visitDate;
    private String visitTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getRegistHalf() {
        return registHalf;
    }

    public void setRegistHalf(String registHalf) {
        this.registHalf = registHalf;
    }

    public String getRegistRemain() {
        return registRemain;
    }

    public void setRegistRemain(String registRemain) {
        this.registRemain = registRemain;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }
}
