/*
 * Shows one kind of order, picked by the orderType argument and filtered by status value 2, in a
 * list with pull-down refresh and pull-up paging. init reads the type and builds the matching
 * adapter, initReFresh installs the pull handler, and initView then starts a refresh at once. Each
 * pull waits one second and asks OrderP for a page of size rows. OrderP answers through
 * getOrderDataSuccess or getOderDataFail, which replace or extend the adapter's rows and stop the
 * pull animation. The page field is shared by the pull handler and these callbacks, and for type 3
 * a row's cancel button opens a reason dialog whose success reloads the list.
 */
package com.lannevan.tfwkpatients.ui.me.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseFragment;
import com.lannevan.tfwkpatients.presenter.me.OrderP;
import com.lannevan.tfwkpatients.ui.me.adapter.OrderFuzhenkaiyaoAdapter;
import com.lannevan.tfwkpatients.ui.me.adapter.OrderGuahaoAdapter;
import com.lannevan.tfwkpatients.ui.me.adapter.OrderWenzhenAdapter;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 已支付
 */
public class OrderPayFragment extends BaseFragment implements OrderP.OrderDataListener, OrderP.OrderCancelListener {
    /**
     * These three views are set by OrderPayFragment_ViewBinding when the layout is bound and set
     * back to null by its unbind.
     */
    @BindView(R.id.online_guahao_order_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.txt_tips)
    TextView txt_tips;
    /**
     * Starts as the empty list handed to the new adapter, then points at each response's list.
     */
    private List<OrderBean> orderList;
    /**
     * Only the adapter matching orderType 1, 2 or 3 is created, and the other two stay null; every
     * use below first branches on orderType, so the null ones are never touched.
     */
    private OrderGuahaoAdapter orderGuahaoAdapter;
    private OrderWenzhenAdapter orderWenzhenAdapter;
    private OrderFuzhenkaiyaoAdapter fuzhenkaiyaoAdapter;
    /**
     * page is 1-based and names the page of the latest request; size is the fixed number of rows
     * asked for per page.
     */
    private int page = 1, size = 10;
    /**
     * Status filter sent with every list request from this fragment.
     */
    private int orderStatus = 2;
    private List<String> list;
    /**
     * Stays 0 when there are no arguments and becomes -1 when the arguments lack orderType;
     * neither value builds an adapter, so no rows are shown.
     */
    private int orderType = 0;
    private OrderP orderP;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_all_order_online_guahao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // init must run first, because the handler from initReFresh and the autoRefresh call both
        // use orderP and the adapter that init creates.
        init();
        initReFresh();
        // Starts the first load: the frame calls onRefreshBegin, which requests page 1 one second
        // later.
        mPtrFrame.autoRefresh();
    }

    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderType = arguments.getInt("orderType", -1);
        }
        MyLog.e("ORDER_LIST", "已支付orderType======" + orderType);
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
        // The adapter is given this same empty list, so it starts with no rows.
        orderList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        orderGuahaoAdapter = new OrderGuahaoAdapter(orderList, orderType,getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(orderGuahaoAdapter);
    }

    private void initWenzhenItem() {
        orderList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        orderWenzhenAdapter = new OrderWenzhenAdapter(orderList, getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(orderWenzhenAdapter);
    }

    private void initFuzhenItem() {
        orderList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        fuzhenkaiyaoAdapter = new OrderFuzhenkaiyaoAdapter(orderList, getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(fuzhenkaiyaoAdapter);
        //添加点击事件
        if (orderType == 3) {
            // Registering the id is what lets taps on a row's cancel button reach the child click
            // listener below.
            fuzhenkaiyaoAdapter.addChildClickViewIds(R.id.bt_cancel);
            fuzhenkaiyaoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's whole current data, which after paging
                    // includes rows from earlier pages.
                    OrderBean bean = (OrderBean) adapter.getData().get(position);
                    showCancleDialog(bean);
                }
            });
        }
    }

    /**
     * Reassigned by each showCancleDialog call; the button handlers read these fields, so they act
     * on the most recently shown dialog.
     */
    AlertDialog cancleDialog;
    EditText etRemark;

    private void showCancleDialog(OrderBean data) {
        View inflate = View.inflate(getContext(), R.layout.dialog_cancle_order, null);
        etRemark = inflate.findViewById(R.id.et_remark);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (cancleDialog != null) {
                cancleDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.bt_ok).setOnClickListener(v -> {
            // A blank or whitespace-only reason is rejected with a toast, and the dialog stays
            // open.
            String trim = etRemark.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                Toast.makeText(getActivity(), "原因不能为空", Toast.LENGTH_SHORT).show();
            } else {
                if (cancleDialog != null) {
                    cancleDialog.dismiss();
                }
                // A separate OrderP with no data listener; only the cancel listener is set, so the
                // outcome arrives in onOrderCancelSuccess. The order id is sent as text.
                OrderP orderP2 = new OrderP(null, getActivity());
                orderP2.setOrderCancelListener(this);
                orderP2.orderCancel(data.getId() + "", trim);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(inflate);
        cancleDialog = builder.create();
        cancleDialog.show();
    }

    private void initReFresh() {
        // 下拉刷新
        mPtrFrame.disableWhenHorizontalMove(true);
        // Handles both directions: a pull down restarts at page 1 and a pull up requests the next
        // page.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin (PtrFrameLayout frame) {
                // page changes only inside the delayed task, so it moves one second after the
                // pull, just as the request is sent.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run () {

                        page++;
                        orderP.orderList(page, size, orderType, Constants.token, orderStatus);
                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin (PtrFrameLayout frame) {
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run () {
                        page = 1;
                        //进行网络请求
                        orderP.orderList(page, size, orderType, Constants.token, orderStatus);
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoLoadMore (PtrFrameLayout frame, View content, View footer) {
                // Checks the bound list itself rather than the content view the frame passes in.
                return super.checkCanDoLoadMore(frame, recyclerview, footer);
            }

            @Override
            public boolean checkCanDoRefresh (PtrFrameLayout frame, View content, View header) {
                if (content instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) content;
                    // && binds before ||. Refresh is allowed when the list's first row is shown
                    // exactly at the top, or when the library check says the content can be pulled
                    // down.
                    return recyclerView.getChildAt(0) != null && recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0 && recyclerView.getChildAt(0).getTop() == 0 || PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
                } else {
                    return super.checkCanDoRefresh(frame, recyclerview, header);
                }
            }
        });
    }


    @Override
    public void getOrderDataSuccess (List<OrderBean> orderBeanList) {
        // Logs the whole response as JSON.
        MyLog.e("ORDER_LIST", "已支付getOrderDataSuccess======" + new Gson().toJson(orderBeanList));
        // A null list changes nothing except stopping the animation below.
        if (orderBeanList != null) {
            orderList = orderBeanList;
            // With an empty result on page 1, the adapter is emptied and the tip shows the no-data
            // text; on a later page the rows stay and page keeps its advanced value.
            if (orderBeanList.size() == 0) {
                txt_tips.setText(R.string.not_data);
                if (page == 1) {
                    if (orderType == 1) {
                        orderGuahaoAdapter.setNewInstance(orderList);
                    } else if (orderType == 2) {
                        orderWenzhenAdapter.setNewInstance(orderList);
                    } else if (orderType == 3) {
                        fuzhenkaiyaoAdapter.setNewInstance(orderList);
                    }
                }
            } else {
                txt_tips.setText("");
                // Example: after one pull up page is 2, so the ten new rows are appended below the
                // first ten; after a pull down page is 1 and all rows are replaced.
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
    public void getOderDataFail (String msg) {
        // A failure stops the animation. The rows already shown stay as they were, and a failed
        // load-more steps page back so the same page is requested again.
        if (page > 1) {
            page--;
        }
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }
    }

    @Override
    public void onOrderCancelSuccess(String id) {
        ToastUtil.toastShortMessage("取消成功");
        // Reloads from page 1 with the same type and status filter.
        mPtrFrame.autoRefresh();
    }
}
