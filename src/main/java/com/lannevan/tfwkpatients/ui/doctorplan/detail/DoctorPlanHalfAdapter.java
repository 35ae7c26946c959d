package com.lannevan.tfwkpatients.ui.doctorplan.detail;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.DoctorPlanSubBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

/**
 * One row per date and half-day (上午/下午) with its cost, holding a nested list of the time slots
 * of that half-day. Tapping a slot hands it to OnSelectHaoYuan, which books it.
 */
public class DoctorPlanHalfAdapter extends BaseQuickAdapter<DoctorPlanHalfBean, BaseViewHolder> {
    OnSelectHaoYuan onSelectHaoYuan;

    public DoctorPlanHalfAdapter(OnSelectHaoYuan onSelectHaoYuan, List<DoctorPlanHalfBean> data) {
        super(R.layout.item_doctor_plan_half, data);
        this.onSelectHaoYuan = onSelectHaoYuan;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorPlanHalfBean item) {
        helper.setText(R.id.tv_date, item.getDate());
        // DoctorPlanBranchAdapter puts only "AM" or "PM" here.
        helper.setText(R.id.tv_half, "AM".equals(item.getHalf()) ? "上午" : "下午");
        helper.setText(R.id.tv_cost, "￥" + item.getCost());

        RecyclerView rvItem = helper.getView(R.id.rv_item);
        // A fresh nested adapter on every bind, so a recycled row never shows another half-day's
        // slots.
        final DoctorPlanItemAdapter itemAdapter = new DoctorPlanItemAdapter(item.getSubList());
        rvItem.setLayoutManager(new GridLayoutManager(mContext, 3));
        itemAdapter.bindToRecyclerView(rvItem);
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            DoctorPlanSubBean sub = itemAdapter.getItem(position);
            if (onSelectHaoYuan != null && sub != null) {
                onSelectHaoYuan.onSelectHaoYuan(sub);
            }
        });
    }
}
