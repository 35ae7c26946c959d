/*
 * Extends ImBaseBean with a gift's id, name and image URL as strings. Each getter returns an empty
 * string when its field is null, and each setter stores an empty string in place of null. Reads
 * therefore never yield null, whether a field came through its setter or was left unset, as when
 * parsed JSON lacks that key.
 */
package com.lannevan.tfwkpatients.im;

public class GiftBean extends ImBaseBean {
    String giftId;
    String giftName;
    String giftImageUrl;

    public String getGiftId() {
        if (giftId == null) {
            return "";
        } else {
            return giftId;
        }
    }

    public void setGiftId(String giftId) {
        if (giftId == null) {
            this.giftId = "";
        } else {
            this.giftId = giftId;
        }
    }

    public String getGiftName() {
        if (giftName == null) {
            return "";
        } else {
            return giftName;
        }
    }

    public void setGiftName(String giftName) {
        if (giftName == null) {
            this.giftName = "";
        } else {
            this.giftName = giftName;
        }
    }

    public String getGiftImageUrl() {
        if (giftImageUrl == null) {
            return "";
        } else {
            return giftImageUrl;
        }
    }

    public void setGiftImageUrl(String giftImageUrl) {
        if (giftImageUrl == null) {
            this.giftImageUrl = "";
        } else {
            this.giftImageUrl = giftImageUrl;
        }
    }
}
