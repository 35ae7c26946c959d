package com.lannevan.tfwkpatients.ui.me.bean;

import java.io.Serializable;

/**
 * A delivery address of the user (/api/my/getAddress). Serializable because it is passed in
 * Intents to the address editor and back to the screens that pick an address, and in ServiceEvent.
 * isDefault is "Y" for the default address.
 */
public class MyAddressBean implements Serializable {
    private int id;
    private String name;
    private String phone;
    private String district;
    private String address;
    private String isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
