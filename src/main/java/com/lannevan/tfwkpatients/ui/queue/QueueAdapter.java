/*
 * Binds each QueueBean to one item_queue row, writing department, visit period, title, queue
 * number, wait count, source and date into its text views.
 */
package com.lannevan.tfwkpatients.ui.queue;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.QueueBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

public class QueueAdapter extends BaseQuickAdapter<QueueBean, BaseViewHolder> {
    public QueueAdapter(List<QueueBean> data) {
        super(R.layout.item_queue, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, QueueBean item) {
        helper.setText(R.id.tv_keshi, item.getQueueDept());
        helper.setText(R.id.tv_jiuzhenshijian, "就诊时段："+item.getVisitTime());
        helper.setText(R.id.tv_yisheng, item.getQueueTitle());
        // The queue number sits between a fixed label and a suffix, so a number of 12 shows as
        // label, then 12, then the suffix.
        helper.setText(R.id.tv_haoxu, "就诊号序："+item.getQueueNumber()+"号");
        // Concatenating with "" turns the wait count into text, so 3 shows as "3".
        helper.setText(R.id.tv_houzhen, item.getWaitCount()+"");
        helper.setText(R.id.tv_laiyuan, "预约来源："+item.getQueueSource());
        helper.setText(R.id.tv_date, item.getQueueDate());
    }
}
