/*
 * NullPointerException subtype that only passes its message to the parent.
 */
package com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.utils;

public class ItemProviderException extends NullPointerException {
    public ItemProviderException(String msg) {
        super(msg);
    }
}
