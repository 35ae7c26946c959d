package com.lannevan.tfwkpatients.bean;

/**
 * The WeChat prepay parameters returned by the pay endpoints. The pay screens read the public
 * fields directly; "packages" is the JSON key for the package value.
 */
public class WechatPayBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packages;
    public String noncestr;
    public long timestamp;
    public String sign;
}
