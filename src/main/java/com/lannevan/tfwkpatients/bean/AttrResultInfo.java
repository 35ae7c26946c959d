package com.lannevan.tfwkpatients.bean;

import java.util.List;

/**
 * Used twice in a nursing project: as an attribute (attrName with its values attrValueArr) and as
 * a product value (suk = one value of each attribute joined by ",", with its price, sales, unique
 * spec id and agreement ids). selectIndex is kept on the client: the position of the chosen value,
 * 0 (the first value) until the user picks another, -1 once the choice is cleared.
 */
public class AttrResultInfo {
    private String attrName;
    private List<String> attrValueArr;
    private int selectIndex;
    private String suk;
    private String unique;
    private String agreement;
    private double price;
    private int sales;

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public List<String> getAttrValueArr() {
        return attrValueArr;
    }

    public void setAttrValueArr(List<String> attrValueArr) {
        this.attrValueArr = attrValueArr;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public String getSuk() {
        return suk;
    }

    public void setSuk(String suk) {
        this.suk = suk;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }
}
