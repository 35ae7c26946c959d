package com.lannevan.tfwkpatients.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.SystemMsgBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;
import com.lannevan.tfwkpatients.presenter.me.MeP;
import com.lannevan.tfwkpatients.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 系统消息列表
 */
public class SystemMsgListActivity extends BaseActivity implements MeP.OnGetSysMsgListener, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    MeP meP;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SystemMsgAdapter adapter;

    private List<SystemMsgBean> list = new ArrayList<>();

    /**
     * Paging is 1-based and each request asks for 10 messages.
     */
    int page = 1, size = 10;

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitle("系统消息");

        adapter = new SystemMsgAdapter(list);

        rvMain.setLayoutManager(new LinearLayoutManager(this));

        rvMain.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter.bindToRecyclerView(rvMain);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The message is serialized before it is marked read, so the detail screen receives it
            // with the read flag it had when tapped.
            String json = new Gson().toJson(list.get(position));

            // Only the local copy is marked read. Just this row is redrawn, so its unread dot
            // disappears.
            if (list.get(position).getIsread() == 0) {
                list.get(position).setIsread(1);

                adapter.notifyItemChanged(position);
            }

            Intent intent = new Intent(this, SystemMsgDetailActivity.class);

            intent.putExtra("message", json);

            startActivity(intent);

        });

        meP = new MeP(this);

        meP.setOnGetSysMsgListener(this);

        refreshLayout.setEnableRefresh(true);

        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Starts the first load through onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onGetMsg(ArrayList<SystemMsgBean> listBean) {
        // Page 1 replaces the list. Later pages are appended to it.
        if (page == 1) {
            list.clear();
        }

        list.addAll(listBean);

        adapter.setNewData(list);

        // The empty view is shown only when no message has been loaded at all.
        if (list.isEmpty()){
            adapter.setEmptyView(R.layout.recycler_empty_view);
        }

        // Both indicators are finished because the same callback serves refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onGetMsgError(String msg) {
        UIUtils.toastShortMessage(msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances before the request, so the new page is appended in onGetMsg.
        page++;
        meP.getSysMsg(page, size);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        meP.getSysMsg(page, size);
    }

    class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgBean, BaseViewHolder> {

        public SystemMsgAdapter(List<SystemMsgBean> data) {
            super(R.layout.item_sys_msg, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SystemMsgBean item) {
            helper.setText(R.id.tv_content, item.getContent());
            helper.setText(R.id.tv_date, item.getCreatetime());
            // The unread dot shows only while isread is 0.
            helper.setVisible(R.id.view_unread, item.getIsread() == 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_msg_list;
    }
}
