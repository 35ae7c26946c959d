package com.lannevan.tfwkpatients.ui.me.bean;

import com.lannevan.tfwkpatients.bean.NewsBean;

/**
 * A collected article; the article itself is in news.
 */
public class MyCollectionBean {
    private NewsBean news;

    public NewsBean getNews() {
        return news;
    }

    public void setNews(NewsBean news) {
        this.news = news;
    }
}
