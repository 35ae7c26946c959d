/*
 * Holds one booked registration as fifteen text fields. They pair ids with display names for the
 * booking, patient, department and doctor, and add the date, half-day, visit time, registration
 * number and two cost values. Nothing is validated or derived here: each field is whatever was
 * set, and null by default.
 */
package com.lannevan.tfwkpatients.bean;

import java.io.Serializable;

/**
 * A booked registration waiting to be taken. Serializable because it is passed in a Bundle.
 */
public class QuHaoBean implements Serializable {
    /**
     * Most field names match RegistAddRequestBean, but registOrderId, reserveName, titleName,
     * visitTime and registNumber exist only here. registOrderId and reservationId are independent
     * fields, and neither is derived from the other.
     */
    private String registOrderId;
    private String reservationId;
    private String reserveName;
    private String patientId;
    private String branchId;
    private String branchName;
    private String doctorId;
    private String doctorName;
    private String titleName;
    private String registDate;
    /**
     * The half-day is held apart from registDate, so a full slot description needs both fields
     * together.
     */
    private String registHalf;
    private String visitTime;
    private String registNumber;
    /**
     * cost and cost2 are both text and are stored side by side; this class never adds or compares
     * them.
     */
    private String cost;
    private String cost2;

    public String getRegistOrderId() {
        return registOrderId;
    }

    public void setRegistOrderId(String registOrderId) {
        this.registOrderId = registOrderId;
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getReserveName() {
        return reserveName;
    }

    public void setReserveName(String reserveName) {
        this.reserveName = reserveName;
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

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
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

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getRegistNumber() {
        return registNumber;
    }

    public void setRegistNumber(String registNumber) {
        this.registNumber = registNumber;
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
