/*
 * Carries one article as plain fields: the numeric fields default to 0 and the text fields to null
 * until set. likes and isLike are set separately, so changing one leaves the other as it was.
 */
package com.lannevan.tfwkpatients.bean;

/**
 * One article of /api/news/list or /api/news/detail. content is HTML. isLike and isCollect are
 * "Y" when the user has liked or collected it.
 */
public class NewsBean {
    /**
     * A primitive int, so an article whose id was never set reads as 0 rather than null.
     */
    private int id;
    private String title;
    /**
     * Stored as the text received; no date parsing happens here.
     */
    private String createTime;
    private String imgUrl;
    private String content;
    private int views;
    private int likes;
    /**
     * Text rather than a boolean, and null until set, so a check written as "Y".equals(isLike)
     * gives false instead of throwing.
     */
    private String isLike;
    private String isCollect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }
}
