package com.lannevan.tfwkpatients.bean;

/**
 * One consultation record of a doctor (/api/visit/list). visitType is e.g. IMG_INQUIRY. The patient
 * comes nested as patientInfo, as in VisitOrderBean.
 */
public class VisitBean {
    private VisitOrderBean.PatientInfoBean patientInfo;
    private String visitType;
    private String illnessDesc;
    private String visitStart;

    public VisitOrderBean.PatientInfoBean getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(VisitOrderBean.PatientInfoBean patientInfo) {
        this.patientInfo = patientInfo;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getIllnessDesc() {
        return illnessDesc;
    }

    public void setIllnessDesc(String illnessDesc) {
        this.illnessDesc = illnessDesc;
    }

    public String getVisitStart() {
        return visitStart;
    }

    public void setVisitStart(String visitStart) {
        this.visitStart = visitStart;
    }
}
