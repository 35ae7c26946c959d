/*
 * Wraps a single tag name string, which is null until setTagName is called.
 */
package com.lannevan.tfwkpatients.bean;

/**
 * A suggested search keyword.
 */
public class KeywordsBean {
    private String tagName;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
