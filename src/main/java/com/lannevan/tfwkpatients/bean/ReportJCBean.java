/*
 * Holds one report's details as strings: patient identity, dates, doctors, item, method,
 * description, diagnoses and a file URL. Most getters turn a null or empty field into an empty
 * string through TextUtils.isEmpty. getFileUrl, getPatientBirthday, getPatientId, getPatientSex
 * and getSheetId skip that check and can return null. Setters store values unchanged, so the
 * mapping to an empty string happens only on read and the field itself can still hold null.
 */
package com.lannevan.tfwkpatients.bean;

import android.text.TextUtils;

/*
 * 检测报告bean
 *  */
public class ReportJCBean {

    /**
     * Age is kept as text, and nothing in this class parses it or checks its range.
     */
    private String age;
    private String applyBranchName;
    private String checkDate;
    private String clinicalDiagnosis;
    private String confirmDate;
    private String confirmDoctorName;
    private String description;
    private String diagnosis;
    private String fileUrl;
    private String itemName;
    private String method;
    private String patientBirthday;
    private String patientId;
    private String patientName;
    private String patientSex;
    private String reportDate;
    private String reportDoctorName;
    private String sheetId;

    public String getAge() {
        // TextUtils.isEmpty is true for both null and "", so a never-set age comes back as "" and
        // never as null.
        if (TextUtils.isEmpty(age)) return "";
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getApplyBranchName() {
        if (TextUtils.isEmpty(applyBranchName)) return "";
        return applyBranchName;
    }

    public void setApplyBranchName(String applyBranchName) {
        this.applyBranchName = applyBranchName;
    }

    public String getCheckDate() {
        if (TextUtils.isEmpty(checkDate)) return "";
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getClinicalDiagnosis() {
        // The same null-to-empty rule applies here and in each guarded getter below, so callers
        // can concatenate or display the result without a null test.
        if (TextUtils.isEmpty(clinicalDiagnosis)) return "";
        return clinicalDiagnosis;
    }

    public void setClinicalDiagnosis(String clinicalDiagnosis) {
        this.clinicalDiagnosis = clinicalDiagnosis;
    }

    public String getConfirmDate() {
        if (TextUtils.isEmpty(confirmDate)) return "";
        return confirmDate;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public String getConfirmDoctorName() {
        if (TextUtils.isEmpty(confirmDoctorName)) return "";
        return confirmDoctorName;
    }

    public void setConfirmDoctorName(String confirmDoctorName) {
        this.confirmDoctorName = confirmDoctorName;
    }

    public String getDescription() {
        if (TextUtils.isEmpty(description)) return "";
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiagnosis() {
        if (TextUtils.isEmpty(diagnosis)) return "";
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getFileUrl() {
        // Has no empty check, unlike most getters: a missing URL comes back as null, so callers
        // need to test it before they use it.
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getItemName() {
        if (TextUtils.isEmpty(itemName)) return "";
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getMethod() {
        if (TextUtils.isEmpty(method)) return "";
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Returns the raw field, so null passes straight through.
     */
    public String getPatientBirthday() {
        return patientBirthday;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    /**
     * Returns the raw field, so null passes straight through.
     */
    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        if (TextUtils.isEmpty(patientName)) return "";
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * Returns the raw field, so null passes straight through, and this class does not interpret
     * the sex text.
     */
    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getReportDate() {
        if (TextUtils.isEmpty(reportDate)) return "";
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getReportDoctorName() {
        if (TextUtils.isEmpty(reportDoctorName)) return "";
        return reportDoctorName;
    }

    public void setReportDoctorName(String reportDoctorName) {
        this.reportDoctorName = reportDoctorName;
    }

    /**
     * Returns the raw field, so null passes straight through.
     */
    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }
}
