/*
 * Shows a paged, pull-to-refresh list of service orders filtered by the "orderStatus" argument,
 * and gives each row two buttons whose labels and actions depend on the order's status. OrderP
 * fetches pages, and getOrderDataSuccess or getOderDataFail merges each result into orderList or
 * rolls the page back. Pay and cancel requests also go through OrderP; their replies both arrive
 * in onOrderCancelSuccess, which tells them apart by the type field. Other buttons open chat, the
 * comment screen, a new order or a support call. The list reloads on every resume and when a
 * ServiceEvent arrives over EventBus.
 */
package com.lannevan.tfwkpatients.ui.hs.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.base.BaseFragment;
import com.lannevan.tfwkpatients.bean.ServiceRequestBean;
import com.lannevan.tfwkpatients.bean.WechatPayBean;
import com.lannevan.tfwkpatients.event.ServiceEvent;
import com.lannevan.tfwkpatients.presenter.me.OrderP;
import com.lannevan.tfwkpatients.ui.chat.ChatActivity;
import com.lannevan.tfwkpatients.ui.hs.ServiceHSDetailActivity;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.utils.MyLog;
import com.lannevan.tfwkpatients.utils.payutils.PayUtils;
import com.lannevan.tfwkpatients.view.ToastView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderHSFragment extends BaseFragment implements OrderP.OrderDataListener, OrderP.OrderCancelListener {
    @BindView(R.id.online_guahao_order_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.txt_tips)
    TextView txt_tips;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Backed by orderList itself, so clearing or appending to that list and then notifying the
     * adapter is how rows change.
     */
    private BaseQuickAdapter<OrderBean, BaseViewHolder> allAdapter;
    private OrderP orderP;
    private List<OrderBean> orderList;
    /**
     * One-based page index: refresh resets it to 1, load-more raises it before the request, and a
     * failed request lowers it again.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Stays -1 when no argument is given; it is passed unchanged to every list request.
     */
    private int orderStatus = -1;
    /**
     * Marks which OrderP request is pending, 1 for payment and 11 for cancellation, so
     * onOrderCancelSuccess knows how to read the reply.
     */
    private int type;
    /**
     * Kept in a field because the permission callback and the dialog run after kefu returns.
     */
    private String phone;
    private String payType;//7：微信；8：支付宝

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_all_order_online_guahao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // init must run before initReFresh and before onResume triggers autoRefresh, because the
        // refresh handlers call orderP.
        init();
        initReFresh();
        // The guard matters because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh starts onRefreshBegin. Returning from a detail, payment or comment screen
        // therefore reloads page 1 with current statuses.
        mPtrFrame.autoRefresh();
    }

    private void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderStatus = bundle.getInt("orderStatus", -1);
        }
        MyLog.e("ORDER_LIST_HS", "orderStatus======" + orderStatus);
        orderP = new OrderP(this, getActivity());
        orderP.setOrderCancelListener(this);
        initGuaHaoItem();
    }

    private void initGuaHaoItem() {
        orderList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        allAdapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_service_order_hs, orderList) {
            @Override
            protected void convert(final BaseViewHolder helper, final OrderBean item) {
                if (item == null) {
                    return;
                }
                helper.setText(R.id.tv1, "No." + item.getOrderNo())
                        .setText(R.id.tv2, item.getStatusName())
                        .setText(R.id.tv3, item.getServiceName())
                        .setText(R.id.tv4, "规格：" + item.getSpecificationSuk())
                        .setText(R.id.tv6, "¥" + item.getCost());
                ImageView iv = (ImageView) helper.getView(R.id.iv1);
                String attrImage = item.getAttrImage();
                // The attribute image wins, and the main picture is used only when the attribute
                // image is null or empty.
                String headImage = TextUtils.isEmpty(attrImage) ? item.getMainPicture() : attrImage;
                GlideEngine.loadCornerImage(iv, headImage, null, 6);
                TextView tv7 = helper.getView(R.id.tv7);
                TextView tv8 = helper.getView(R.id.tv8);
                // Rows are recycled and status 5 hides tv8, so it must be made visible again here
                // or a reused row would keep it hidden.
                tv8.setVisibility(View.VISIBLE);
                // These status values must match the branches in the child-click listener below,
                // which decides what each label actually does.
                if (item.getStatus() == 1) {
                    //待支付
                    tv7.setText("去支付");
                    tv8.setText("取消订单");
                } else if (item.getStatus() == 2) {
                    //待接单
                    tv7.setText("联系客服");
                    tv8.setText("取消订单");
                } else if (item.getStatus() == 4 || item.getStatus() == 3) {
                    //进行中
                    tv7.setText("联系护士");
                    tv8.setText("联系客服");
                } else if (item.getStatus() == 5) {
                    //已结束
                    tv7.setText("联系客服");
                    tv8.setVisibility(View.GONE);
                } else if (item.getStatus() == 6) {
                    //待评价
                    tv7.setText("去评论");
                    tv8.setText("联系客服");
                } else if (item.getStatus() == 7) {
                    //已完成
                    tv7.setText("再来一单");
                    tv8.setText("联系客服");
                }
            }

            @Override
            protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

            }
        };
        allAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the id as a string under the "id" key.
                bundle.putString("id", "" + orderList.get(position).getId());
                IntentUtils.startActivity(getActivity(), ServiceOrderDetailActivity.class, bundle);
            }
        });
        // Only views registered here trigger onItemChildClick, so tv7 and tv8 must both be listed.
        allAdapter.addChildClickViewIds(R.id.tv7, R.id.tv8);
        allAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean bean = orderList.get(position);
                if (view.getId() == R.id.tv7) {
                    if (bean.getStatus() == 1) {
                        //去支付
                        ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
                        serviceRequestBean.setOrderNo(bean.getOrderNo());
                        serviceRequestBean.setCost(Double.valueOf(bean.getCost()));
                        serviceRequestBean.setPaymentType(bean.getPaymentType());
                        serviceRequestBean.setIsPay(1);
                        // type and payType are set before the request because the reply handler
                        // needs both to start the right payment flow.
                        type = 1;
                        payType = serviceRequestBean.getPaymentType();
                        orderP.hsPay(serviceRequestBean);
                    } else if (bean.getStatus() == 2) {
                        //联系客服
                        kefu(bean.getCustomerPhone());
                    } else if (bean.getStatus() == 4 || bean.getStatus() == 3) {
                        //"进行中，联系护士 im
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        // The chat is opened with the pickSingleId account.
                        chatInfo.setId(bean.getPickSingleId());
                        chatInfo.setHs(true);
                        chatInfo.setChatName("咨询");
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("CHAT_INFO", chatInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (bean.getStatus() == 5) {
                        //"已结束"，联系客服
                        kefu(bean.getCustomerPhone());
                    } else if (bean.getStatus() == 6) {
                        //去评论
                        Bundle bundle = new Bundle();
                        // ServiceOrderCommentActivity reads the order back under this same
                        // "orderBean" key.
                        bundle.putSerializable("orderBean", bean);
                        IntentUtils.startActivity(getActivity(), ServiceOrderCommentActivity.class, bundle);
                    } else if (bean.getStatus() == 7) {
                        //再来一单
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", bean.getServiceProjectId());
                        bundle1.putString("name", bean.getServiceName());
                        bundle1.putString("typeName", bean.getServiceCname());
                        bundle1.putString("agreement", bean.getSpecificationSuk());
                        // The consumables are attached only when the list is non-empty, so in
                        // every other case the detail screen gets no "info" key.
                        if (bean.getConsumableList() != null && bean.getConsumableList().size() > 0) {
                            bundle1.putSerializable("info", (Serializable) bean.getConsumableList());
                        }
                        IntentUtils.startActivity(getActivity(), ServiceHSDetailActivity.class, bundle1);
                    }

                } else if (view.getId() == R.id.tv8) {
                    if (bean.getStatus() == 1) {
                        //取消
                        type = 11;
                        orderP.orderCancelHS(bean.getId() + "");
                    } else if (bean.getStatus() == 2) {
                        //取消订单
                        type = 11;
                        orderP.orderCancelHS(bean.getId() + "");
                    } else if (bean.getStatus() == 4 || bean.getStatus() == 3) {
                        //"联系客服 电话
                       kefu(bean.getCustomerPhone());
                    } else if (bean.getStatus() == 5) {
                        //"已结束"
                        kefu(bean.getCustomerPhone());
                    } else if (bean.getStatus() == 6) {
                        kefu(bean.getCustomerPhone());
                    } else if (bean.getStatus() == 7) {
                        //"已完成"
                        kefu(bean.getCustomerPhone());
                    }
                }

            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(allAdapter);
    }


    /**
     * An empty or null phone makes the button do nothing, and the permission request is skipped.
     */
    private void kefu(String p) {
        if (TextUtils.isEmpty(p)) {
            return;
        }
        phone = p;
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(permissions -> {
                    showTelDialog();
                })
                .onDenied(permissions -> {
                    // On denial the app opens the permission settings and shows a toast instead of
                    // the dialog.
                    IntentUtils.goSetPermissions(mContext);
                    new ToastView(getActivity(), getString(R.string.no_scan_permission));
                })
                .start();
    }
    private void showTelDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("联系客服")
                .setMessage("拨打客服电话：" + phone)
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                })
                .create().show();
    }


    /**
     * Reloads page 1 directly without the pull animation; getOrderDataSuccess then replaces the
     * rows.
     */
    private void refresh() {
        page = 1;
        orderP.orderListHS(page, size, orderStatus);
    }

    private void initReFresh() {
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Each request is posted one second after the gesture.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request. For example, moving from page 1 with size 10
                        // asks for items 11 to 20, and getOderDataFail undoes the step if that
                        // fails.
                        page++;
                        orderP.orderListHS(page, size, orderStatus);
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Passes recyclerview rather than the content argument, so the check uses the
                // list's own scroll position.
                return super.checkCanDoLoadMore(frame, recyclerview, footer);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        orderP.orderListHS(page, size, orderStatus);
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (content instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) content;
                    // An empty list, or a first child that is not the list's first item at top 0,
                    // falls back to the default pull-down check. If the list's first item sits
                    // exactly at the top, pulling is always allowed.
                    boolean canScrollUp = recyclerView.getChildAt(0) == null || recyclerView.getChildAt(0).getTop() != 0
                            || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) != 0;
                    return canScrollUp ? PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header) : true;
                } else {
                    // For any non-RecyclerView content, the default check is also run against
                    // recyclerview.
                    return super.checkCanDoRefresh(frame, recyclerview, header);
                }
            }
        });

    }

    @Override
    public void getOrderDataSuccess(List<OrderBean> dataBean) {
        // A null result changes no rows but still stops the refresh indicator below.
        if (dataBean != null) {
            // The first page replaces the old rows instead of appending to them.
            if (page == 1) {
                orderList.clear();
                allAdapter.setNewData(orderList);
            }
            // An empty batch only sets the no-data tip. On later pages the rows already loaded
            // stay in place.
            if (dataBean.size() == 0) {
                txt_tips.setText(R.string.not_data);
            } else {
                txt_tips.setText("");
                orderList.addAll(dataBean);
                allAdapter.notifyDataSetChanged();
            }
        }
        // Stops the pull indicator whether or not any data came back.
        if (mPtrFrame != null) {
            if (mPtrFrame.isRefreshing()) {
                mPtrFrame.refreshComplete();
            }
        }
    }

    @Override
    public void getOderDataFail(String msg) {
        // Lets the next load-more retry the same page. For example, a failure on page 3 sets page
        // to 2, and the next pull asks for 3 again; page 1 never drops below 1.
        if (page > 1) {
            page--;
        }
        if (mPtrFrame != null) {
            if (mPtrFrame.isRefreshing()) {
                mPtrFrame.refreshComplete();
            }
        }
    }

    @Override
    public void onOrderCancelSuccess(String data) {
        // The same callback serves replies to hsPay and orderCancelHS, and type, set just before
        // the request, tells which one this is.
        if (type == 1) {
            //去支付
            if (payType.equals("7")) {
                //微信
                WechatPayBean bean = JSONObject.parseObject(data, WechatPayBean.class);
                PayReq request = new PayReq();
                request.appId = bean.appid;
                request.partnerId = bean.partnerid;
                request.prepayId = bean.prepayid;
                request.packageValue = bean.packages;
                request.nonceStr = bean.noncestr;
                request.timeStamp = bean.timestamp + "";
                request.sign = bean.sign;
                BaseApplication.api.sendReq(request);
            } else if (payType.equals("8")) {
                //支付宝
                PayUtils.getInstance().alipay(data, getActivity(), new PayUtils.AlipayResult() {
                    @Override
                    public void paySuccess() {
                        Log.e("TAG", "支付成功");
                        ToastUtil.toastShortMessage("支付成功");
                        refresh();
                    }

                    @Override
                    public void payFalue() {
                        Log.e("TAG", "支付失败");
                        ToastUtil.toastShortMessage("支付失败");
                    }
                });
            }
        } else if (type == 11) {
            ToastUtil.toastShortMessage("取消成功");
            // Reset so that a later reply without a pending pay or cancel falls through to a plain
            // refresh.
            type = 0;
            refresh();
        } else {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePatient(ServiceEvent event) {
        // Type 10 is the event ServiceOrderCommentActivity posts after a comment is submitted
        // successfully.
        if (event.type == 10 || event.type == 11) {
            //评论成功 or 取消订单
            this.refresh();
        }
    }
}
