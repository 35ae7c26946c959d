/*
 * Lets the user pick a service start time from two linked lists: a horizontal row of
 * ServiceTypeInfo entries, each showing its name and start time, above a four-column grid of that
 * entry's time strings. initView builds both adapters over the topList and bottomList fields and
 * then asks OrderHSP for the data, which comes back through onServiceTypeSuccess. Tapping an entry
 * in the row moves the highlight stored in curPosition and refills the grid in place. Tapping a
 * time closes the screen and posts the chosen start time and time slot as a ServiceEvent on
 * EventBus.
 */
package com.lannevan.tfwkpatients.ui.hs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.CommitReturnVisitBean;
import com.lannevan.tfwkpatients.bean.ServiceHSBean;
import com.lannevan.tfwkpatients.bean.ServiceInfoHSBean;
import com.lannevan.tfwkpatients.bean.ServiceTypeInfo;
import com.lannevan.tfwkpatients.event.ServiceEvent;
import com.lannevan.tfwkpatients.presenter.hs.OrderHSP;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceSelectActivity extends BaseActivity implements OrderHSP.OnCodeLoginListener {

    @BindView(R.id.rv_left)
    RecyclerView rv1;
    @BindView(R.id.rv_right)
    RecyclerView rv2;
    private BaseQuickAdapter<ServiceTypeInfo,BaseViewHolder> mTopAdapter;
    private BaseQuickAdapter<String,BaseViewHolder> mBottomAdapter;
    private List<ServiceTypeInfo> topList;
    private List<String> bottomList;
    private List<ServiceTypeInfo> allData;
    private int curPosition;
    OrderHSP mBranchP;
    /**
     * Two-argument form passes a null return-visit bean.
     */
    public static void forward(Activity activity,int target){
        forward(activity,target,null);
    }
    /**
     * Packs the int under "target" and the bean under "returnVisit" in the launch intent.
     */
    public static void forward(Activity activity,int target,CommitReturnVisitBean commitReturnVisitBean){
        Bundle bundle=new Bundle();
        bundle.putInt("target",target);
        bundle.putSerializable("returnVisit",commitReturnVisitBean);
        Intent intent=new Intent(activity,ServiceSelectActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("选择服务开始时间");
        topList = new ArrayList<>();
        allData = new ArrayList<>();
        (mTopAdapter= new BaseQuickAdapter<ServiceTypeInfo, BaseViewHolder>(R.layout.item_service_date,topList) {

            @Override
            protected void convert(final BaseViewHolder helper, final ServiceTypeInfo item) {
                if (item == null) {
                    return;
                }
                // curPosition starts at 0, so the first entry is highlighted before any tap,
                // matching the grid that onServiceTypeSuccess fills from the first entry.
                if(helper.getLayoutPosition() == curPosition){
                    helper.setBackgroundResource(R.id.tv1,R.drawable.trans_bg)
                            .setTextColor(R.id.tv1,Color.parseColor("#ffffff"))
                            .setGone(R.id.iv1,false);
                }else {
                    helper.setBackgroundResource(R.id.tv1,R.drawable.btn_bg_grey)
                            .setTextColor(R.id.tv1,Color.parseColor("#333333"))
                            .setGone(R.id.iv1,true);
                }
                helper.setText(R.id.tv1,item.getName()+"\n"+item.getStartTime());
            }

            @Override
            protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The old index is saved so that both rows rebind; moving from 0 to 2 rebinds row
                // 0 as grey and row 2 as highlighted.
                int oldPos=curPosition;//刷新
                curPosition=position;
                mTopAdapter.notifyItemChanged(oldPos);
                mTopAdapter.notifyItemChanged(position);
                // The list is refilled in place because the adapter holds this same list object,
                // so a new list would not be shown.
                bottomList.clear();
                bottomList.addAll(topList.get(position).getTimes());
                mBottomAdapter.notifyDataSetChanged();//刷新右边
                // An entry with no times hides the grid instead of leaving an empty area.
                if(bottomList.size()==0){
                    rv2.setVisibility(View.GONE);
                }else {
                    rv2.setVisibility(View.VISIBLE);
                }
            }
        });
        rv1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv1.setAdapter(mTopAdapter);

        // The adapter is built over this list, so later code must refill it rather than replace
        // it.
        bottomList = new ArrayList<>();
        (mBottomAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_date_docter,bottomList) {
            @Override
            protected void convert(final BaseViewHolder helper, final String item) {
                helper.setText(R.id.tv1,item);
            }
            @Override
            protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
            }
        }).setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The event text is the selected entry's start time, a space, then the tapped slot
                // string, and it is tagged with the value 1.
                finish();
                EventBus.getDefault().post(new ServiceEvent(topList.get(curPosition).getStartTime()+" "+ bottomList.get(position), 1));
            }
        });
        // Time slots wrap four per row.
        rv2.setLayoutManager(new GridLayoutManager(this,4));
        rv2.setAdapter(mBottomAdapter);

        // The activity is both the context and the listener, so results arrive in the callbacks
        // below.
        mBranchP = new OrderHSP(this, this);
        mBranchP.getServiceTime();
    }

    /**
     * Empty because this screen only uses the service-time result.
     */
    @Override
    public void onServiceListSuccess(List<ServiceHSBean> list) {

    }

    @Override
    public void onServiceInfoSuccess(ServiceInfoHSBean serviceInfoHSBean) {

    }

    @Override
    public void onServiceTypeSuccess(List<ServiceTypeInfo> list) {
        // A null or empty result clears only allData, so the row and grid keep their previous
        // contents.
        allData.clear();
        if(list!=null&&list.size()>0){
            allData.addAll(list);
            topList.clear();
            topList.addAll(list);
            bottomList.clear();
            // The grid is seeded with the first entry's times, which matches the initial highlight
            // at position 0.
            bottomList.addAll(allData.get(0).getTimes());
        }
        mTopAdapter.notifyDataSetChanged();
        // This method only hides the grid; it is made visible again only by the row's click
        // handler.
        if(bottomList.size()==0){
            rv2.setVisibility(View.GONE);
        }
        mBottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onServicePay(OrderBean orderBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_select;
    }

}
