/*
 * Holds an int flag and a String content with plain accessors; the int reads as 0 and the content
 * as null until set.
 */
package com.lannevan.tfwkpatients.bean;

public class CustomerServiceBean {
    private int isPhone;
    private String content;

    public int getIsPhone() {
        return isPhone;
    }

    public void setIsPhone(int isPhone) {
        this.isPhone = isPhone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
