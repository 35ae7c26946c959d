/*
 * Displays one home-service order fetched by the "id" intent extra and drives its status-dependent
 * actions. initView asks OrderHSP for the order, and onServiceInfoSuccess stores the result in
 * serviceOrderInfo and calls init to fill the text fields, button labels and two image grids.
 * Clicks on tv7 and tv8 branch on the same status codes as init to pay, cancel, chat, dial
 * support, comment or reorder. Payment strings are handed to the WeChat SDK when payType is 7 or
 * to PayUtils.alipay when it is 8. EventBus carries payment results and ServiceEvent refresh
 * requests in and out, so registration spans initView to onDestroy.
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.niv.NiceImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.bean.ServiceHSBean;
import com.lannevan.tfwkpatients.bean.ServiceInfoHSBean;
import com.lannevan.tfwkpatients.bean.ServiceRequestBean;
import com.lannevan.tfwkpatients.bean.ServiceTypeInfo;
import com.lannevan.tfwkpatients.bean.WechatPayBean;
import com.lannevan.tfwkpatients.event.ServiceEvent;
import com.lannevan.tfwkpatients.presenter.hs.OrderHSP;
import com.lannevan.tfwkpatients.presenter.me.OrderP;
import com.lannevan.tfwkpatients.ui.chat.ChatActivity;
import com.lannevan.tfwkpatients.ui.hs.ServiceHSDetailActivity;
import com.lannevan.tfwkpatients.ui.hs.ServicePayOneActivity;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.utils.Utils;
import com.lannevan.tfwkpatients.utils.payutils.PayUtils;
import com.lannevan.tfwkpatients.view.ToastView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class ServiceOrderDetailActivity extends BaseActivity implements OrderHSP.OnCodeLoginListener, OrderP.OrderDataListener, OrderP.OrderCancelListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView addressPhoneTv;
    @BindView(R.id.address_tv)
    TextView addressDetailTv;
    @BindView(R.id.service_name_tv)
    TextView serviceNameTv;
    @BindView(R.id.service_info_tv)
    TextView serviceInfoTv;
    @BindView(R.id.service_pricce_tv)
    TextView servicePriceTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    /**
     * tv7 and tv8 are the two action buttons; init sets their labels and onViewClicked chooses
     * their actions from the same status value, so the two switches must stay in step.
     */
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.bqzl_iv)
    ImageView bqzlIv;
    @BindView(R.id.bqzl_ll)
    LinearLayoutCompat bqzlLL;
    @BindView(R.id.byzlzm_iv)
    ImageView byzlzmIv;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.hzstms_tv)
    TextView hzstmsTv;
    @BindView(R.id.service_remark_tv)
    TextView serviceRemarkTv;
    @BindView(R.id.service_type_tv)
    TextView serviceTypeTv;
    @BindView(R.id.bqzl_tv)
    TextView bqzlTv;

    /**
     * Presenter that loads the order by id, fetches agreement lists and submits payment; it
     * reports back to this activity as its listener.
     */
    private OrderHSP myAddressP;

    /**
     * Order id taken from the intent extra "id"; it is reused to reload the order after payment or
     * failure.
     */
    private String id;

    /**
     * Marks which request is pending: 1 after a pay click and 11 after a cancel click, so
     * onOrderCancelSuccess can tell a payment string from a cancel reply.
     */
    private int type;

    private OrderP orderP;

    /**
     * Stays null until onServiceInfoSuccess runs, so handlers that read it depend on the order
     * having loaded.
     */
    ServiceInfoHSBean serviceOrderInfo;

    /**
     * allAdapter backs rv1 with list1 (body-condition photos) and mImgAdapter backs rv2 with list2
     * (treatment proof images).
     */
    private BaseQuickAdapter<String, BaseViewHolder> allAdapter, mImgAdapter;

    private List<String> list1, list2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The isRegistered check matters because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        id = getIntent().getStringExtra("id");

        myAddressP = new OrderHSP(this, this);
        // Only starts the request; nothing is rendered until the reply reaches
        // onServiceInfoSuccess, which calls init.
        myAddressP.getInfoById(id);

        orderP = new OrderP(this, this);
        orderP.setOrderCancelListener(this);

        list1 = new ArrayList<>();
        list2 = new ArrayList<>();

        // Both lists are new and empty here, so the grids start hidden and stay that way until
        // init reads the loaded order.
        if (list1.size() == 0) rv1.setVisibility(View.GONE);
        if (list2.size() == 0) rv2.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends delivery of payment-result strings and ServiceEvent refreshes to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Fills the screen from serviceOrderInfo; it runs on every load, including reloads after
     * payment, so it rebuilds lists and adapters each time instead of appending.
     */
    private void init() {
        txtTitle.setText("订单详情");
        txtRight.setText("查看协议");
        txtRight.setVisibility(View.VISIBLE);

        nameTv.setText("姓名：" + serviceOrderInfo.getUserName());

        status_tv.setText(serviceOrderInfo.getStatusName());

        timeTv.setText(serviceOrderInfo.getServiceTime());

        serviceTypeTv.setText(serviceOrderInfo.getServiceCname());

        addressPhoneTv.setText("手机号：" + serviceOrderInfo.getUserPhone());
        addressDetailTv.setText("地址：" + serviceOrderInfo.getUserAddress());

        serviceNameTv.setText(serviceOrderInfo.getServiceName() + "");
        bqzlTv.setText("病情描述："+serviceOrderInfo.getPatientInfo());
        servicePriceTv.setText("¥" + serviceOrderInfo.getCost());

        hzstmsTv.setText("患者身体描述："+serviceOrderInfo.getPhysicalCondition());
        // When isConsumable is 1 the consumable prices are folded into r starting at 0 through
        // Utils.addDouble; for example two packs priced 30 and 20 give r of 50, shown as "耗材包
        // (¥50.0)" because r is a double.
        if (serviceOrderInfo.getIsConsumable() == 1) {
            double r = 0;
            for (ServiceTypeInfo data : serviceOrderInfo.getConsumableList()) {
                r = Utils.addDouble(data.getPrice(), r);
            }
            serviceInfoTv.setText("基础服务费 (¥" + serviceOrderInfo.getSpePrice() + ")+ 耗材包 (¥" + r + ")");
        } else {
            serviceInfoTv.setText("基础服务费 (¥" + serviceOrderInfo.getSpePrice() + ")");
        }

        // The remark line is set only for a non-empty remark, so an order without one leaves the
        // view at its layout text.
        if (!TextUtils.isEmpty(serviceOrderInfo.getRemark())){
            serviceRemarkTv.setText("服务备注："+serviceOrderInfo.getRemark());
        }

        // Status 1 offers pay or cancel, 2 support or cancel, 3 and 4 nurse chat or support, 5
        // support only with tv8 hidden, 6 comment or support, and 7 reorder or support; any other
        // value leaves the layout labels unchanged.
        if (serviceOrderInfo.getStatus() == 1) {
            tv7.setText("去支付");
            tv8.setText("取消订单");
        } else if (serviceOrderInfo.getStatus() == 2) {
            tv7.setText("联系客服");
            tv8.setText("取消订单");
        }else if (serviceOrderInfo.getStatus()==4||serviceOrderInfo.getStatus()==3){
            tv7.setText("联系护士");
            tv8.setText("联系客服");

        } else if (serviceOrderInfo.getStatus() == 5) {
            tv7.setText("联系客服");
            tv8.setVisibility(View.GONE);
        } else if (serviceOrderInfo.getStatus() == 6) {
            tv7.setText("去评论");
            tv8.setText("联系客服");
        } else if (serviceOrderInfo.getStatus() == 7) {
            tv7.setText("再来一单");
            tv8.setText("联系客服");
        }

        // Fresh lists replace the ones from initView so a reload does not duplicate images; the
        // click listeners below read these same fields.
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();

        list1.addAll(serviceOrderInfo.getPhysicalConditionUrlList());
        list2.addAll(serviceOrderInfo.getTreatmentProofList());

        // Both grids use item_service_img in display-only mode with four columns laid out
        // vertically.
        allAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_img, list1) {
            @Override
            protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

            }

            @Override
            protected void convert(final BaseViewHolder helper, final String item) {
                // A null URL leaves the recycled cell as it was instead of loading anything.
                if (item == null) return;

                // Hides the delete badge that the shared item layout carries, since these images
                // are read-only here.
                helper.setGone(R.id.iv_delete, true);
                NiceImageView view = helper.getView(R.id.iv_img);
                // An empty URL string loads the add_img_1 placeholder instead of a remote image.
                Glide.with(mContext).load(TextUtils.isEmpty(item)?R.mipmap.add_img_1:item).into(view);
            }
        };
        // The tapped position indexes list1, so the preview opens at the same image the user
        // tapped.
        allAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                showPic(list1,position);
            }
        });

        rv1.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rv1.setAdapter(allAdapter);

        // Visibility follows the loaded data, showing a grid only when it has at least one image.
        if (list1.size() == 0) {
            rv1.setVisibility(View.GONE);
        } else {
            rv1.setVisibility(View.VISIBLE);
        }

        if (list2.size() == 0) {
            rv2.setVisibility(View.GONE);
        } else {
            rv2.setVisibility(View.VISIBLE);
        }

        mImgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_img, list2) {
            @Override
            protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

            }

            @Override
            protected void convert(final BaseViewHolder helper, final String item) {

                NiceImageView view = helper.getView(R.id.iv_img);
                helper.setGone(R.id.iv_delete, true);
                Glide.with(mContext).load(TextUtils.isEmpty(item)?R.mipmap.add_img_1:item).into(view);
            }
        };
        mImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                showPic(list2,position);
            }
        });

        rv2.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rv2.setAdapter(mImgAdapter);
    }

    /**
     * Opens PictureSelector's full-screen preview at the given index over the supplied media list.
     */
    public void showPictures(int position, List<LocalMedia> list) {
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style) // 主题样式设置
                .openExternalPreview(position, list);
    }

    /**
     * Single click handler for the toolbar back and agreement buttons, the two section toggles and
     * the two status action buttons.
     */
    @OnClick({R.id.img_back, R.id.tv7, R.id.tv8, R.id.bqzl_iv,R.id.byzlzm_iv,R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
                //查看 协议
            case R.id.txt_right:
                // With no agreement on the order the payment screen opens with an empty bundle;
                // otherwise selectAgreementList is called, and onServiceListSuccess opens that
                // screen with the received list.
                if (TextUtils.isEmpty(serviceOrderInfo.getAgreement())) {
                    IntentUtils.startActivity(this, ServicePayOneActivity.class, new Bundle());
                } else {
                    myAddressP.selectAgreementList(serviceOrderInfo.getAgreement());
                }
                break;
            case R.id.bqzl_iv:
                // Toggles the disease-description section between visible and gone.
                if (bqzlLL.getVisibility() == View.VISIBLE) {
                    bqzlLL.setVisibility(View.GONE);
                } else {
                    bqzlLL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.byzlzm_iv:

                // The proof grid can be toggled only when there are proof images, so an empty grid
                // is never shown.
                if (list2.size()>0){
                    if (rv2.getVisibility() == View.VISIBLE) {
                        rv2.setVisibility(View.GONE);
                    } else {
                        rv2.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case R.id.tv7:
                // The action buttons do nothing before the order has loaded.
                if (serviceOrderInfo == null) break;
                if (serviceOrderInfo.getStatus() == 1) {
                    // Payment starts only when the order names a payment type; the same string is
                    // parsed into payType, so "7" selects WeChat and "8" Alipay when the payment
                    // string comes back.
                    if (!TextUtils.isEmpty(serviceOrderInfo.getPaymentType())) {
                        ServiceRequestBean bean = new ServiceRequestBean();
                        bean.setOrderNo(serviceOrderInfo.getOrderNo());
                        bean.setCost(Double.valueOf(serviceOrderInfo.getCost()));
                        bean.setPaymentType(serviceOrderInfo.getPaymentType());
                        bean.setIsPay(1);
                        // Must be set before hsPay so that onOrderCancelSuccess handles its
                        // argument as a payment string rather than a cancel confirmation.
                        type = 1;
                        payType = Integer.valueOf(serviceOrderInfo.getPaymentType());
                        myAddressP.hsPay(bean);
                    }
                } else if (serviceOrderInfo.getStatus() == 2) {
                    kefu(serviceOrderInfo.getCustomerPhone());
                }else if (serviceOrderInfo.getStatus()==4||serviceOrderInfo.getStatus()==3){
                    //联系护士
                    ChatInfo chatInfo = new ChatInfo();
                    // Chat opens with the nurse whose id is pickSingleId; FLAG_ACTIVITY_NEW_TASK
                    // is added to the launch intent.
                    chatInfo.setType(1);
                    chatInfo.setId(serviceOrderInfo.getPickSingleId());
                    chatInfo.setHs(true);
                    chatInfo.setChatName("咨询");
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("CHAT_INFO", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (serviceOrderInfo.getStatus() == 5) {
                    kefu(serviceOrderInfo.getCustomerPhone());
                } else if (serviceOrderInfo.getStatus() == 6) {
                    // The comment screen gets a small OrderBean with only cost, service name, SKU
                    // and id copied from the loaded order.
                    OrderBean orderBean = new OrderBean();
                    orderBean.setCost(serviceOrderInfo.getCost());
                    orderBean.setServiceName(serviceOrderInfo.getServiceName());
                    orderBean.setSpecificationSuk(serviceOrderInfo.getSpecificationSuk());
                    orderBean.setId(serviceOrderInfo.getId());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable( "orderBean", orderBean);
                    IntentUtils.startActivity(this, ServiceOrderCommentActivity.class, bundle);
                } else if (serviceOrderInfo.getStatus() == 7) {
                    // Reordering reopens the service detail screen with the project id, names and
                    // SKU under the key "agreement".
                    Bundle bundle = new Bundle();
                    bundle.putString( "id", serviceOrderInfo.getServiceProjectId());
                    bundle.putString( "name", serviceOrderInfo.getServiceName() );
                    bundle.putString( "typeName", serviceOrderInfo.getServiceCname());
                    bundle.putString( "agreement", serviceOrderInfo.getSpecificationSuk());
                    // The consumable list is attached only when it is non-empty, so the detail
                    // screen sees no "info" extra for orders without consumables.
                    if (serviceOrderInfo.getConsumableList() != null && serviceOrderInfo.getConsumableList().size() > 0)
                        bundle.putSerializable( "info", (Serializable) serviceOrderInfo.getConsumableList());
                    IntentUtils.startActivity(this, ServiceHSDetailActivity.class, bundle);
                }
                break;
            case R.id.tv8:
                // Status 1 and 2 both cancel with type 11, so onOrderCancelSuccess shows the
                // cancel toast and closes the screen; statuses 3 to 7 dial support.
                if (serviceOrderInfo.getStatus() == 1) {
                    type = 11;
                    orderP.orderCancelHS(serviceOrderInfo.getId() + "");
                } else if (serviceOrderInfo.getStatus() == 2) {
                    type = 11;
                    orderP.orderCancelHS(serviceOrderInfo.getId() + "");
                }else if (serviceOrderInfo.getStatus()==4||serviceOrderInfo.getStatus()==3) {
                    kefu(serviceOrderInfo.getCustomerPhone());
                } else if (serviceOrderInfo.getStatus() == 5) {
                    kefu(serviceOrderInfo.getCustomerPhone());
                } else if (serviceOrderInfo.getStatus() == 6) {
                    kefu(serviceOrderInfo.getCustomerPhone());
                } else if (serviceOrderInfo.getStatus() == 7) {
                    kefu(serviceOrderInfo.getCustomerPhone());
                }
                break;
        }
    }

    /**
     * Number held between kefu and the asynchronous permission callback that shows the dial
     * dialog.
     */
    private String phone;

    /**
     * Asks for CALL_PHONE at runtime and then confirms the call in a dialog; a null or empty
     * number returns before any prompt.
     */
    private void kefu(String number) {
        if (TextUtils.isEmpty(number)) return;

        // Stored in a field because showTelDialog runs later from the permission callback and
        // reads it there.
        phone = number;

        AndPermission.with(this).runtime().permission("android.permission.CALL_PHONE").onGranted(permissions -> {
            showTelDialog();
        }).onDenied(permissions -> {
            // On denial it sends the user to the permission settings page and shows a toast built
            // from no_scan_permission.
            IntentUtils.goSetPermissions(mContext);
            new ToastView(this, getString(R.string.no_scan_permission));
        }).start();

    }

    /**
     * 显示拨打电话提示框
     */
    private void showTelDialog() {

        // Confirming opens the dialer with the number already filled in through ACTION_DIAL; the
        // user still places the call.
        new AlertDialog.Builder(this)
                .setTitle("联系客服")
                .setMessage("拨打客服电话：" + phone)
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }).create().show();
    }

    /**
     * Required by OrderDataListener; this screen does not use order lists, service types or delete
     * results.
     */
    @Override
    public void getOrderDataSuccess(List<OrderBean> orderBeanList) {

    }

    @Override
    public void onServiceTypeSuccess(List<ServiceTypeInfo> skuResultsBeans) {

    }

    /**
     * Passes the received agreement list to ServicePayOneActivity under the key "list"; the cast
     * assumes the list implementation is Serializable.
     */
    @Override
    public void onServiceListSuccess(List<ServiceHSBean> skuResultsBeans) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) skuResultsBeans);
        IntentUtils.startActivity(this, ServicePayOneActivity.class, bundle);
    }

    /**
     * Entry point for rendering: every successful load, including reloads after payment, replaces
     * the order and rebuilds the screen through init.
     */
    @Override
    public void onServiceInfoSuccess(ServiceInfoHSBean skuResultsBeans) {
        serviceOrderInfo = skuResultsBeans;
        init();
    }

    /**
     * Chosen payment channel parsed from the order's paymentType; it stays -1 until a pay click,
     * so neither wallet branch runs before that.
     */
    int payType = -1;

    /**
     * Handles the payment reply: an empty payMethod means no external payment step is needed, so
     * the screen closes and posts a type 11 refresh.
     */
    @Override
    public void onServicePay(OrderBean orderBean) {
        if (TextUtils.isEmpty(orderBean.getPayMethod())) {
            finish();
            EventBus.getDefault().post(new ServiceEvent("", 11));
        } else {
            // payMethod holds the channel's payment string; channels other than 7 and 8 are
            // ignored.
            if (payType == 7) {
                //微信支付
                Log.e("TAG", orderBean.getPayMethod());
                // The payMethod JSON is parsed by fastjson into WechatPayBean, whose fields are
                // copied one by one into the SDK's PayReq.
                WechatPayBean wechatPayBean = JSONObject.parseObject(orderBean.getPayMethod(), WechatPayBean.class);
                PayReq payReq = new PayReq();
                payReq.appId = wechatPayBean.appid;
                payReq.partnerId = wechatPayBean.partnerid;
                payReq.prepayId = wechatPayBean.prepayid;
                payReq.packageValue = wechatPayBean.packages;
                payReq.nonceStr = wechatPayBean.noncestr;
                // PayReq.timeStamp is a String, so the numeric timestamp is concatenated with an
                // empty string.
                payReq.timeStamp = wechatPayBean.timestamp + "";
                payReq.sign = wechatPayBean.sign;
                BaseApplication.api.sendReq(payReq);
            } else if (payType == 8) {
                //支付宝支付
                PayUtils.getInstance().alipay(orderBean.getPayMethod(), ServiceOrderDetailActivity.this, new PayUtils.AlipayResult() {
                    @Override
                    public void paySuccess() {
                        Log.e("TAG", "支付成功");
                        ToastUtil.toastShortMessage("支付成功");
                        // Posts type 10 before finishing; onDeletePatient reloads the order when
                        // it receives that type.
                        EventBus.getDefault().post(new ServiceEvent("", 10));
                        finish();
                    }

                    @Override
                    public void payFalue() {
                        Log.e("TAG", "支付失败");
                        ToastUtil.toastShortMessage("支付失败");
                    }
                });
            }
        }
    }

    /**
     * 支付结果
     */
    @Subscribe
    public void event(String event) {
        // Only the exact strings "ok" and "not_ok" are acted on; any other String event is
        // ignored.
        if ("ok".equals(event)) {
            payOk();
        } else if ("not_ok".equals(event)) {
            payError();
        }
    }

    /**
     * 支付成功
     */
    private void payOk() {
        // Finishes and posts a type 11 ServiceEvent.
        finish();
        EventBus.getDefault().post(new ServiceEvent("", 11));
    }

    /**
     * 支付失败
     */
    private void payError() {
        // Failure leaves the order screen open, so the user can retry from the same status.
        ToastUtil.toastShortMessage("支付失败");
    }

    /**
     * On failure it reloads the order and still posts a type 11 refresh.
     */
    @Override
    public void getOderDataFail(String msg) {
        myAddressP.getInfoById(id);
        EventBus.getDefault().post(new ServiceEvent("", 11));
    }

    /**
     * The argument carries a payment string rather than an id when type is 1, which the pay click
     * sets.
     */
    @Override
    public void onOrderCancelSuccess(String id) {
        // Apart from reading the string from the argument, the payment branch parses and
        // dispatches the same way as onServicePay.
        if (type == 1) {
            if (payType == 7) {
                //微信支付
                WechatPayBean wechatPayBean = JSONObject.parseObject(id, WechatPayBean.class);
                PayReq payReq = new PayReq();
                payReq.appId = wechatPayBean.appid;
                payReq.partnerId = wechatPayBean.partnerid;
                payReq.prepayId = wechatPayBean.prepayid;
                payReq.packageValue = wechatPayBean.packages;
                payReq.nonceStr = wechatPayBean.noncestr;
                payReq.timeStamp = wechatPayBean.timestamp + "";
                payReq.sign = wechatPayBean.sign;
                BaseApplication.api.sendReq(payReq);
            } else if (payType == 8) {
                //支付宝支付
                PayUtils.getInstance().alipay(id, ServiceOrderDetailActivity.this, new PayUtils.AlipayResult() {
                    @Override
                    public void paySuccess() {
                        Log.e("TAG", "支付成功");
                        ToastUtil.toastShortMessage("支付成功");
                        // Unlike the Alipay success in onServicePay, this one keeps the screen
                        // open, reloads the order by the activity id instead of the callback
                        // argument, and posts type 11.
                        myAddressP.getInfoById(ServiceOrderDetailActivity.this.id);
                        EventBus.getDefault().post(new ServiceEvent("", 11));
                    }

                    @Override
                    public void payFalue() {
                        Log.e("TAG", "支付失败");
                        ToastUtil.toastShortMessage("支付失败");
                    }
                });
            }
        } else {
            // Any type other than 1, including 11 from the cancel buttons, is treated as a
            // completed cancel that closes the screen.
            ToastUtil.toastShortMessage("取消成功");
            finish();
        }
    }

    /**
     * Runs on the main thread because it starts a reload whose reply redraws views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePatient(ServiceEvent event) {
        // Only type 10 triggers the reload; type 11 events posted elsewhere in this class are
        // ignored here.
        if (event.type == 10) {
            myAddressP.getInfoById(id);
        }
    }
}
