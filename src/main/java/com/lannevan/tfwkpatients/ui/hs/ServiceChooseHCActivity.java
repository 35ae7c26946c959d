/*
 * Loads the consumables offered for one service item, shows them as a list the user can tick, and
 * hands the ticked ones to event-bus subscribers. The service id comes from the launching intent.
 * init builds the adapter over listData and then asks OrderHSP for the consumables. The
 * onServiceTypeSuccess callback refills that same list. Tapping a row flips its checked flag;
 * confirming sums the prices, joins the names, posts a ServiceEvent and closes the screen.
 */
package com.lannevan.tfwkpatients.ui.hs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ToastUtils;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.ServiceHSBean;
import com.lannevan.tfwkpatients.bean.ServiceInfoHSBean;
import com.lannevan.tfwkpatients.bean.ServiceTypeInfo;
import com.lannevan.tfwkpatients.event.ServiceEvent;
import com.lannevan.tfwkpatients.presenter.hs.OrderHSP;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择耗材
 */
public class ServiceChooseHCActivity extends BaseActivity implements OrderHSP.OnCodeLoginListener {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    private BaseQuickAdapter<ServiceTypeInfo, BaseViewHolder> allAdapter;
    private String id; //服务项目id
    private int chooseIndex = 0;
    private List<ServiceTypeInfo> listData;
    private OrderHSP orderP;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The caller must supply the "id" extra; it is passed unchanged to the consumable request
        // at the end of init.
        id = getIntent().getStringExtra("id");
        init();
        initItem();
    }

    private void init() {
        txtTitle.setText("选择耗材");
        orderP = new OrderHSP(this, this);
        // listData is created before the adapter and handed to it; onServiceTypeSuccess refills
        // this same list and then notifies the adapter.
        listData = new ArrayList<>();
        (allAdapter = new BaseQuickAdapter<ServiceTypeInfo, BaseViewHolder>(R.layout.item_service_hc, listData) {
            @Override
            protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
            }

            @Override
            protected void convert(final BaseViewHolder helper, final ServiceTypeInfo item) {
                if (item == null) return;
                // The first line shows the name with the unit price, e.g. price 12.5 gives
                // "Name(12.5元/次)". The second line shows the consumable's detail text.
                helper.setText(R.id.tv1, item.getName() + "(" + item.getPrice() + "元/次)")
                        .setText(R.id.tv2, item.getConDetail());
                // Both branches set the background and the icon, so a recycled row never keeps the
                // look of the item it showed before.
                if (item.getChecked()) {
                    helper.setBackgroundResource(R.id.main_cl, R.drawable.bg_radius2_colorebf5ff);
                    helper.setImageResource(R.id.iv1, R.mipmap.icon_hc_select);
                } else {
                    helper.setImageResource(R.id.iv1, R.mipmap.icon_hc_unselect);
                    helper.setBackgroundResource(R.id.main_cl, R.drawable.bg_radius2_colorf9f9f9);
                }
            }

        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The flag is toggled in place and other items are left alone, so several
                // consumables can be checked at once; only the tapped row is redrawn.
                listData.get(position).setChecked(!listData.get(position).getChecked());
                allAdapter.notifyItemChanged(position);
            }
        });
        rv1.setLayoutManager(new LinearLayoutManager(this));
        rv1.setAdapter(allAdapter);

        // The request is sent after the adapter is attached, so the list can show the reply as
        // soon as onServiceTypeSuccess runs.
        orderP.selectConsumableListByServiceId(id);
    }


    @OnClick({R.id.img_back, R.id.add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.add_address:
                if (listData == null && listData.size() == 0) return;
                // Each item is checked in list order. Checked ones are collected, their prices
                // summed with Utils.addDouble, and their names joined by commas with no leading
                // comma. For example, checked A at 10 and B at 5.5 give "A,B" and 15.5.
                List<ServiceTypeInfo> chooseList = new ArrayList<>();
                StringBuffer bCurr = new StringBuffer();
                double price = 0.0;
                for (ServiceTypeInfo item : listData) {
                    if (item.getChecked()) {
                        chooseList.add(item);
                        price = Utils.addDouble(item.getPrice(), price);
                        if (bCurr.length() == 0) {
                            bCurr.append(item.getName());
                        } else {
                            bCurr.append("," + item.getName());
                        }
                    }
                }
                // If nothing is checked, a toast is shown and the screen stays open.
                if (chooseList.size() == 0) {
                    ToastUtils.s(this, "请先选择耗材");
                    return;
                }
                // The screen closes, then the event carries type 0, the chosen items, the joined
                // names and the total price to subscribers.
                finish();
                EventBus.getDefault().post(new ServiceEvent(0, chooseList, bCurr.toString(), price));
                break;
        }
    }

    @Override
    public void onServiceTypeSuccess(List<ServiceTypeInfo> result) {
        // Clearing first makes a repeated reply replace the list instead of appending to it; a
        // null or empty result leaves the list empty.
        listData.clear();
        if (result != null && result.size() > 0) {
            listData.addAll(result);
        }
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void onServiceListSuccess(List<ServiceHSBean> result) {

    }

    @Override
    public void onServicePay(OrderBean orderBean) {

    }

    @Override
    public void onServiceInfoSuccess(ServiceInfoHSBean result) {

    }

    private void initItem() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_choosehc;
    }
}
