/*
 * Renders each delivery track of an order as a row, with a date part, a time part and the track's
 * context text. WuliuDetailActivity supplies the tracks from the order's kuaidi bean.
 */
package com.lannevan.tfwkpatients.ui.me.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.me.bean.OrderDetailsBean;
import com.lannevan.tfwkpatients.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 物流跟踪
 */
public class LookDetailsWuliuAdapter extends BaseQuickAdapter<OrderDetailsBean.KuaidiBean.TracksBean,BaseViewHolder> {

    public LookDetailsWuliuAdapter(List<OrderDetailsBean.KuaidiBean.TracksBean> data) {
        super(R.layout.item_look_details_wuliu,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.KuaidiBean.TracksBean item) {
        TextView txt_time1=helper.getView(R.id.txt_time1);
        TextView txt_time2=helper.getView(R.id.txt_time_2);
        TextView txt_context=helper.getView(R.id.txt_context);

        // Parsing the track time once lets both text views format the same Date.
        Date date = TimeUtils.string2Date(item.getTime());
        // SimpleDateFormat follows the device's default locale and time zone. "MM-dd" gives month
        // and day, and "HH:mm" in the next line gives a 24-hour time.
        txt_time1.setText( TimeUtils.date2String(date,new SimpleDateFormat("MM-dd")) );
        txt_time2.setText( TimeUtils.date2String(date,new SimpleDateFormat("HH:mm")) );
        txt_context.setText(item.getContext());
    }
}
