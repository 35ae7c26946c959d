/*
 * Shows a department's doctors and their bookable slots in two lists, a horizontal strip of dates
 * (planDataAdapter) and the doctors of the selected date (planAdapter), both fed from the shared
 * doctorPlanList. The mode in target comes from the extras set by forward: 0 picks a doctor with
 * the date strip hidden, 1 books by department, and 2 books a return visit and carries a
 * CommitReturnVisitBean. initView reads the extras, wires the listeners and adapters, then calls
 * getData for the first request through DoctorP. Filter changes in DoctorSelectView call onSelect
 * to request again. Results arrive in onPlan or onGetReturnVisit, which refill the list and select
 * its first date. Tapping a doctor opens DoctorPlanDetailActivity.
 */
package com.lannevan.tfwkpatients.ui.doctorplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.CommitReturnVisitBean;
import com.lannevan.tfwkpatients.bean.DoctorPlanBean;
import com.lannevan.tfwkpatients.presenter.doctor.DoctorP;
import com.lannevan.tfwkpatients.ui.doctorplan.detail.DoctorPlanDetailActivity;
import com.lannevan.tfwkpatients.utils.SPUtils;
import com.lannevan.tfwkpatients.utils.tools.Utils;
import com.lannevan.tfwkpatients.view.DoctorSelectView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 选择医生 / 选择号源界面
 */
public class DoctorPlanActivity extends BaseActivity implements DoctorSelectView.OnDoctorSelectListener, DoctorP.OnGetReturnVisitListener {

    @BindView(R.id.doctorSelectView)
    DoctorSelectView doctorSelectView;

    @BindView(R.id.rv_date)
    RecyclerView rvDate;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    /**
     * planDataAdapter draws one cell per DoctorPlanBean (a date), and planAdapter draws the
     * doctors of whichever date is marked selected.
     */
    DoctorPlanDataAdapter planDataAdapter;
    DoctorPlanAdapter planAdapter;
    /**
     * The date adapter is built over this same instance, and the callbacks clear and refill it in
     * place rather than replacing it.
     */
    ArrayList<DoctorPlanBean> doctorPlanList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_input)
    EditText etInput;

    DoctorP mDoctorP;
    //科室id和名称
    String branchId, branchName;
    //复诊时的复诊挂号信息
    CommitReturnVisitBean returnVisitBean;
    //0-选择医生，1-科室预约，2-复诊挂号
    int target;

    /**
     * Passes a null return-visit bean; initView reads that extra back only when target is 2.
     */
    public static void forward(Activity mContext, String id, String name, int target) {
        forward(mContext, id, name, target, null);
    }

    /**
     * The extra keys here must match the ones initView reads. The bean goes in through
     * putSerializable, so CommitReturnVisitBean has to be Serializable.
     */
    public static void forward(Activity mContext, String id, String name, int target, CommitReturnVisitBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("branchId", id);
        bundle.putString("branchName", name);
        bundle.putInt("target", target);
        bundle.putSerializable("returnVisit", bean);
        Intent intent = new Intent(mContext, DoctorPlanActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_plan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getExtras() is used without a null check, so the screen expects to be started through
        // forward, which always attaches a bundle.
        branchId = getIntent().getExtras().getString("branchId");
        branchName = getIntent().getExtras().getString("branchName");
        target = getIntent().getExtras().getInt("target");
        if (target == 2) {//复诊才进来赋值
            returnVisitBean = (CommitReturnVisitBean) getIntent().getExtras().getSerializable("returnVisit");
        }

        doctorSelectView.setOnDoctorSelectListener(this);
        doctorSelectView.hidePaixuSelect();
        mDoctorP = new DoctorP(this);
        mDoctorP.setOnGetReturnVisitListener(this);

        planDataAdapter = new DoctorPlanDataAdapter(doctorPlanList);
        rvDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        planDataAdapter.bindToRecyclerView(rvDate);
        planDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Every flag is cleared before the tapped date is marked, which keeps a single date
            // selected. The doctor list is then swapped to that date's list, and the empty view is
            // shown when the list is null or empty.
            for (DoctorPlanBean bean : doctorPlanList) {
                bean.setSelect(false);
            }
            for (int i = 0; i < doctorPlanList.size(); i++) {
                if (i == position) {
                    doctorPlanList.get(i).setSelect(true);
                    planAdapter.setNewData(doctorPlanList.get(i).getList());
                    if (doctorPlanList.get(i).getList() == null || doctorPlanList.get(i).getList().isEmpty()) {
                        planAdapter.setEmptyView(R.layout.recycler_empty_view);
                    }
                }
            }
            // Rebinding the whole list redraws both the previously selected cell and the newly
            // selected one.
            planDataAdapter.setNewData(doctorPlanList);
        });

        planAdapter = new DoctorPlanAdapter(new ArrayList<>());
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        planAdapter.bindToRecyclerView(rvMain);
        planAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An empty string stands for the "全部" entry; otherwise the selected bean's date string
            // is passed on. If no bean is selected, the value also stays empty.
            String currentDate = "";
            for (DoctorPlanBean bean : doctorPlanList) {
                if (bean.isSelect()) {
                    currentDate = "全部".equals(bean.getDate()) ? "" : bean.getDate();
                    break;
                }
            }
            //仅复诊挂号时记录
            if (target == 2) {
                // Only the return-visit flow stores the chosen date and doctor in the bean that
                // travels on to the detail screen.
                returnVisitBean.setPlanDate(currentDate);
                returnVisitBean.setPlanAdditionalProperties1Bean(planAdapter.getItem(position));
            }
            DoctorPlanDetailActivity.forward(this, target, planAdapter.getItem(position), returnVisitBean, branchId, branchName, currentDate);
        });

        // Pull-to-refresh and load-more are both off. The data comes from getData and onSelect
        // instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        getData();
    }

    /**
     * Sends the first request with empty type, sort, level and keyword filters. The mode decides
     * the title, whether the date strip shows, which presenter call is made and which branch type
     * DoctorSelectView is set up with.
     */
    private void getData() {
        planAdapter.setEmptyView(R.layout.recycler_empty_view);
        // The user id is turned into a string by appending "". The session value comes from
        // Utils.getUUID.
        String userId = SPUtils.getUserInfo(this).getId() + "";
        String session = Utils.getUUID(this);
        String type = "";
        String paixu = "";
        String levelId = "";
        String keyWord = "";
        // A target outside 0 to 2 matches no case, so no request is sent and the title is left
        // unchanged.
        switch (target) {
            case 0:
                setTitle("选择医生");
                rvDate.setVisibility(View.GONE);
                mDoctorP.plan("1", branchId, "", keyWord, levelId, userId, session, "100", type, "0", paixu);
                doctorSelectView.setActivity(this, DoctorSelectView.BranchTypeEnum.挂号);

                break;
            case 1:
                setTitle("选择号源");
                rvDate.setVisibility(View.VISIBLE);
                mDoctorP.plan("2", branchId, "", keyWord, levelId, userId, session, "100", type, "0", paixu);
                doctorSelectView.setActivity(this, DoctorSelectView.BranchTypeEnum.挂号);
                break;
            case 2:
                setTitle("选择号源");
                rvDate.setVisibility(View.VISIBLE);
                mDoctorP.returnVisit("2", branchId, "", "", "");
                doctorSelectView.setActivity(this, DoctorSelectView.BranchTypeEnum.复诊挂号);
                break;
        }
    }

    @Override
    public void onSelect() {
        String userId = SPUtils.getUserInfo(this).getId() + "";
        String session = Utils.getUUID(this);
        branchId = doctorSelectView.getBranchId();
        branchName = doctorSelectView.getBranchName();
        String type = doctorSelectView.getType();
        String paixu = doctorSelectView.getPaixu();
        String levelId = doctorSelectView.getLevel();
        String keyWord = etInput.getText().toString().trim();
        switch (target) {
            case 0:
                mDoctorP.plan("1", branchId, "", keyWord, levelId, userId, session, "100", type, "0", paixu);
                break;
            case 1:
                mDoctorP.plan("2", branchId, "", keyWord, levelId, userId, session, "100", type, "0", paixu);
                break;
            case 2:
                mDoctorP.returnVisit("2", branchId, "", keyWord, levelId);
                break;
        }
    }

    @Override
    public void onGetReturnVisit(ArrayList<DoctorPlanBean> returnVisits) {
        doctorPlanList.clear();
        doctorPlanList.addAll(returnVisits);
        planDataAdapter.setNewData(doctorPlanList);

        if (doctorPlanList.isEmpty()) {
            // Passing null drops the doctors of the previous result, so none remain under the
            // empty view.
            planAdapter.setNewData(null);
            planAdapter.setEmptyView(R.layout.recycler_empty_view);
        } else {
            doctorPlanList.get(0).setSelect(true);
            planAdapter.setNewData(doctorPlanList.get(0).getList());
        }
    }

    @Override
    public void onPlan(ArrayList<DoctorPlanBean> plans) {
        doctorPlanList.clear();
        doctorPlanList.addAll(plans);

        if (!doctorPlanList.isEmpty()) {
            for (DoctorPlanBean bean : doctorPlanList) {
                bean.setSelect(false);
            }
            doctorPlanList.get(0).setSelect(true);
        }

        planDataAdapter.setNewData(doctorPlanList);
        if (doctorPlanList.isEmpty()) {
            planAdapter.setNewData(null);
            planAdapter.setEmptyView(R.layout.recycler_empty_view);
        } else {
            planAdapter.setNewData(doctorPlanList.get(0).getList());
        }
    }
}
