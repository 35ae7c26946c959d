/*
 * Binds each ReportJCBean to one row of item_hospital_report_jy, putting the item name, report
 * date and requesting department into tv_name, tv_date and tv_keshi. JianChaFragment uses it for
 * its list.
 */
package com.lannevan.tfwkpatients.ui.dangan.report;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.ReportJCBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

public class ReportJCAdapter extends BaseQuickAdapter<ReportJCBean, BaseViewHolder> {
    public ReportJCAdapter(List<ReportJCBean> data) {
        // Same row layout as ReportJYAdapter, so changing its view ids affects both lists.
        super(R.layout.item_hospital_report_jy, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReportJCBean item) {
        helper.setText(R.id.tv_name, item.getItemName());
        helper.setText(R.id.tv_date, item.getReportDate());
        helper.setText(R.id.tv_keshi, item.getApplyBranchName());
    }
}
