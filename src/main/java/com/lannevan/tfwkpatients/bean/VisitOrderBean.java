/*
 * Plain data holder for one visit: scalar fields plus three nested objects and a list of
 * attachments, each with a getter and setter and no logic. The nested types are static classes, so
 * each can be built on its own, and VisitBean reuses PatientInfoBean for its patient. Getters hand
 * back the stored objects and list themselves, so changes made through them show up in this bean.
 * Every nested type is Serializable as well, because serializing the outer bean also writes out
 * each object it references.
 */
package com.lannevan.tfwkpatients.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A consultation (visit) with its doctor, patient, attachments and, once rated, the evaluation.
 * Serializable because OrderDetailsBean carries it in an Intent.
 */
public class VisitOrderBean implements Serializable {
    /**
     * An int, unlike doctorId, so it starts at 0 when never set.
     */
    private int visitId;
    private String visitType;
    /**
     * Kept as text; nothing here parses it as a number, so its format is whatever was set.
     */
    private String visitCost;
    private String visitStart;
    private String visitQuestion;
    private String buyMedicine;
    private String illnessDesc;
    /**
     * A String id, while visitId is an int, so the two are not compared the same way.
     */
    private String doctorId;
    /**
     * Null until set. Java serialization of this bean also writes this list object, so the List
     * put here has to be serializable along with its AttsBean elements.
     */
    private List<AttsBean> atts;
    /**
     * The three nested objects are null until set, so a bean that lacks one returns null from its
     * getter.
     */
    private DoctorInfoBean doctorInfo;
    private PatientInfoBean patientInfo;
    private VisitEvaluationInfoBean visitEvaluationInfo;

    public int getVisitId() {
        return visitId;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getVisitCost() {
        return visitCost;
    }

    public void setVisitCost(String visitCost) {
        this.visitCost = visitCost;
    }

    public String getVisitStart() {
        return visitStart;
    }

    public void setVisitStart(String visitStart) {
        this.visitStart = visitStart;
    }

    public String getVisitQuestion() {
        return visitQuestion;
    }

    public void setVisitQuestion(String visitQuestion) {
        this.visitQuestion = visitQuestion;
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

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * bean.
     */
    public List<AttsBean> getAtts() {
        return atts;
    }

    /**
     * Keeps the caller's list without copying, so later changes to that list are seen here.
     */
    public void setAtts(List<AttsBean> atts) {
        this.atts = atts;
    }

    public DoctorInfoBean getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(DoctorInfoBean doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public PatientInfoBean getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(PatientInfoBean patientInfo) {
        this.patientInfo = patientInfo;
    }

    public VisitEvaluationInfoBean getVisitEvaluationInfo() {
        return visitEvaluationInfo;
    }

    public void setVisitEvaluationInfo(VisitEvaluationInfoBean visitEvaluationInfo) {
        this.visitEvaluationInfo = visitEvaluationInfo;
    }

    /**
     * An attached picture.
     */
    public static class AttsBean implements Serializable {
        /**
         * The picture's location as text; nothing here checks or loads it.
         */
        private String attUrl;

        public String getAttUrl() {
            return attUrl;
        }

        public void setAttUrl(String attUrl) {
            this.attUrl = attUrl;
        }
    }

    /**
     * The doctor of the visit; isAttention is "Y" when the user follows them.
     */
    public static class DoctorInfoBean implements Serializable {
        /**
         * All doctor fields are Strings and are null until set, including isAttention.
         */
        private String doctorName;
        private String titleName;
        private String branchName;
        private String photoUrl;
        private String introduce;
        private String isAttention;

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

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }
    }

    /**
     * The patient of the visit.
     */
    public static class PatientInfoBean implements Serializable {
        /**
         * Nested here but also used by VisitBean, so a change to these fields changes what both
         * beans read.
         */
        private String name;
        private String sex;
        /**
         * An int, so it reads 0 when never set, while sex stays a String.
         */
        private int age;
        private String phone;
        private String certificateNumber;
        private String caseNumber;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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
    }

    /**
     * The user's rating of the visit.
     */
    public static class VisitEvaluationInfoBean implements Serializable {
        /**
         * An int that starts at 0; nothing here limits it to a star range.
         */
        private int evaluationStar;
        private String content;

        public int getEvaluationStar() {
            return evaluationStar;
        }

        public void setEvaluationStar(int evaluationStar) {
            this.evaluationStar = evaluationStar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
