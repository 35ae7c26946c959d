package com.lannevan.tfwkpatients.bean;

import java.io.Serializable;

/**
 * A nursing project in the catalogue; the agreement list uses the same bean for its title and
 * HTML content. Serializable because a list of them is passed in a Bundle.
 */
public class ServiceHSBean implements Serializable {
    private String id;
    private String name;
    private String introduction;
    private String mainPicture;
    private double price;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public void setMainPicture(String mainPicture) {
        this.mainPicture = mainPicture;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
