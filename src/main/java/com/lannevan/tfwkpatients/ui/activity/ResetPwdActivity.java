/*
 * Lets the user enter a password twice and then either completes registration through RegisterP or
 * changes the password through UpdatePwdP, depending on the mode passed in the intent. The "type"
 * and "phone" extras are read once during view setup and decide both the title and the request.
 * Both success paths open LoginActivity.
 */
package com.lannevan.tfwkpatients.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.login.RegisterP;
import com.lannevan.tfwkpatients.presenter.me.UpdatePwdP;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.view.ToastView;

public class ResetPwdActivity extends BaseActivity implements RegisterP.RegisterListener, UpdatePwdP.UpdatePwdListenr {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.edit_1)
    EditText edit1;
    @BindView(R.id.edit_2)
    EditText edit2;

    private Context context;
    private RegisterP registerP;
    private UpdatePwdP pwdP;
    private int type;
    private String phone;
    /**
     * Values compared against the "type" extra; callers put these into the intent.
     */
    public static int REGISTER = 1;
    public static int RESET_PWD = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        context = this;
        init();
    }

    private void init() {
        registerP = new RegisterP(this, this);
        pwdP = new UpdatePwdP(this, this);
        // A missing extra yields -1, which is not REGISTER, so the screen falls into reset mode
        // with the reset title.
        type = getIntent().getIntExtra("type", -1);
        phone = getIntent().getStringExtra("phone");
        if (type == REGISTER) {
            txtTitle.setText(R.string.set_login_pwd);
        } else {
            txtTitle.setText(R.string.reset_login_pwd);
        }
    }

    /**
     * Handles both modes despite its name. Both fields must be non-empty and then equal, checked
     * in that order: "abc" and "abd" stop at the mismatch toast.
     */
    private void register() {
        String pwd1 = edit1.getText().toString().trim();
        String pwd2 = edit2.getText().toString().trim();
        if (pwd1 == null || pwd1.equals("")) {
            new ToastView(context, "请输入密码");
            return;
        }
        if (pwd2 == null || pwd2.equals("")) {
            new ToastView(context, "请输入确认密码");
            return;
        }
        if (!pwd1.equals(pwd2)) {
            new ToastView(context, "两次输入的密码必须相同");
            return;
        }

        // The two fields are equal by this point, so passing pwd2 for registration and pwd1 for
        // the update sends the same text.
        if (type == REGISTER) {
            registerP.register(phone, pwd2);
        } else {
            pwdP.updatePwd(phone, pwd1);
        }

    }

    @OnClick({R.id.img_back, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.next:
                register();
                break;
            default:
                break;
        }
    }

    @Override
    public void registerSuccess(BaseBean result) {
        // Opens the login screen without finishing this one.
        startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void updatePwdSuccess(String result) {
        Toast.makeText(context,"修改成功",Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this,LoginActivity.class));
    }

    @Override
    public void updatePwdOnFaile(String msg) {
        // The presenter's failure message is shown as is.
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
}
