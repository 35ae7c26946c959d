// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the logged-in user's conversations: avatar, title, last message, time and unread
 * count; "暂无会话" when there is none. After initDefault it reloads whenever a conversation
 * changes while the view is attached.
 */
public class ConversationLayout extends FrameLayout implements IMCloud.Listener, IUIKitCallBack {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private final RecyclerView mList;
    private final TextView mEmpty;
    private final List<ConversationInfo> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private boolean mStarted;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new RecyclerView(context);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setAdapter(new Adapter());
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEmpty = new TextView(context);
        mEmpty.setText("暂无会话");
        mEmpty.setTextColor(Color.parseColor("#999999"));
        mEmpty.setGravity(Gravity.CENTER);
        mEmpty.setVisibility(GONE);
        addView(mEmpty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initDefault() {
        mStarted = true;
        if (isAttachedToWindow()) {
            IMCloud.addListener(this);
        }
        ConversationManagerKit.getInstance().loadConversation(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted) {
            IMCloud.addListener(this);
            ConversationManagerKit.getInstance().loadConversation(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        IMCloud.removeListener(this);
    }

    @Override
    public void onSuccess(Object data) {
        mData.clear();
        mData.addAll(((ConversationProvider) data).getDataSource());
        mList.getAdapter().notifyDataSetChanged();
        mEmpty.setVisibility(mData.isEmpty() ? VISIBLE : GONE);
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        ToastUtil.toastShortMessage("加载会话失败：" + errMsg);
        mEmpty.setVisibility(mData.isEmpty() ? VISIBLE : GONE);
    }

    @Override
    public void onNewMessage(V2TIMMessage msg) {
    }

    @Override
    public void onConversationChanged(List<V2TIMConversation> conversations) {
        ConversationManagerKit.getInstance().loadConversation(this);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private static final class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView content;
        final TextView time;
        final TextView unread;

        Holder(View row, ImageView avatar, TextView title, TextView content, TextView time, TextView unread) {
            super(row);
            this.avatar = avatar;
            this.title = title;
            this.content = content;
            this.time = time;
            this.unread = unread;
        }
    }

    private final class Adapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            LinearLayout row = new LinearLayout(c);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(15), dp(10), dp(15), dp(10));
            row.setBackgroundColor(Color.WHITE);
            row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

            ImageView avatar = new ImageView(c);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatar.setBackgroundColor(Color.parseColor("#DDDDDD"));
            row.addView(avatar, new LinearLayout.LayoutParams(dp(46), dp(46)));

            LinearLayout middle = new LinearLayout(c);
            middle.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            mlp.leftMargin = dp(12);
            row.addView(middle, mlp);
            TextView title = new TextView(c);
            title.setTextSize(16);
            title.setTextColor(Color.parseColor("#333333"));
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            middle.addView(title);
            TextView content = new TextView(c);
            content.setTextSize(13);
            content.setTextColor(Color.parseColor("#999999"));
            content.setSingleLine(true);
            content.setEllipsize(TextUtils.TruncateAt.END);
            middle.addView(content);

            LinearLayout right = new LinearLayout(c);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            row.addView(right, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView time = new TextView(c);
            time.setTextSize(12);
            time.setTextColor(Color.parseColor("#999999"));
            right.addView(time);
            TextView unread = new TextView(c);
            unread.setTextSize(11);
            unread.setTextColor(Color.WHITE);
            unread.setTypeface(Typeface.DEFAULT_BOLD);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(dp(18));
            unread.setPadding(dp(5), 0, dp(5), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.parseColor("#F5222D"));
            badge.setCornerRadius(dp(9));
            unread.setBackground(badge);
            LinearLayout.LayoutParams ulp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(18));
            ulp.topMargin = dp(4);
            ulp.gravity = Gravity.END;
            right.addView(unread, ulp);
            return new Holder(row, avatar, title, content, time, unread);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            final ConversationInfo info = mData.get(position);
            holder.title.setText(info.getTitle());
            MessageInfo last = info.getLastMessage();
            holder.content.setText(last == null ? "" : last.getExtra());
            holder.time.setText(last == null ? "" : DateFormat.format("MM-dd HH:mm", last.getMsgTime()));
            holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
            holder.unread.setVisibility(info.getUnRead() > 0 ? VISIBLE : GONE);
            Glide.with(holder.avatar.getContext()).load(info.getIconUrl()).into(holder.avatar);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, pos, mData.get(pos));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
