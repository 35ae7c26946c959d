// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.app.Fragment;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/** Base of a custom input panel; it sends through the chat layout it was given. */
public class BaseInputFragment extends Fragment {
    private ChatLayout mChatLayout;

    public ChatLayout getChatLayout() {
        return mChatLayout;
    }

    public BaseInputFragment setChatLayout(ChatLayout chatLayout) {
        mChatLayout = chatLayout;
        return this;
    }
}
