package com.lannevan.tfwkpatients.bean;

/**
 * An agreement text (HTML) shown before booking or paying.
 */
public class AgreementBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
