/*
 * Holds one order as a Serializable set of fields, written through setters and read through
 * getters, with getId used when an order is cancelled. Most getters return the stored value
 * unchanged, null included. Four of them (customer phone, order timeout, specification and cost)
 * replace a null or empty value with a default, so their result is never null. Fields typed Object
 * accept any value and are handed back exactly as stored.
 */
package com.lannevan.tfwkpatients.ui.me.bean;

import android.text.TextUtils;

import com.lannevan.tfwkpatients.bean.ServiceTypeInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets an instance go through Java serialization, for example as a
 * Bundle or Intent extra. That only succeeds if every stored value, including each ServiceTypeInfo
 * in the list and whatever sits in the Object fields, is itself serializable.
 */
public class OrderBean implements Serializable {
    /**
     * The getter hands back this list reference itself, or null when it was never set, so changes
     * made to the returned list are seen by this object.
     */
    private List<ServiceTypeInfo> consumableList;
    private String id;
    /**
     * Stored as text. getOrderTimeout supplies the value used when it is absent.
     */
    private String orderTimeout;

    /**
     * Maps null or empty to "" so callers always get a string. Any other value, for example "123",
     * is returned as is.
     */
    public String getCustomerPhone() {
        if (TextUtils.isEmpty(customerPhone)) {
            return "";
        }
        return customerPhone;
    }

    /**
     * Falls back to the text "0" when the field is null or empty, so parsing the result as a
     * number gives zero instead of failing on null. Non-empty text is returned untouched, even if
     * it is not numeric.
     */
    public String getOrderTimeout() {
        if (TextUtils.isEmpty(orderTimeout)) {
            return "0";
        }
        return orderTimeout;
    }

    public void setOrderTimeout(String orderTimeout) {
        this.orderTimeout = orderTimeout;
    }

    public List<ServiceTypeInfo> getConsumableList() {
        return consumableList;
    }

    public void setConsumableList(List<ServiceTypeInfo> consumableList) {
        this.consumableList = consumableList;
    }

    private String serviceCname;

    public String getServiceCname() {
        return serviceCname;
    }

    public void setServiceCname(String serviceCname) {
        this.serviceCname = serviceCname;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    /**
     * Declared below its accessors. Field order has no effect on how the class behaves.
     */
    private String customerPhone;
    private String orderNo;
    private String cost;
    private String cost2;
    /**
     * Fields typed Object keep whatever value was assigned. Their getters do no conversion, so
     * callers must check the runtime type before using the value.
     */
    private Object fundCost;
    private Object accountCost;
    private String paymentType;
    private Object paymentVoucher;
    private String registDate;
    private String registHalf;
    private String createTime;
    private String planId;
    private Object reservationId;
    private String hisOrderId;
    private String orderStatus;
    private Object isEvaluation;
    private Object remark;

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    private String agreement;
    private String pickSingleId;

    public String getPickSingleId() {
        return pickSingleId;
    }

    public void setPickSingleId(String pickSingleId) {
        this.pickSingleId = pickSingleId;
    }

    private String serviceName;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    private String userId;
    private String totalAmount;
    private String serviceProjectId;
    /**
     * status and recestatus are ints, so an unset value reads as 0 rather than null. statusName is
     * separate text, and nothing keeps it in step with status.
     */
    private int status;
    private String statusName;
    private String serviceProjectSpecification;
    private String specificationSuk;
    private String mainPicture;
    private String attrImage;
    private String takeType;
    private String payMethod;
    private int recestatus;
    private String visitType;

    /**
     * Same fallback as getCustomerPhone: null or empty becomes "", and anything else is returned
     * unchanged.
     */
    public String getSpecificationSuk() {
        if (TextUtils.isEmpty(specificationSuk)) {
            return "";
        }
        return specificationSuk;
    }

    public void setSpecificationSuk(String specificationSuk) {
        this.specificationSuk = specificationSuk;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public void setMainPicture(String mainPicture) {
        this.mainPicture = mainPicture;
    }

    public String getAttrImage() {
        return attrImage;
    }

    public void setAttrImage(String attrImage) {
        this.attrImage = attrImage;
    }

    public String getTakeType() {
        return takeType;
    }

    public void setTakeType(String takeType) {
        this.takeType = takeType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public int getRecestatus() {
        return recestatus;
    }

    public void setRecestatus(int recestatus) {
        this.recestatus = recestatus;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getServiceProjectSpecification() {
        return serviceProjectSpecification;
    }

    public void setServiceProjectSpecification(String serviceProjectSpecification) {
        this.serviceProjectSpecification = serviceProjectSpecification;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getServiceProjectId() {
        return serviceProjectId;
    }

    public void setServiceProjectId(String serviceProjectId) {
        this.serviceProjectId = serviceProjectId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * This id is what the order list screen sends when it asks for an order to be cancelled.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String patientId;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public int getVisitId() {
        return visitId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }

    /**
     * visitId is an int, so an order that never had it set reports 0.
     */
    private int visitId;
    private String patientName;
    private String orderType;
    private String branchId;
    private String branchName;
    private String doctorId;
    private String doctorName;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * Returns "0" for a null or empty cost, for example when the field was never set. getCost2 has
     * no such fallback and can return null.
     */
    public String getCost() {
        if (TextUtils.isEmpty(cost)) {
            return "0";
        }

        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCost2() {
        return cost2;
    }

    public void setCost2(String cost2) {
        this.cost2 = cost2;
    }

    public Object getFundCost() {
        return fundCost;
    }

    public void setFundCost(Object fundCost) {
        this.fundCost = fundCost;
    }

    public Object getAccountCost() {
        return accountCost;
    }

    public void setAccountCost(Object accountCost) {
        this.accountCost = accountCost;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Object getPaymentVoucher() {
        return paymentVoucher;
    }

    public void setPaymentVoucher(Object paymentVoucher) {
        this.paymentVoucher = paymentVoucher;
    }

    public String getRegistDate() {
        return registDate;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    public String getRegistHalf() {
        return registHalf;
    }

    public void setRegistHalf(String registHalf) {
        this.registHalf = registHalf;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public Object getReservationId() {
        return reservationId;
    }

    public void setReservationId(Object reservationId) {
        this.reservationId = reservationId;
    }

    public String getHisOrderId() {
        return hisOrderId;
    }

    public void setHisOrderId(String hisOrderId) {
        this.hisOrderId = hisOrderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Object getIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(Object isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    public Object getRemark() {
        return remark;
    }

    /**
     * remark is held as Object. The reason typed in the cancel dialog is passed straight to OrderP
     * and is not stored here.
     */
    public void setRemark(Object remark) {
        this.remark = remark;
    }

}
