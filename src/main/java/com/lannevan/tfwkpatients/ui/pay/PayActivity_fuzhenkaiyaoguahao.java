/*
 * Shows a payment screen for a visit, inquiry or same-day registration order and starts payment
 * for it. initView reads the order id, type and back behaviour from the launching intent, then
 * sets the subject and business code. For type "GUAHAO" it fills the screen from an OrderBean
 * carried in the intent. For every other type it asks VisitP and OrderDetailsP to load the order,
 * and doctor and patient details arrive through listener callbacks that write to the same views.
 * Pressing pay sends the chosen method code to PayP. onPaySuccess either jumps straight to
 * PayResultActivity for a zero-cost order, or hands the server reply to PayReq or PayUtils.alipay,
 * whose outcomes come back through the alipay callback or the EventBus string event.
 */
package com.lannevan.tfwkpatients.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.bean.VisitOrderBean;
import com.lannevan.tfwkpatients.bean.WechatPayBean;
import com.lannevan.tfwkpatients.presenter.PayP;
import com.lannevan.tfwkpatients.presenter.doctor.DoctorP;
import com.lannevan.tfwkpatients.presenter.me.OrderDetailsP;
import com.lannevan.tfwkpatients.presenter.me.PatientDetailsP;
import com.lannevan.tfwkpatients.presenter.visit.VisitP;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.ui.me.bean.OrderDetailsBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.utils.UIUtils;
import com.lannevan.tfwkpatients.utils.payutils.PayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:复诊、开药预约支付界面
 */

public class PayActivity_fuzhenkaiyaoguahao extends BaseActivity implements
        VisitP.Face, PayP.Face, OrderDetailsP.OrderDetailDataListener, DoctorP.OnGetDoctorDetailListener, PatientDetailsP.PatientDetailsListener {

    /**
     * Presenters built in initView, each given this activity; their results come back through the
     * interface callbacks below.
     */
    VisitP visitP;
    PayP payP;
    DoctorP doctorP;
    PatientDetailsP patientDetailsP;
    OrderDetailsP orderDetailsP;
    /**
     * Order id from the intent; for non-GUAHAO orders it is also the id reported to
     * PayResultActivity.
     */
    String visitId;
    /**
     * Order type key from the intent; it drives the subject, payType1, the loading path in
     * initView and which id is reported after payment.
     */
    String type;
    /**
     * Kept as this default when type matches none of the switch cases in initView; it is sent to
     * PayP.pay as the payment subject.
     */
    String subject = "订单";
    /**
     * When true, back starts MainActivity instead of leaving this screen.
     */
    boolean backToHome = false;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.txt_doctorName)
    TextView txtDoctorName;
    @BindView(R.id.txt_doctorType)
    TextView txtDoctorType;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_yibaoyue)
    TextView tvYibaoyue;
    @BindView(R.id.tv_zongfeiyong)
    TextView tvZongfeiyong;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_age)
    TextView tvPatientAge;
    @BindView(R.id.tv_patient_sex)
    TextView tvPatientSex;
    @BindView(R.id.tv_patient_phone)
    TextView tvPatientPhone;
    @BindView(R.id.tv_patient_card)
    TextView tvPatientCard;
    @BindView(R.id.tv_patient_binganhao)
    TextView tvPatientBinganhao;
    @BindView(R.id.tv_patient_yibao)
    TextView tvPatientYibao;
    @BindView(R.id.tv_baoxiao)
    TextView tvBaoxiao;
    @BindView(R.id.tv_zifei)
    TextView tvZifei;
    @BindView(R.id.tv_yibaozhifu)
    TextView tvYibaozhifu;
    @BindView(R.id.cb_pay_wx)
    CheckBox cbPayWx;
    @BindView(R.id.cb_pay_zfb)
    CheckBox cbPayZfb;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    /**
     * Filled by onGetDetail for non-GUAHAO orders; setView reads it.
     */
    VisitOrderBean visitOrderBean;
    DoctorBean doctorBean;
    PatientDetailBean patientDetailBean;
    OrderDetailsBean orderDetailsBean;
    /**
     * Set only for type GUAHAO, from the "orderBean" extra; supplies the cost, ids and order
     * number used when paying.
     */
    OrderBean orderBean;
    /**
     * Method code picked on pay click: 7 when cbPayWx is checked, 8 when cbPayZfb is checked,
     * otherwise -1. onPaySuccess branches on it.
     */
    int payType = -1;
    /**
     * Business code set from type in initView: 2 for FUZHENDD and FUZHEN, 3 for the three inquiry
     * types, 4 for GUAHAO. It stays -1 for any other type and is passed to PayP.pay as a string.
     */
    int payType1 = -1;
    @BindView(R.id.view_cost)
    View viewCost;
    String FilingType;

    /**
     * @param activity
     * @param visitId  订单id
     * @param type     支付类型:复诊等订单（"FUZHENDD"）,复诊("FUZHEN"),图文问诊("IMG_INQUIRY"),视频问诊("VIDEO_INQUIRY"),电话问诊("VOICE_INQUIRY"),当日挂号("GUAHAO")
     */
    public static void forward(Activity activity, String visitId, String type, boolean backToHome) {
        // Puts the three extras initView reads; this overload puts no "orderBean", which initView
        // reads only when type is GUAHAO.
        Bundle bundle = new Bundle();
        bundle.putString("visitId", visitId);
        bundle.putString("type", type);
        bundle.putBoolean("backToHome", backToHome);
        Intent intent = new Intent(activity, PayActivity_fuzhenkaiyaoguahao.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Same extras plus the serializable OrderBean, which initView reads for type GUAHAO.
     */
    public static void forward(Activity activity, String visitId, String type, boolean backToHome, OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("visitId", visitId);
        bundle.putBoolean("backToHome", backToHome);
        bundle.putSerializable("orderBean", orderBean);
        Intent intent = new Intent(activity, PayActivity_fuzhenkaiyaoguahao.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
        // Registration lets the event method receive the "ok" and "not_ok" strings; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        setTitle("支付");
        setBackLListener((v -> {
            onBackPressed();
        }));
        // Both forward overloads put these extras, so getExtras holds them when the screen is
        // started through forward.
        visitId = getIntent().getExtras().getString("visitId");
        type = getIntent().getExtras().getString("type");
        backToHome = getIntent().getExtras().getBoolean("backToHome", false);
        // 按订单类型设置支付标题和业务类型
        switch (type) {
            case "FUZHENDD":
                subject = "在线复诊订单";
                payType1 = 2;
                break;
            case "VIDEO_INQUIRY":
                subject = "视频咨询";
                payType1 = 3;
                break;
            case "VOICE_INQUIRY":
                subject = "电话咨询";
                payType1 = 3;
                break;
            case "IMG_INQUIRY":
                subject = "图文咨询";
                payType1 = 3;
                break;
            case "FUZHEN":
                subject = "在线复诊挂号";
                payType1 = 2;
                break;
            case "GUAHAO":
                subject = "当日挂号";
                payType1 = 4;
                // Only this case reads the OrderBean extra.
                orderBean = (OrderBean) getIntent().getExtras().getSerializable("orderBean");
                break;
        }
        tv_subject.setText(subject);

        visitP = new VisitP(this, this);

        // These two listeners make the checkboxes behave as a pair where checking one unchecks the
        // other; both can still be unchecked, which onViewClicked treats as no method chosen.
        cbPayWx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) cbPayZfb.setChecked(false);
        });
        cbPayZfb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) cbPayWx.setChecked(false);
        });
        payP = new PayP(this, this);
        orderDetailsP = new OrderDetailsP(this, this);
        doctorP = new DoctorP(this);
        doctorP.setOnGetDoctorDetailListener(this);
        patientDetailsP = new PatientDetailsP(this, this);
        // GUAHAO fills the screen from orderBean and fetches the doctor and patient by their ids.
        // Other types fetch the visit by visitId, after which onGetDetail fetches the doctor, and
        // fetch the order details whose cost is used when paying.
        if (type.equals("GUAHAO")) {
            if (orderBean != null) {
                doctorP.getDetail(orderBean.getDoctorId(), Constants.userInfo.getId() + "");
                patientDetailsP.patientDetails("", orderBean.getPatientId());
                tvDate.setText(orderBean.getRegistDate());
                tvZongfeiyong.setText(orderBean.getCost());
            }
        } else {
            visitP.getVisitByVisitId(Constants.userInfo.getId() + "", visitId);
            orderDetailsP.orderDetails("", visitId);
        }

    }

    /**
     * Fills doctor, date, cost and patient views from visitOrderBean; the doctor views are written
     * again by onGetDoctorDetail, which onGetDetail requests right after this.
     */
    private void setView() {
        if (visitOrderBean == null) return;
        VisitOrderBean.DoctorInfoBean doctorInfo = visitOrderBean.getDoctorInfo();
        if (doctorInfo != null) {
            Glide.with(this).load(Constants.getImageUrl(doctorInfo.getPhotoUrl())).into(ivAvatar);
            txtDoctorName.setText(doctorInfo.getDoctorName());
            txtDoctorType.setText(doctorInfo.getTitleName());
            tvKeshi.setText(doctorInfo.getBranchName());
        }
        tvDate.setText(visitOrderBean.getVisitStart());
        tvYibaoyue.setText("￥");
        tvZongfeiyong.setText("￥" + visitOrderBean.getVisitCost());
        VisitOrderBean.PatientInfoBean patientInfo = visitOrderBean.getPatientInfo();
        if (patientInfo != null) {
            tvPatientName.setText("姓名：" + patientInfo.getName());
            tvPatientAge.setText("年龄：" + patientInfo.getAge());
            // A sex value of "1" shows the first label; any other value, null included, shows the
            // second.
            tvPatientSex.setText("性别：" + ("1".equalsIgnoreCase(patientInfo.getSex()) ? "男" : "女"));
            tvPatientPhone.setText("手机号：" + patientInfo.getPhone());
            tvPatientCard.setText("身份证号：" + hideCardNumber(patientInfo.getCertificateNumber()));
            tvPatientBinganhao.setText("病案号：" + patientInfo.getCaseNumber());

        }
    }

    /**
     * Masks indexes 7 through 14 with '*'. An 18-character number keeps its first 7 and last 3
     * characters with 8 stars between them. A 10-character input masks indexes 7 to 9, and 7
     * characters or fewer come back unchanged.
     */
    private String hideCardNumber(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) return "";
        char[] chars = cardNumber.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i > 6 && i < 15)
                chars[i] = '*';
        }
        return new String(chars);
    }

    @Override
    public void onGetDetail(VisitOrderBean result) {
        // A null visit shows a toast and closes the screen before any view is filled.
        if (result == null) {
            ToastUtil.toastShortMessage("订单错误");
            finish();
        } else {
            visitOrderBean = result;
            setView();
            // The doctor lookup uses the loaded visit's doctorId, so it waits for this callback.
            doctorP.getDetail(visitOrderBean.getDoctorId(), Constants.userInfo.getId() + "");
        }
    }

    @Override
    public void onCommitSuccess(VisitOrderBean result) {

    }

    @OnClick({R.id.bt_pay})
    public void onViewClicked() {
        // The method is read from the checkboxes at click time, not stored when they change.
        if (cbPayWx.isChecked()) {
            payType = 7;
        } else if (cbPayZfb.isChecked()) {
            payType = 8;
        } else {
            payType = -1;
        }
        if (payType < 0) {
            ToastUtils.s(this, "请选择支付方式");
            return;
        }

        if (type.equals("GUAHAO")) {
            if (orderBean != null) {
                // Cost is compared as the exact string "0.0"; the 0 or 1 second-to-last argument
                // is the only difference between the two calls. A cost of "0" or "0.00" takes the
                // 1 branch.
                if ("0.0".equals(orderBean.getCost())) {
                    //不用付款直接成功
                    payP.pay("", orderBean.getCost() + "", orderBean.getId() + "", orderBean.getOrderNo(), "0", payType + "", payType1 + "", subject, "", 0,"0");
                } else {
                    payP.pay("", orderBean.getCost() + "", orderBean.getId() + "", orderBean.getOrderNo(), "0", payType + "", payType1 + "", subject, "", 1,"0");
                }
            }
        } else {
            // Non-GUAHAO payment needs the details from OrderDetailDataOnSuccess. If they never
            // arrived, the screen shows a long toast and closes.
            if (orderDetailsBean == null) {
                UIUtils.toastLongMessage("获取订单详情失败");
                finish();
                return;
            }
            // Same string check and argument choice as the GUAHAO branch, using the loaded order
            // details.
            if ("0.0".equals(orderDetailsBean.getCost())) {
                //不用付款直接成功
                payP.pay("", orderDetailsBean.getCost() + "", orderDetailsBean.getId() + "", orderDetailsBean.getOrderNo(), "0", payType + "", payType1 + "", subject, "", 0,"0");
            } else {
                payP.pay("", orderDetailsBean.getCost() + "", orderDetailsBean.getId() + "", orderDetailsBean.getOrderNo(), "0", payType + "", payType1 + "", subject, "", 1,"0");
            }
        }
    }


    @Override
    public void onPaySuccess(String result) {
        // Any cost that parses to zero or less counts as paid here and goes to PayResultActivity
        // without a payment SDK. A cost of "0.00" that took the 1 branch therefore ends here too.
        // Double.valueOf throws NumberFormatException for a non-numeric cost.
        if (TextUtils.equals("GUAHAO", type)) {
            if (orderBean != null && Double.valueOf(orderBean.getCost()) <= 0) {
                Log.e("TAG", "支付成功");
                PayResultActivity.forward(this, orderBean.getId() + "", true, type);
                finish();
                return;
            }
        } else {
            if (orderDetailsBean != null && Double.valueOf(orderDetailsBean.getCost()) <= 0) {
                Log.e("TAG", "支付成功");
                PayResultActivity.forward(this, visitId, true, type);
                finish();
                return;
            }
        }

        // For code 7 the reply is parsed as JSON into WechatPayBean, copied field by field into a
        // PayReq and sent through BaseApplication.api. This screen then stays open until the event
        // method gets "ok" or "not_ok".
        if (payType == 7) {
            Log.e("TAG", result);
            WechatPayBean wechatPayBean = JSONObject.parseObject(result, WechatPayBean.class);
            PayReq request = new PayReq();
            request.appId = wechatPayBean.appid;
            request.partnerId = wechatPayBean.partnerid;
            request.prepayId = wechatPayBean.prepayid;
            request.packageValue = wechatPayBean.packages;
            request.nonceStr = wechatPayBean.noncestr;
            request.timeStamp = wechatPayBean.timestamp + "";
            request.sign = wechatPayBean.sign;
            BaseApplication.api.sendReq(request);
        } else if (payType == 8) {
            PayUtils.getInstance().alipay(result, PayActivity_fuzhenkaiyaoguahao.this, new PayUtils.AlipayResult() {
                @Override
                public void paySuccess() {
                    Log.e("TAG", "支付成功");
                    // GUAHAO orders report the OrderBean id; all other types report visitId.
                    if (orderBean != null && TextUtils.equals("GUAHAO", type)) {
                        PayResultActivity.forward(PayActivity_fuzhenkaiyaoguahao.this, orderBean.getId() + "", true, type);
                    } else {
                        PayResultActivity.forward(PayActivity_fuzhenkaiyaoguahao.this, visitId, true, type);
                    }
                    finish();
                }

                @Override
                public void payFalue() {
                    Log.e("TAG", "支付失败");
                    if (orderBean != null && TextUtils.equals("GUAHAO", type)) {
                        PayResultActivity.forward(PayActivity_fuzhenkaiyaoguahao.this, orderBean.getId() + "", false, type);
                    } else {
                        PayResultActivity.forward(PayActivity_fuzhenkaiyaoguahao.this, visitId, false, type);
                    }
                }
            });
        }
    }

    @Subscribe
    public void event(String s) {
        // Other strings are ignored; both known strings forward to PayResultActivity and close
        // this screen.
        if ("ok".equals(s)) {
            if (orderBean != null && TextUtils.equals("GUAHAO", type)) {
                PayResultActivity.forward(PayActivity_fuzhenkaiyaoguahao.this, orderBean.getId() + "", true, type);
            } else {
                PayResultActivity.forward(this, visitId, true, type);
            }
            finish();
        } else if ("not_ok".equals(s)) {
            if (orderBean != null && TextUtils.equals("GUAHAO", type)) {
                PayResultActivity.forward(PayActivity_fuzhenkaiyaoguahao.this, orderBean.getId() + "", false, type);
            } else {
                PayResultActivity.forward(this, visitId, false, type);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Also used by the title-bar back listener set in initView.
        if (backToHome) {
            IntentUtils.startActivity(this, MainActivity.class);
        } else
            super.onBackPressed();
    }

    @Override
    public void onPayFailure(String result) {
        // Shows the message PayP reports for a failed payment request.
        Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OrderDetailDataOnSuccess(OrderDetailsBean data) {
        // Stored even when null, so onViewClicked can tell that the details are missing.
        orderDetailsBean = data;
        if (orderDetailsBean != null) {
            tvBaoxiao.setText("￥" + orderDetailsBean.getFundCost());
            tvZifei.setText("￥" + orderDetailsBean.getCost());
            tvYibaozhifu.setText("￥" + orderDetailsBean.getAccountCost());
        }
    }

    @Override
    public void OrderDetailDataOnFaile(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard skips unregistering when this activity is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onGetDoctorDetail(DoctorBean result) {
        // Writes the same doctor views as setView; for GUAHAO orders this is their only source.
        doctorBean = result;
        if (doctorBean != null) {
            Glide.with(this).load(Constants.getImageUrl(doctorBean.getPhotoUrl())).into(ivAvatar);
            txtDoctorName.setText(doctorBean.getDoctorName());
            txtDoctorType.setText(doctorBean.getTitleName());
            tvKeshi.setText(doctorBean.getBranchName());
        }
    }

    @Override
    public void patientDetailsOnSuccess(PatientDetailBean bean) {
        // Writes the same patient views as setView; for GUAHAO orders this is their only source,
        // and the ID number is masked by hideCardNumber.
        patientDetailBean = bean;
        if (patientDetailBean != null) {
            tvPatientName.setText("姓名：" + patientDetailBean.getName());
            tvPatientAge.setText("年龄：" + patientDetailBean.getAge());
            tvPatientSex.setText("性别：" + ("1".equalsIgnoreCase(patientDetailBean.getSex()) ? "男" : "女"));
            tvPatientPhone.setText("手机号：" + patientDetailBean.getPhone());
            tvPatientCard.setText("身份证号：" + hideCardNumber(patientDetailBean.getCertificateNumber()));
            tvPatientBinganhao.setText("病案号：" + patientDetailBean.getCaseNumber());

        }
    }

    @Override
    public void patientDetailsOnFaile(String msg) {

    }

    @Override
    public int getLayoutId() {
        // The layout must contain every view id bound above, plus bt_pay for the click handler.
        return R.layout.activity_pay_fuzhenkaiyaoguahao;
    }
}
