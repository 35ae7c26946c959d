/*
 * A follow-up is held as plain getters and setters, with the visit it belongs to nested as
 * VisitBean and its attachments as a list of AttsBean. Every scalar field is a String, so statuses
 * and ids are compared as text. Because the bean travels as Gson JSON, the field names are the
 * JSON keys: renaming a field changes the key it is written and read under. A value sent under the
 * old name is then silently dropped when it is read back.
 */
package com.lannevan.tfwkpatients.ui.me.bean;

import com.lannevan.tfwkpatients.bean.AttsBean;

import java.util.List;

/**
 * A follow-up (/api/my/getReturns). It travels between screens as Gson JSON. returnStatus is
 * "0".."4"; isImprove and isMedicine are "Y"/"N" once answered.
 */
public class MyReturnListBean {
    private String returnId;
    private String patientName;
    /**
     * Compare it as text, for example "2".equals(getReturnStatus()). A null status matches none of
     * the values.
     */
    private String returnStatus;
    private String returnScheduledTime;
    private String symptomNow;
    /**
     * Both isImprove and isMedicine stay null until answered, so a check for "Y" must cope with
     * null as well as "N".
     */
    private String isImprove;
    private String isMedicine;
    private String inquiryDiagnosis;
    /**
     * May be null when the follow-up has no attachments, so check it before iterating.
     */
    private List<AttsBean> atts;
    /**
     * May be null; the visit number, doctor and patient ids are read through it.
     */
    private VisitBean visit;

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getReturnScheduledTime() {
        return returnScheduledTime;
    }

    public void setReturnScheduledTime(String returnScheduledTime) {
        this.returnScheduledTime = returnScheduledTime;
    }

    public String getSymptomNow() {
        return symptomNow;
    }

    public void setSymptomNow(String symptomNow) {
        this.symptomNow = symptomNow;
    }

    public String getIsImprove() {
        return isImprove;
    }

    public void setIsImprove(String isImprove) {
        this.isImprove = isImprove;
    }

    public String getIsMedicine() {
        return isMedicine;
    }

    public void setIsMedicine(String isMedicine) {
        this.isMedicine = isMedicine;
    }

    public String getInquiryDiagnosis() {
        return inquiryDiagnosis;
    }

    public void setInquiryDiagnosis(String inquiryDiagnosis) {
        this.inquiryDiagnosis = inquiryDiagnosis;
    }

    public List<AttsBean> getAtts() {
        return atts;
    }

    public void setAtts(List<AttsBean> atts) {
        this.atts = atts;
    }

    public VisitBean getVisit() {
        return visit;
    }

    public void setVisit(VisitBean visit) {
        this.visit = visit;
    }

    /**
     * The visit the follow-up belongs to.
     */
    public static class VisitBean {
        /**
         * Not the same type as MyEvaluationBean.VisitBean. This one carries the visit number, the
         * start time, the ids and the illness text.
         */
        private String visitNo;
        private String visitType;
        private String visitStart;
        /**
         * doctorId and patientId are Strings here, unlike the int id of MyPatientBean.
         */
        private String doctorId;
        private String patientId;
        private String buyMedicine;
        private String illnessDesc;

        public String getVisitNo() {
            return visitNo;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }

        public String getVisitType() {
            return visitType;
        }

        public void setVisitType(String visitType) {
            this.visitType = visitType;
        }

        public String getVisitStart() {
            return visitStart;
        }

        public void setVisitStart(String visitStart) {
            this.visitStart = visitStart;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getBuyMedicine() {
            return buyMedicine;
        }

        public void setBuyMedicine(String buyMedicine) {
            this.buyMedicine = buyMedicine;
        }

        public String getIllnessDesc() {
            return illnessDesc;
        }

        public void setIllnessDesc(String illnessDesc) {
            this.illnessDesc = illnessDesc;
        }
    }
}
