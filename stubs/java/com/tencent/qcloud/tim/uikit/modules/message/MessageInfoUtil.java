// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfoUtil {
    static final String CUSTOM_LABEL = "[自定义消息]";

    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.msgType = MessageInfo.MSG_TYPE_TEXT;
        info.extra = text;
        info.timMessage = IMCloud.createTextMessage(text);
        return info;
    }

    /** A custom message whose data is the bytes of data. */
    public static MessageInfo buildCustomMessage(String data) {
        MessageInfo info = new MessageInfo();
        info.msgType = MessageInfo.MSG_TYPE_CUSTOM;
        info.extra = CUSTOM_LABEL;
        info.timMessage = IMCloud.createCustomMessage(data.getBytes());
        return info;
    }

    public static MessageInfo convertTIMMessage2MessageInfo(V2TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        info.timMessage = msg;
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            info.msgType = MessageInfo.MSG_TYPE_TEXT;
            info.extra = msg.getTextElem().getText();
        } else {
            info.msgType = MessageInfo.MSG_TYPE_CUSTOM;
            info.extra = CUSTOM_LABEL;
        }
        return info;
    }
}
