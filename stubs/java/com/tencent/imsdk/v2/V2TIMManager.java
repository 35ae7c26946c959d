// Stand-in for the Tencent IM SDK (imsdk) class of the same name; it is not the real SDK.
// It works on the in-memory service IMCloud.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    /** Fails (false) for an sdkAppID that is not positive. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        // The stub ignores context and config and starts from the sdkAppID and listener alone,
        // whereas the real SDK is started with the context and applies the config's settings such
        // as the log level.
        return IMCloud.initSDK(sdkAppID, listener);
    }

    public int getLoginStatus() {
        return IMCloud.getLoginStatus();
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        IMCloud.login(userID, userSig, callback);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        IMCloud.setSelfInfo(info, callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        IMCloud.getUsersInfo(userIDList, callback);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return IMCloud.send(IMCloud.createTextMessage(text), userID, null, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return IMCloud.send(IMCloud.createCustomMessage(customData), userID, null, callback);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        IMCloud.addSimpleMsgListener(listener);
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        IMCloud.setGroupListener(listener);
    }
}
