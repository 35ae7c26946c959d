/*
 * Shows the signed-in user's doctors from DoctorP in a paged list with pull-to-refresh and
 * load-more, and lets the user open a doctor's detail page or send an attention request for a
 * doctor. The refresh layout drives paging: a pull resets page to 1, a load-more increases it, and
 * both call getData. The result comes back in onGetDoctorList, which either replaces or extends
 * doctorList. After an attention request succeeds, the list reloads from page 1 through
 * autoRefresh.
 */
package com.lannevan.tfwkpatients.ui.follow;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseFragment;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.presenter.doctor.DoctorP;
import com.lannevan.tfwkpatients.ui.doctordetail.DoctorDetailActivity;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.ArrayList;

public class FollowFragment extends BaseFragment implements
        OnRefreshListener,
        OnRefreshLoadMoreListener,
        DoctorP.OnGetDoctorListListener, DoctorP.OnAttentionListener,
        DoctorAdapter.OnClickAttentionListener {


    /**
     * Backing list handed to the adapter; it is cleared when page 1 arrives and appended to on
     * later pages.
     */
    private ArrayList<DoctorBean> doctorList = new ArrayList<>();
    private DoctorAdapter adapter;
    DoctorP mDoctorP;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Current 1-based page; it is sent with size as strings on every list request.
     */
    int page = 1;
    int size = 10;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showBackImg(false);
        setTitle("关注");
        mDoctorP = new DoctorP(getActivity());
        mDoctorP.setOnGetDoctorListListener(this);
        mDoctorP.setOnAttentionListener(this);
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMain.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new DoctorAdapter(doctorList);
        adapter.setOnClickAttentionListener(this);
        adapter.bindToRecyclerView(rvMain);
        // The click position is used as an index into doctorList to get the doctor id for the
        // detail page.
        adapter.setOnItemClickListener((adapter, view, position) -> DoctorDetailActivity.forward(getActivity(), doctorList.get(position).getDoctorId()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh on start, so the first page loads without a user pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    private void getData() {
        // Without a logged-in user no request is made. Both spinners are closed so the layout does
        // not stay in a loading state.
        if (Constants.userInfo != null) {
            mDoctorP.getList("", "", "", page + "", size + "", "", "", Constants.userInfo.getId() + "", "", "Y");
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onGetDoctorList(ArrayList<DoctorBean> list) {
        // Page 1 replaces the list. An empty result on any page marks no more data, which stops
        // further load-more until the next refresh.
        if (page == 1) {
            doctorList.clear();
            if (list.isEmpty()) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (list.isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        doctorList.addAll(list);
        adapter.setNewData(doctorList);
        // The empty view is set only when no doctors remain after merging, for example when page 1
        // comes back empty.
        if (doctorList.isEmpty()) {
            adapter.setEmptyView(R.layout.recycler_empty_view);
        }


    }

    @Override
    public void OnClickAttention(DoctorBean doctor, int position) {
        // Only sends the request; the list is updated by the refresh that onAttention starts.
        mDoctorP.attention(doctor.getDoctorId());
    }

    @Override
    public void onAttention() {
        // Reloads from page 1 through onRefresh, so the list shows the changed attention state.
        refreshLayout.autoRefresh();
    }
}
