/*
 * Handles the first step of password recovery: the user enters a phone number, requests a
 * verification code, then submits the phone and code. Clicks are dispatched by view id. Sending
 * goes through SendCodeP and checking through CheckCodeP, and both report back through this
 * class's listener methods. A passing check forwards the phone to ResetPwdActivity in reset mode.
 */
package com.lannevan.tfwkpatients.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.presenter.login.CheckCodeP;
import com.lannevan.tfwkpatients.presenter.login.SendCodeP;
import com.lannevan.tfwkpatients.utils.TimeCountUtil;
import com.lannevan.tfwkpatients.view.ToastView;

public class ForgetPwdActivity extends BaseActivity implements SendCodeP.SendCodeListener, CheckCodeP.CheckCodeListener {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_1)
    EditText edit1;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.edit_2)
    EditText edit2;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.icon)
    ImageView icon;

    private TimeCountUtil timeCountUtil;
    private Context context;

    /**
     * Overwritten on every send or next click; checkCodeSuccess forwards whatever value this holds
     * when the result arrives.
     */
    private String phone;
    private String code;
    private SendCodeP sendCodeP;
    private CheckCodeP checkCodeP;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        context = this;
        txtTitle.setText(R.string.check_phone_number);
        // Both presenters get this activity as context and as listener, so their results come back
        // into sendCodeSuccess, sendCodeFailure and checkCodeSuccess below.
        sendCodeP = new SendCodeP(this, this);
        checkCodeP = new CheckCodeP(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.send_code, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.send_code:
                phone = edit1.getText().toString().trim();
                // An entry that is empty after trimming, such as three spaces, stops here with a
                // toast; no length or format check is made, so "12" is sent as is.
                if (phone == null || phone.equals("")) {
                    new ToastView(ForgetPwdActivity.this, "请输入正确的手机号码");
                    return;
                }
                // Passes 2 and an empty string as the other arguments, where the registration
                // screen passes 1.
                sendCodeP.sendCode(phone, 2, "");
                break;
            case R.id.next:
                phone = edit1.getText().toString().trim();
                code = edit2.getText().toString().trim();
                // The phone is checked before the code, so with both empty only the phone toast
                // shows.
                if (phone == null || phone.equals("")) {
                    new ToastView(ForgetPwdActivity.this, "请输入正确的手机号码");
                    return;
                } else if (code == null || code.equals("")) {
                    new ToastView(ForgetPwdActivity.this, "请输入正确的验证码");
                    return;
                } else {
                    checkCodeP.checkCode(phone, code);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sendCodeSuccess(Object result) {
        // A new countdown object is made on every successful send, tied to the send-code view.
        timeCountUtil = new TimeCountUtil(context, 60000, 1000, sendCode);
        timeCountUtil.start();
        new ToastView(context, getString(R.string.send_code_look));
    }

    @Override
    public void sendCodeFailure() {

    }

    @Override
    public void checkCodeSuccess(Object obj) {
        Intent intent = new Intent(ForgetPwdActivity.this, ResetPwdActivity.class);
        // Sends RESET_PWD so ResetPwdActivity shows the reset title and calls the password update
        // rather than registration.
        intent.putExtra("type", ResetPwdActivity.RESET_PWD);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }
}
