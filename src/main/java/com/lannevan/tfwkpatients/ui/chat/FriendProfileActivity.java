/*
 * The screen fills its text views from the ChatInfo extra first, so something shows before the
 * network answer. It then asks V2TIMManager for the full profile of that one id. The async success
 * callback may arrive after the user has left, so it checks the activity's state before touching
 * the views saved in fields. A missing or id-less ChatInfo closes the screen before any request is
 * made.
 */
package com.lannevan.tfwkpatients.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;

import java.util.Collections;
import java.util.List;

/**
 * 详细资料: avatar, nickname and IM id of the user in extra "content" (a ChatInfo). Shows the chat
 * name and id at once, then the IM profile when it arrives.
 */
public class FriendProfileActivity extends BaseActivity {

    /**
     * Kept as fields because the async callback writes to them after initView has returned.
     */
    private ImageView ivAvatar;
    private TextView tvNickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_profile;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("详细资料");
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        TextView tvUserId = findViewById(R.id.tv_user_id);
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("content");
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            finish();
            return;
        }
        // Falls back to the id when there is no chat name; e.g. an empty name with id u1 shows u1.
        tvNickname.setText(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        tvUserId.setText("ID：" + chatInfo.getId());
        // Asks for a one-element list, so only the first returned profile is used.
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(chatInfo.getId()), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                // Skips a closing or destroyed activity, and an empty reply, where get(0) would
                // throw.
                if (isFinishing() || isDestroyed() || infos.isEmpty()) {
                    return;
                }
                V2TIMUserFullInfo info = infos.get(0);
                // An empty IM nickname leaves the name taken from the extra in place.
                if (!TextUtils.isEmpty(info.getNickName())) {
                    tvNickname.setText(info.getNickName());
                }
                Glide.with(FriendProfileActivity.this).load(info.getFaceUrl()).into(ivAvatar);
            }

            // On error the values taken from the extra stay as shown.
            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
