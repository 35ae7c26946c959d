/*
 * A filter bar with three header buttons, each toggling its own panel (paixu, keshi, shaixuan),
 * plus a radio group that chooses a type. Picking a sort row, a right-hand branch or a type stores
 * the choice in paixu, branch or type. It then closes every panel through hideAll and calls
 * OnDoctorSelectListener.onSelect, after which the caller reads the values through the getters.
 * setActivity must be called to load branches through BranchP; the result fills a two-level list
 * where choosing a left item shows its sub-branches on the right.
 */
package com.lannevan.tfwkpatients.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.BranchBean;
import com.lannevan.tfwkpatients.presenter.branch.BranchP;
import com.lannevan.tfwkpatients.presenter.branch.OnBranchListListener;
import com.lannevan.tfwkpatients.presenter.branch.OnBranchPlanListener;
import com.lannevan.tfwkpatients.ui.branch.adapter.BranchLeftAdapter;
import com.lannevan.tfwkpatients.ui.branch.adapter.BranchRightAdapter;

import java.util.ArrayList;

/**
 * 筛选View：排序，科室，筛选
 */
public class DoctorSelectView extends RelativeLayout implements OnBranchListListener, OnBranchPlanListener {
    public interface OnDoctorSelectListener {
        /**
         * Carries no values; the receiver reads getPaixu, getBranchId, getBranchName, getType and
         * getLevel.
         */
        void onSelect();
    }

    @BindView(R.id.iv_paixu_wenzhen)
    ImageView ivPaixuWenzhen;
    @BindView(R.id.iv_paixu_huifu)
    ImageView ivPaixuHuifu;
    @BindView(R.id.iv_paixu_haoping)
    ImageView ivPaixuHaoping;
    @BindView(R.id.iv_paixu_fuwu)
    ImageView ivPaixuFuwu;
    @BindView(R.id.view_paixu)
    RelativeLayout viewPaixu;
    @BindView(R.id.tv_paixu)
    TextView tvPaixu;
    @BindView(R.id.view_select_paixu)
    RelativeLayout viewSelectPaixU;
    @BindView(R.id.view_divider_paixu)
    View viewDividerPaixu;
    @BindView(R.id.rv_keshi_left)
    RecyclerView rvKeshiLeft;
    @BindView(R.id.rv_keshi_right)
    RecyclerView rvKeshiRight;
    @BindView(R.id.view_keshi)
    RelativeLayout viewKeshi;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.view_select_department)
    RelativeLayout viewSelectDepartment;
    @BindView(R.id.view_divider_department)
    View viewDividerDepartment;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.view_shaixuan)
    RelativeLayout viewShaixuan;
    @BindView(R.id.iv_paixu)
    ImageView ivPaixu;
    @BindView(R.id.iv_department)
    ImageView ivDepartment;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rb_type_all)
    BLRadioButton rbTypeAll;
    @BindView(R.id.rb_type_doc)
    BLRadioButton rbTypeDoc;
    @BindView(R.id.rb_type_call)
    BLRadioButton rbTypeCall;
    @BindView(R.id.rb_type_video)
    BLRadioButton rbTypeVideo;
    @BindView(R.id.rg_type)
    BLRadioGroup rgType;

    /**
     * Created in setActivity; null until then.
     */
    BranchP mBranchP;
    /**
     * The left list holds top-level branches, and the right list holds the sub-branches of the
     * selected left item.
     */
    BranchLeftAdapter ksLAdapter;
    BranchRightAdapter ksRAdapter;

    OnDoctorSelectListener onDoctorSelectListener;
    String paixu = "";// 排序 1问诊次数，2回复时长，3好评，4服务态度
    /**
     * Set only by a click in the right list while a listener is registered. It is null until then,
     * which the getters turn into an empty string.
     */
    BranchBean branch;
    /**
     * Empty when the all-types button or no button is checked, otherwise "1", "2" or "3" from the
     * radio group.
     */
    String type = "";
    String level = "";

    /**
     * 科室类型
     */
    public enum BranchTypeEnum {
        全部,
        挂号,
        复诊挂号,
    }

    /**
     * Stored by setActivity, which uses it to choose which request loads the branches.
     */
    BranchTypeEnum branchType;

    public DoctorSelectView(Context context) {
        super(context);
        init();
    }

    public DoctorSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoctorSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_hospital_doctor_select, this, true);
        // The adapters need the bound RecyclerViews, so they are set up after binding.
        ButterKnife.bind(this, view);
        initAdapter();
        // 类型选择按钮
        rgType.setOnCheckedChangeListener((radioGroup, checked) -> {
            // checked is the ID of the newly checked button. Any ID other than the three listed,
            // including rb_type_all, maps to an empty type.
            switch (checked) {
                case R.id.rb_type_video:
                    type = "3";
                    break;
                case R.id.rb_type_call:
                    type = "2";
                    break;
                case R.id.rb_type_doc:
                    type = "1";
                    break;
                default:
                    type = "";
                    break;
            }
            // Closes any open panel, then notifies the listener, which reads the new type through
            // getType.
            hideAll();
            if (onDoctorSelectListener != null) {
                onDoctorSelectListener.onSelect();
            }
        });
    }

    /**
     * Creates a new BranchP on each call and requests branches. BranchTypeEnum.全部 calls getList
     * with fixed arguments and gets its answer in onGetBranchList. 挂号 and 复诊挂号 call plan with "1"
     * and "2" and get their answer in onGetBranchPlan. A null enum matches no case, so nothing is
     * requested and both lists stay empty.
     */
    public void setActivity(Activity activity, BranchTypeEnum branchTypeEnum) {
        this.branchType = branchTypeEnum;
        this.mBranchP = new BranchP(activity);
        if (branchTypeEnum == BranchTypeEnum.全部) {
            this.mBranchP.setOnBranchListListener(this);
            this.mBranchP.getList("", "", "1", 1, 50);
        } else if (branchTypeEnum == BranchTypeEnum.挂号) {
            this.mBranchP.setOnBranchPlanListener(this);
            this.mBranchP.plan("1");
        } else if (branchTypeEnum == BranchTypeEnum.复诊挂号) {
            this.mBranchP.setOnBranchPlanListener(this);
            this.mBranchP.plan("2");
        }
    }

    /**
     * 初始化 科室
     */
    private void initAdapter() {
        // 左边科室 adapter
        ksLAdapter = new BranchLeftAdapter(new ArrayList<>());
        rvKeshiLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        ksLAdapter.bindToRecyclerView(rvKeshiLeft);
        ksLAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every selected flag and then sets the clicked one, so exactly one left row is
            // highlighted. The full redraw below is needed because two rows change.
            for (BranchBean branch1 : ksLAdapter.getData()) {
                branch1.setSelected(false);
            }
            ksLAdapter.getData().get(position).setSelected(true);
            ksLAdapter.notifyDataSetChanged();
            // The right list is replaced by the clicked branch's sub-branches; branch itself is
            // unchanged until a right item is clicked.
            ArrayList<BranchBean> dataNew = ksLAdapter.getData().get(position).getSubBranch();
            ksRAdapter.setNewData(dataNew);
        });

        // 右边科室 adapter
        ksRAdapter = new BranchRightAdapter(new ArrayList<>());
        rvKeshiRight.setLayoutManager(new LinearLayoutManager(getContext()));
        ksRAdapter.bindToRecyclerView(rvKeshiRight);
        ksRAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Without a registered listener, a right-hand click is ignored and branch stays as it
            // was.
            if (onDoctorSelectListener != null) {
                branch = ksRAdapter.getData().get(position);
                hideAll();
                onDoctorSelectListener.onSelect();
            }
        });
    }

    /**
     * 关闭所有筛选
     */
    private void hideAll() {
        // Collapses all three panels and resets every header label and icon to the unselected
        // color. The click handlers call it before opening a panel, so only one panel is open at a
        // time.
        viewPaixu.setVisibility(GONE);
        viewKeshi.setVisibility(GONE);
        viewShaixuan.setVisibility(GONE);
        int colorUnSelect = getResources().getColor(R.color.color_333333);
        tvPaixu.setTextColor(colorUnSelect);
        tvDepartment.setTextColor(colorUnSelect);
        tvSelect.setTextColor(colorUnSelect);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivPaixu.setImageTintList(ColorStateList.valueOf(colorUnSelect));
            ivDepartment.setImageTintList(ColorStateList.valueOf(colorUnSelect));
            ivSelect.setImageTintList(ColorStateList.valueOf(colorUnSelect));
        }
    }

    /**
     * 点击排序
     */
    private void clickPaiXu() {
        int colorSelect = getResources().getColor(R.color.color_507CEA);
        int colorUnSelect = getResources().getColor(R.color.color_333333);
        // Toggle: a second click on an open panel closes just that panel. Otherwise every panel
        // closes and this one opens, highlighted with color_507CEA.
        if (viewPaixu.getVisibility() == VISIBLE) {
            viewPaixu.setVisibility(GONE);
            tvPaixu.setTextColor(colorUnSelect);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivPaixu.setImageTintList(ColorStateList.valueOf(colorUnSelect));
            }
        } else {
            hideAll();
            viewPaixu.setVisibility(VISIBLE);
            tvPaixu.setTextColor(colorSelect);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivPaixu.setImageTintList(ColorStateList.valueOf(colorSelect));
            }
        }
    }

    /**
     * 点击科室
     */
    private void clickKeShi() {
        int colorSelect = getResources().getColor(R.color.color_507CEA);
        int colorUnSelect = getResources().getColor(R.color.color_333333);
        // Same toggle as clickPaiXu, for the keshi panel and the department header.
        if (viewKeshi.getVisibility() == VISIBLE) {
            viewKeshi.setVisibility(GONE);
            tvDepartment.setTextColor(colorUnSelect);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivDepartment.setImageTintList(ColorStateList.valueOf(colorUnSelect));
            }
        } else {
            hideAll();
            viewKeshi.setVisibility(VISIBLE);
            tvDepartment.setTextColor(colorSelect);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivDepartment.setImageTintList(ColorStateList.valueOf(colorSelect));
            }
        }
    }

    /**
     * 点击筛选
     */
    private void clickShaiXuan() {
        int colorSelect = getResources().getColor(R.color.color_507CEA);
        int colorUnSelect = getResources().getColor(R.color.color_333333);
        // Same toggle as clickPaiXu, for the shaixuan panel and the select header.
        if (viewShaixuan.getVisibility() == VISIBLE) {
            viewShaixuan.setVisibility(GONE);
            tvSelect.setTextColor(colorUnSelect);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivSelect.setImageTintList(ColorStateList.valueOf(colorUnSelect));
            }
        } else {
            hideAll();
            viewShaixuan.setVisibility(VISIBLE);
            tvSelect.setTextColor(colorSelect);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivSelect.setImageTintList(ColorStateList.valueOf(colorSelect));
            }
        }
    }

    /**
     * 点击排序，科室，筛选 事件
     */
    @OnClick({R.id.view_select_paixu, R.id.view_select_department, R.id.view_select_select})
    public void onViewClicked(View view) {
        // Header clicks only open or close panels; no selection changes and the listener is not
        // called.
        switch (view.getId()) {
            case R.id.view_select_paixu:
                clickPaiXu();
                break;
            case R.id.view_select_department:
                clickKeShi();
                break;
            case R.id.view_select_select:
                clickShaiXuan();
                break;
        }
    }

    @OnClick({R.id.view_paixu_wenzhen, R.id.view_paixu_huifu, R.id.view_paixu_haoping, R.id.view_paixu_fuwu})
    public void clickPaixu(View view) {
        // Only the clicked row's indicator stays visible, so exactly one sort mark shows.
        ivPaixuWenzhen.setVisibility(view.getId() == R.id.view_paixu_wenzhen ? VISIBLE : GONE);
        ivPaixuHuifu.setVisibility(view.getId() == R.id.view_paixu_huifu ? VISIBLE : GONE);
        ivPaixuHaoping.setVisibility(view.getId() == R.id.view_paixu_haoping ? VISIBLE : GONE);
        ivPaixuFuwu.setVisibility(view.getId() == R.id.view_paixu_fuwu ? VISIBLE : GONE);
        // Maps the clicked row to its sort code; for example, view_paixu_huifu sets paixu to "2".
        switch (view.getId()) {
            case R.id.view_paixu_wenzhen:
                paixu = "1";
                break;
            case R.id.view_paixu_huifu:
                paixu = "2";
                break;
            case R.id.view_paixu_haoping:
                paixu = "3";
                break;
            case R.id.view_paixu_fuwu:
                paixu = "4";
                break;
        }
        // Closes the panels before notifying, as the other selection paths do.
        hideAll();
        if (onDoctorSelectListener != null) {
            onDoctorSelectListener.onSelect();
        }
    }

    /**
     * 隐藏科室选择按钮
     */
    public void hideDepartmentSelect() {
        // Hides the department header and its divider, so a header click can no longer open the
        // keshi panel.
        viewSelectDepartment.setVisibility(GONE);
        viewDividerDepartment.setVisibility(GONE);
    }

    /**
     * 隐藏排序按钮
     */
    public void hidePaixuSelect() {
        // Same as hideDepartmentSelect, for the paixu header and its divider.
        viewSelectPaixU.setVisibility(GONE);
        viewDividerPaixu.setVisibility(GONE);
    }

    @Override
    public void onGetBranchList(ArrayList<BranchBean> branchList) {
        // Preselects the first branch and shows its sub-branches, so the right list is filled when
        // the panel opens. With an empty result, the right list keeps its previous data.
        if (!branchList.isEmpty()) {
            branchList.get(0).setSelected(true);
            ArrayList<BranchBean> dataNew = branchList.get(0).getSubBranch();
            ksRAdapter.setNewData(dataNew);
        }
        // The left list is set after the first item is marked, so that item appears selected.
        ksLAdapter.setNewData(branchList);
    }

    @Override
    public void onGetBranchPlan(ArrayList<BranchBean> branchList) {
        // Same handling as onGetBranchList, for results of the plan request.
        if (!branchList.isEmpty()) {
            branchList.get(0).setSelected(true);
            ArrayList<BranchBean> dataNew = branchList.get(0).getSubBranch();
            ksRAdapter.setNewData(dataNew);
        }
        ksLAdapter.setNewData(branchList);
    }

    public void setOnDoctorSelectListener(OnDoctorSelectListener onDoctorSelectListener) {
        // Only one listener is kept, and it also gates right-hand branch selection in initAdapter.
        this.onDoctorSelectListener = onDoctorSelectListener;
    }

    // getters
    public String getPaixu() {
        return paixu;
    }

    /**
     * Empty string when no right-hand branch has been chosen.
     */
    public String getBranchId() {
        return branch == null ? "" : branch.getBranchId();
    }

    public String getBranchName() {
        return branch == null ? "" : branch.getBranchName();
    }

    public String getType() {
        return type;
    }

    public String getLevel() {
        return level;
    }

    @OnClick(R.id.view_paixu_huifu)
    public void onViewClicked() {
    }
}
