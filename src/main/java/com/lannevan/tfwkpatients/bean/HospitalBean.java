/*
 * Holds one hospital record as six independent text fields with plain getters and setters and no
 * validation. Each field stays null until it is set, and a setter stores null or empty text
 * exactly as given.
 */
package com.lannevan.tfwkpatients.bean;

/**
 * The hospital of /api/index/hospital: its picture, contacts, HTML introduction and floor map.
 */
public class HospitalBean {
    private String hospitalName;
    private String imgUrl;
    private String address;
    private String phone;
    /**
     * Kept as raw text; any markup in it is stored unchanged, and rendering is left to whatever
     * reads it.
     */
    private String introduce;
    private String floorUrl;

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getFloorUrl() {
        return floorUrl;
    }

    public void setFloorUrl(String floorUrl) {
        this.floorUrl = floorUrl;
    }
}
