/*
 * Shows one doctor's header, with avatar, name and star score, taken from the DoctorBean passed
 * in. Below it is a paged list of that doctor's evaluations. Refresh and load-more set page and
 * call getData, which asks DoctorP for that doctor's evaluations. DoctorP's reply,
 * onGetEvaluationBean, replaces the list on page 1 and appends to it on later pages.
 */
package com.lannevan.tfwkpatients.ui.evaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.presenter.doctor.DoctorP;
import com.lannevan.tfwkpatients.ui.me.bean.MyEvaluationBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.view.StarBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * @Description:病患服务评价 详情
 */
public class DoctorEvaluationActivity extends BaseActivity implements DoctorP.OnGetEvaluationBeanListener, OnRefreshLoadMoreListener {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.star)
    StarBarUtil star;
    @BindView(R.id.tv_pingjia_fen)
    TextView tvPingjiaFen;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    DoctorBean doctor;
    DoctorP mDoctorP;
    DoctorEvaluationAdapter adapter;
    ArrayList<MyEvaluationBean> datalist = new ArrayList<>();

    int page = 1;
    int size = 10;

    /**
     * initView reads the doctor back under the same "doctor" key.
     */
    public static void forward(Activity from, DoctorBean doctor) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("doctor", doctor);
        Intent intent = new Intent(from, DoctorEvaluationActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_evaluation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("医生评价");
        // There is no null check, so launching without a "doctor" extra fails on the lines below.
        doctor = (DoctorBean) getIntent().getExtras().getSerializable("doctor");
        Glide.with(this).load(Constants.getImageUrl(doctor.getPhotoUrl())).into(ivAvatar);
        tvName.setText(doctor.getDoctorName());
        star.setStarMark(doctor.getVisitStar());
        // The same visit star value drives both the star bar and the score text, which has 分
        // appended.
        tvPingjiaFen.setText(doctor.getVisitStar() + "分");

        mDoctorP = new DoctorP(this);
        mDoctorP.setOnGetEvaluationBeanListener(this);

        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new DoctorEvaluationAdapter(datalist);
        adapter.bindToRecyclerView(rvMain);
        adapter.setOnItemClickListener((adapter, view, position) -> {
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh for the first page, which uses the doctor loaded above.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onGetEvaluationBean(ArrayList<MyEvaluationBean> list) {
        // Page 1 clears the old rows; an empty reply marks no more data, stopping both refresh and
        // load-more paging.
        if (page == 1) {
            datalist.clear();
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

        datalist.addAll(list);
        adapter.setNewData(datalist);
        // The placeholder is set only here, after a reply leaves the list empty, and not in
        // onRefresh.
        if (datalist.isEmpty()) {
            adapter.setEmptyView(R.layout.recycler_empty_view);
        }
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
        // Page and size are passed as ints, and the doctor id comes from the bean read in
        // initView.
        mDoctorP.getEvaluation(doctor.getDoctorId(), page, size);
    }
}
