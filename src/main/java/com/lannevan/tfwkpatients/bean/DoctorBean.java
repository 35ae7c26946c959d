/*
 * Holds one doctor record as plain fields, with a getter and setter each and no other logic. It
 * implements Serializable, and all its fields are Strings or ints, so an instance can be
 * serialized whole, for example while held inside CommitReturnVisitBean. Counts and ratings are
 * ints that read as 0 when unset, while ids, costs and yes-or-no markers are Strings that read as
 * null.
 */
package com.lannevan.tfwkpatients.bean;

import java.io.Serializable;

public class DoctorBean implements Serializable {

    /**
     * userId is an int while doctorId and branchId are Strings; the two kinds of id are kept
     * apart, and nothing here derives one from the other.
     */
    private int userId;
    private int attentionTotal;
    private String branchId;
    private String branchName;
    private String doctorId;
    private String doctorName;
    private int evaluationTotal;
    private String expert;
    /**
     * Cost fields such as this one, videoCost and voiceCost are Strings, so no rounding or number
     * check happens here; a caller computing with them must parse them and handle null.
     */
    private String imgCost;
    private String imgInquiry;
    private String introduce;
    /**
     * Markers such as isAttention, isDel, isEnabled, isRecommend and isRegist are Strings rather
     * than booleans, so unset means null, and each caller decides which text counts as set.
     */
    private String isAttention;
    private String isDel;
    private String isEnabled;
    private String isRecommend;
    private String isRegist;
    private String orderId;
    private String phone;
    private String photoUrl;
    /**
     * The accessors keep the underscore, getResponse_time and setResponse_time, so code that maps
     * fields by name must use this spelling.
     */
    private int response_time;
    private String sex;
    private String titleId;
    private String titleName;
    private String videoCost;
    private String videoInquiry;
    /**
     * Stored as an int with no range check, so any value, including a negative one, is kept as
     * given.
     */
    private int visitStar;
    private int visitTotal;
    private String voiceCost;
    private String voiceInquiry;

    /**
     * Returns 0 before a value is set, which is the same as a real count of zero.
     */
    public int getAttentionTotal() {
        return attentionTotal;
    }

    public void setAttentionTotal(int attentionTotal) {
        this.attentionTotal = attentionTotal;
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

    public int getEvaluationTotal() {
        return evaluationTotal;
    }

    public void setEvaluationTotal(int evaluationTotal) {
        this.evaluationTotal = evaluationTotal;
    }

    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public String getImgCost() {
        return imgCost;
    }

    public void setImgCost(String imgCost) {
        this.imgCost = imgCost;
    }

    public String getImgInquiry() {
        return imgInquiry;
    }

    public void setImgInquiry(String imgInquiry) {
        this.imgInquiry = imgInquiry;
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

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getIsRegist() {
        return isRegist;
    }

    public void setIsRegist(String isRegist) {
        this.isRegist = isRegist;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stored as given; this class does not check that it is a well-formed address.
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getResponse_time() {
        return response_time;
    }

    public void setResponse_time(int response_time) {
        this.response_time = response_time;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }


    /**
     * Returns 0 until setUserId is called, which callers cannot tell apart from a real id of 0.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVideoCost() {
        return videoCost;
    }

    public void setVideoCost(String videoCost) {
        this.videoCost = videoCost;
    }

    public String getVideoInquiry() {
        return videoInquiry;
    }

    public void setVideoInquiry(String videoInquiry) {
        this.videoInquiry = videoInquiry;
    }

    public int getVisitStar() {
        return visitStar;
    }

    public void setVisitStar(int visitStar) {
        this.visitStar = visitStar;
    }

    public int getVisitTotal() {
        return visitTotal;
    }

    public void setVisitTotal(int visitTotal) {
        this.visitTotal = visitTotal;
    }

    public String getVoiceCost() {
        return voiceCost;
    }

    public void setVoiceCost(String voiceCost) {
        this.voiceCost = voiceCost;
    }

    public String getVoiceInquiry() {
        return voiceInquiry;
    }

    /**
     * Like the other setters it overwrites without checks, so null or empty text replaces a
     * previous value.
     */
    public void setVoiceInquiry(String voiceInquiry) {
        this.voiceInquiry = voiceInquiry;
    }
}
