/*
 * Describes one billable advice line together with the patient it belongs to, all as text fields.
 * Being Serializable, it can travel inside the nested lists of PaymentOrderListItemBean, whose
 * ParentsBean holds a List of these.
 */
package com.lannevan.tfwkpatients.bean;

import java.io.Serializable;

/**
 * One advice (drug or examination) to pay for, with the patient it belongs to.
 */
public class PaymentOrderBean implements Serializable {
    private String adviceId;
    private String adviceName;
    /**
     * Quantity, unit and cost are strings, so summing costs (e.g. "10.50" and "4.00" into 14.50)
     * needs parsing first, and Double.parseDouble throws on null or non-numeric text.
     */
    private String adviceQuantity;
    private String adviceUnit;
    private String adviceCost;
    /**
     * The patient's name, gender and birthday are repeated on every advice line rather than held
     * once per visit.
     */
    private String patientName;
    private String gender;
    private String birthday;

    public String getAdviceId() {
        return adviceId;
    }

    public void setAdviceId(String adviceId) {
        this.adviceId = adviceId;
    }

    public String getAdviceName() {
        return adviceName;
    }

    public void setAdviceName(String adviceName) {
        this.adviceName = adviceName;
    }

    public String getAdviceQuantity() {
        return adviceQuantity;
    }

    public void setAdviceQuantity(String adviceQuantity) {
        this.adviceQuantity = adviceQuantity;
    }

    public String getAdviceUnit() {
        return adviceUnit;
    }

    public void setAdviceUnit(String adviceUnit) {
        this.adviceUnit = adviceUnit;
    }

    public String getAdviceCost() {
        return adviceCost;
    }

    public void setAdviceCost(String adviceCost) {
        this.adviceCost = adviceCost;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
