/*
 * Shows the payment screen for a follow-up visit order. It displays the order's amounts and loads
 * order details, the patient's filing type, the user's addresses and the delivery methods through
 * presenters, which report back to the listener methods implemented here. Choosing a delivery
 * method recomputes the payable total from the order's cost2 and that method's express cost.
 * commit sends the total, the delivery choice and the WeChat (7) or Alipay (8) channel to the pay
 * presenter, and onPaySuccess then completes payment. EventBus brings "ok"/"not_ok" results and
 * address changes, so the register call in initView is paired with the unregister in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.bean.PeiSongTypeBean;
import com.lannevan.tfwkpatients.bean.WechatPayBean;
import com.lannevan.tfwkpatients.event.ServiceEvent;
import com.lannevan.tfwkpatients.presenter.HisdictP;
import com.lannevan.tfwkpatients.presenter.PayP;
import com.lannevan.tfwkpatients.presenter.me.MeP;
import com.lannevan.tfwkpatients.presenter.me.MyAddressP;
import com.lannevan.tfwkpatients.presenter.me.OrderDetailsP;
import com.lannevan.tfwkpatients.presenter.me.PatientDetailsP;
import com.lannevan.tfwkpatients.ui.me.activity.MyAddressActivity;
import com.lannevan.tfwkpatients.ui.me.bean.HisdictBean;
import com.lannevan.tfwkpatients.ui.me.bean.MyAddressBean;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.ui.me.bean.OrderDetailsBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.UIUtils;
import com.lannevan.tfwkpatients.utils.payutils.PayUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 复诊缴费界面
 */
public class PayActivity_returnVisit extends BaseActivity implements OrderDetailsP.OrderDetailDataListener, MyAddressP.MyAddressDataListener, PatientDetailsP.PatientDetailsListener, PayP.Face, MeP.OnGetTakeMethod, HisdictP.HisdictDataListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.llayout_pay)
    LinearLayout llayoutPay;
    @BindView(R.id.tv_keshi)
    TextView tv_keshi;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_zifei)
    TextView tv_zifei;

    @BindView(R.id.jine_shishou)
    TextView jineShishou;

    @BindView(R.id.rg_peisong)
    RadioGroup rgPeisong;
    @BindView(R.id.jine_peisong)
    TextView jinePeisong;

    @BindView(R.id.jine_dingdan)
    TextView jineDingdan;
    @BindView(R.id.jine_geren)
    TextView jineGeren;
    @BindView(R.id.jine_jijin)
    TextView jineJijin;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_phone)
    TextView tv_address_phone;

    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_isdefault)
    TextView txtIsdefault;

    /**
     * These two boxes are made mutually exclusive by listeners in initView; commit reads whichever
     * one is checked.
     */
    @BindView(R.id.cb_pay_wx)
    CheckBox cbPayWx;
    @BindView(R.id.cb_pay_zfb)
    CheckBox cbPayZfb;
    @BindView(R.id.txt_commit)
    TextView txtCommit;
    @BindView(R.id.tv_cost3)
    TextView tv_cost3;

    OrderDetailsP orderDetailsP;
    MyAddressP myAddressP;
    PatientDetailsP patientDetailsP;
    PayP payP;
    MeP mep;
    OrderBean orderBean;
    OrderDetailsBean orderDetailsBean;
    HisdictP hisdictP;

    /**
     * The five fixed radio buttons stand for peisongList positions 0 to 4 in that order.
     */
    @BindView(R.id.rb_peisong1)
    RadioButton rbPeisong1;
    @BindView(R.id.rb_peisong2)
    RadioButton rbPeisong2;
    @BindView(R.id.rb_peisong3)
    RadioButton rbPeisong3;
    @BindView(R.id.rb_peisong4)
    RadioButton rbPeisong4;
    @BindView(R.id.rb_peisong5)
    RadioButton rbPeisong5;

    /**
     * Payable total last computed by resetAllCost or commit; onPaySuccess reads it to decide
     * whether a zero-amount order skips the payment SDKs.
     */
    float allCost = 0f;
    /**
     * Selected payment channel: -1 for none, 7 for WeChat, 8 for Alipay; commit sets it and
     * onPaySuccess uses it to pick the SDK.
     */
    int payType = -1;
    /**
     * Delivery methods from the server, in the order they fill the radio buttons; starts empty, so
     * lookups before OnGetTakeMethod arrives find nothing.
     */
    List<PeiSongTypeBean.DataBean> peisongList = new ArrayList<>();
    /**
     * Set from the default entry of the address list, from the picker result, or from a type-2
     * ServiceEvent; commit requires it only when the chosen method has ifExpress "1".
     */
    MyAddressBean addressBean;//收货地址

    /**
     * Packs the order as a Serializable extra under "orderBean", the key initView reads back.
     */
    public static void forward(Activity mContext, OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", orderBean);
        Intent intent = new Intent(mContext, PayActivity_returnVisit.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_return_visit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitle.setText(getString(R.string.pay));
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
        // Amounts are first shown from the passed order and replaced when the order details
        // callback arrives.
        jineShishou.setText("￥" + orderBean.getCost());

        jineDingdan.setText("￥" + orderBean.getCost2());
        jineGeren.setText("￥" + orderBean.getAccountCost());
        jineJijin.setText("￥" + orderBean.getFundCost());

        // Each presenter takes this activity as its listener, so the requests below report back
        // through the matching callback methods of this class.
        orderDetailsP = new OrderDetailsP(this, this);
        patientDetailsP = new PatientDetailsP(this, this);
        if (orderBean != null) {
            orderDetailsP.orderDetails(orderBean.getId() + "", orderBean.getVisitId() + "");
            patientDetailsP.patientDetails(Constants.userInfo.getId() + "", orderBean.getPatientId());
        }
        myAddressP = new MyAddressP(this, this);
        // The default address in the returned list is picked in addressListDataOnSuccess.
        myAddressP.myAddress(1, 100, Constants.token);

        payP = new PayP(this, this);
        mep = new MeP(this);
        mep.setOnGetTakeMethod(this);
        mep.getTakeMethod();
        hisdictP = new HisdictP(this, this);
        hisdictP.hisdict("takeMethod");

        // The event and onDeletePatient handlers receive posts only while registered; onDestroy
        // undoes this.
        EventBus.getDefault().register(this);


        // Maps each radio button id to the same index in peisongList, so button N shows the Nth
        // method's express cost before the total is recomputed.
        rgPeisong.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_peisong1:
                    jinePeisong.setText("￥" + peisongList.get(0).getExpressCost());
                    chooseIndex = 0;
                    break;
                case R.id.rb_peisong2:
                    jinePeisong.setText("￥" + peisongList.get(1).getExpressCost());
                    chooseIndex = 1;
                    break;
                case R.id.rb_peisong3:
                    jinePeisong.setText("￥" + peisongList.get(2).getExpressCost());
                    chooseIndex = 2;
                    break;
                case R.id.rb_peisong4:
                    jinePeisong.setText("￥" + peisongList.get(3).getExpressCost());
                    chooseIndex = 3;
                    break;
                case R.id.rb_peisong5:
                    jinePeisong.setText("￥" + peisongList.get(4).getExpressCost());
                    chooseIndex = 4;
                    break;
            }
            resetAllCost();
        });
        // Checking one payment box unchecks the other, but both may end up unchecked, which commit
        // rejects with a toast.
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
    }

    /**
     * Starts from the order's cost2, then applies the checked delivery method: when its ifPay is 1
     * the express cost is added, otherwise the total becomes the express cost alone. Example:
     * cost2 "50" and express cost "12.5" give 62.5 with ifPay 1 and 12.5 with ifPay 0. With no
     * list loaded or no button checked, the total stays at cost2.
     */
    private void resetAllCost() {
        allCost = getFloat(orderBean.getCost2());
        if(peisongList == null || peisongList.isEmpty()){

        }else {
            // Each case checks the list size first, so a checked button whose method has not been
            // loaded leaves the total at cost2.
            int checkIndex = rgPeisong.getCheckedRadioButtonId();
            switch (checkIndex) {
                case R.id.rb_peisong1:
                    if(peisongList.size()>0) {
                        if (peisongList.get(0).getIfPay() == 1) {
                            allCost += getFloat(peisongList.get(0).getExpressCost());
                        } else {
                            allCost = getFloat(peisongList.get(0).getExpressCost());
                        }
                        jinePeisong.setText("￥" + peisongList.get(0).getExpressCost());
                    }
                    break;
                case R.id.rb_peisong2:
                    if(peisongList.size()>1) {
                        if (peisongList.get(1).getIfPay() == 1) {
                            allCost += getFloat(peisongList.get(1).getExpressCost());
                        } else {
                            allCost = getFloat(peisongList.get(1).getExpressCost());
                        }
                        jinePeisong.setText("￥" + peisongList.get(1).getExpressCost());
                    }
                    break;
                case R.id.rb_peisong3:
                    if(peisongList.size()>2) {
                        if (peisongList.get(2).getIfPay() == 1) {
                            allCost += getFloat(peisongList.get(2).getExpressCost());
                        } else {
                            allCost = getFloat(peisongList.get(2).getExpressCost());
                        }
                        jinePeisong.setText("￥" + peisongList.get(2).getExpressCost());
                    }
                    break;
                case R.id.rb_peisong4:
                    if(peisongList.size()>3) {
                        if (peisongList.get(3).getIfPay() == 1) {
                            allCost += getFloat(peisongList.get(3).getExpressCost());
                        } else {
                            allCost = getFloat(peisongList.get(3).getExpressCost());
                        }
                        jinePeisong.setText("￥" + peisongList.get(3).getExpressCost());
                    }
                    break;
                case R.id.rb_peisong5:
                    if(peisongList.size()>4) {
                        if (peisongList.get(4).getIfPay() == 1) {
                            allCost += getFloat(peisongList.get(4).getExpressCost());
                        } else {
                            allCost = getFloat(peisongList.get(4).getExpressCost());
                        }
                        jinePeisong.setText("￥" + peisongList.get(4).getExpressCost());
                    }
                    break;
            }
        }
        // Both labels show the same float formatted by string concatenation, for example "￥62.5".
        tv_cost3.setText("￥" + allCost);
        jineShishou.setText("￥" + allCost);

    }

    /**
     * A null or unparseable amount counts as 0, so a missing express cost adds nothing when ifPay
     * is 1 and makes the total 0 otherwise.
     */
    private float getFloat(String cost) {
        try {
            return Float.parseFloat(cost);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private int chooseIndex;

    @Override
    public void HisdictDataSuccess(String code, ArrayList<HisdictBean> listbean) {


    }


    /**
     * Back closes the screen, the address row opens the address picker, and the submit text starts
     * payment.
     */
    @OnClick({R.id.img_back, R.id.llayout_address, R.id.txt_commit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.llayout_address) {
            MyAddressActivity.forward(this, 1);
        } else if (id == R.id.txt_commit) {
            commit();
        }
    }

    /**
     * Validates the channel and the delivery choice, recomputes allCost the same way resetAllCost
     * does, and hands everything to the pay presenter; onPaySuccess or onPayFailure follows.
     */
    private void commit() {
        payType = -1;
        if (cbPayWx.isChecked()) {
            payType = 7;
        } else if (cbPayZfb.isChecked()) {
            payType = 8;
        }
        if (payType < 0) {
            ToastUtils.s(this, "请选择支付方式");
            return;
        }
        // Defaults sent when no delivery data overrides them; addressId stays empty for methods
        // whose ifExpress is not "1".
        String expressId = "0";
        String expressName = "";
        String expressCost = "0";
        String addressId = "";
        int flag = 1;
        allCost = getFloat(orderBean.getCost2());
        try {
            int takeWaySource = -1;
            // Turns the checked button id into a peisongList position, using the same mapping as
            // the radio-group listener.
            int chooseIndex = rgPeisong.getCheckedRadioButtonId();
            switch (chooseIndex) {
                case R.id.rb_peisong1:
                    takeWaySource = 0;
                    break;
                case R.id.rb_peisong2:
                    takeWaySource = 1;
                    break;
                case R.id.rb_peisong3:
                    takeWaySource = 2;
                    break;
                case R.id.rb_peisong4:
                    takeWaySource = 3;
                    break;
                case R.id.rb_peisong5:
                    takeWaySource = 4;
                    break;
            }
            if (takeWaySource == -1) {
                UIUtils.toastShortMessage("请选择收货地址");
                return;
            } else {
                // A position beyond the loaded list throws here; the catch below logs it, and
                // commit returns without calling pay.
                PeiSongTypeBean.DataBean dataBean = peisongList.get(takeWaySource);
                // Only methods flagged ifExpress "1" need an address. Without one, the user is
                // sent to the address picker and payment waits for another tap.
                if ("1".equals(dataBean.getIfExpress())) {
                    if (addressBean == null) {
                        UIUtils.toastShortMessage("请选择收货地址");
                        MyAddressActivity.forward(this, 1);
                        return;
                    } else {
                        addressId = addressBean.getId() + "";
                    }
                }
                // ifPay is sent to pay as flag and also decides whether the express cost is added
                // to the order cost or replaces it.
                flag = dataBean.getIfPay();
                if (flag == 1) {
                    allCost += getFloat(dataBean.getExpressCost());
                } else {
                    allCost = getFloat(dataBean.getExpressCost());
                }
                expressId = dataBean.getId();
                expressName = dataBean.getName();
                expressCost = dataBean.getExpressCost();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // This runs only when the try block completed without throwing, so the delivery values
        // above reflect the chosen method.
        payP.pay(addressId, allCost + "", orderBean.getId() + "", orderBean.getOrderNo(), expressId, payType + "", "2", "线上复诊缴费", expressName, flag, expressCost);
    }

    @Override
    public void patientDetailsOnFaile(String msg) {
        setFlingType(true);
    }

    /**
     * Filing type "3" shows 医保; any other type, a null result or a failed request shows 自费.
     */
    @Override
    public void patientDetailsOnSuccess(PatientDetailBean patientDetailBean) {
        setFlingType(patientDetailBean == null || !TextUtils.equals("3", patientDetailBean.getFilingType()));
    }

    private void setFlingType(boolean isZiFei) {
        if (isZiFei) {
            tv_zifei.setText("自费");
        } else {
            tv_zifei.setText("医保");
        }
    }

    @Override
    public void OrderDetailDataOnSuccess(OrderDetailsBean result) {
        // Stores the details and refreshes department, date and the four amounts; resetAllCost
        // then overwrites the payable label with a total based on orderBean's cost2, not on these
        // details.
        orderDetailsBean = result;
        if (orderDetailsBean != null) {
            tv_keshi.setText(result.getBranchName());
            tv_date.setText(orderDetailsBean.getRegistDate());

            //金额
            jineShishou.setText("￥" + orderDetailsBean.getCost());
            jineDingdan.setText("￥" + orderDetailsBean.getCost2());
            jineGeren.setText("￥" + orderDetailsBean.getAccountCost());
            jineJijin.setText("￥" + orderDetailsBean.getFundCost());
            //费用计算
            resetAllCost();
        }
    }

    @Override
    public void OrderDetailDataOnFaile(String msg) {

    }

    /**
     * Takes the first address marked "Y" as default; when none is marked, addressBean keeps its
     * earlier value.
     */
    @Override
    public void addressListDataOnSuccess(List<MyAddressBean> listbean) {
        if (listbean == null || listbean.isEmpty()) {
            return;
        }
        for (MyAddressBean bean : listbean) {
            if ("Y".equals(bean.getIsDefault())) {
                addressBean = bean;
                setAddressView();
                return;
            }
        }

    }

    private void setAddressView() {
        if (addressBean == null) {
            return;
        }
        tv_address_name.setText(addressBean.getName());
        tv_address_phone.setText(addressBean.getPhone());
        // Seven tab characters are put in front of the address text.
        txtAddress.setText("\t\t\t\t\t\t\t" + addressBean.getAddress());
        // The default tag is shown only for an address whose isDefault is "Y", including one
        // chosen later in the picker.
        if (TextUtils.equals("Y", addressBean.getIsDefault())) {
            txtIsdefault.setVisibility(View.VISIBLE);
        } else {
            txtIsdefault.setVisibility(View.GONE);
        }

    }

    @Override
    public void addressListDataOnFaile(String msg) {

    }

    /**
     * A RESULT_OK result with request code 508 carries the chosen address as a Serializable
     * "address" extra; a null extra keeps the current address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 508:
                    MyAddressBean bean = (MyAddressBean) data.getSerializableExtra("address");
                    if (bean != null) {
                        addressBean = bean;
                        setAddressView();
                    }
                    break;
            }
        }
    }

    /**
     * orderStr is parsed as WeChat payment JSON for channel 7 and handed to Alipay unchanged for
     * channel 8.
     */
    @Override
    public void onPaySuccess(String orderStr) {
        // A total of zero or less needs no SDK call, so the order is treated as paid at once.
        if (allCost <= 0) {
            //免费支付
            Log.e("TAG", "支付成功");
            payOk();
            return;
        }
        if (payType == 7) {//微信
            Log.e("TAG", orderStr);
            // The JSON fields map one to one onto PayReq, and timestamp is converted to a string
            // for PayReq.timeStamp. The request goes out through the app-wide api object, so the
            // outcome is not known when this method returns.
            WechatPayBean wechatPayBean = JSONObject.parseObject(orderStr, WechatPayBean.class);
            PayReq req = new PayReq();
            req.appId = wechatPayBean.appid;
            req.partnerId = wechatPayBean.partnerid;
            req.prepayId = wechatPayBean.prepayid;
            req.packageValue = wechatPayBean.packages;
            req.nonceStr = wechatPayBean.noncestr;
            req.timeStamp = wechatPayBean.timestamp + "";
            req.sign = wechatPayBean.sign;
            BaseApplication.api.sendReq(req);
        } else if (payType == 8) {//支付宝
            // Alipay reports through this callback: success goes to payOk and failure goes to
            // payError.
            PayUtils.getInstance()
                    .alipay(orderStr, this, new PayUtils.AlipayResult() {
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

    /**
     * With the default thread mode this runs on the posting thread; only "ok" and "not_ok" act,
     * and other strings are ignored.
     */
    @Subscribe
    public void event(String message) {
        if ("ok".equals(message)) {
            payOk();
        } else if ("not_ok".equals(message)) {
            payError();
        }
    }

    /**
     * Opens the result screen with the order id, success and the fixed tag "FUZHENDD", then closes
     * this screen so going back does not return to payment.
     */
    private void payOk() {
        PayResultActivity.forward(this, orderBean.getId() + "", true, "FUZHENDD");
        finish();
    }

    /**
     * Unlike payOk, this leaves the payment screen open behind the result screen, so the user can
     * come back and pay again.
     */
    private void payError() {
        PayResultActivity.forward(this, orderBean.getId() + "", false, "FUZHENDD");
    }

    /**
     * Only shows the message; the selections and allCost are kept for another attempt.
     */
    @Override
    public void onPayFailure(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so EventBus drops its reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void OnGetTakeMethod(PeiSongTypeBean result) {
        // A null or empty result keeps the current list and leaves the radio buttons as they were.
        if (result == null) {
            return;
        }
        if (result.getData() == null || result.getData().isEmpty()) {
            return;
        }
        peisongList = result.getData();
        setPeisongView();
    }

    /**
     * Fills up to five buttons in list order, and items past index 4 get no button. The method
     * whose name equals the order's takeType is checked, which also fires the RadioGroup listener.
     * resetAllCost runs after each item, so the total matches the final selection.
     */
    private void setPeisongView() {
        for (int i = 0; i < peisongList.size(); i++) {
            PeiSongTypeBean.DataBean dataBean = peisongList.get(i);
            switch (i) {
                case 0:
                    rbPeisong1.setText("  " + dataBean.getName());
                    rbPeisong1.setVisibility(View.VISIBLE);
                    if (dataBean.getName().equals(orderBean.getTakeType())) {
                        rbPeisong1.setChecked(true);
                        jinePeisong.setText("￥" + peisongList.get(0).getExpressCost());

                    }
                    break;
                case 1:
                    rbPeisong2.setText("  " + dataBean.getName());
                    rbPeisong2.setVisibility(View.VISIBLE);
                    if (dataBean.getName().equals(orderBean.getTakeType())) {
                        rbPeisong2.setChecked(true);
                        jinePeisong.setText("￥" + peisongList.get(1).getExpressCost());
                    }
                    break;
                case 2:
                    rbPeisong3.setText("  " + dataBean.getName());
                    rbPeisong3.setVisibility(View.VISIBLE);
                    if (dataBean.getName().equals(orderBean.getTakeType())) {
                        rbPeisong3.setChecked(true);
                        jinePeisong.setText("￥" + peisongList.get(2).getExpressCost());
                    }
                    break;
                case 3:
                    rbPeisong4.setText("  " + dataBean.getName());
                    rbPeisong4.setVisibility(View.VISIBLE);
                    if (dataBean.getName().equals(orderBean.getTakeType())) {
                        rbPeisong4.setChecked(true);
                        jinePeisong.setText("￥" + peisongList.get(3).getExpressCost());
                    }
                    break;
                case 4:
                    rbPeisong5.setText("  " + dataBean.getName());
                    rbPeisong5.setVisibility(View.VISIBLE);
                    if (dataBean.getName().equals(orderBean.getTakeType())) {
                        rbPeisong5.setChecked(true);
                        jinePeisong.setText("￥" + peisongList.get(4).getExpressCost());
                    }
                    break;
            }
            resetAllCost();
        }

    }

    /**
     * Runs on the main thread because it updates views. Only type 2 events carry an address; it
     * replaces the current one, and if it is null setAddressView leaves the shown address as it
     * was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePatient(ServiceEvent event) {
        if (event.type != 2) {
            return;
        }
        addressBean = event.data;
        setAddressView();
    }
}
