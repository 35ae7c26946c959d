/*
 * The fragment inflates a layout holding the TUIKit ConversationLayout and lets the kit set up its
 * default list. Each tapped conversation becomes a ChatInfo that is passed to ChatActivity. Only
 * the id, the title and the group flag are copied, and the flag chooses between the group and
 * one-to-one chat types.
 */
package com.lannevan.tfwkpatients.ui.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.chat.ChatActivity;

/**
 * 会话列表: the user's IM conversations; a tap opens the chat.
 */
public class ConversationFragment extends Fragment {

    private ConversationLayout mConversationLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation, container, false);
        mConversationLayout = view.findViewById(R.id.conversation_layout);
        // Lets the kit build and load its default conversation list.
        mConversationLayout.initDefault();
        mConversationLayout.setOnItemClickListener(new ConversationLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, ConversationInfo conversationInfo) {
                startChatActivity(conversationInfo);
            }
        });
        return view;
    }

    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // The type decides whether the chat opens as a group or a one-to-one conversation.
        chatInfo.setType(conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        // The key must match the CHAT_INFO extra that ChatActivity reads; without it that activity
        // finishes at once.
        intent.putExtra("CHAT_INFO", chatInfo);
        startActivity(intent);
    }
}
