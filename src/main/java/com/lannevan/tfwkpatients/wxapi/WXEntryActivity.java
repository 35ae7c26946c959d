/*
 * Hosts the WeChat callback screen by inheriting the social SDK's callback activity unchanged.
 */
package com.lannevan.tfwkpatients.wxapi;

public class WXEntryActivity extends com.umeng.socialize.weixin.view.WXCallbackActivity {

}
