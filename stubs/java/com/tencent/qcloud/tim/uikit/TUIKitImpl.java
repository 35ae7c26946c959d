// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannevan.tfwkpatients.bean.IMUserInfoBean;
import com.tencent.ImInitFinish;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.notice.NoticeEvent;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TUIKitImpl {
    private static final String TAG = "TUIKitImpl";

    /** Id (user or group) of the chat on screen, "" when none. Its messages raise no notice. */
    public static String currentChatUserId = "";

    private static Context sAppContext;
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();

    private static final IMCloud.Listener CLOUD_LISTENER = new IMCloud.Listener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            String chatId = msg.getGroupID() != null ? msg.getGroupID() : msg.getUserID();
            if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                receiveCallMsg(msg);
            }
            if (!TextUtils.equals(chatId, currentChatUserId)) {
                EventBus.getDefault().post(new NoticeEvent(msg));
            }
            for (IMEventListener l : listeners()) {
                l.onNewMessage(msg);
            }
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversations) {
            for (IMEventListener l : listeners()) {
                l.onRefreshConversation(conversations);
            }
        }
    };

    static Context getAppContext() {
        return sAppContext;
    }

    private static synchronized List<IMEventListener> listeners() {
        return new ArrayList<>(sIMEventListeners);
    }

    static synchronized void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    static synchronized void removeIMEventListener(IMEventListener listener) {
        sIMEventListeners.remove(listener);
    }

    /** Call signalling in a custom message goes to the call component; the group is the visit. */
    private static void receiveCallMsg(V2TIMMessage msg) {
        CustomMsgDataBean bean;
        try {
            bean = new Gson().fromJson(new String(msg.getCustomElem().getData()), CustomMsgDataBean.class);
        } catch (RuntimeException e) {
            return;
        }
        if (bean != null) {
            TRTCAVCallImpl.sharedInstance(sAppContext).receiveCallMsg(bean, msg.getSender(), msg.getGroupID());
        }
    }

    /**
     * The real TUIKit init takes only an sdkAppID and leaves signing in to a separate TUIKit.login
     * call; this stub takes the whole user bean and logs in, sets the profile and posts
     * ImInitFinish within the same call.
     */
    static void init(Context context, final IMUserInfoBean user, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        IMCloud.addListener(CLOUD_LISTENER);
        V2TIMSDKConfig sdkConfig = configs != null && configs.getSdkConfig() != null ? configs.getSdkConfig() : new V2TIMSDKConfig();
        boolean started = V2TIMManager.getInstance().initSDK(context, user.getSdkAppID(), sdkConfig, new V2TIMSDKListener() {
            @Override
            public void onConnectFailed(int code, String error) {
                TUIKitLog.v(TAG, "connect failed, code = " + code + ", desc = " + error);
            }
        });
        if (!started) {
            TUIKitLog.v(TAG, "initSDK failed, sdkAppID = " + user.getSdkAppID());
            return;
        }
        V2TIMManager.getInstance().login(user.getIdentifier(), user.getUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                info.setNickname(user.getIdentifierNick());
                info.setFaceUrl(user.getHeadurl());
                V2TIMManager.getInstance().setSelfInfo(info, null);
                EventBus.getDefault().post(new ImInitFinish());
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.v(TAG, "login failed, code = " + code + ", desc = " + desc);
            }
        });
    }
}
