/*
 * Holds an instant messaging account's details: identifier, numeric SDK app ID, head URL, user
 * signature, nickname and isNurseModel, with plain accessors that do no validation or conversion.
 */
package com.lannevan.tfwkpatients.bean;

public class IMUserInfoBean {
    /**
     * Kept as a String rather than a boolean, so callers compare its text because nothing here
     * parses it.
     */
    private String isNurseModel;
    private String identifier;
    /**
     * A primitive int, so it reads 0 until setSdkAppID is called, and that cannot be told apart
     * from a real ID of 0.
     */
    private int sdkAppID;
    private String headurl;
    /**
     * 用户sig
     */
    private String userSig;
    private String identifierNick;

    public void setIsNurseModel(String isNurseModel) {
        this.isNurseModel = isNurseModel;
    }

    public String getIsNurseModel() {
        return isNurseModel;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getSdkAppID() {
        return sdkAppID;
    }

    public void setSdkAppID(int sdkAppID) {
        this.sdkAppID = sdkAppID;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getIdentifierNick() {
        return identifierNick;
    }

    public void setIdentifierNick(String identifierNick) {
        this.identifierNick = identifierNick;
    }

    public String getUserSig() {
        return userSig;
    }

    /**
     * Stores the signature unchanged; this class never checks or trims it.
     */
    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
