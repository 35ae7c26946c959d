/*
 * Shows one kind of order, picked by the orderType argument and filtered by status value 3, with
 * pull-down refresh and pull-up paging. init builds the matching adapter and hooks its cancel
 * listener, and initReFresh installs the pull handler. Every onResume starts a refresh, so coming
 * back to the screen reloads page 1. A pull down empties the adapter and, one second later, asks
 * OrderP for page 1, while a pull up asks for the next page. OrderP's answer arrives in
 * getOrderDataSuccess or getOderDataFail, which fill the adapter, adjust page and stop the pull
 * animation.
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
 * 待完成
 */
public class OrderWaitCompletedFragment extends BaseFragment implements OrderP.OrderDataListener {
    /**
     * These three views are set by OrderWaitCompletedFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.online_guahao_order_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.txt_tips)
    TextView txt_tips;
    private List<OrderBean> orderList;
    private OrderGuahaoAdapter orderGuahaoAdapter;
    private OrderWenzhenAdapter orderWenzhenAdapter;
    private OrderFuzhenkaiyaoAdapter fuzhenkaiyaoAdapter;
    /**
     * page is 1-based and names the page of the latest request; size is the fixed row count per
     * request.
     */
    private int page = 1, size = 10;
    /**
     * Status filter sent with every list request from this fragment.
     */
    private int orderStatus = 3;
    private List<String> list;
    /**
     * Stays 0 without arguments and becomes -1 when orderType is missing; neither value builds an
     * adapter.
     */
    private int orderType = 0;
    private OrderP orderP;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_all_order_online_guahao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Loading starts from onResume rather than here.
        init();
        initReFresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the list reloads from page 1 each time the
        // fragment returns to the front.
        mPtrFrame.autoRefresh();
    }


    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderType = arguments.getInt("orderType", -1);
        }
        MyLog.e("ORDER_LIST", "待完成orderType======" + orderType);
        // This OrderP reports list results to this fragment's OrderDataListener methods.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        orderGuahaoAdapter = new OrderGuahaoAdapter(orderList, orderType, getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(orderGuahaoAdapter);
        // The adapter reports a finished cancel here; the toast and a full refresh from page 1
        // follow, the same way for all three types.
        orderGuahaoAdapter.setOrderCancelListener(new OrderP.OrderCancelListener() {
            @Override
            public void onOrderCancelSuccess(String id) {
                UIUtils.toastShortMessage("订单已取消");
                mPtrFrame.autoRefresh();
            }
        });
    }

    private void initWenzhenItem() {
        orderList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        orderWenzhenAdapter = new OrderWenzhenAdapter(orderList, getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(orderWenzhenAdapter);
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        fuzhenkaiyaoAdapter = new OrderFuzhenkaiyaoAdapter(orderList, getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(fuzhenkaiyaoAdapter);

        fuzhenkaiyaoAdapter.setOrderCancelListener(new OrderP.OrderCancelListener() {
            @Override
            public void onOrderCancelSuccess(String id) {
                UIUtils.toastShortMessage("订单已取消");
                mPtrFrame.autoRefresh();
            }
        });
    }

    private void initReFresh() {
        // 下拉刷新
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page changes only inside the delayed task, so it advances one second after the
                // pull, just as the request is sent.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        orderP.orderList(page, size, orderType, Constants.token, orderStatus);
                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the rows before page 1 is requested means an empty first page
                        // needs no extra work in getOrderDataSuccess to leave the list blank.
                        if (orderType == 1) {
                            orderGuahaoAdapter.setNewInstance(new ArrayList<>());
                        } else if (orderType == 2) {
                            orderWenzhenAdapter.setNewInstance(new ArrayList<>());
                        } else if (orderType == 3) {
                            fuzhenkaiyaoAdapter.setNewInstance(new ArrayList<>());
                        }
                        page = 1;
                        //进行网络请求
                        orderP.orderList(page, size, orderType, Constants.token, orderStatus);
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Checks the bound list itself rather than the content view the frame passes in.
                return super.checkCanDoLoadMore(frame, recyclerview, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (content instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) content;
                    // && binds before ||. Refresh is allowed when the list's first row sits
                    // exactly at the top, or when the library check allows pulling down.
                    return recyclerView.getChildAt(0) != null && recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0 && recyclerView.getChildAt(0).getTop() == 0 || PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
                } else {
                    return super.checkCanDoRefresh(frame, recyclerview, header);
                }
            }
        });
    }


    @Override
    public void getOrderDataSuccess(List<OrderBean> orderBeanList) {
        // Logs the whole response as JSON.
        MyLog.e("ORDER_LIST", "待完成getOrderDataSuccess======" + new Gson().toJson(orderBeanList));
        // A null list changes nothing except stopping the animation below.
        if (orderBeanList != null) {
            orderList = orderBeanList;
            // An empty result sets the tip text and steps a later page back. On page 1 the rows
            // were already cleared in onRefreshBegin. On later pages earlier rows stay.
            if (orderBeanList.size() == 0) {
                txt_tips.setText(R.string.not_data);
                if (page > 1) {
                    page--;
                }
            } else {
                txt_tips.setText("");
                // Example: after one pull up page is 2, so the new rows are appended below page
                // 1's ten; on page 1 the cleared adapter gets the new list.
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

        // The null check covers a response that arrives after unbind has set mPtrFrame to null.
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }

    }

    @Override
    public void getOderDataFail(String msg) {
        // A failure stops the animation and steps a later page back. The rows shown are kept.
        if (page > 1) {
            page--;
        }
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }
    }
}
