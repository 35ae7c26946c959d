/*
 * Holds one service order as submitted. It covers the order number, isPay, payment type, service
 * and project fields, consumable fields, service time, user contact details, patient and condition
 * text, treatmentProof, physicalConditionUrls, three double amounts and a list of ServiceTypeInfo
 * items. It implements Serializable, so Java serialization writes every field. The list and its
 * elements must be serializable too, or writing fails with NotSerializableException. Getters for
 * suk, hcText, service type, service name, service time, user name, phone, address, patientInfo
 * and physicalCondition map null or empty text to "". All other getters return their fields raw.
 */
package com.lannevan.tfwkpatients.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 提交整理request Bean
 */
public class ServiceRequestBean implements Serializable {

    private String orderNo;
    /**
     * An int rather than a boolean, and 0 until it is set. Callers decide which values it takes.
     */
    private int isPay;
    private String openid;
    private String agreement;
    private String serviceTypeName;
    private String serviceName;
    private String serviceProjectId;
    private String serviceProjectSpecification;
    private String isConsumable;
    /**
     * A single String, so any grouping of several IDs inside it is left to the caller to build and
     * parse.
     */
    private String consumableIds;
    private String serviceTime;
    private String userId;
    private String userName;
    private String userPhone;
    private String userAddress;
    private String patientInfo;
    private String physicalCondition;
    private String physicalConditionUrls;
    private String treatmentProof;
    /**
     * cost, totalAmount and sukPrice are doubles, which hold binary fractions: for example 0.1 +
     * 0.2 evaluates to 0.30000000000000004, so text shown from these needs explicit rounding or
     * formatting.
     */
    private double cost;
    private String remark;
    private String paymentType;
    private double totalAmount;
    private String suk;
    private String hcText;
    private double sukPrice;
    /**
     * Serialized along with the bean, so every element must be Serializable for the whole object
     * to be written.
     */
    private List<ServiceTypeInfo> serviceHCList;

    public double getSukPrice() {
        return sukPrice;
    }

    public void setSukPrice(double sukPrice) {
        this.sukPrice = sukPrice;
    }

    /**
     * Returns the stored reference itself rather than a copy, so changes made through it also
     * change this bean.
     */
    public List<ServiceTypeInfo> getServiceHCList() {
        return serviceHCList;
    }

    public void setServiceHCList(List<ServiceTypeInfo> serviceHCList) {
        this.serviceHCList = serviceHCList;
    }

    public String getSuk() {
        // TextUtils.isEmpty covers both null and "", so a suk that was never set reads as "" here,
        // while the field stays null.
        if (TextUtils.isEmpty(suk)) return "";
        return suk;
    }

    public String getHcText() {
        if (TextUtils.isEmpty(hcText)) return "";
        return hcText;
    }

    public void setHcText(String hcText) {
        this.hcText = hcText;
    }

    public void setSuk(String suk) {
        this.suk = suk;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getServiceTypeName() {
        if (TextUtils.isEmpty(serviceTypeName)) return "";
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getServiceName() {
        if (TextUtils.isEmpty(serviceName)) return "";
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceProjectId() {
        return serviceProjectId;
    }

    public void setServiceProjectId(String serviceProjectId) {
        this.serviceProjectId = serviceProjectId;
    }

    public String getServiceProjectSpecification() {
        return serviceProjectSpecification;
    }

    public void setServiceProjectSpecification(String serviceProjectSpecification) {
        this.serviceProjectSpecification = serviceProjectSpecification;
    }

    /**
     * Kept as a String rather than a boolean, and returned raw, so it may be null.
     */
    public String getIsConsumable() {
        return isConsumable;
    }

    public void setIsConsumable(String isConsumable) {
        this.isConsumable = isConsumable;
    }

    public String getConsumableIds() {
        return consumableIds;
    }

    public void setConsumableIds(String consumableIds) {
        this.consumableIds = consumableIds;
    }

    public String getServiceTime() {
        if (TextUtils.isEmpty(serviceTime)) return "";
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        if (TextUtils.isEmpty(userName)) return "";
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        if (TextUtils.isEmpty(userPhone)) return "";
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserAddress() {
        if (TextUtils.isEmpty(userAddress)) return "";
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getPatientInfo() {
        if (TextUtils.isEmpty(patientInfo)) return "";
        return patientInfo;
    }

    public void setPatientInfo(String patientInfo) {
        this.patientInfo = patientInfo;
    }

    public String getPhysicalCondition() {
        if (TextUtils.isEmpty(physicalCondition)) return "";
        return physicalCondition;
    }

    public void setPhysicalCondition(String physicalCondition) {
        this.physicalCondition = physicalCondition;
    }

    public String getPhysicalConditionUrls() {
        // Returned raw, so null passes through. Any splitting of several URLs held in this one
        // String is left to callers.
        return physicalConditionUrls;
    }

    public void setPhysicalConditionUrls(String physicalConditionUrls) {
        this.physicalConditionUrls = physicalConditionUrls;
    }

    public String getTreatmentProof() {
        return treatmentProof;
    }

    public void setTreatmentProof(String treatmentProof) {
        this.treatmentProof = treatmentProof;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
