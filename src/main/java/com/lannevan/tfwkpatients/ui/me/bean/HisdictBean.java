package com.lannevan.tfwkpatients.ui.me.bean;

/**
 * One entry of a hospital dictionary (/api/index/hisDict): its code and name.
 */
public class HisdictBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
