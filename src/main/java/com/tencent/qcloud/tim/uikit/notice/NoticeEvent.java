package com.tencent.qcloud.tim.uikit.notice;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Posted on EventBus for a newly received IM message the user should be told about.
 */
public class NoticeEvent {
    private final V2TIMMessage msg;

    public NoticeEvent(V2TIMMessage msg) {
        this.msg = msg;
    }

    public V2TIMMessage getMsg() {
        return msg;
    }
}
