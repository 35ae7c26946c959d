/*
 * Extends ImBaseBean with two string fields, sskuid and isPending. Each getter returns an empty
 * string when its field is null, and each setter stores an empty string in place of null, so reads
 * never yield null even when the field was filled by reflection or left unset.
 */
package com.lannevan.tfwkpatients.im;

public class CommodityBean extends ImBaseBean {
    String sskuid;
    String isPending;

    public String getSskuid() {
        if (sskuid == null) {
            return "";
        } else {
            return sskuid;
        }
    }

    public void setSskuid(String sskuid) {
        if (sskuid == null) {
            this.sskuid = "";
        } else {
            this.sskuid = sskuid;
        }
    }

    public String getIsPending() {
        if (isPending == null) {
            return "";
        } else {
            return isPending;
        }
    }

    public void setIsPending(String isPending) {
        if (isPending == null) {
            this.isPending = "";
        } else {
            this.isPending = isPending;
        }
    }
}
