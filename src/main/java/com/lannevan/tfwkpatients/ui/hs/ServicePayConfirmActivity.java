/*
 * Shows a summary of a service order passed in the intent and starts payment once the user has
 * accepted the service agreement. The summary text and the two image grids come from the "info",
 * "list1" and "list2" extras. The commit button does not pay; it opens ServicePayOneActivity with
 * the same extras. That screen posts a ServiceEvent of type 101 on acceptance, and onDeletePatient
 * then submits the order through OrderHSP. The payment payload that comes back is handed to the
 * WeChat SDK (payType 7) or to PayUtils for Alipay (payType 8), and payOk/payError close the
 * screen and post a type 3 ServiceEvent.
 */
package com.lannevan.tfwkpatients.ui.hs;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shehuan.niv.NiceImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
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
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.utils.payutils.PayUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OrderHSP.OnCodeLoginListener so the presenter created in init can report results
 * here; only onServiceInfoSuccess and onServicePay act on them.
 */
public class ServicePayConfirmActivity extends BaseActivity implements OrderHSP.OnCodeLoginListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.service_name_tv)
    TextView serviceNameTv;
    @BindView(R.id.service_type_tv)
    TextView serviceTypeTv;
    @BindView(R.id.service_pricce_tv)
    TextView servicePriceTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView addressPhoneTv;
    @BindView(R.id.address_tv)
    TextView addressDetailTv;
    @BindView(R.id.bqzl_tv)
    TextView bqzlTv;
    @BindView(R.id.hzstms_tv)
    TextView hzstmsTv;
    @BindView(R.id.txt_commit)
    TextView commitTv;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;

    /**
     * Order being confirmed, deserialized from the "info" extra; init renders it and
     * onDeletePatient later submits it, so fields set on it here (isPay, totalAmount, paymentType)
     * travel with the submission.
     */
    ServiceRequestBean serviceRequestBean;

    private String id;
    /**
     * Image URLs or paths for the two grids; an empty string renders the add_img_1 placeholder
     * instead of loading a picture.
     */
    ArrayList<String> list1;
    ArrayList<String> list2;
    /**
     * The whole intent extras, forwarded unchanged to ServicePayOneActivity so that screen also
     * sees "info" and shows its confirm button.
     */
    private Bundle bundle;

    private BaseQuickAdapter<String, BaseViewHolder> allAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mImgAdapter;
    /**
     * Presenter with this activity as its listener; it is created in init, so onDeletePatient
     * relies on init having already run.
     */
    private OrderHSP myAddressP;
    private ServiceTypeInfo timeInfo;


    @BindView(R.id.cb_pay_wx)
    CheckBox cbPayWx;
    @BindView(R.id.cb_pay_zfb)
    CheckBox cbPayZfb;
    /**
     * Payment channel code: 7 for the WeChat checkbox and 8 for the Alipay one, defaulting to 7.
     * It is sent as paymentType and also decides how the returned payload is parsed.
     */
    int payType = 7;

    /**
     * Only type 101, which ServicePayConfirmActivity's agreement screen posts on acceptance,
     * triggers submission; totalAmount is set to cost, and payType is sent as its decimal string,
     * for example "8" after choosing Alipay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePatient(ServiceEvent event) {
        if (event.type == 101) {
            serviceRequestBean.setCost(serviceRequestBean.getCost());
            serviceRequestBean.setTotalAmount(serviceRequestBean.getCost());
            serviceRequestBean.setPaymentType(payType+"");
            myAddressP.insertHsWithSingle(serviceRequestBean);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initView from failing; onDestroy undoes the registration with the same guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bundle = getIntent().getExtras();
        id = getIntent().getStringExtra("id");

        serviceRequestBean = (ServiceRequestBean) getIntent().getSerializableExtra("info");
        // Marks the request as a paid order before it is shown or submitted.
        serviceRequestBean.setIsPay(1);

        list1 = getIntent().getStringArrayListExtra("list1");
        list2 = getIntent().getStringArrayListExtra("list2");

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void init() {
        txtTitle.setText("确认订单");
        // The button label embeds the cost; a cost of 120 reads "确认并去支付 (¥120)".
        commitTv.setText("确认并去支付 (¥" + serviceRequestBean.getCost() + ")");

        nameTv.setText("姓名：" + serviceRequestBean.getUserName());
        String time = serviceRequestBean.getServiceTime();
        timeTv.setText(time);
        String serviceType = serviceRequestBean.getServiceTypeName();
        serviceTypeTv.setText(serviceType);

        addressPhoneTv.setText("手机号：" + serviceRequestBean.getUserPhone());
        addressDetailTv.setText("地址：" + serviceRequestBean.getUserAddress());

        serviceNameTv.setText(serviceRequestBean.getServiceName() + "");
        bqzlTv.setText("病情描述：" + serviceRequestBean.getPatientInfo());
        // The price block is built bottom-up: consumables are prepended to the total, then the
        // spec line is prepended to that. Consumables A at 10 and B at 20, cost 50 and spec X at 5
        // give four lines: "规格：X（5)", "耗材包：A（¥10)", "B（¥20)", "总价：¥50".
        String price = "总价：¥" + serviceRequestBean.getCost();
        List<ServiceTypeInfo> data = serviceRequestBean.getServiceHCList();
        if (data != null) {
            String temp = "耗材包：";
            for (int i = 0; i < data.size(); i++) {
                ServiceTypeInfo iii = data.get(i);
                temp += iii.getName() + "（¥" + iii.getPrice() + ")\n";
            }
            price = temp + price;
        }
        // The spec line appears only when getSuk is non-empty; a null or empty spec leaves the
        // block as built so far.
        if (!TextUtils.isEmpty(serviceRequestBean.getSuk())) {
            price = "规格：" + serviceRequestBean.getSuk() + "（" + serviceRequestBean.getSukPrice() + ")\n" + price;
        }
        servicePriceTv.setText(price);

        hzstmsTv.setText("患者身体描述：" + serviceRequestBean.getPhysicalCondition());

        // The two checkboxes act as a radio pair: checking one clears the other and sets payType.
        // Unchecking does nothing, so if the user clears both, the last chosen code stays in
        // effect.
        cbPayWx.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbPayZfb.setChecked(false);
                payType = 7;
            }
        });

        cbPayZfb.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbPayWx.setChecked(false);
                payType = 8;
            }
        });

        myAddressP = new OrderHSP(this, this);


        allAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_img, list1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Null items leave the cell untouched.
                if (item == null) {
                    return;
                }
                NiceImageView view = helper.getView(R.id.iv_img);

                // Empty strings show the add-image placeholder; any other value is handed to Glide
                // as a URL or path.
                Glide.with(getContext()).load(TextUtils.isEmpty(item) ?
                        R.mipmap.add_img_1 : item).into(view);
            }

            @Override
            protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

            }
        };
        allAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!TextUtils.isEmpty(list1.get(position))) {
                }
            }
        });
        // Four-column vertical staggered grid; rv2 uses the same layout.
        rv1.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rv1.setAdapter(allAdapter);

        // An empty list hides its grid entirely rather than leaving a blank area.
        if (list1.size() == 0) {
            rv1.setVisibility(View.GONE);
        }

        if (list2.size() == 0) {
            rv2.setVisibility(View.GONE);
        }

        mImgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_img, list2) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                NiceImageView view = helper.getView(R.id.iv_img);

                Glide.with(mContext).load(TextUtils.isEmpty(item) ? R.mipmap.add_img_1 : item).into(view);
            }

            @Override
            protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

            }
        };
        mImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                type = 1;
            }
        });
        rv2.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rv2.setAdapter(mImgAdapter);

    }

    private int type;
    private int chooseIndex = 0;

    @OnClick({R.id.img_back, R.id.txt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_commit:
                // Payment starts only after the agreement screen opened here posts the type 101
                // event.
                IntentUtils.startActivity(this, ServicePayOneActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onServiceListSuccess(List<ServiceHSBean> list) {

    }

    /**
     * Treats the content as a payment payload for the current payType. For 7 it is parsed as
     * WeChat order JSON and sent through BaseApplication.api. For 8 it goes to Alipay, whose
     * success and failure callbacks both close this screen via payOk or payError. Empty content
     * does nothing.
     */
    @Override
    public void onServiceInfoSuccess(ServiceInfoHSBean serviceInfoBean) {
        if (!TextUtils.isEmpty(serviceInfoBean.getContent())) {
            String temp = serviceInfoBean.getContent();
            //支付
            if (payType == 7) {
                //微信支付
                Log.e("TAG", temp);
                WechatPayBean back = JSONObject.parseObject(temp, WechatPayBean.class);
                PayReq request = new PayReq();
                request.appId = back.appid;
                request.partnerId = back.partnerid;
                request.prepayId = back.prepayid;
                request.packageValue = back.packages;
                request.nonceStr = back.noncestr;
                // PayReq takes the timestamp as a string, so the parsed value is concatenated with
                // an empty string.
                request.timeStamp = back.timestamp + "";
                request.sign = back.sign;
                BaseApplication.api.sendReq(request);
            } else if (payType == 8) {
                //支付宝支付
                PayUtils.getInstance().alipay(temp, this, new PayUtils.AlipayResult() {
                    @Override
                    public void paySuccess() {
                        Log.e("TAG", "支付成功");
                        payOk();
                    }

                    @Override
                    public void payFalue() {
                        Log.e("TAG", "支付失败");
                        payError();
                    }
                });
            }
        }
    }

    @Override
    public void onServiceTypeSuccess(List<ServiceTypeInfo> list) {

    }

    /**
     * Handles the presenter's reply to insertHsWithSingle. An empty payMethod means there is no
     * payment step, so this screen finishes and the type 3 event closes the agreement screen too.
     */
    @Override
    public void onServicePay(OrderBean orderBean) {
        if (TextUtils.isEmpty(orderBean.getPayMethod())) {
            finish();
            EventBus.getDefault().post(new ServiceEvent("", 3));
            return;
        }
        //支付
        if (payType == 7) {
            //微信支付
            Log.e("TAG", orderBean.getPayMethod());
            // Unlike the Alipay branch, the WeChat branch leaves the screen open; the string
            // events handled by event() are what close it.
            WechatPayBean back = JSONObject.parseObject(orderBean.getPayMethod(), WechatPayBean.class);
            PayReq request = new PayReq();
            request.appId = back.appid;
            request.partnerId = back.partnerid;
            request.prepayId = back.prepayid;
            request.packageValue = back.packages;
            request.nonceStr = back.noncestr;
            request.timeStamp = back.timestamp + "";
            request.sign = back.sign;
            BaseApplication.api.sendReq(request);
        } else if (payType == 8) {
            //支付宝支付
            PayUtils.getInstance().alipay(orderBean.getPayMethod(), this, new PayUtils.AlipayResult() {
                @Override
                public void paySuccess() {
                    Log.e("TAG", "支付成功");
                    ToastUtil.toastShortMessage("支付成功");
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

    /**
     * Uses the default thread mode, so it runs on the posting thread; "ok" and "not_ok" both close
     * the screen, and any other string is ignored.
     */
    @Subscribe
    public void event(final String event) {
        if ("ok".equals(event)) {
            payOk();
        } else if ("not_ok".equals(event)) {
            payError();
        }
    }

    /**
     * payOk and payError behave identically: they finish this activity and post ServiceEvent type
     * 3, which ServicePayOneActivity listens for to finish itself.
     */
    private void payOk() {
        finish();
        EventBus.getDefault().post(new ServiceEvent("", 3));
    }

    private void payError() {
        finish();
        EventBus.getDefault().post(new ServiceEvent("", 3));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_pay_confirm;
    }
}
