/*
 * Shows the chat conversation list, loaded through ConversationManagerKit with the activity itself
 * as the callback. A pull-to-refresh and the IM events for refreshed conversations or new messages
 * all call loadConversation. On success the result is cached as a ConversationProvider and its
 * data source is handed to the adapter. A failure ends the refresh as failed and shows the error
 * message. The IM listener is registered in initView and removed in onDestroy.
 */
package com.lannevan.tfwkpatients.ui.im;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatListActivity extends BaseActivity implements IUIKitCallBack, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    ChatListAdapter chatAdapter;
    private IMEventListener imEventListener;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts from an empty list; rows appear only after the first onSuccess.
        chatAdapter = new ChatListAdapter(new ArrayList<>());
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        chatAdapter.bindToRecyclerView(rvMain);
        chatAdapter.setOnItemClickListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Triggers onRefresh, which issues the first loadConversation, so the list loads on open
        // without a manual pull.
        refreshLayout.autoRefresh();

        // Both event handlers reload the whole list rather than patching single rows. The
        // anonymous class captures the activity, so it must be removed in onDestroy.
        IMEventListener l = new IMEventListener(){
            @Override
            public void onRefreshConversation(List<V2TIMConversation> conversations) {
                super.onRefreshConversation(conversations);
                ConversationManagerKit.getInstance().loadConversation(ChatListActivity.this);
            }

            @Override
            public void onNewMessage(V2TIMMessage msg) {
                super.onNewMessage(msg);
                ConversationManagerKit.getInstance().loadConversation(ChatListActivity.this);
            }
        };
        TUIKit.addIMEventListener(l);
        imEventListener = l;
    }

    @Override
    protected void onDestroy() {
        // The null check and reset keep removal to a single call even if onDestroy runs again.
        if (imEventListener != null) {
            TUIKit.removeIMEventListener(imEventListener);
            imEventListener = null;
        }
        super.onDestroy();
    }

    /**
     * Stays null until the first successful load, and item clicks index into it.
     */
    ConversationProvider provider;

    @Override
    public void onSuccess(Object data) {
        // The refresh spinner is stopped on every success, including event-driven reloads where no
        // pull was in progress.
        refreshLayout.finishRefresh();
        // The cast assumes loadConversation reports a ConversationProvider; any other type would
        // throw ClassCastException here.
        provider = (ConversationProvider) data;
        chatAdapter.setNewData(provider.getDataSource());
        // The empty view is set only when the source is null or empty. With three conversations,
        // for example, no empty view is installed.
        if (provider.getDataSource() == null || provider.getDataSource().isEmpty()) {
            chatAdapter.setEmptyView(R.layout.recycler_empty_view);
        }
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        // Passing false marks the refresh as failed rather than successful.
        refreshLayout.finishRefresh(false);
        UIUtils.toastLongMessage(errMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ConversationManagerKit.getInstance().loadConversation(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ConversationInfo conversationInfo = (ConversationInfo) provider.getDataSource().get(position);
    }
}
