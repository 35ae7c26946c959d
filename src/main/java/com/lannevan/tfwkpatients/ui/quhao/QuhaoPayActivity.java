/*
 * Pays for one picked-up appointment by WeChat or Alipay, then opens the payment result screen.
 * initView reads the QuHaoBean passed in by forward, registers with EventBus, fills in date, cost
 * and source, and starts the doctor and patient detail requests, whose callbacks fill the rest of
 * the screen. Pressing pay sets payType, builds a RegistAddRequestBean from the appointment and
 * asks RegistP for an order. onRegistAdd stores the new order ID on the bean and calls PayP, and
 * onPaySuccess hands the returned order info to the chosen payment SDK. The WeChat outcome returns
 * as an EventBus string to event and the Alipay outcome through a callback; both open
 * PayResultActivity, and only success closes this screen.
 */
package com.lannevan.tfwkpatients.ui.quhao;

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
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.bean.QuHaoBean;
import com.lannevan.tfwkpatients.bean.RegistAddRequestBean;
import com.lannevan.tfwkpatients.bean.WechatPayBean;
import com.lannevan.tfwkpatients.presenter.PayP;
import com.lannevan.tfwkpatients.presenter.doctor.DoctorP;
import com.lannevan.tfwkpatients.presenter.me.PatientDetailsP;
import com.lannevan.tfwkpatients.presenter.regist.OnRegistAddListener;
import com.lannevan.tfwkpatients.presenter.regist.RegistP;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;
import com.lannevan.tfwkpatients.ui.pay.PayResultActivity;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.payutils.PayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuhaoPayActivity extends BaseActivity implements DoctorP.OnGetDoctorDetailListener, PayP.Face, PatientDetailsP.PatientDetailsListener , OnRegistAddListener {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.txt_doctorName)
    TextView txtDoctorName;
    @BindView(R.id.txt_doctorType)
    TextView txtDoctorType;
    @BindView(R.id.tv_patient_binganhao)
    TextView tvPatientBinganhao;
    @BindView(R.id.tv_patient_yibao)
    TextView tvPatientYibao;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_age)
    TextView tvPatientAge;
    @BindView(R.id.tv_patient_sex)
    TextView tvPatientSex;
    @BindView(R.id.tv_patient_phone)
    TextView tvPatientPhone;
    @BindView(R.id.cb_pay_wx)
    CheckBox cbPayWx;
    @BindView(R.id.cb_pay_zfb)
    CheckBox cbPayZfb;
    @BindView(R.id.tv_zongfeiyong)
    TextView tvZongfeiyong;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_patient_card)
    TextView tvPatientCard;
    @BindView(R.id.view_pay)
    View view_pay;

    /**
     * The appointment being paid, read from the launching intent; onRegistAdd writes the new order
     * ID into it for the result page.
     */
    QuHaoBean quHaoBean;
    DoctorP doctorP;
    PayP payP;
    /**
     * 7 means WeChat, 8 Alipay and -1 nothing chosen. It is set when pay is pressed and read again
     * in onPaySuccess to pick the SDK, so it must not change between those two calls.
     */
    int payType =-1 ;
    PatientDetailsP patientDetailsP;

    /**
     * Stores the appointment in the intent extras under "quHaoBean", the key initView reads back.
     */
    public static void forward(Activity from, QuHaoBean quHaoBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("quHaoBean", quHaoBean);
        Intent intent = new Intent(from, QuhaoPayActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    RegistP registP;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quhao_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered first so that event can receive the WeChat result; onDestroy undoes this.
        EventBus.getDefault().register(this);
        setTitle("预约取号 <支付>");
        // Together with the next listener this keeps the two boxes exclusive: checking one
        // unchecks the other, while unchecking leaves both clear.
        cbPayWx.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbPayZfb.setChecked(false);
            }
        });
        cbPayZfb.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbPayWx.setChecked(false);
            }
        });
        quHaoBean = (QuHaoBean) getIntent().getExtras().getSerializable("quHaoBean");
        doctorP = new DoctorP(this);
        doctorP.setOnGetDoctorDetailListener(this);
        payP = new PayP(this,this);
        patientDetailsP = new PatientDetailsP(this,this);
        if (quHaoBean!= null) {
            // The doctor and patient requests run side by side, and each callback fills only its
            // own views, so their order of arrival does not matter.
            doctorP.getDetail(quHaoBean.getDoctorId(), Constants.userInfo.getId() + "");
            patientDetailsP.patientDetails("", quHaoBean.getPatientId());
            // "AM" shows as morning text; any other value, null included, shows as afternoon.
            tvDate.setText(quHaoBean.getRegistDate()+" "+("AM".equals(quHaoBean.getRegistHalf())?"上午":"下午")+" "+quHaoBean.getVisitTime());
            tvZongfeiyong.setText("￥ " + quHaoBean.getCost());
            tvSubject.setText(quHaoBean.getReserveName());
            // The pay section is made visible only when an appointment was passed in.
            view_pay.setVisibility(View.VISIBLE);
        }
        registP = new RegistP(this);
        registP.setOnRegistAddListener(this);
    }

    @OnClick(R.id.bt_pay)
    public void onViewClicked() {
        // The payment type is read from the boxes at the moment pay is pressed, not tracked by
        // their listeners.
        if (cbPayWx.isChecked())
            payType = 7;
        else if (cbPayZfb.isChecked())
            payType = 8;
        else
            payType = -1;
        if (payType < 0) {
            ToastUtils.s(this, "请选择支付方式");
            return;
        }
        // Copies the appointment fields into the order request; cost and second cost become
        // strings through concatenation.
        RegistAddRequestBean registAddRequestBean = new RegistAddRequestBean();
        registAddRequestBean.setBranchId(quHaoBean.getBranchId());
        registAddRequestBean.setBranchName(quHaoBean.getBranchName());
        registAddRequestBean.setCost(quHaoBean.getCost()+"");
        registAddRequestBean.setCost2(quHaoBean.getCost2()+"");
        registAddRequestBean.setDoctorId(quHaoBean.getDoctorId());
        registAddRequestBean.setDoctorName(quHaoBean.getDoctorName());
        registAddRequestBean.setPatientId(quHaoBean.getPatientId());
        registAddRequestBean.setRegistDate(quHaoBean.getRegistDate());
        registAddRequestBean.setRegistHalf(quHaoBean.getRegistHalf());
        registAddRequestBean.setReservationId(quHaoBean.getReservationId());
        // Payment itself starts only after this order request answers through onRegistAdd.
        registP.regist_other_order(registAddRequestBean);
    }

    @Override
    public void onGetDoctorDetail(DoctorBean result) {
        // A null result leaves the doctor views as the layout set them.
        if (result == null)
            return;
        // The placeholder shows while the photo loads, and the same image stays if the load fails.
        Glide.with(this).load(result.getPhotoUrl()).placeholder(R.mipmap.ic_avatar_doctor3).error(R.mipmap.ic_avatar_doctor3).into(ivAvatar);
        txtDoctorName.setText(result.getDoctorName());
        txtDoctorType.setText(result.getTitleName());
        tvKeshi.setText(result.getBranchName());
    }

    @Override
    public void onPaySuccess(String orderInfo) {
        if (payType == 7) {
            Log.e("TAG", orderInfo);
            // The order info is parsed from JSON into WechatPayBean, and its fields are copied one
            // to one into the PayReq, with packages going to packageValue and timestamp turned
            // into a string.
            WechatPayBean payBean = JSONObject.parseObject(orderInfo, WechatPayBean.class);

            //微信支付
            PayReq request = new PayReq();
            request.appId = payBean.appid;
            request.partnerId = payBean.partnerid;
            request.prepayId = payBean.prepayid;
            request.packageValue = payBean.packages;
            request.nonceStr = payBean.noncestr;
            request.timeStamp = payBean.timestamp + "";
            request.sign = payBean.sign;
            // The outcome of the WeChat request arrives in event() below.
            BaseApplication.api.sendReq(request);
        } else if (payType == 8) {
            PayUtils.getInstance().alipay(orderInfo, this, new PayUtils.AlipayResult() {
                @Override
                public void paySuccess() {
                    Log.e("TAG", "支付成功");
                    // On success the result page opens and this screen finishes, so going back
                    // does not return to the pay step.
                    PayResultActivity.forward(QuhaoPayActivity.this, quHaoBean.getRegistOrderId(), true, "GUAHAO");
                    finish();
                }

                @Override
                public void payFalue() {
                    Log.e("TAG", "支付失败");
                    // On failure the result page opens but this screen stays underneath, so pay
                    // can be pressed again.
                    PayResultActivity.forward(QuhaoPayActivity.this, quHaoBean.getRegistOrderId(), false, "GUAHAO");
                }
            });
        }
    }

    /**
     * WeChat result posted by WXPayEntryActivity: "ok" or "not_ok"; any other string is ignored.
     */
    @Subscribe
    public void event(String s) {
        // Mirrors the Alipay paths: success opens the result page and finishes, failure opens it
        // and keeps this screen.
        if ("ok".equals(s)) {
            PayResultActivity.forward(this, quHaoBean.getRegistOrderId(), true, "GUAHAO");
            finish();
        } else if ("not_ok".equals(s)) {
            PayResultActivity.forward(this, quHaoBean.getRegistOrderId(), false, "GUAHAO");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription made in initView must not outlive the activity, or event could still be
        // delivered to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPayFailure(String err) {
        // Shows PayP's error text as a short toast; payType stays as it was set.
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void patientDetailsOnSuccess(PatientDetailBean patientDetailBean) {
        if (patientDetailBean != null) {
            tvPatientName.setText("姓名：" + patientDetailBean.getName());
            tvPatientAge.setText("年龄：" + patientDetailBean.getAge());
            // A sex value of "1", in any case, shows as male; any other value, null included,
            // shows as female.
            tvPatientSex.setText("性别：" + ("1".equalsIgnoreCase(patientDetailBean.getSex()) ? "男" : "女"));
            tvPatientPhone.setText("手机号：" + patientDetailBean.getPhone());
            tvPatientCard.setText("身份证号：" + hideCardNumber(patientDetailBean.getCertificateNumber()));
            tvPatientBinganhao.setText("病案号：" + patientDetailBean.getCaseNumber());
        }
    }

    // Masks the characters at positions 7 to 14 of the ID number
    private String hideCardNumber(String cardNumber) {
        // A null or empty number shows as nothing after the label.
        if (TextUtils.isEmpty(cardNumber))
            return "";
        char[] chars = cardNumber.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // For an 18-character number the first 7 and last 3 characters stay visible; a string
            // of 7 characters or fewer comes back unchanged.
            if (i > 6 && i < 15) {
                chars[i] = '*';
            }
        }
        return new String(chars);
    }

    @Override
    public void patientDetailsOnFaile(String msg) {

    }

    @Override
    public void onRegistAdd(OrderBean orderBean) {
        // Pays the amount taken from the appointment, not from the returned order, against the new
        // order's ID and number. The new order is the one the result page shows.
        quHaoBean.setRegistOrderId(orderBean.getId() + "");
        // payType, chosen when pay was pressed, goes to PayP as a string, so 7 becomes "7"; the
        // answer comes back in onPaySuccess or onPayFailure.
        payP.pay("", quHaoBean.getCost() + "", orderBean.getId() + "", orderBean.getOrderNo(), "0", payType + "", "4", "示例医院", "", 1, "0");
    }
}
