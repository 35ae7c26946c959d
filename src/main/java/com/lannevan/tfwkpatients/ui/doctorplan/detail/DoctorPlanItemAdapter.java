/*
 * Fills each item_doctor_plan_item row from a DoctorPlanSubBean, showing its visit time and the
 * remaining registration count.
 */
package com.lannevan.tfwkpatients.ui.doctorplan.detail;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.DoctorPlanSubBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

public class DoctorPlanItemAdapter extends BaseQuickAdapter<DoctorPlanSubBean, BaseViewHolder> {
    public DoctorPlanItemAdapter(List<DoctorPlanSubBean> data) {
        super(R.layout.item_doctor_plan_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorPlanSubBean item) {
        helper.setText(R.id.tv_time, item.getVisitTime());
        // Concatenating with "" turns the remaining count into text; for example, 3 is shown as
        // "3".
        helper.setText(R.id.tv_n, "" + item.getRegistRemain());
    }
}
