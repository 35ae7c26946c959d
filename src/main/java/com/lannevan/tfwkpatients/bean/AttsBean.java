package com.lannevan.tfwkpatients.bean;

/**
 * An attachment: the URL of an uploaded picture.
 */
public class AttsBean {
    private String attUrl;

    public String getAttUrl() {
        return attUrl;
    }

    public void setAttUrl(String attUrl) {
        this.attUrl = attUrl;
    }
}
