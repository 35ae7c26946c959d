/*
 * Login screen where the user enters a phone number, password and verification code. Requesting a
 * code and logging in each validate the fields first, then hand off to SendCodeP or LoginP, which
 * answer through the listener methods this activity implements. A successful code send starts a
 * TimeCountUtil on the send-code view. A successful login saves the user and phone through SPUtils
 * and opens MainActivity. A failed code send opens registration instead. The eye icon toggles
 * whether the password is shown.
 */
package com.lannevan.tfwkpatients.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.UserInfo;
import com.lannevan.tfwkpatients.presenter.login.LoginP;
import com.lannevan.tfwkpatients.presenter.login.SendCodeP;
import com.lannevan.tfwkpatients.ui.activity.ForgetPwdActivity;
import com.lannevan.tfwkpatients.ui.activity.RegisterActivity;
import com.lannevan.tfwkpatients.utils.SPUtils;
import com.lannevan.tfwkpatients.utils.TimeCountUtil;
import com.lannevan.tfwkpatients.view.ToastView;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements SendCodeP.SendCodeListener, LoginP.OnCodeLoginListener {

    @BindView(R.id.edit_1)
    EditText edit1;//账号
    @BindView(R.id.edit_2)
    EditText edit2;//密码
    @BindView(R.id.edit_3)
    EditText edit3;//验证码
    @BindView(R.id.send_code)
    TextView sendCode;//获取验证码
    @BindView(R.id.txt_forget_pwd)
    TextView txtForgetPwd;//忘记密码
    @BindView(R.id.txt_login)
    TextView txtLogin;//登录按钮
    @BindView(R.id.to_register)
    TextView toRegister;//注册按钮
    @BindView(R.id.llayout_register)
    LinearLayout llayout_register;
    @BindView(R.id.icon)
    ImageView icon;


    private LoginP loginP;
    private SendCodeP sendCodeP;
    private int loginType = 1;
    private TimeCountUtil timeCountUtil;
    private String phoneNumber;//输入的手机号，用于存sp
    private String pwdStr;//输入的密码

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both presenters get this activity as their context and as their listener, so their
        // replies arrive in the callback methods below.
        sendCodeP = new SendCodeP(this, this);
        loginP = new LoginP(this, this);
    }

    /**
     * Password visibility, flipped by the iv_see click; it starts false, meaning hidden.
     */
    boolean showPass = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * 点击获取验证码，校验手机号和密码后请求发送验证码
     */
    private void sendCode() {
        String input_phone = edit1.getText().toString().trim();
        // Only the length is checked. Any trimmed input of 11 or more characters passes, so a
        // 10-character entry such as "1380013800" is rejected.
        if (input_phone == null || input_phone.equals("") || input_phone.length() < 11) {
            new ToastView(this, getString(R.string.input_right_phone_number));
            return;
        }
        // A password is required before a code can be requested, and it is sent along with the
        // phone number; pwdStr keeps the last value read.
        pwdStr = edit2.getText().toString().trim();
        if (TextUtils.isEmpty(pwdStr)) {
            new ToastView(this, "登录密码不能为空！");
            return;
        }
        sendCodeP.sendCode(input_phone, 2, pwdStr);
    }


    /**
     * 验证码登录，发送验证码、手机号和密码到服务器
     */
    private void codeLogin() {
        // phoneNumber is kept in a field because onCodeLoginSuccess later stores it.
        phoneNumber = edit1.getText().toString().trim();
        String yanzhengma = edit3.getText().toString().trim();
        pwdStr = edit2.getText().toString().trim();
        // The checks run in the order phone, code, password and stop at the first failure, showing
        // a single toast. The code needs at least 4 characters after trimming.
        if (phoneNumber == null || phoneNumber.equals("") || phoneNumber.length() < 11) {
            new ToastView(this, getString(R.string.input_right_phone_number));
            return;
        }
        if (yanzhengma == null || yanzhengma.equals("") || yanzhengma.length() < 4) {
            new ToastView(this, getString(R.string.input_right_code));
            return;
        }
        if (pwdStr == null || pwdStr.equals("")) {
            new ToastView(this, getString(R.string.input_right_pwd));
            return;
        }
        loginP.codeLogin(phoneNumber, yanzhengma, pwdStr);
    }

    /**
     * Dispatches by view id for all six views wired to this handler.
     */
    @OnClick({R.id.back, R.id.txt_forget_pwd, R.id.send_code, R.id.txt_login, R.id.to_register, R.id.iv_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.iv_see:
                showPass = !showPass;
                if (showPass) {
                    // setInputType replaces all the old flags, so TYPE_CLASS_TEXT must be combined
                    // with the variation to keep the field a text field.
                    edit2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    edit2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.to_register://去注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.back:
                // Back starts MainActivity without finishing this screen, so LoginActivity stays
                // on the back stack.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.send_code://验证码发送
                sendCode();
                break;
            case R.id.txt_login://验证码登录
                codeLogin();
                break;
        }
    }

    /**
     * 手机号验证码登录成功会来到这里
     *
     * @param result 登录用户信息
     */
    @Override
    public void onCodeLoginSuccess(UserInfo result) {
        Log.d("DMLog", "用户开关" + result.getIsNurseModel());

        // The user is saved before MainActivity starts so the next screen can read it. The phone
        // is stored under the key "loginPhone".
        SPUtils.saveUserInfo(this, result);//存用户对象
        SPUtils.setStringData(this, "loginPhone", phoneNumber);
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onPwdLoginSuccess(UserInfo result) {
        Log.d("DMLog", "用户开关" + result.getIsNurseModel());

        SPUtils.saveUserInfo(this, result);//存用户对象
        // Stores the phone under the same "loginPhone" key as the code-login path.
        SPUtils.setStringData(this, "loginPhone", phoneNumber);
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void sendCodeSuccess(Object result) {
        //开始倒计时
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, sendCode);
        // Each successful send builds a fresh timer bound to the sendCode view and starts it.
        timeCountUtil.start();//开始计时
        new ToastView(this, getString(R.string.send_code_look));
    }

    @Override
    public void sendCodeFailure() {
        // A failed code request opens the registration screen instead of showing an error here.
        startActivity(new Intent(this, RegisterActivity.class));
    }
}
