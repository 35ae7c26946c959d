/*
 * Shows one page-by-page list of orders for a single order type, with pull-to-refresh and pull-up
 * load-more. init reads orderType from the arguments and builds only the matching adapter and
 * layout manager; if orderType is not 1, 2 or 3, none is set. A refresh or load-more waits one
 * second and then asks OrderP for a page, and OrderP reports back through getOrderDataSuccess or
 * getOderDataFail. Those callbacks replace or append the adapter data, roll the shared page
 * counter back when nothing arrives, and stop the refresh indicator. Each onResume starts a
 * refresh, so the list reloads from page 1 whenever the fragment comes back.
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
 * Implements OrderP.OrderDataListener so that OrderP, built with this fragment as its listener,
 * can return the results of each orderList request.
 */
public class OrderWaitPayFragment extends BaseFragment implements OrderP.OrderDataListener {
    @BindView(R.id.online_guahao_order_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.txt_tips)
    TextView txt_tips;

    private OrderP orderP;
    /**
     * One-based page index; a load-more raises it before the request, and an empty or failed
     * result lowers it again.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Sent unchanged as the status filter on every orderList request.
     */
    private int orderStatus = 1;
    /**
     * Stays 0 when there are no arguments and becomes -1 when the arguments lack "orderType";
     * neither value matches any adapter branch.
     */
    private int orderType = 0;//订单类型 1-挂号 2-问诊 3-复诊开药
    /**
     * Starts as the empty list handed to the chosen adapter and is later replaced by each non-null
     * result list.
     */
    private List<OrderBean> orderList;//数据
    private OrderGuahaoAdapter orderGuahaoAdapter;
    private OrderWenzhenAdapter orderWenzhenAdapter;
    private OrderFuzhenkaiyaoAdapter fuzhenkaiyaoAdapter;
    private List<String> list;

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
        // autoRefresh runs the handler's onRefreshBegin, so every resume resets to page 1 and
        // reloads.
        mPtrFrame.autoRefresh();//刷新数据
    }

    private void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderType = bundle.getInt("orderType", -1);
        }
        MyLog.e("ORDER_LIST", "待支付orderType======" + orderType);
        // The presenter keeps this fragment as the callback target for the data requests below.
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
        // Only the consultation adapter gets a cancel callback; after a successful cancel, a full
        // refresh reloads page 1 without the cancelled order.
        orderWenzhenAdapter.setOrderCancelListener(new OrderP.OrderCancelListener() {
            @Override
            public void onOrderCancelSuccess(String id) {
                UIUtils.toastShortMessage("订单已取消");
                mPtrFrame.autoRefresh();
            }
        });
    }

    private void initFuzhenItem() {
        orderList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        fuzhenkaiyaoAdapter = new OrderFuzhenkaiyaoAdapter(orderList, getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(fuzhenkaiyaoAdapter);
    }

    /**
     * 下拉刷新配置
     */
    private void initReFresh() {
        // A mostly horizontal drag does not start a pull, so sideways gestures are not taken as
        // refresh or load-more.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request is sent one second after the pull starts, on the frame's handler.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (orderType == 1) {
                            // The adapter is emptied before page 1 is requested, so an empty first
                            // page leaves the list blank instead of showing stale orders.
                            orderGuahaoAdapter.setNewInstance(new ArrayList<>());
                        } else if (orderType == 2) {
                            orderWenzhenAdapter.setNewInstance(new ArrayList<>());
                        } else if (orderType == 3) {
                            fuzhenkaiyaoAdapter.setNewInstance(new ArrayList<>());
                        }
                        page = 1;
                        orderP.orderList(page, size, orderType, Constants.token, orderStatus);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: the page goes from 2 to 3 before the request, and an empty or
                        // failed reply puts it back to 2, so the next load-more asks for page 3
                        // again.
                        page++;
                        orderP.orderList(page, size, orderType, Constants.token, orderStatus);
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // The check uses the RecyclerView field instead of the passed content view, so
                // load-more depends on the list's own scroll position.
                return super.checkCanDoLoadMore(frame, recyclerview, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (content instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) content;
                    // && binds tighter than ||. Pulling is allowed when the list's first item sits
                    // at the top. With no children, the default check decides.
                    return recyclerView.getChildAt(0) != null && recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0 && recyclerView.getChildAt(0).getTop() == 0 || PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
                } else {
                    // For any other content view the default check runs, again against the
                    // RecyclerView field.
                    return super.checkCanDoRefresh(frame, recyclerview, header);
                }
            }
        });
    }

    @Override
    public void getOrderDataSuccess(List<OrderBean> orderBean) {
        MyLog.e("ORDER_LIST", "待支付getOrderDataSuccess======" + new Gson().toJson(orderBean));
        // A null result changes neither the page nor the adapter, but the indicator below is still
        // stopped.
        if (orderBean != null) {
            orderList = orderBean;
            // An empty page shows the no-data tip and leaves the adapter as it is; on a refresh it
            // was already cleared in onRefreshBegin.
            if (orderBean.size() == 0) {
                txt_tips.setText(R.string.not_data);
                if (page > 1) {
                    page--;
                }
            } else {
                txt_tips.setText("");
                // Pages after the first are appended; page 1 replaces the adapter contents with
                // the received list.
                if (page > 1) {
                    if (orderType == 1) {
                        orderGuahaoAdapter.addData(orderList);
                    } else if (orderType == 2) {
                        orderWenzhenAdapter.addData(orderList);
                    } else if (orderType == 3) {
                        fuzhenkaiyaoAdapter.addData(orderList);
                    }
                } else if (page == 1) {
                    if (orderType == 1) {
                        orderGuahaoAdapter.setNewInstance(orderList);
                    } else if (orderType == 2) {
                        orderWenzhenAdapter.setNewInstance(orderList);
                    } else if (orderType == 3) {
                        fuzhenkaiyaoAdapter.setNewInstance(orderList);
                    }
                }
            }
        }
        // This runs for both refresh and load-more, so the header or footer indicator is stopped
        // whichever started the request.
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {//停止刷新事件
            mPtrFrame.refreshComplete();
        }
    }

    @Override
    public void getOderDataFail(String errmsg) {
        // The indicator is reset here, and any increment from a load-more is undone.
        if (page > 1) {
            page--;
        }
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {//停止刷新事件
            mPtrFrame.refreshComplete();
        }
    }
}
