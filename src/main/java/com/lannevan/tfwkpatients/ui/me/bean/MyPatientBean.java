/*
 * A patient of the user is held as plain getters and setters. The only client-side state is
 * choose; every other field holds what was set on it. Because the class is Serializable and
 * declares no serialVersionUID, the default one is computed from the class shape, so adding or
 * removing a field changes it.
 */
package com.lannevan.tfwkpatients.ui.me.bean;

import java.io.Serializable;

/**
 * A patient of the user (/api/patient/list). Serializable because it is passed back in Intents
 * and sits in CommitReturnVisitBean; Constants.patient holds the current one. choose is set on the
 * client only and marks the ticked row.
 */
public class MyPatientBean implements Serializable {
    /**
     * id is an int and defaults to 0 when not set, while patientId is a separate String field.
     * Setting one leaves the other unchanged.
     */
    private int id;
    private String patientId;
    private String name;
    private String sex;
    /**
     * An int, so a missing age reads as 0.
     */
    private int age;
    private String birthday;
    private String phone;
    private String certificateType;
    private String certificateNumber;
    private String caseNumber;
    private String filingType;
    /**
     * isDefault, isFiling and isRealname are kept as Strings. Compare them with equals on a
     * constant so that a null value does not throw.
     */
    private String isDefault;
    private String isFiling;
    private String isRealname;
    private String type;
    /**
     * An int, defaulting to 0 when not set.
     */
    private int userId;
    /**
     * false on every newly created object. It is not transient, so a ticked state travels along
     * when the bean is serialized into an Intent.
     */
    private boolean choose;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public String getFilingType() {
        return filingType;
    }

    public void setFilingType(String filingType) {
        this.filingType = filingType;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsFiling() {
        return isFiling;
    }

    public void setIsFiling(String isFiling) {
        this.isFiling = isFiling;
    }

    public String getIsRealname() {
        return isRealname;
    }

    public void setIsRealname(String isRealname) {
        this.isRealname = isRealname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
