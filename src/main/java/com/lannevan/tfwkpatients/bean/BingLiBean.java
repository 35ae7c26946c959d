/*
 * Holds one medical-record card as plain mutable fields; every field except type is text, so
 * values such as birthday and adviceDate stay exactly as given and are not parsed here.
 */
package com.lannevan.tfwkpatients.bean;

/**
 * One medical-record card of /api/record/getRecordCasesList. type is set by BingLiP: 0 for a
 * hospital record, 1 for an online prescription.
 */
public class BingLiBean {
    /**
     * No field is given a default, so any String field that is never set reads as null.
     */
    private String historyId;
    private String patientName;
    private String gender;
    /**
     * birthday and adviceDate are plain strings; any date arithmetic must parse them first.
     */
    private String birthday;
    private String patientTypeName;
    private String illDescription;
    private String branchName;
    private String doctorName;
    private String diagnosis;
    private String adviceDate;
    /**
     * adviceIds is one string; this class does not split it.
     */
    private String adviceIds;
    /**
     * fileUrl is kept as given; nothing here checks or resolves it.
     */
    private String fileUrl;
    /**
     * An int defaults to 0, so a card whose type is never set counts as a hospital record.
     */
    private int type;

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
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

    public String getPatientTypeName() {
        return patientTypeName;
    }

    public void setPatientTypeName(String patientTypeName) {
        this.patientTypeName = patientTypeName;
    }

    public String getIllDescription() {
        return illDescription;
    }

    public void setIllDescription(String illDescription) {
        this.illDescription = illDescription;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getAdviceDate() {
        return adviceDate;
    }

    public void setAdviceDate(String adviceDate) {
        this.adviceDate = adviceDate;
    }

    public String getAdviceIds() {
        return adviceIds;
    }

    public void setAdviceIds(String adviceIds) {
        this.adviceIds = adviceIds;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted; only 0 and 1 have a stated meaning.
     */
    public void setType(int type) {
        this.type = type;
    }
}
