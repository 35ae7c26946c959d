package com.lannevan.tfwkpatients.bean;

/**
 * A tab of the news page. InformationFragment builds the two fixed tabs itself with beanType 0
 * ("最新") and 1 ("最热"); every tab from /api/news/branch keeps the default 2, so it shows and
 * queries by its branchName. selected is set on the client only.
 */
public class NewsBranchBean {
    private int beanType = 2;
    private String branchName;
    private boolean selected;

    public int getBeanType() {
        return beanType;
    }

    public void setBeanType(int beanType) {
        this.beanType = beanType;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
