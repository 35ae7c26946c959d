/*
 * Binds each QuHaoBean to one item_quhao row: date, visit period, number, reservation source,
 * branch, and doctor with title.
 */
package com.lannevan.tfwkpatients.ui.quhao;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.QuHaoBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

public class QuHaoAdapter extends BaseQuickAdapter<QuHaoBean, BaseViewHolder> {
    public QuHaoAdapter(List<QuHaoBean> data) {
        super(R.layout.item_quhao, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, QuHaoBean item) {
        helper.setText(R.id.tv_riqi, "就诊日期："+item.getRegistDate());
        helper.setText(R.id.tv_jiuzhenshijian, "就诊时段："+item.getVisitTime());
        helper.setText(R.id.tv_haoxu, "就诊号序："+item.getRegistNumber()+"号");
        helper.setText(R.id.tv_laiyuan, "预约来源："+item.getReserveName());
        helper.setText(R.id.tv_keshi, item.getBranchName());
        // Name and title share one view as name(title), so a doctor X with title Y shows as X(Y).
        helper.setText(R.id.tv_yisheng, item.getDoctorName()+"("+item.getTitleName()+")");
    }
}
