/*
 * Turns each ConversationInfo into a row of item_chat_list: title, preview of the last message,
 * its time, an unread badge and an avatar. BaseQuickAdapter calls convert once for every row it
 * binds.
 */
package com.lannevan.tfwkpatients.ui.im;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

/**
 * IM conversations: avatar, title, last message, its time and the unread count.
 */
public class ChatListAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public ChatListAdapter(List<ConversationInfo> data) {
        super(R.layout.item_chat_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationInfo item) {
        // A conversation can have no last message; in that case the preview and the time are both
        // set to "".
        MessageInfo last = item.getLastMessage();
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_content, last == null ? "" : last.getExtra())
                .setText(R.id.tv_time, last == null ? "" : DateFormat.format("MM-dd HH:mm", last.getMsgTime()));
        TextView unread = helper.getView(R.id.tv_unread);
        // The count is capped for display, so 120 shows "99+" and 7 shows "7". A count of 0 hides
        // the badge on the next line.
        unread.setText(item.getUnRead() > 99 ? "99+" : String.valueOf(item.getUnRead()));
        unread.setVisibility(item.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        ImageView avatar = helper.getView(R.id.iv_avatar);
        // The icon URL is loaded exactly as the conversation gives it, without
        // Constants.getImageUrl.
        Glide.with(mContext).load(item.getIconUrl()).into(avatar);
    }
}
