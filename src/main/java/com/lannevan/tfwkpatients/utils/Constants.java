/*
 * Holds app-wide static values: fixed keys and identifiers plus mutable session state such as
 * token, userInfo, patient and the customer service fields, which any class can read or overwrite.
 * SPUtils fills userInfo when a user is saved or loaded. getImageUrl returns its argument
 * unchanged, so image paths pass through as given.
 */
package com.lannevan.tfwkpatients.utils;

import com.lannevan.tfwkpatients.bean.UserInfo;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;

public class Constants {
    public static final String HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION";
    public static String getImageUrl(String pic) {
        return pic;
    }

    /**
     * 微信
     */
    public static String WEIXIN_APP_ID = "WEIXIN_APP_ID_PLACEHOLDER";
    /**
     * 接口token
     */
    public static String token = "";
    /**
     * 用户信息
     */
    public static UserInfo userInfo;
    public static String SERVICEID = "tfwk1111";

    public static MyPatientBean patient;

    public static String customer_service = "-1";
    public static String customer_tel = "";
    public static final String file_provider = "ccom.lannevan.tfwkpatients.fileprovider";
}
