/*
 * Acts as a single flat record reused for several kinds of list item, so each instance fills only
 * the fields its kind needs. The rest keep their defaults: null for text and the times list, 0 for
 * price and score, and false for checked.
 */
package com.lannevan.tfwkpatients.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shared by several nursing lists: a category (id, name), a consumable pack (id, name, price,
 * conDetail, checked set on the client), a service day (startTime with its times), an evaluation
 * (userName, createTime, evaluateContent, score, photoUrl) and a local photo tile (photoUrl).
 * Serializable because OrderBean and ServiceRequestBean carry it.
 */
public class ServiceTypeInfo implements Serializable {
    private String id;
    private String name;
    private double price;
    /**
     * Defaults to false and is not transient, so a checked state is carried along when the object
     * is serialized.
     */
    private boolean checked;
    private String conDetail;
    private String startTime;
    /**
     * The getter returns the list itself, not a copy, and it stays null until set.
     */
    private List<String> times;
    private String userName;
    private String createTime;
    private String evaluateContent;
    /**
     * A primitive int, so an evaluation with no score set reads as 0.
     */
    private int score;
    private String photoUrl;

    /**
     * Leaves every field at its default; the photoUrl constructor below fills only that one field.
     */
    public ServiceTypeInfo() {
    }

    /**
     * Builds a photo tile in one step: only photoUrl is set, so name, price and the rest stay at
     * their defaults.
     */
    public ServiceTypeInfo(String photoUrl) {
        this.photoUrl = photoUrl;
    }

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * This boolean getter uses the get prefix, so the property is reached as getChecked(), not
     * isChecked().
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getConDetail() {
        return conDetail;
    }

    public void setConDetail(String conDetail) {
        this.conDetail = conDetail;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<String> getTimes() {
        return times;
    }

    public void setTimes(List<String> times) {
        this.times = times;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
