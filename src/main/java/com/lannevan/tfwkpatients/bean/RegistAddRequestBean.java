/*
 * Collects the values of one registration request in twelve text fields, set one by one and read
 * back through getters. Nothing is checked or defaulted, so any field left unset stays null.
 */
package com.lannevan.tfwkpatients.bean;

/**
 * The parameters of a registration request, filled on the client.
 */
public class RegistAddRequestBean {
    /**
     * planId and orderType appear only here; the other ten names, such as reservationId, branchId
     * and cost2, match QuHaoBean's fields.
     */
    private String planId;
    private String reservationId;
    /**
     * Typed as String, so any order-type value is accepted without a range check.
     */
    private String orderType;
    private String patientId;
    private String branchId;
    private String branchName;
    private String doctorId;
    private String doctorName;
    /**
     * Date and half-day are separate strings, and no format is enforced on either.
     */
    private String registDate;
    private String registHalf;
    /**
     * Both costs are text, so a value like "12.00" is kept exactly as set, with no rounding or
     * parsing.
     */
    private String cost;
    private String cost2;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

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

    public String getRegistDate() {
        return registDate;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    public String getRegistHalf() {
        return registHalf;
    }

    public void setRegistHalf(String registHalf) {
        this.registHalf = registHalf;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCost2() {
        return cost2;
    }

    public void setCost2(String cost2) {
        this.cost2 = cost2;
    }
}
