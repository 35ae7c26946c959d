// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/** IM events for the app, on the main thread (register with TUIKit.addIMEventListener). */
public class IMEventListener {
    /** Conversations whose messages or unread count changed. */
    public void onRefreshConversation(List<V2TIMConversation> conversations) {
    }

    /** A message received by the logged-in user. */
    public void onNewMessage(V2TIMMessage msg) {
    }
}
