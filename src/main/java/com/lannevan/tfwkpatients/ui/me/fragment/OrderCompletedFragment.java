/*
 * Shows one tab of the patient's order list, limited to completed orders, for the order kind
 * passed in the "orderType" argument. init reads that argument, creates the OrderP presenter with
 * this fragment as its listener, and attaches the adapter that matches the kind. initReFresh
 * installs the pull handlers. A pull-down, and every onResume through autoRefresh, requests page 1
 * after a one-second delay, and a pull-up requests the next page. OrderP answers through
 * getOrderDataSuccess or getOderDataFail, which replace or extend the adapter's rows, adjust the
 * page counter and end the pull animation.
 */
package com.lannevan.tfwkpatients.ui.me.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseFragment;
import com.lannevan.tfwkpatients.presenter.me.OrderP;
import com.lannevan.tfwkpatients.ui.me.adapter.OrderFuzhenkaiyaoAdapter;
import com.lannevan.tfwkpatients.ui.me.adapter.OrderGuahaoAdapter;
import com.lannevan.tfwkpatients.ui.me.adapter.OrderWenzhenAdapter;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;
import com.lannevan.tfwkpatients.utils.UIUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:已完成
 */
public class OrderCompletedFragment extends BaseFragment implements OrderP.OrderDataListener {

    @BindView(R.id.online_guahao_order_recyclerview)
    RecyclerView recyclerview;//订单
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.txt_tips)
    TextView txt_tips;


    private List<String> list;

    private List<OrderBean> orderList;//初始化订单数据源
    private OrderP orderP;

    /**
     * page is the 1-based page last requested and size is the number of rows per request; both go
     * to every OrderP.orderList call.
     */
    private int page = 1, size = 10;
    /**
     * This status is sent with every list request, so this tab asks only for completed orders
     * (OrderCancelledFragment sets 0).
     */
    protected int orderStatus = 4;//已完成
    private int orderType = 0;//0为默认 1.预约挂号 2.问诊 3.复诊开药
    /**
     * Only the adapter that matches orderType is created and the other two stay null, which is why
     * getOrderDataSuccess checks each one for null before clearing it.
     */
    private OrderGuahaoAdapter orderGuahaoAdapter;//预约挂号adapter
    private OrderWenzhenAdapter orderWenzhenAdapter;//问诊adapter
    private OrderFuzhenkaiyaoAdapter fuzhenkaiyaoAdapter;//复诊开药adapter


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_all_order_online_guahao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
        initReFresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list each time the fragment comes back into
        // view, not only on first display.
        mPtrFrame.autoRefresh();
    }

    private void init() {
        Bundle arguments = getArguments();//得到bundle
        if (arguments != null) {
            // When the key is absent the value is -1, which matches none of 1, 2 or 3, so init
            // builds no adapter.
            orderType = arguments.getInt("orderType", -1);
        }
        MyLog.e("ORDER_LIST","已完成orderType======"+orderType);
        // The presenter reports its results back through this fragment's OrderDataListener
        // methods.
        orderP = new OrderP(this, getActivity());
        if (orderType == 1) {
            initGuaHaoItem();
        } else if (orderType == 2) {
            initWenzhenItem();
        } else if (orderType == 3) {
            initFuzhenItem();

        }

    }

    private void initGuaHaoItem() {
        // The list starts empty, so the adapter shows no rows until the first response arrives.
        orderList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        orderGuahaoAdapter = new OrderGuahaoAdapter(orderList, orderType, getActivity());

        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(orderGuahaoAdapter);
    }

    private void initWenzhenItem() {
        orderList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        orderWenzhenAdapter = new OrderWenzhenAdapter(orderList, getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(orderWenzhenAdapter);
    }

    private void initFuzhenItem() {
        orderList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        fuzhenkaiyaoAdapter = new OrderFuzhenkaiyaoAdapter(orderList, getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(fuzhenkaiyaoAdapter);
        fuzhenkaiyaoAdapter.setOrderCancelListener(new OrderP.OrderCancelListener() {
            @Override
            public void onOrderCancelSuccess(String id) {
                UIUtils.toastShortMessage("订单已取消");
                // After a successful cancel the list is reloaded from page 1, so the rows match
                // what the server now returns for this status.
                mPtrFrame.autoRefresh();
            }
        });
    }


    private void initReFresh() {
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request is sent after 1000 ms on the frame's handler; page is reset inside
                // the runnable, so it changes only when the request actually goes out.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        orderP.orderList(page, size, orderType, Constants.token, orderStatus);
                    }
                }, 1000);
            }

            /**
             * load more
             */
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: once page 1 is shown, the first pull-up asks for page 2; if
                        // that fails, getOderDataFail steps back to 1, so the next pull-up asks
                        // for page 2 again.
                        page++;
                        orderP.orderList(page, size, orderType, Constants.token, orderStatus);
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // The check is run against the bound RecyclerView rather than the content view
                // that the frame passes in.
                return super.checkCanDoLoadMore(frame, recyclerview, footer);
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                if (content instanceof RecyclerView) {
                    RecyclerView child = (RecyclerView) content;
                    // A refresh is allowed when the list's first item sits at the top (top ==
                    // 0), or when the default check says the list cannot scroll further up.
                    return (child.getChildAt(0) != null && child.getChildAdapterPosition(child.getChildAt(0)) == 0 && child.getChildAt(0).getTop() == 0) || PtrDefaultHandler.checkContentCanBePulledDown(frame, child, header);
                } else {
                    return super.checkCanDoRefresh(frame, recyclerview, header);
                }
            }
        });
    }

    @Override
    public void getOrderDataSuccess(List<OrderBean> result) {
        MyLog.e("ORDER_LIST","已完成getOrderDataSuccess======"+new Gson().toJson(result));
        // When the fragment has no context, this returns early and skips both the list update and
        // refreshComplete.
        if (mContext == null) return;
        if (result != null) {
            // orderList now holds only the latest response, not all the rows shown so far.
            orderList = result;
            // The not_data tip appears for any empty page, including a later page while earlier
            // rows stay visible. An empty later page also leaves page advanced, so the next
            // pull-up asks for the page after it.
            if (result.size() == 0) {
                txt_tips.setText(R.string.not_data);
                if (page == 1 && fuzhenkaiyaoAdapter != null) {
                    // the refresh after cancelling the tab's last order: no row is left
                    fuzhenkaiyaoAdapter.setNewInstance(orderList);
                }
                if (page == 1 && orderGuahaoAdapter != null) {
                    orderGuahaoAdapter.setNewInstance(orderList);
                }
                if (page == 1 && orderWenzhenAdapter != null) {
                    orderWenzhenAdapter.setNewInstance(orderList);
                }
            } else {
                txt_tips.setText("");
                // Later pages are appended below the rows already shown, while page 1 replaces
                // them.
                if (page > 1) {
                    if (orderType == 1) {
                        //预约挂号
                        orderGuahaoAdapter.addData(orderList);
                    } else if (orderType == 2) {
                        //问诊
                        orderWenzhenAdapter.addData(orderList);
                    } else if (orderType == 3) {
                        //复诊开药
                        fuzhenkaiyaoAdapter.addData(orderList);
                    }
                } else if (page == 1) {

                    if (orderType == 1) {
                        //预约挂号
                        orderGuahaoAdapter.setNewInstance(orderList);
                    } else if (orderType == 2) {
                        //问诊
                        orderWenzhenAdapter.setNewInstance(orderList);
                    } else if (orderType == 3) {
                        //复诊开药
                        fuzhenkaiyaoAdapter.setNewInstance(orderList);
                    }


                }

            }
        }

        // The pull animation ends whether or not the response carried rows.
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }

    }

    @Override
    public void getOderDataFail(String msg) {
        // page never drops below 1; a failed page-1 refresh keeps page at 1 and leaves the shown
        // rows unchanged.
        if (page > 1) {
            page--;
        }
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }
    }
}
