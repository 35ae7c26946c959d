package com.lannevan.tfwkpatients.bean;

/**
 * One consultation record of a doctor (/api/visit/list). visitType is e.g. IMG_INQUIRY.
 */
public class VisitBean {
    private String patientName;
    private String visitType;
    private String illnessDesc;
    private String visitStart;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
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
