/*
 * Holds one priced item as a set of strings: costType, itemId, itemName, lineNumber, miniPack,
 * note, retailPrice, specs and spellId. Getters return each field raw, so any value that was never
 * set reads as null.
 */
package com.lannevan.tfwkpatients.bean;

public class WuJiaBean {
    private String costType;
    private String itemId;
    private String itemName;
    /**
     * Kept as text, so sorting by it compares characters: "10" sorts before "9" unless a caller
     * parses it first.
     */
    private String lineNumber;
    private String miniPack;
    private String note;
    /**
     * The price is a String, so any arithmetic needs parsing by the caller. Parsing a null or
     * non-numeric value with Double.parseDouble throws an exception.
     */
    private String retailPrice;
    private String specs;
    /**
     * Kept as text and returned unchanged. Nothing in this class derives it from itemName.
     */
    private String spellId;

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getMiniPack() {
        return miniPack;
    }

    public void setMiniPack(String miniPack) {
        this.miniPack = miniPack;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getSpellId() {
        return spellId;
    }

    public void setSpellId(String spellId) {
        this.spellId = spellId;
    }
}
