/*
 * Describes one lab report: header fields such as exam name, dates, requesting department and
 * patient details, an optional file location, and examItemInfoList with one ExamItemInfoListBean
 * per measured item. Every value, including age and each result, is kept as text. Nothing here
 * compares a result with anything or computes a value, and the list and fileUrl stay null when
 * unset.
 */
package com.lannevan.tfwkpatients.bean;

import java.util.List;

/**
 * A lab report of /api/report/getReportTestList or /api/report/getReportTest.
 */
public class ReportJYBean {
    private String examId;
    private String examName;
    private String examDate;
    /**
     * Exam date and report date are separate text fields, and no order between them is enforced.
     */
    private String reportDate;
    private String applyBranchName;
    private String patientName;
    private String patientSex;
    /**
     * Age is a String, so it is stored exactly as given and never parsed here.
     */
    private String age;
    private String fileUrl;
    /**
     * The getter returns this same list object, not a copy, so changes made through it show up in
     * the bean.
     */
    private List<ExamItemInfoListBean> examItemInfoList;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getApplyBranchName() {
        return applyBranchName;
    }

    public void setApplyBranchName(String applyBranchName) {
        this.applyBranchName = applyBranchName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public List<ExamItemInfoListBean> getExamItemInfoList() {
        return examItemInfoList;
    }

    public void setExamItemInfoList(List<ExamItemInfoListBean> examItemInfoList) {
        this.examItemInfoList = examItemInfoList;
    }

    /**
     * One measured item of the report.
     */
    public static class ExamItemInfoListBean {
        private String labRepItemName;
        /**
         * The result is text, so numeric and non-numeric outcomes share one field; nothing here
         * converts it or checks it against labContextstr.
         */
        private String labRepResult;
        private String labRepUnits;
        /**
         * Stored as received and never parsed by this class.
         */
        private String labContextstr;

        public String getLabRepItemName() {
            return labRepItemName;
        }

        public void setLabRepItemName(String labRepItemName) {
            this.labRepItemName = labRepItemName;
        }

        public String getLabRepResult() {
            return labRepResult;
        }

        public void setLabRepResult(String labRepResult) {
            this.labRepResult = labRepResult;
        }

        public String getLabRepUnits() {
            return labRepUnits;
        }

        public void setLabRepUnits(String labRepUnits) {
            this.labRepUnits = labRepUnits;
        }

        public String getLabContextstr() {
            return labContextstr;
        }

        public void setLabContextstr(String labContextstr) {
            this.labContextstr = labContextstr;
        }
    }
}
