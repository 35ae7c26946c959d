/*
 * Shows one category of the user's orders in a paged pull-to-refresh list and lets the user cancel
 * orders. The orderType argument picks one of three adapters at setup. Each refresh or load-more
 * calls OrderP.orderList, and the result comes back through getOrderDataSuccess or
 * getOderDataFail. Those callbacks read the shared page counter to decide whether to replace the
 * rows, append to them, or step the page back. A refresh starts on every resume and after every
 * successful cancellation, and it always reloads from page 1.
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
 * Also acts as the presenter's data listener. OrderP is constructed with this, so list results
 * arrive on the two callbacks at the bottom of the class.
 */
public class AllOrderFragment extends BaseFragment implements OrderP.OrderDataListener {

    /**
     * Bound by AllOrderFragment_ViewBinding, which also sets these view fields back to null on
     * unbind.
     */
    @BindView(R.id.online_guahao_order_recyclerview)
    RecyclerView recyclerview;
    /**
     * Reassigned to each page that arrives, so after a load-more it holds only the latest page.
     * The adapters hold the rows actually on screen.
     */
    private List<OrderBean> orderList;
    private OrderGuahaoAdapter orderGuahaoAdapter;
    private OrderWenzhenAdapter orderWenzhenAdapter;
    private OrderFuzhenkaiyaoAdapter fuzhenkaiyaoAdapter;
    private OrderP orderP;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.txt_tips)
    TextView txt_tips;

    /**
     * page starts at 1 and is the only record of how far loading has reached. size is the page
     * length sent with every request. orderStatus stays -1 and is passed unchanged each time.
     */
    private int page = 1;
    private int size = 10;
    private int orderType;
    private int orderStatus = -1;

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
        // Starts a refresh on every resume, which runs the handler set in initReFresh and reloads
        // page 1.
        mPtrFrame.autoRefresh();
    }

    private void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is missing, orderType becomes -1. If the bundle itself is missing, it
            // keeps its default of 0. For any value other than 1, 2 or 3, no adapter is created or
            // attached.
            orderType = bundle.getInt("orderType", -1);
        }
        MyLog.e("ORDER_LIST", "orderType======" + orderType);

        // Passing this registers the fragment for orderList results.
        orderP = new OrderP(this, getActivity());

        if (orderType == 1)
            initGuaHaoItem();
        else if (orderType == 2)
            initWenzhenItem();
        else if (orderType == 3)
            initFuzhenItem();
    }

    private void initGuaHaoItem() {
        orderList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Only this adapter receives orderType. The adapter starts on the same list object the
        // field holds at this point, and later pages replace or extend its data.
        orderGuahaoAdapter = new OrderGuahaoAdapter(orderList, orderType, getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(orderGuahaoAdapter);

        orderGuahaoAdapter.setOrderCancelListener(new OrderP.OrderCancelListener() {
            @Override
            public void onOrderCancelSuccess(String id) {
                UIUtils.toastShortMessage("订单已取消");
                // After a row's cancel succeeds, autoRefresh fetches the list again from page 1.
                mPtrFrame.autoRefresh();
            }
        });
    }

    private void initWenzhenItem() {
        orderList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        orderWenzhenAdapter = new OrderWenzhenAdapter(orderList, getActivity());
        recyclerview.setLayoutManager(manager);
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
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        fuzhenkaiyaoAdapter = new OrderFuzhenkaiyaoAdapter(orderList, getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(fuzhenkaiyaoAdapter);
        fuzhenkaiyaoAdapter.setOrderCancelListener(new OrderP.OrderCancelListener() {
            @Override
            public void onOrderCancelSuccess(String id) {
                UIUtils.toastShortMessage("订单已取消");
                mPtrFrame.autoRefresh();
            }
        });

        if (orderType == 3) {
            // Registers the cancel button inside each row so taps reach the child click listener.
            // The position indexes the adapter's current data, not the orderList field.
            fuzhenkaiyaoAdapter.addChildClickViewIds(R.id.bt_cancel);
            fuzhenkaiyaoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderBean data = (OrderBean) adapter.getData().get(position);
                    showCancleDialog(data);
                }
            });
        }
    }

    /**
     * Kept in fields so the button handlers, which are built before the dialog exists, can reach
     * them. Each call to showCancleDialog replaces both.
     */
    AlertDialog cancleDialog;
    EditText etRemark;

    private void showCancleDialog(OrderBean data) {
        View view_normal = View.inflate(getContext(), R.layout.dialog_cancle_order, null);
        etRemark = view_normal.findViewById(R.id.et_remark);
        view_normal.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            if (cancleDialog != null) {
                cancleDialog.dismiss();
            }
        });
        view_normal.findViewById(R.id.bt_ok).setOnClickListener(view12 -> {
                    // Only a non-empty trimmed reason goes ahead. For example, "   " trims to ""
                    // and is rejected with a toast while the dialog stays open.
                    String remark = etRemark.getText().toString().trim();
                    if (TextUtils.isEmpty(remark)) {
                        Toast.makeText(getActivity(), "原因不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (cancleDialog != null) {
                            cancleDialog.dismiss();
                        }
                        // Uses a separate OrderP with no data listener just for the cancel call.
                        // Its cancel listener shows a toast and refreshes from page 1 on success.
                        OrderP orderP = new OrderP(null, getActivity());
                        orderP.setOrderCancelListener(new OrderP.OrderCancelListener() {
                            @Override
                            public void onOrderCancelSuccess(String id) {
                                UIUtils.toastShortMessage("订单已取消");
                                mPtrFrame.autoRefresh();
                            }
                        });
                        orderP.orderCancel(data.getId() + "", remark);
                    }
                }
        );
        // The button listeners are attached before create, so they are already in place when the
        // dialog shows.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view_normal);
        cancleDialog = builder.create();
        cancleDialog.show();
    }

    private void initReFresh() {
        // Horizontal drags do not start a pull, so sideways swipes do not trigger a refresh.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request runs 1000 ms later. page is reset inside that task, so the result
                // callbacks see page 1 when the response arrives.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
                        // Incremented before the request, for example from 1 to 2. The result
                        // callbacks step it back if that page comes back empty or fails.
                        page++;
                        orderP.orderList(page, size, orderType, Constants.token, orderStatus);
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Tests the fragment's recyclerview rather than the content view the library
                // passes in.
                return super.checkCanDoLoadMore(frame, recyclerview, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                if (content instanceof RecyclerView) {//首先判断是否是recyclerview
                    RecyclerView recyclerView = (RecyclerView) content;
                    // Refresh is allowed when the first attached child's top is exactly 0.
                    // Otherwise the library decides. For example, a first child at top -40 after
                    // scrolling, or an empty list with no child, falls through to
                    // checkContentCanBePulledDown.
                    View firstChild = recyclerView.getChildAt(0);
                    if ((firstChild != null && firstChild.getTop() == 0)) {
                        return true;
                    } else {
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
                    }
                } else {
                    // For content that is not a RecyclerView, the default check runs against the
                    // fragment's recyclerview.
                    return super.checkCanDoRefresh(frame, recyclerview, header);
                }
            }
        });
    }

    @Override
    public void getOrderDataSuccess(List<OrderBean> orderList) {
        // A null list leaves the rows and page as they are. Only the pull state below is ended.
        if (orderList != null) {
            this.orderList = orderList;
            txt_tips.setText("");
            // On an empty result, page 1 clears the list and later pages append nothing and step
            // page back so the same page is requested again.
            if (orderList.size() == 0) {
                txt_tips.setText(R.string.not_data);
                if (page == 1) {
                    if (orderType == 1) {
                        orderGuahaoAdapter.setNewInstance(this.orderList);
                    } else if (orderType == 2) {
                        orderWenzhenAdapter.setNewInstance(this.orderList);
                    } else if (orderType == 3) {
                        fuzhenkaiyaoAdapter.setNewInstance(this.orderList);
                    }
                } else {
                    page--;
                }

            } else if (page > 1) {
                // Load-more adds the new page after the existing rows. For example, page 2 with 10
                // orders appends them after page 1's rows.
                if (orderType == 1) {
                    orderGuahaoAdapter.addData(this.orderList);
                } else if (orderType == 2) {
                    orderWenzhenAdapter.addData(this.orderList);
                } else if (orderType == 3) {
                    fuzhenkaiyaoAdapter.addData(this.orderList);
                }
            } else if (page == 1) {
                // Page 1 replaces all rows with the fresh result.
                if (orderType == 1) {
                    orderGuahaoAdapter.setNewInstance(this.orderList);
                } else if (orderType == 2) {
                    orderWenzhenAdapter.setNewInstance(this.orderList);
                } else if (orderType == 3) {
                    fuzhenkaiyaoAdapter.setNewInstance(this.orderList);
                }
            }
        }

        // Ends the running pull once any result arrives, whether or not the rows changed.
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }
    }

    @Override
    public void getOderDataFail(String msg) {
        // Failure stops the spinner and steps a load-more page back; the shown data stays as it was.
        if (page > 1) {
            page--;
        }
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }
    }

}
