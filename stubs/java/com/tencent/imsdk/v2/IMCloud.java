// Stand-in for the Tencent IM cloud service behind the imsdk; it is not part of the real SDK.
// It keeps users, conversations and messages in memory for this process only.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The in-memory IM service. One user at a time is logged in on this device; every user has an
 * account holding his own conversations. A message sent one-to-one is stored for the sender and
 * delivered to the receiver's account (unread there). Messages from users on other devices (a
 * doctor, a nurse, a group) come in through {@link #deliverText} and {@link #deliverCustom}.
 * All callbacks and listeners run on the main thread, after the call that caused them returns.
 */
public final class IMCloud {

    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_GROUP_NOT_FOUND = 10010;

    /** Changes seen by the UI layer (the TUIKit stand-in). */
    public interface Listener {
        /** A message delivered to the logged-in user. */
        void onNewMessage(V2TIMMessage msg);

        /** Conversations of the logged-in user whose messages or unread count changed. */
        void onConversationChanged(List<V2TIMConversation> conversations);
    }

    private static final class Account {
        final String userID;
        String nickName;
        String faceUrl;
        final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
        final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
        final Set<String> friends = new LinkedHashSet<>();

        Account(String userID) {
            this.userID = userID;
        }
    }

    private static int sdkAppID;
    private static String loginUser;
    private static int loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
    private static long lastMsgSeq;
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final List<V2TIMSimpleMsgListener> simpleMsgListeners = new ArrayList<>();
    private static V2TIMGroupListener groupListener;
    private static final List<Listener> listeners = new ArrayList<>();

    private IMCloud() {
    }

    /** Runs r on the main thread, later. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void fail(final V2TIMCallback cb, final int code, final String desc) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(code, desc);
                }
            });
        }
    }

    static void succeed(final V2TIMCallback cb) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess();
                }
            });
        }
    }

    static <T> void fail(final V2TIMValueCallback<T> cb, final int code, final String desc) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(code, desc);
                }
            });
        }
    }

    static <T> void succeed(final V2TIMValueCallback<T> cb, final T value) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess(value);
                }
            });
        }
    }

    private static Account account(String userID) {
        Account a = accounts.get(userID);
        if (a == null) {
            a = new Account(userID);
            accounts.put(userID, a);
        }
        return a;
    }

    private static Account self() {
        if (loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
            return null;
        }
        return accounts.get(loginUser);
    }

    /**
     * initSDK reports onConnecting and then onConnectSuccess at once, with no network step and no
     * way to report a failed connection, unlike the real SDK, which connects to the service first
     * and can call onConnectFailed.
     */
    static synchronized boolean initSDK(int appID, final V2TIMSDKListener listener) {
        if (appID <= 0) {
            return false;
        }
        sdkAppID = appID;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnecting();
                    listener.onConnectSuccess();
                }
            });
        }
        return true;
    }

    /**
     * Any non-empty userSig is accepted here; the real service checks the signature against the
     * app's key and rejects a bad or expired one.
     */
    static void login(String userID, String userSig, V2TIMCallback cb) {
        List<V2TIMConversation> changed;
        synchronized (IMCloud.class) {
            if (sdkAppID <= 0) {
                fail(cb, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                fail(cb, ERR_INVALID_PARAMETERS, "invalid userID or userSig");
                return;
            }
            if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED && userID.equals(loginUser)) {
                succeed(cb);
                return;
            }
            loginUser = userID;
            loginStatus = V2TIMManager.V2TIM_STATUS_LOGINED;
            changed = new ArrayList<>(account(userID).conversations.values());
        }
        succeed(cb);
        notifyConversationChanged(changed);
    }

    public static synchronized int getLoginStatus() {
        return loginStatus;
    }

    public static synchronized String getLoginUser() {
        return loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED ? loginUser : null;
    }

    static synchronized void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback cb) {
        Account me = self();
        if (me == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (info == null) {
            fail(cb, ERR_INVALID_PARAMETERS, "invalid info");
            return;
        }
        if (info.nickName != null) {
            me.nickName = info.nickName;
        }
        if (info.faceUrl != null) {
            me.faceUrl = info.faceUrl;
        }
        succeed(cb);
    }

    /** Profiles of the given users who have an account; unknown ids are left out. */
    static synchronized void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> cb) {
        if (self() == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) {
                Account a = accounts.get(id);
                if (a != null) {
                    V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                    info.userID = a.userID;
                    info.nickName = a.nickName;
                    info.faceUrl = a.faceUrl;
                    result.add(info);
                }
            }
        }
        succeed(cb, result);
    }

    public static V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.textElem = new V2TIMTextElem();
        msg.textElem.text = text;
        return msg;
    }

    public static V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem();
        msg.customElem.data = data;
        return msg;
    }

    private static String conversationId(String userID, String groupID) {
        return TextUtils.isEmpty(groupID) ? "c2c_" + userID : "group_" + groupID;
    }

    private static String displayName(Account a) {
        return TextUtils.isEmpty(a.nickName) ? a.userID : a.nickName;
    }

    /** Appends msg to the conversation of owner with userID or groupID, creating it if needed. */
    private static V2TIMConversation store(Account owner, V2TIMMessage msg, String userID, String groupID, boolean unread) {
        String id = conversationId(userID, groupID);
        V2TIMConversation conv = owner.conversations.get(id);
        if (conv == null) {
            conv = new V2TIMConversation();
            conv.conversationID = id;
            if (TextUtils.isEmpty(groupID)) {
                conv.type = V2TIMConversation.V2TIM_C2C;
                conv.userID = userID;
            } else {
                conv.type = V2TIMConversation.V2TIM_GROUP;
                conv.groupID = groupID;
                conv.showName = groupID;
            }
            owner.conversations.put(id, conv);
            owner.messages.put(id, new ArrayList<V2TIMMessage>());
        }
        if (conv.type == V2TIMConversation.V2TIM_C2C) {
            Account peer = account(userID);
            conv.showName = displayName(peer);
            conv.faceUrl = peer.faceUrl;
        }
        owner.messages.get(id).add(msg);
        conv.lastMessage = msg;
        if (unread) {
            conv.unreadCount++;
        }
        return conv;
    }

    private static V2TIMMessage copyForReceiver(V2TIMMessage m) {
        V2TIMMessage c = new V2TIMMessage();
        c.msgID = m.msgID;
        c.sender = m.sender;
        c.nickName = m.nickName;
        c.faceUrl = m.faceUrl;
        c.userID = TextUtils.isEmpty(m.groupID) ? m.sender : null;
        c.groupID = m.groupID;
        c.timestamp = m.timestamp;
        c.self = false;
        c.elemType = m.elemType;
        c.textElem = m.textElem;
        c.customElem = m.customElem;
        return c;
    }

    /**
     * Sends msg (made by createTextMessage/createCustomMessage) from the logged-in user to userID
     * (one-to-one) or groupID. Returns the message id, or null when it could not be sent.
     */
    public static String send(final V2TIMMessage msg, String userID, String groupID, V2TIMValueCallback<V2TIMMessage> cb) {
        V2TIMConversation conv;
        synchronized (IMCloud.class) {
            Account me = self();
            if (me == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            if (msg == null || (TextUtils.isEmpty(userID) && TextUtils.isEmpty(groupID))) {
                fail(cb, ERR_INVALID_PARAMETERS, "invalid message or receiver");
                return null;
            }
            msg.msgID = String.valueOf(++lastMsgSeq);
            msg.sender = me.userID;
            msg.nickName = me.nickName;
            msg.faceUrl = me.faceUrl;
            msg.userID = TextUtils.isEmpty(groupID) ? userID : null;
            msg.groupID = TextUtils.isEmpty(groupID) ? null : groupID;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.self = true;
            conv = store(me, msg, msg.userID, msg.groupID, false);
            // A group message is kept only in the sender's own account, and no other account gets
            // a copy, unlike the real service, which delivers it to every member of the group.
            if (msg.groupID == null && !userID.equals(me.userID)) {
                store(account(userID), copyForReceiver(msg), me.userID, null, true);
            }
        }
        succeed(cb, msg);
        notifyConversationChanged(Collections.singletonList(conv));
        return msg.msgID;
    }

    /**
     * A text message from senderID (on another device) to receiverID, one-to-one when groupID is
     * null, else in that group.
     */
    public static void deliverText(String receiverID, String groupID, String senderID, String senderNick, String text) {
        deliver(receiverID, groupID, senderID, senderNick, createTextMessage(text));
    }

    /** A custom message from senderID (on another device) to receiverID; see deliverText. */
    public static void deliverCustom(String receiverID, String groupID, String senderID, String senderNick, byte[] data) {
        deliver(receiverID, groupID, senderID, senderNick, createCustomMessage(data));
    }

    private static void deliver(String receiverID, String groupID, String senderID, String senderNick, final V2TIMMessage msg) {
        final V2TIMConversation conv;
        final boolean online;
        synchronized (IMCloud.class) {
            Account from = account(senderID);
            if (!TextUtils.isEmpty(senderNick)) {
                from.nickName = senderNick;
            }
            msg.msgID = String.valueOf(++lastMsgSeq);
            msg.sender = senderID;
            msg.nickName = from.nickName;
            msg.faceUrl = from.faceUrl;
            msg.userID = TextUtils.isEmpty(groupID) ? senderID : null;
            msg.groupID = TextUtils.isEmpty(groupID) ? null : groupID;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.self = false;
            conv = store(account(receiverID), msg, msg.userID, msg.groupID, true);
            online = loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED && receiverID.equals(loginUser);
        }
        if (!online) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                List<V2TIMSimpleMsgListener> simple;
                List<Listener> all;
                synchronized (IMCloud.class) {
                    simple = new ArrayList<>(simpleMsgListeners);
                    all = new ArrayList<>(listeners);
                }
                V2TIMUserInfo user = new V2TIMUserInfo();
                user.userID = msg.sender;
                user.nickName = msg.nickName;
                user.faceUrl = msg.faceUrl;
                V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo();
                member.userID = msg.sender;
                member.nickName = msg.nickName;
                member.faceUrl = msg.faceUrl;
                for (V2TIMSimpleMsgListener l : simple) {
                    boolean text = msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
                    if (msg.groupID == null) {
                        if (text) {
                            l.onRecvC2CTextMessage(msg.msgID, user, msg.textElem.text);
                        } else {
                            l.onRecvC2CCustomMessage(msg.msgID, user, msg.customElem.data);
                        }
                    } else {
                        if (text) {
                            l.onRecvGroupTextMessage(msg.msgID, msg.groupID, member, msg.textElem.text);
                        } else {
                            l.onRecvGroupCustomMessage(msg.msgID, msg.groupID, member, msg.customElem.data);
                        }
                    }
                }
                for (Listener l : all) {
                    l.onNewMessage(msg);
                }
            }
        });
        notifyConversationChanged(Collections.singletonList(conv));
    }

    private static void notifyConversationChanged(final List<V2TIMConversation> changed) {
        post(new Runnable() {
            @Override
            public void run() {
                List<Listener> all;
                synchronized (IMCloud.class) {
                    all = new ArrayList<>(listeners);
                }
                for (Listener l : all) {
                    l.onConversationChanged(changed);
                }
            }
        });
    }

    /** The logged-in user's conversations, latest message first. */
    public static synchronized List<V2TIMConversation> getConversations() {
        Account me = self();
        if (me == null) {
            return new ArrayList<>();
        }
        List<V2TIMConversation> list = new ArrayList<>(me.conversations.values());
        Collections.sort(list, new Comparator<V2TIMConversation>() {
            @Override
            public int compare(V2TIMConversation a, V2TIMConversation b) {
                long ta = a.lastMessage == null ? 0 : a.lastMessage.timestamp;
                long tb = b.lastMessage == null ? 0 : b.lastMessage.timestamp;
                if (ta != tb) {
                    return ta > tb ? -1 : 1;
                }
                long sa = a.lastMessage == null ? 0 : Long.parseLong(a.lastMessage.msgID);
                long sb = b.lastMessage == null ? 0 : Long.parseLong(b.lastMessage.msgID);
                return sa == sb ? 0 : (sa > sb ? -1 : 1);
            }
        });
        return list;
    }

    static void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> cb) {
        if (getLoginUser() == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = getConversations();
        // nextSeq is used as a plain index into the sorted list, and the result carries no next
        // cursor or finished flag, whereas the real SDK returns both for fetching the next page.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = count <= 0 ? from : Math.min(all.size(), from + count);
        succeed(cb, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to))));
    }

    /** Messages of one conversation of the logged-in user, oldest first. */
    public static synchronized List<V2TIMMessage> getMessages(String conversationID) {
        Account me = self();
        List<V2TIMMessage> list = me == null ? null : me.messages.get(conversationID);
        return list == null ? new ArrayList<V2TIMMessage>() : new ArrayList<>(list);
    }

    public static String c2cConversationId(String userID) {
        return conversationId(userID, null);
    }

    public static String groupConversationId(String groupID) {
        return conversationId(null, groupID);
    }

    /** Up to count group messages older than lastMsg (newest first); lastMsg null = from the newest. */
    static void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> cb) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (IMCloud.class) {
            Account me = self();
            if (me == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMMessage> list = TextUtils.isEmpty(groupID) ? null : me.messages.get(conversationId(null, groupID));
            if (list == null) {
                fail(cb, ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                return;
            }
            int end = list.size();
            if (lastMsg != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).msgID.equals(lastMsg.msgID)) {
                        end = i;
                        break;
                    }
                }
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(list.get(i));
            }
        }
        succeed(cb, result);
    }

    /** Clears the unread count of one conversation of the logged-in user. */
    public static void markRead(String conversationID) {
        V2TIMConversation conv;
        synchronized (IMCloud.class) {
            Account me = self();
            conv = me == null ? null : me.conversations.get(conversationID);
            if (conv == null || conv.unreadCount == 0) {
                return;
            }
            conv.unreadCount = 0;
        }
        notifyConversationChanged(Collections.singletonList(conv));
    }

    /** Removes a message from the logged-in user's copy of its conversation. */
    public static void deleteMessage(V2TIMMessage msg) {
        V2TIMConversation conv;
        synchronized (IMCloud.class) {
            Account me = self();
            if (me == null || msg == null) {
                return;
            }
            String id = msg.groupID != null ? conversationId(null, msg.groupID) : conversationId(msg.userID, null);
            List<V2TIMMessage> list = me.messages.get(id);
            conv = me.conversations.get(id);
            if (list == null || !list.remove(msg)) {
                return;
            }
            conv.lastMessage = list.isEmpty() ? null : list.get(list.size() - 1);
        }
        notifyConversationChanged(Collections.singletonList(conv));
    }

    public static synchronized int getUnreadTotal() {
        Account me = self();
        int total = 0;
        if (me != null) {
            for (V2TIMConversation c : me.conversations.values()) {
                total += c.unreadCount;
            }
        }
        return total;
    }

    static synchronized void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> cb) {
        Account me = self();
        if (me == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (application == null || TextUtils.isEmpty(application.userID)) {
            fail(cb, ERR_INVALID_PARAMETERS, "invalid userID");
            return;
        }
        if (!me.friends.add(application.userID)) {
            succeed(cb, new V2TIMFriendOperationResult(30001, "Err_SNS_FriendAdd_Friend_Exist"));
            return;
        }
        account(application.userID).friends.add(me.userID);
        succeed(cb, new V2TIMFriendOperationResult(0, "OK"));
    }

    /**
     * This always returns an empty list; the real SDK returns the users the logged-in user has
     * blocked.
     */
    static synchronized void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> cb) {
        if (self() == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        succeed(cb, (List<V2TIMFriendInfo>) new ArrayList<V2TIMFriendInfo>());
    }

    /** Members of a group are the logged-in user and everyone who wrote in it. */
    static synchronized void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> cb) {
        // Membership is worked out from the senders of the logged-in user's stored group messages,
        // so a member who has never written is not found; the real SDK asks the service for the
        // group's actual member list.
        Account me = self();
        if (me == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> msgs = TextUtils.isEmpty(groupID) ? null : me.messages.get(conversationId(null, groupID));
        if (msgs == null) {
            fail(cb, ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
            return;
        }
        Set<String> members = new LinkedHashSet<>();
        members.add(me.userID);
        for (V2TIMMessage m : msgs) {
            members.add(m.sender);
        }
        List<V2TIMGroupMemberFullInfo> result = new ArrayList<>();
        if (memberList != null) {
            for (String id : memberList) {
                if (members.contains(id)) {
                    Account a = account(id);
                    V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
                    info.userID = a.userID;
                    info.nickName = a.nickName;
                    info.faceUrl = a.faceUrl;
                    result.add(info);
                }
            }
        }
        succeed(cb, result);
    }

    static synchronized void addSimpleMsgListener(V2TIMSimpleMsgListener l) {
        if (l != null) {
            simpleMsgListeners.add(l);
        }
    }

    /**
     * The group listener is stored, but nothing here ever calls it, so no group events reach it,
     * unlike the real SDK.
     */
    static synchronized void setGroupListener(V2TIMGroupListener l) {
        groupListener = l;
    }

    public static synchronized void addListener(Listener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public static synchronized void removeListener(Listener l) {
        listeners.remove(l);
    }

    /**
     * For tests: a fresh service (no accounts or messages, nobody logged in, SDK not started).
     * Listeners that are views (screens left over from earlier tests) are dropped; the UI kit's
     * own listeners stay.
     */
    public static synchronized void reset() {
        sdkAppID = 0;
        loginUser = null;
        loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
        accounts.clear();
        simpleMsgListeners.clear();
        groupListener = null;
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i) instanceof android.view.View) {
                listeners.remove(i);
            }
        }
    }
}
