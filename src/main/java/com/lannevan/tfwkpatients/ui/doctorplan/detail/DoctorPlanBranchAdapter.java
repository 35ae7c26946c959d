/*
 * Shows one row per hospital branch, each holding a nested list of bookable time slots. convert
 * takes the branch's slot beans, groups them by visit date in a sorted map, then splits each date
 * into an AM group and a PM group. Each non-empty group becomes a DoctorPlanHalfBean. A fresh
 * DoctorPlanHalfAdapter then displays those groups, and the selection callback is passed down to
 * it.
 */
package com.lannevan.tfwkpatients.ui.doctorplan.detail;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.DoctorPlanBranchBean;
import com.lannevan.tfwkpatients.bean.DoctorPlanSubBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DoctorPlanBranchAdapter extends BaseQuickAdapter<DoctorPlanBranchBean, BaseViewHolder> {
    /**
     * Never used in this class; it is only forwarded to every nested half adapter, so a tap on a
     * slot reaches the screen that created this adapter.
     */
    OnSelectHaoYuan onSelectHaoYuan;

    public DoctorPlanBranchAdapter(OnSelectHaoYuan onSelectHaoYuan, List<DoctorPlanBranchBean> data) {
        super(R.layout.item_doctor_plan_branch, data);
        this.onSelectHaoYuan = onSelectHaoYuan;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorPlanBranchBean item) {
        helper.setText(R.id.tv_branch, item.getBranchName());
        RecyclerView rvHaoyuan = helper.getView(R.id.rv_haoyuan);

        List<DoctorPlanHalfBean> listHalf = new ArrayList<>();
        // TreeMap keys sort as plain strings, so date groups appear in lexicographic order of
        // getVisitDate rather than in input order.
        TreeMap<String, List<DoctorPlanSubBean>> map = new TreeMap<>();
        for (DoctorPlanSubBean sub : item.getList()) {
            if (!map.containsKey(sub.getVisitDate())) {
                map.put(sub.getVisitDate(), new ArrayList<>());
            }
            List<DoctorPlanSubBean> subBeans = map.get(sub.getVisitDate());
            subBeans.add(sub);
        }
        for (String key : map.keySet()) {
            List<DoctorPlanSubBean> listAM = new ArrayList<>();
            List<DoctorPlanSubBean> listPM = new ArrayList<>();
            List<DoctorPlanSubBean> subBeans = map.get(key);
            for (DoctorPlanSubBean sub : subBeans) {
                // Compares after upper-casing, so "am" counts as AM. Any value other than AM lands
                // in the PM group, not only "PM".
                if (TextUtils.equals("AM", sub.getRegistHalf().toUpperCase())) {
                    listAM.add(sub);
                } else {
                    listPM.add(sub);
                }
            }
            // AM is added before PM, so each date produces at most two consecutive half entries in
            // listHalf.
            if (!listAM.isEmpty()) {
                DoctorPlanHalfBean bean = new DoctorPlanHalfBean();
                bean.setHalf("AM");
                // The group's date and cost come from its first slot only. Other slots in the same
                // half are assumed to share them.
                bean.setDate(listAM.get(0).getVisitDate());
                bean.setCost(listAM.get(0).getCost());
                bean.setSubList(listAM);
                listHalf.add(bean);
            }
            if (!listPM.isEmpty()) {
                DoctorPlanHalfBean bean = new DoctorPlanHalfBean();
                bean.setHalf("PM");
                bean.setDate(listPM.get(0).getVisitDate());
                bean.setCost(listPM.get(0).getCost());
                bean.setSubList(listPM);
                listHalf.add(bean);
            }
        }

        DoctorPlanHalfAdapter planAdapter = new DoctorPlanHalfAdapter(onSelectHaoYuan, listHalf);
        rvHaoyuan.setLayoutManager(new LinearLayoutManager(mContext));
        planAdapter.bindToRecyclerView(rvHaoyuan);
    }

}
