/*
 * A rating entry is held as plain getters and setters. The order and the visit it refers to are
 * nested as OrderInfoBean and VisitBean. No field is derived from another, so each value is
 * exactly what was set.
 */
package com.lannevan.tfwkpatients.ui.me.bean;

/**
 * A rating the user gave (/api/my/getEvaluations), also used for a doctor's ratings. evaluationStar
 * is 0 to 5.
 */
public class MyEvaluationBean {
    private String content;
    private String createTime;
    private String doctorName;
    /**
     * Being an int, a missing star value reads as 0, which looks the same as an explicit rating of
     * 0.
     */
    private int evaluationStar;
    /**
     * May be null when the entry comes without order data, so check it before reading orderNo or
     * patientName.
     */
    private OrderInfoBean orderInfo;
    private VisitBean visit;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public int getEvaluationStar() {
        return evaluationStar;
    }

    public void setEvaluationStar(int evaluationStar) {
        this.evaluationStar = evaluationStar;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public VisitBean getVisit() {
        return visit;
    }

    public void setVisit(VisitBean visit) {
        this.visit = visit;
    }

    /**
     * The order that was rated.
     */
    public static class OrderInfoBean {
        private String orderNo;
        private String patientName;
        /**
         * visitType appears both here and in VisitBean. The two are separate fields, and setting
         * one leaves the other unchanged.
         */
        private String visitType;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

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
    }

    /**
     * The rated visit: visitType (e.g. IMG_INQUIRY) and visitStatus (e.g. VISIT_SERVED).
     */
    public static class VisitBean {
        /**
         * This VisitBean is nested in MyEvaluationBean and is a different type from
         * MyReturnListBean.VisitBean, which has other fields.
         */
        private String visitType;
        private String visitStatus;

        public String getVisitType() {
            return visitType;
        }

        public void setVisitType(String visitType) {
            this.visitType = visitType;
        }

        public String getVisitStatus() {
            return visitStatus;
        }

        public void setVisitStatus(String visitStatus) {
            this.visitStatus = visitStatus;
        }
    }
}
