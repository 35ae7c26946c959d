// Stand-in for the TRTC audio/video call component (liteav); it is not the real library. There is
// no media here: it only keeps the state of the current call and posts the app's call events.
package com.tencent.liteav.model;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.CallEvent;
import com.tencent.liteav.trtcvideocalldemo.ui.LocationEvent;
import com.tencent.qcloud.tim.uikit.CustomMsgDataBean;

import org.greenrobot.eventbus.EventBus;

public class TRTCAVCallImpl {
    public static final int ACTION_CALL_START = 1;
    public static final int ACTION_CALL_END = 5;

    private static TRTCAVCallImpl instance;

    /** User whose call is ringing or going on; null when idle. */
    private String caller;

    private TRTCAVCallImpl() {
    }

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCAVCallImpl();
        }
        return instance;
    }

    /** Call signalling from sender, e.g. replayed from a push. */
    public void receiveCustomGroupMsg(CustomMsgDataBean data, String sender) {
        receiveCallMsg(data, sender, "");
    }

    /**
     * Call signalling from sender in the conversation of the visit visitId ("" for none). A start
     * while idle makes the call ring: CallEvent, then LocationEvent 333 for the visit. An end from
     * the caller ends it: CallEvent.
     */
    public void receiveCallMsg(CustomMsgDataBean data, String sender, String visitId) {
        if (data == null || TextUtils.isEmpty(sender)) {
            return;
        }
        if (data.getAction() == ACTION_CALL_START) {
            synchronized (this) {
                if (caller != null) {
                    return;
                }
                caller = sender;
            }
            EventBus.getDefault().post(new CallEvent());
            EventBus.getDefault().post(new LocationEvent(333, visitId == null ? "" : visitId));
        } else if (data.getAction() == ACTION_CALL_END) {
            synchronized (this) {
                if (!sender.equals(caller)) {
                    return;
                }
                caller = null;
            }
            EventBus.getDefault().post(new CallEvent());
        }
    }
}
