/*
 * Plain data holder for one system message, with a getter and setter per field and no logic of its
 * own.
 */
package com.lannevan.tfwkpatients.bean;

/**
 * A system message. isread is 0 while unread.
 */
public class SystemMsgBean {
    private int id;
    private String content;
    private String createtime;
    /**
     * As an int it starts at 0, so a bean whose isread is never set reads as unread.
     */
    private int isread;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }
}
