package com.tencent.event;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Posted on EventBus by the chat screen. Type 0: timMessage was sent from the chat and is to be
 * saved on the app server.
 */
public class IMMessageEvent {
    public int type;
    public MessageInfo timMessage;

    public IMMessageEvent(int type, MessageInfo timMessage) {
        this.type = type;
        this.timMessage = timMessage;
    }
}
