/*
 * Shows a paged list of doctors that can be pulled to refresh, filtered by the branch, type and
 * sort chosen in the DoctorSelectView. A refresh sets page to 1 and a load-more raises it; both
 * call getData, which asks DoctorP for that page. DoctorP answers through onGetDoctorList, which
 * replaces the list on page 1 and appends to it on later pages. Follow taps from the adapter go to
 * DoctorP.attention. Its reply, and any filter change, call autoRefresh, which reloads the list
 * from page 1. The launch target only chooses the title.
 */
package com.lannevan.tfwkpatients.ui.doctorselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.presenter.doctor.DoctorP;
import com.lannevan.tfwkpatients.ui.doctordetail.DoctorDetailActivity;
import com.lannevan.tfwkpatients.ui.follow.DoctorAdapter;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.view.DoctorSelectView;

import java.util.ArrayList;

/**
 * @Description:选择医生
 */
public class SelectDoctorActivity extends BaseActivity
        implements DoctorP.OnGetDoctorListListener, OnRefreshLoadMoreListener, DoctorP.OnAttentionListener, DoctorAdapter.OnClickAttentionListener, DoctorSelectView.OnDoctorSelectListener {
    /**
     * Values for the "target" extra; they change nothing but the title.
     */
    public static final int SelectDoctor_target_select = 0;//选择医生列表
    public static final int SelectDoctor_target_yczx = 1;//远程咨询

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.doctor_select_view)
    DoctorSelectView doctorSelectView;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    DoctorP mDoctorP;

    private DoctorAdapter adapter;
    private ArrayList<DoctorBean> doctorList = new ArrayList<>();

    /**
     * Page number, counted from 1, of the request in flight. The refresh and load-more handlers
     * set it before getData runs, and onGetDoctorList reads it to decide whether to replace the
     * list or append to it.
     */
    int page = 1;
    int size = 10;

    int target;

    /**
     * Any target value other than the two constants leaves the title unset, because the switch in
     * initView has no default.
     */
    public static void forward(Activity from, int target) {
        Bundle bundle = new Bundle();
        bundle.putInt("target", target);
        Intent intent = new Intent(from, SelectDoctorActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_doctor;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The activity must be started through forward, because getExtras() returns null when an
        // intent carries no extras.
        target = getIntent().getExtras().getInt("target", 0);
        mDoctorP = new DoctorP(this);
        mDoctorP.setOnGetDoctorListListener(this);
        mDoctorP.setOnAttentionListener(this);

        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new DoctorAdapter(doctorList);
        adapter.setOnClickAttentionListener(this);
        adapter.bindToRecyclerView(rvMain);
        // The position indexes doctorList directly; this is valid because setNewData is always
        // given that same list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
             DoctorDetailActivity.forward(this, doctorList.get(position).getDoctorId());
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh, which makes the first request for page 1.
        refreshLayout.autoRefresh();

        switch (target) {
            case SelectDoctor_target_select:
                setTitle("选择医生");
                break;
            case SelectDoctor_target_yczx:
                setTitle("远程咨询");
                break;
        }

        doctorSelectView.setActivity(this, DoctorSelectView.BranchTypeEnum.全部);
        doctorSelectView.setOnDoctorSelectListener(this);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onGetDoctorList(ArrayList<DoctorBean> list) {
        // On page 1 the old rows are dropped, and an empty reply marks the list as having no more
        // data. On a later page, an empty reply ends load-more for good.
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
        // Rows accumulate across pages; for example, two full pages of size 10 show 20 doctors.
        adapter.setNewData(doctorList);
        if (doctorList.isEmpty()) {
            adapter.setEmptyView(R.layout.recycler_empty_view);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The empty view is set before each reload so that an empty first page shows the
        // placeholder.
        adapter.setEmptyView(R.layout.recycler_empty_view);
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    private void getData() {
        // Page and size are sent as strings, and the unused filters as blank strings.
        // Constants.userInfo must be set, because its id is read here.
        mDoctorP.getList(doctorSelectView.getBranchId(), doctorSelectView.getType(), "", page + "", size + "", doctorSelectView.getPaixu(), "", Constants.userInfo.getId() + "", "", "");
    }

    @Override
    public void onAttention() {
        // After a follow request answers, the whole list is reloaded from page 1 so that every
        // row's follow state is fetched again.
        refreshLayout.autoRefresh();
    }

    @Override
    public void OnClickAttention(DoctorBean doctor, int position) {
        // Only sends the request; the list changes once onAttention fires.
        mDoctorP.attention(doctor.getDoctorId());
    }


    @Override
    public void onSelect() {
        // A filter change discards the paging and starts again at page 1.
        refreshLayout.autoRefresh();
    }
}
