package com.tencent.qcloud.tim.uikit;

/**
 * Call signalling carried in custom IM messages and in push payloads, read with Gson from the JSON
 * keys "action" and "call_type".
 */
public class CustomMsgDataBean {
    /** 1 = a call starts (incoming), 5 = the call ended. */
    private int action;
    /** 1 = voice, 2 = video. */
    private int call_type;

    public int getAction() {
        return action;
    }

    public int getCall_type() {
        return call_type;
    }
}
