/*
 * Maps each news category to the type string passed in Intents and compared in NewsDetailActivity.
 */
package com.lannevan.tfwkpatients.ui.information;

public enum NewsType {

    院内资讯("information"),
    就医指南("guide"),
    医讲堂("lecture");

    public String type;

    NewsType(String type) {
        this.type = type;
    }
}
