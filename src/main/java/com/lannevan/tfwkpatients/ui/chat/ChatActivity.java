package com.lannevan.tfwkpatients.ui.chat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.lannevan.tfwkpatients.R;

/**
 * 聊天页: shows ChatFragment for the ChatInfo in extra "CHAT_INFO" (all extras are passed on as
 * the fragment's arguments). Finishes at once without it.
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Bundle extras = getIntent().getExtras();
        ChatInfo chatInfo = extras == null ? null : (ChatInfo) extras.getSerializable("CHAT_INFO");
        if (chatInfo == null) {
            finish();
            return;
        }
        // ChatFragment is a platform fragment, so the platform fragment manager holds it. After a
        // re-creation the manager has restored it already.
        if (savedInstanceState == null) {
            ChatFragment fragment = new ChatFragment();
            fragment.setArguments(extras);
            getFragmentManager().beginTransaction().replace(R.id.chat_container, fragment).commit();
        }
    }
}
