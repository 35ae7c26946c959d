/*
 * Carries one patient's queue entry. Department, date, queue number, title, source, visit time and
 * note are strings, while currentNumber and waitCount are ints. Every accessor only reads or
 * writes its own field, with no checks or conversions.
 */
package com.lannevan.tfwkpatients.bean;

public class QueueBean {
    /**
     * A primitive int, so a value that was never set reads as 0, just like an explicit 0.
     */
    private int currentNumber;
    private String note;
    private String patientId;
    private String patientName;
    private String queueDate;
    private String queueDept;
    private String queueDeptid;

    /**
     * These visitTime accessors sit above the field's declaration, which works because Java
     * resolves a field anywhere in the class body and the field has no initializer that depends on
     * order.
     */
    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    private String visitTime;
    /**
     * Held as a String while currentNumber is an int, so any caller that compares the two has to
     * convert one of them first.
     */
    private String queueNumber;
    private String queueSource;
    private String queueTitle;
    /**
     * Also a primitive int, so it defaults to 0 when the source gives no value.
     */
    private int waitCount;

    public int getCurrentNumber() {
        return currentNumber;
    }

    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getQueueDate() {
        return queueDate;
    }

    public void setQueueDate(String queueDate) {
        this.queueDate = queueDate;
    }

    public String getQueueDept() {
        return queueDept;
    }

    public void setQueueDept(String queueDept) {
        this.queueDept = queueDept;
    }

    public String getQueueDeptid() {
        return queueDeptid;
    }

    public void setQueueDeptid(String queueDeptid) {
        this.queueDeptid = queueDeptid;
    }

    public String getQueueNumber() {
        return queueNumber;
    }

    public void setQueueNumber(String queueNumber) {
        this.queueNumber = queueNumber;
    }

    public String getQueueSource() {
        return queueSource;
    }

    public void setQueueSource(String queueSource) {
        this.queueSource = queueSource;
    }

    public String getQueueTitle() {
        return queueTitle;
    }

    public void setQueueTitle(String queueTitle) {
        this.queueTitle = queueTitle;
    }

    public int getWaitCount() {
        return waitCount;
    }

    public void setWaitCount(int waitCount) {
        this.waitCount = waitCount;
    }
}
