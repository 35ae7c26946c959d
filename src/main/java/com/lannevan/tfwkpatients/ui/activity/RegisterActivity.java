/*
 * Collects a phone number and verification code for a new account and requires the user agreement
 * to be accepted before the code is checked. Send and next clicks route through sendCode and
 * checkCode, which validate the fields and hand off to SendCodeP or CheckCodeP; their callbacks
 * return here. A passing check opens ResetPwdActivity in register mode with the phone that was
 * checked. A further view opens the registration agreement as a web page.
 */
package com.lannevan.tfwkpatients.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.presenter.login.CheckCodeP;
import com.lannevan.tfwkpatients.presenter.login.SendCodeP;
import com.lannevan.tfwkpatients.utils.TimeCountUtil;
import com.lannevan.tfwkpatients.view.ToastView;

public class RegisterActivity extends BaseActivity implements SendCodeP.SendCodeListener, CheckCodeP.CheckCodeListener {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_1)
    EditText edit1;
    @BindView(R.id.edit_2)
    EditText edit2;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    private Context context;

    private TimeCountUtil timeCountUtil;
    private SendCodeP sendCodeP;
    private CheckCodeP checkCodeP;
    /**
     * Set only after all validation passes, just before the check request, so it holds the phone
     * that the code was checked against.
     */
    private String checkedPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        context = this;
        init();
    }

    private void init() {
        txtTitle.setText(R.string.register);
        sendCodeP = new SendCodeP(this, this);
        checkCodeP = new CheckCodeP(this, this);
    }

    private void sendCode() {
        String phone = edit1.getText().toString().trim();
        // Rejects any phone shorter than 11 characters after trimming: "1380013" (7) gets the
        // toast, while 11 or more characters are accepted without further checks.
        if (phone == null || phone.equals("") || phone.length() < 11) {
            new ToastView(context, getString(R.string.input_right_phone_number));
            return;
        }
        // Sends with 1, where the recovery screen passes 2.
        sendCodeP.sendCode(phone, 1, "");
    }

    private void checkCode() {
        String phone = edit1.getText().toString().trim();
        String code = edit2.getText().toString().trim();
        if (phone == null || phone.equals("") || phone.length() < 11) {
            new ToastView(context, getString(R.string.input_right_phone_number));
            return;
        }
        // Same pattern for the code, with a minimum of 4 characters: "123" is rejected and "1234"
        // goes on.
        if (code == null || code.equals("") || code.length() < 4) {
            new ToastView(context, getString(R.string.input_right_code));
            return;
        }
        // The agreement box is checked last, so its toast only appears once the phone and code
        // both pass.
        if (!checkbox.isChecked()) {
            new ToastView(context, getString(R.string.checkbox_user_agree));
            return;
        }

        checkedPhone = phone;
        checkCodeP.checkCode(phone, code);

    }

    @Override
    public void sendCodeSuccess(Object result) {
        // A new countdown object is made on every successful send.
        timeCountUtil = new TimeCountUtil(context, 60000, 1000, sendCode);
        timeCountUtil.start();
        new ToastView(context, getString(R.string.send_code_look));
    }

    @Override
    public void sendCodeFailure() {

    }

    @Override
    public void checkCodeSuccess(Object obj) {
        // Forwards the phone that was submitted with the code check, not the current field text.
        Intent intent = new Intent(context, ResetPwdActivity.class).putExtra("type", ResetPwdActivity.REGISTER).putExtra("phone", checkedPhone);
        startActivity(intent);
    }

    @OnClick({R.id.img_back, R.id.send_code, R.id.next,R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.send_code:
                sendCode();
                break;
            case R.id.next:
                checkCode();
                break;
            case R.id.tv_xieyi:
                // Opens the agreement page with a fixed title and address through WebviewActivity.
                WebviewActivity.forward(RegisterActivity.this, "医院APP注册协议", "https://agreement.example/api/h5/toAgree?type=4");
                break;
            default:
                break;
        }
    }
}
