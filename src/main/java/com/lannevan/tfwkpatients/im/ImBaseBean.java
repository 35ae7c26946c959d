package com.lannevan.tfwkpatients.im;

/**
 * Common part of group custom messages: type "3" is a gift (GiftBean), "4" a commodity
 * (CommodityBean). Filled by Gson.
 */
public class ImBaseBean {
    String type;
}
