// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation list and unread count of the logged-in user. Unread watchers are told the total on
 * registration and after every change, on the main thread.
 */
public class ConversationManagerKit implements IMCloud.Listener {
    private static final String MODULE = "ConversationManagerKit";
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private final List<MessageUnreadWatcher> mUnreadWatchers = new ArrayList<>();

    private ConversationManagerKit() {
        IMCloud.addListener(this);
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Loads the first 100 conversations; onSuccess gets a ConversationProvider, on the main thread. */
    public void loadConversation(final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> list = new ArrayList<>();
                for (V2TIMConversation conversation : result.getConversationList()) {
                    ConversationInfo info = TIMConversation2ConversationInfo(conversation);
                    if (info != null) {
                        list.add(info);
                    }
                }
                ConversationProvider provider = new ConversationProvider();
                provider.setDataSource(list);
                if (callBack != null) {
                    callBack.onSuccess(provider);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        });
    }

    /** Null for null or for a conversation that is neither one-to-one nor a group. */
    public ConversationInfo TIMConversation2ConversationInfo(V2TIMConversation conversation) {
        if (conversation == null) {
            return null;
        }
        boolean group;
        if (conversation.getType() == V2TIMConversation.V2TIM_GROUP) {
            group = true;
        } else if (conversation.getType() == V2TIMConversation.V2TIM_C2C) {
            group = false;
        } else {
            return null;
        }
        ConversationInfo info = new ConversationInfo();
        info.setGroup(group);
        info.setId(group ? conversation.getGroupID() : conversation.getUserID());
        info.setTitle(TextUtils.isEmpty(conversation.getShowName()) ? info.getId() : conversation.getShowName());
        info.setIconUrl(conversation.getFaceUrl());
        info.setUnRead(conversation.getUnreadCount());
        V2TIMMessage last = conversation.getLastMessage();
        if (last != null) {
            info.setLastMessage(MessageInfoUtil.convertTIMMessage2MessageInfo(last));
        }
        return info;
    }

    public int getUnreadTotal() {
        return IMCloud.getUnreadTotal();
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        synchronized (mUnreadWatchers) {
            if (watcher == null || mUnreadWatchers.contains(watcher)) {
                return;
            }
            mUnreadWatchers.add(watcher);
        }
        watcher.updateUnread(getUnreadTotal());
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        synchronized (mUnreadWatchers) {
            mUnreadWatchers.remove(watcher);
        }
    }

    @Override
    public void onNewMessage(V2TIMMessage msg) {
    }

    @Override
    public void onConversationChanged(List<V2TIMConversation> conversations) {
        List<MessageUnreadWatcher> watchers;
        synchronized (mUnreadWatchers) {
            watchers = new ArrayList<>(mUnreadWatchers);
        }
        int total = getUnreadTotal();
        for (MessageUnreadWatcher w : watchers) {
            w.updateUnread(total);
        }
    }
}
