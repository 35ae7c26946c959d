// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a chat, oldest first; own messages on the right. Adapter position 0 is a header
 * row, so message i is at position i + 1 (the position given to OnItemClickListener).
 */
public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    private final List<MessageInfo> mMessages = new ArrayList<>();
    private final MessageAdapter mAdapter = new MessageAdapter();
    private OnItemClickListener mOnItemClickListener;
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
        setBackgroundColor(Color.parseColor("#F2F3F5"));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
        mAdapter.notifyDataSetChanged();
    }

    /** Shows the menu of message index (copy for text, delete) at view. */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        if (messageInfo == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 1) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getExtra()));
                } else {
                    IMCloud.deleteMessage(messageInfo.getTimMessage());
                    int i = index >= 0 && index < mMessages.size() && mMessages.get(index) == messageInfo
                            ? index : mMessages.indexOf(messageInfo);
                    if (i >= 0) {
                        mMessages.remove(i);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                return true;
            }
        });
        menu.show();
    }

    /** Replaces the shown messages. */
    public void setMessages(List<MessageInfo> messages) {
        mMessages.clear();
        mMessages.addAll(messages);
        mAdapter.notifyDataSetChanged();
        scrollToEnd();
    }

    public void addMessage(MessageInfo messageInfo) {
        mMessages.add(messageInfo);
        mAdapter.notifyItemInserted(mMessages.size());
        scrollToEnd();
    }

    private void scrollToEnd() {
        scrollToPosition(mAdapter.getItemCount() - 1);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** The content area of a row. */
    private static final class ContentView extends FrameLayout implements ICustomMessageViewGroup {
        ContentView(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }

    private static final class Holder extends ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    private final class MessageAdapter extends Adapter<Holder> {
        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View header = new View(parent.getContext());
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(8)));
                return new Holder(header);
            }
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(dp(12), dp(6), dp(12), dp(6));
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            if (position == 0) {
                return;
            }
            final MessageInfo info = mMessages.get(position - 1);
            Context c = holder.itemView.getContext();
            LinearLayout row = (LinearLayout) holder.itemView;
            row.removeAllViews();

            TextView time = new TextView(c);
            time.setTextSize(11);
            time.setTextColor(Color.parseColor("#999999"));
            time.setGravity(Gravity.CENTER);
            time.setText(DateFormat.format("yyyy-MM-dd HH:mm", info.getMsgTime()));
            row.addView(time, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout line = new LinearLayout(c);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            row.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            ImageView avatar = new ImageView(c);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatar.setBackgroundColor(Color.parseColor("#DDDDDD"));
            Glide.with(c).load(info.getTimMessage().getFaceUrl()).into(avatar);
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onUserIconClick(v, holder.getAdapterPosition(), info);
                    }
                }
            });

            LinearLayout body = new LinearLayout(c);
            body.setOrientation(LinearLayout.VERTICAL);
            body.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            TextView nick = new TextView(c);
            nick.setTextSize(12);
            nick.setTextColor(Color.parseColor("#999999"));
            String name = info.getTimMessage().getNickName();
            nick.setText(name == null || name.length() == 0 ? info.getFromUser() : name);
            body.addView(nick);

            ContentView content = new ContentView(c);
            content.setPadding(dp(10), dp(8), dp(10), dp(8));
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(info.isSelf() ? Color.parseColor("#A5CBFF") : Color.WHITE);
            bubble.setCornerRadius(dp(6));
            content.setBackground(bubble);
            if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && mOnCustomMessageDrawListener != null) {
                mOnCustomMessageDrawListener.onDraw(content, info);
            } else {
                TextView text = new TextView(c);
                text.setTextSize(15);
                text.setTextColor(Color.parseColor("#333333"));
                text.setText(info.getExtra());
                content.addMessageContentView(text);
            }
            content.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), info);
                    }
                    return true;
                }
            });
            body.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout.LayoutParams alp = new LinearLayout.LayoutParams(dp(40), dp(40));
            LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            blp.leftMargin = dp(8);
            blp.rightMargin = dp(8);
            if (info.isSelf()) {
                line.addView(body, blp);
                line.addView(avatar, alp);
            } else {
                line.addView(avatar, alp);
                line.addView(body, blp);
            }
        }

        @Override
        public int getItemCount() {
            return mMessages.size() + 1;
        }
    }
}
