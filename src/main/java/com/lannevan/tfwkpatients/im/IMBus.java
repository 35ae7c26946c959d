package com.lannevan.tfwkpatients.im;

/**
 * A group text message or a member joining, posted on EventBus by TUIKitImpl.
 */
public class IMBus {
    private String text;
    private String id;
    private String name;
    private String url;
    /** The sender's name card, which carries his identity. */
    private String type;

    public void setText(String text) {
        this.text = text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }
}
