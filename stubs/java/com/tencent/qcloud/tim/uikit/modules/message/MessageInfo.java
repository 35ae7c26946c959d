// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A chat message as shown by the UI: its type, the text shown for it, and the IM message. Plain
 * fields, so Gson can write it.
 */
public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;

    int msgType;
    /** Text shown for the message (the text itself, or a label for custom messages). */
    String extra;
    V2TIMMessage timMessage;

    public int getMsgType() {
        return msgType;
    }

    public String getExtra() {
        return extra;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    /** The sender's user id; null until the message is sent. */
    public String getFromUser() {
        return timMessage.getSender();
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    /** Milliseconds since the epoch; 0 until the message is sent. */
    public long getMsgTime() {
        return timMessage.getTimestamp() * 1000;
    }
}
