package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.notice.NoticeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the latest message of each conversation with unread messages (MainActivity, after IM
 * login and push registration). checkFinish then announces the newest of them as a NoticeEvent,
 * which shows the notice and the notification carrying the unread count.
 */
public class UnReadMsgManage {
    private static final UnReadMsgManage INSTANCE = new UnReadMsgManage();

    private final List<V2TIMMessage> messages = new ArrayList<>();

    public static UnReadMsgManage getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        messages.clear();
    }

    public synchronized void add(V2TIMMessage msg) {
        if (msg != null) {
            messages.add(msg);
        }
    }

    public void checkFinish() {
        V2TIMMessage newest = null;
        synchronized (this) {
            for (V2TIMMessage m : messages) {
                if (newest == null || m.getTimestamp() > newest.getTimestamp()) {
                    newest = m;
                }
            }
        }
        if (newest != null) {
            EventBus.getDefault().post(new NoticeEvent(newest));
        }
    }
}
