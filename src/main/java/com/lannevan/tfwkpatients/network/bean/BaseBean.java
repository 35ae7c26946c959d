/*
 * Mutable holder of a reply's envelope: each field has a getter and setter, and the empty
 * constructor lets a reflection-based JSON mapper build it before filling the fields.
 */
package com.lannevan.tfwkpatients.network.bean;

/**
 * Envelope of every server reply. code 0 means success; data holds the payload as JSON text.
 */
public class BaseBean {
    /**
     * As a primitive int, code stays 0, the success value, when nothing sets it.
     */
    private int code;
    private String desc;
    /**
     * Kept as raw text, so the caller parses the payload into its own type in a second step.
     */
    private String data;
    private String maxRow;
    private String token;

    public BaseBean() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMaxRow() {
        return maxRow;
    }

    public void setMaxRow(String maxRow) {
        this.maxRow = maxRow;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
