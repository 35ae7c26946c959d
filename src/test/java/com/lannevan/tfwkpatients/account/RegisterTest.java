/*
 * Covers the two account flows that set a password: registering a new phone, and resetting a known
 * phone's password from the login screen. Registering goes through the agreement page, an SMS code
 * and the password screen. Both flows reach ResetPwdActivity, told apart by its "type" extra. Each
 * then logs in with the new password through logIn, to prove the backend stored it. The tests read
 * backend tables directly to check what the server saved and what it refused.
 */
package com.lannevan.tfwkpatients.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.activity.ForgetPwdActivity;
import com.lannevan.tfwkpatients.ui.activity.RegisterActivity;
import com.lannevan.tfwkpatients.ui.activity.ResetPwdActivity;
import com.lannevan.tfwkpatients.ui.activity.WebviewActivity;
import com.lannevan.tfwkpatients.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Registering and resetting a password, each ending in a login with the password just set. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountTestSupport {

    /**
     * A phone absent from the seeded users; LoginTest uses the same number to reach the register
     * screen.
     */
    private static final String NEW_PHONE = "13900000009";

    /**
     * Goes through the Me tab, so the login screen is started by MainActivity.
     */
    private static LoginActivity loginFromMe() {
        MainActivity main = openMain();
        click(main, R.id.table_me);
        return (LoginActivity) launch(expect(LoginActivity.class, nextStarted(main)));
    }

    /** Logs in on the given login screen; returns the MainActivity intent it starts. */
    private static Intent logIn(LoginActivity login, String phone, String pwd) {
        type(login, R.id.edit_1, phone);
        type(login, R.id.edit_2, pwd);
        click(login, R.id.send_code);
        // Waits for an issued code instead of a toast. A code appears only after the server
        // accepted the phone and password.
        waitFor(() -> Backend.lastCode(phone) != null);
        type(login, R.id.edit_3, Backend.lastCode(phone));
        click(login, R.id.txt_login);
        return started(MainActivity.class);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        LoginActivity login = loginFromMe();
        click(login, R.id.to_register);
        RegisterActivity reg = (RegisterActivity) launch(expect(RegisterActivity.class, nextStarted(login)));
        assertEquals("注册", title(reg));

        click(reg, R.id.tv_xieyi);
        WebviewActivity agreement = (WebviewActivity) launch(expect(WebviewActivity.class, nextStarted(reg)));
        assertEquals("医院APP注册协议", title(agreement));
        // The agreement URL is read from the WebView's shadow, as the last URL it loaded.
        assertEquals("https://agreement.example/api/h5/toAgree?type=4",
                shadowOf((android.webkit.WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());

        type(reg, R.id.edit_1, NEW_PHONE);
        click(reg, R.id.send_code);
        waitToast(reg.getString(R.string.send_code_look));
        type(reg, R.id.edit_2, Backend.lastCode(NEW_PHONE));
        // With the agreement box unticked, "next" only shows a toast and starts nothing.
        click(reg, R.id.next);
        assertEquals(reg.getString(R.string.checkbox_user_agree), toast());
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        click(reg, R.id.next);
        Intent toPwd = started(ResetPwdActivity.class);
        // REGISTER tells the password screen which flow it serves; a missing extra would read as
        // 0.
        assertEquals(ResetPwdActivity.REGISTER, toPwd.getIntExtra("type", 0));

        ResetPwdActivity pwd = (ResetPwdActivity) launch(toPwd);
        assertEquals("设置登录密码", title(pwd));
        type(pwd, R.id.edit_1, "abc123");
        // The confirmation differs by one character and is refused on the screen.
        type(pwd, R.id.edit_2, "abc124");
        click(pwd, R.id.next);
        assertEquals("两次输入的密码必须相同", toast());
        type(pwd, R.id.edit_2, "abc123");
        click(pwd, R.id.next);
        Intent toLogin = started(LoginActivity.class);
        // Index 2 is the third user. The seeded table holds two, as the refused-registration test
        // asserts, so this is the new account.
        JSONObject user = Backend.state().t.getJSONArray("users").getJSONObject(2);
        assertEquals(NEW_PHONE, user.getString("loginName"));
        assertEquals("abc123", user.getString("password"));

        LoginActivity again = (LoginActivity) launch(toLogin);
        // A fresh login screen, built from the intent the password screen started.
        logIn(again, NEW_PHONE, "abc123");
        assertEquals(NEW_PHONE, Constants.userInfo.getLoginName());
        assertTrue(Backend.state().tokens.containsKey(Constants.token));
    }

    @Test
    public void registeringAKnownPhoneOrAWrongCodeIsRefused() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // PHONE is seeded, so the server refuses to send a code for it.
        type(reg, R.id.edit_1, PHONE);
        click(reg, R.id.send_code);
        waitToast("该手机号已注册，请直接登录");
        assertNull(Backend.lastCode(PHONE));

        type(reg, R.id.edit_1, NEW_PHONE);
        click(reg, R.id.send_code);
        waitToast(reg.getString(R.string.send_code_look));
        // A code certain to differ from the issued one.
        type(reg, R.id.edit_2, Backend.lastCode(NEW_PHONE).equals("000000") ? "111111" : "000000");
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        click(reg, R.id.next);
        waitToast("验证码错误");
        // Neither refusal started a screen or added a user.
        assertNull(nextStarted(reg));
        assertEquals(2, Backend.state().t.getJSONArray("users").size());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        // A seeded phone whose old password, 123456, must stop working after the reset.
        String phone = "13800000002";
        LoginActivity login = loginFromMe();
        click(login, R.id.txt_forget_pwd);
        ForgetPwdActivity forget = (ForgetPwdActivity) launch(expect(ForgetPwdActivity.class, nextStarted(login)));
        assertEquals("验证手机号", title(forget));
        type(forget, R.id.edit_1, phone);
        click(forget, R.id.send_code);
        waitToast(forget.getString(R.string.send_code_look));
        type(forget, R.id.edit_2, Backend.lastCode(phone));
        click(forget, R.id.next);
        Intent toPwd = started(ResetPwdActivity.class);
        // RESET_PWD selects the reset flow on the same password screen.
        assertEquals(ResetPwdActivity.RESET_PWD, toPwd.getIntExtra("type", 0));

        ResetPwdActivity pwd = (ResetPwdActivity) launch(toPwd);
        assertEquals("重置登录密码", title(pwd));
        type(pwd, R.id.edit_1, "newpass1");
        type(pwd, R.id.edit_2, "newpass1");
        click(pwd, R.id.next);
        waitToast("修改成功");
        // After a successful reset, the password screen starts the login screen.
        LoginActivity again = (LoginActivity) launch(expect(LoginActivity.class, nextStarted(pwd)));

        // the old password no longer works, the new one does
        type(again, R.id.edit_1, phone);
        type(again, R.id.edit_2, "123456");
        click(again, R.id.send_code);
        // The old password is refused at the code request.
        waitToast("密码错误");
        logIn(again, phone, "newpass1");
        assertEquals(phone, Constants.userInfo.getLoginName());
    }
}
