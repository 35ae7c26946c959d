// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name (with the app maker's doctor
// panel); it is not the real library.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.event.IMMessageEvent;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat: title bar, the doctor panel (collapsed line with "展开", or the expanded card with avatar,
 * name, title, introduction, question, illness, follow buttons and "收起"), the messages and the
 * input. setChatInfo loads the conversation and marks it read; messages received for it while it
 * is shown are added and marked read. A message sent from here is posted as IMMessageEvent type 0.
 */
public class ChatLayout extends LinearLayout implements IMCloud.Listener {

    private final TitleBarLayout mTitleBar;
    private final LinearLayout mViewInfo;
    private final LinearLayout mViewOpen;
    private final LinearLayout mViewClose;
    private final ImageView mIvAvatar;
    private final TextView mTvName;
    private final TextView mTvZhicheng;
    private final TextView mTvMiaoshu;
    private final TextView mTvJibing;
    private final TextView mTvJibing1;
    private final TextView mTvBingqing;
    private final TextView mTvOpen;
    private final TextView mTvClose;
    private final TextView mViewFollow;
    private final TextView mTvUnfollow;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;

    private ChatInfo mChatInfo;
    private String mConversationId;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mTitleBar = new TitleBarLayout(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mViewInfo = new LinearLayout(context);
        mViewInfo.setOrientation(VERTICAL);
        mViewInfo.setBackgroundColor(Color.WHITE);
        mViewInfo.setPadding(dp(15), dp(8), dp(15), dp(8));
        addView(mViewInfo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // collapsed
        mViewClose = new LinearLayout(context);
        mViewClose.setOrientation(HORIZONTAL);
        mViewClose.setGravity(Gravity.CENTER_VERTICAL);
        mViewInfo.addView(mViewClose, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTvJibing1 = text(context, 14, "#333333");
        mTvJibing1.setSingleLine(true);
        mTvJibing1.setEllipsize(TextUtils.TruncateAt.END);
        mViewClose.addView(mTvJibing1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTvOpen = text(context, 14, "#507CEA");
        mTvOpen.setText("展开");
        mTvOpen.setPadding(dp(10), dp(4), 0, dp(4));
        mViewClose.addView(mTvOpen);

        // expanded
        mViewOpen = new LinearLayout(context);
        mViewOpen.setOrientation(VERTICAL);
        mViewOpen.setVisibility(GONE);
        mViewInfo.addView(mViewOpen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout head = new LinearLayout(context);
        head.setOrientation(HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        mViewOpen.addView(head, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mIvAvatar = new ImageView(context);
        mIvAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        head.addView(mIvAvatar, new LayoutParams(dp(48), dp(48)));
        LinearLayout names = new LinearLayout(context);
        names.setOrientation(VERTICAL);
        names.setPadding(dp(10), 0, dp(10), 0);
        head.addView(names, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTvName = text(context, 16, "#333333");
        mTvName.setTypeface(Typeface.DEFAULT_BOLD);
        names.addView(mTvName);
        mTvZhicheng = text(context, 13, "#666666");
        names.addView(mTvZhicheng);
        mViewFollow = text(context, 14, "#507CEA");
        mViewFollow.setText("+ 关注");
        mViewFollow.setPadding(dp(8), dp(4), dp(8), dp(4));
        mViewFollow.setVisibility(GONE);
        head.addView(mViewFollow);
        mTvUnfollow = text(context, 14, "#999999");
        mTvUnfollow.setText("已关注");
        mTvUnfollow.setPadding(dp(8), dp(4), dp(8), dp(4));
        mTvUnfollow.setVisibility(GONE);
        head.addView(mTvUnfollow);
        mTvMiaoshu = text(context, 13, "#666666");
        mTvMiaoshu.setPadding(0, dp(6), 0, 0);
        mViewOpen.addView(mTvMiaoshu);
        mTvJibing = labelled(context, "咨询问题：");
        mTvBingqing = labelled(context, "病情描述：");
        mTvClose = text(context, 14, "#507CEA");
        mTvClose.setText("收起");
        mTvClose.setGravity(Gravity.END);
        mTvClose.setPadding(0, dp(4), 0, dp(4));
        mViewOpen.addView(mTvClose, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMessageLayout = new MessageLayout(context);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mInputLayout = new InputLayout(context, this);
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private static TextView text(Context context, float sp, String color) {
        TextView t = new TextView(context);
        t.setTextSize(sp);
        t.setTextColor(Color.parseColor(color));
        return t;
    }

    /** Adds "label value" as a row of the expanded panel and returns the value view. */
    private TextView labelled(Context context, String label) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setPadding(0, dp(6), 0, 0);
        TextView l = text(context, 14, "#999999");
        l.setText(label);
        row.addView(l);
        TextView v = text(context, 14, "#333333");
        row.addView(v, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mViewOpen.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return v;
    }

    /** Back to the default state: input shown, listening for new messages. */
    public void initDefault() {
        mInputLayout.setVisibility(VISIBLE);
        // The real initDefault also wires the title bar's back button to close the screen; this
        // one sets no click listener on it and only shows the input and registers for new
        // messages.
        IMCloud.addListener(this);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        mTitleBar.setTitle(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        mConversationId = isGroup() ? IMCloud.groupConversationId(chatInfo.getId()) : IMCloud.c2cConversationId(chatInfo.getId());
        List<MessageInfo> list = new ArrayList<>();
        for (V2TIMMessage msg : IMCloud.getMessages(mConversationId)) {
            list.add(MessageInfoUtil.convertTIMMessage2MessageInfo(msg));
        }
        mMessageLayout.setMessages(list);
        IMCloud.markRead(mConversationId);
    }

    private boolean isGroup() {
        return mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    /** Stops listening for this chat's messages. */
    public void exitChat() {
        IMCloud.removeListener(this);
    }

    /** Sends info in this chat; on success it is shown and posted as IMMessageEvent type 0. */
    public void sendMessage(final MessageInfo info, boolean retry) {
        // The retry flag is ignored in this stub, so a retry sends the message again as a new one;
        // in the real ChatLayout it resends a message that failed instead of adding another.
        if (mChatInfo == null || info == null) {
            return;
        }
        String userID = isGroup() ? null : mChatInfo.getId();
        String groupID = isGroup() ? mChatInfo.getId() : null;
        IMCloud.send(info.getTimMessage(), userID, groupID, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                mMessageLayout.addMessage(info);
                EventBus.getDefault().post(new IMMessageEvent(0, info));
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage("发送失败：" + desc);
            }
        });
    }

    @Override
    public void onNewMessage(V2TIMMessage msg) {
        if (mChatInfo == null || mConversationId == null) {
            return;
        }
        String id = msg.getGroupID() != null ? IMCloud.groupConversationId(msg.getGroupID()) : IMCloud.c2cConversationId(msg.getUserID());
        if (id.equals(mConversationId)) {
            mMessageLayout.addMessage(MessageInfoUtil.convertTIMMessage2MessageInfo(msg));
            IMCloud.markRead(mConversationId);
        }
    }

    @Override
    public void onConversationChanged(List<V2TIMConversation> conversations) {
    }

    /** A system chat has no input. */
    public void setSystem(boolean system) {
        mInputLayout.setVisibility(system ? GONE : VISIBLE);
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public TextView getTvOpen() {
        return mTvOpen;
    }

    public TextView getTvClose() {
        return mTvClose;
    }

    public LinearLayout getViewOpen() {
        return mViewOpen;
    }

    public LinearLayout getViewClose() {
        return mViewClose;
    }

    public LinearLayout getViewInfo() {
        return mViewInfo;
    }

    public ImageView getIvAvatar() {
        return mIvAvatar;
    }

    public TextView getTvName() {
        return mTvName;
    }

    public TextView getTvZhicheng() {
        return mTvZhicheng;
    }

    public TextView getTvMiaoshu() {
        return mTvMiaoshu;
    }

    public TextView getTvJibing() {
        return mTvJibing;
    }

    public TextView getTvJibing1() {
        return mTvJibing1;
    }

    public TextView getTvBingqing() {
        return mTvBingqing;
    }

    public TextView getViewFollow() {
        return mViewFollow;
    }

    public TextView getTvUnfollow() {
        return mTvUnfollow;
    }
}
