/*
 * Holds shared preference key names; TOKEN is the only one.
 */
package com.lannevan.tfwkpatients.utils;

public interface SPkey {
    /**
     * token
     */
    String TOKEN = "token";

}
