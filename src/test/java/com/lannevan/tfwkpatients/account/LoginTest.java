/*
 * Exercises the login screen against Backend: a successful phone, password and SMS code login,
 * each refusal from the server or from the screen's own checks, and the password visibility
 * toggle. Success is checked on both sides, in the backend's token map and in the app's static
 * Constants and preferences. Failures are checked to leave all of these empty. Codes are read back
 * with Backend.lastCode, which the tests expect to stay null when a request was refused.
 */
package com.lannevan.tfwkpatients.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.activity.RegisterActivity;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Logging in: from the Me tab through the login screen, and what it keeps. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestSupport {

    @Test
    public void logInKeepsTheSessionAndMeShowsTheUser() {
        MainActivity main = openMain();
        click(main, R.id.table_me);
        // Without a session, tapping the Me tab only shows a toast and starts the login screen.
        assertEquals("请登录后使用", toast());
        LoginActivity login = (LoginActivity) launch(expect(LoginActivity.class, nextStarted(main)));

        type(login, R.id.edit_1, PHONE);
        type(login, R.id.edit_2, PASSWORD);
        // The code request sends the phone and password, and the button then counts down from 60 s
        // while disabled.
        click(login, R.id.send_code);
        waitToast(login.getString(R.string.send_code_look));
        TextView send = login.findViewById(R.id.send_code);
        assertEquals("60s", send.getText().toString());
        assertFalse(send.isEnabled());
        // 61 seconds takes the clock one second past the countdown, so the button is restored.
        later(61000);
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        // Uses the code the backend issued for this phone.
        type(login, R.id.edit_3, Backend.lastCode(PHONE));
        click(login, R.id.txt_login);
        // A successful login shows up as a start of MainActivity.
        Intent next = started(MainActivity.class);
        // the envelope's token and the user are kept, in memory and in the preferences
        assertTrue(Backend.state().tokens.containsKey(Constants.token));
        assertEquals(Constants.token, prefs("token"));
        assertEquals(PHONE, Constants.userInfo.getLoginName());
        assertEquals("张三", SPUtils.getUserInfo(login).getName());
        assertEquals("", prefs("loginPwd")); // the password itself is not kept

        MainActivity signedIn = (MainActivity) launch(next);
        click(signedIn, R.id.table_me);
        settle(200);
        Fragment me = signedIn.getSupportFragmentManager().findFragmentByTag("MeFragment");
        // With a session stored, the Me tab now opens instead of redirecting.
        assertTrue(me.isVisible());
        assertNotNull(findText(me.getView(), "张三"));
        assertNotNull(findText(me.getView(), PHONE));
    }

    @Test
    public void errorRepliesAreShownAndNothingIsKept() {
        // Built directly, without the Main screen, since only the screen's replies matter here.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_1, PHONE);
        type(login, R.id.edit_2, "654321");
        click(login, R.id.send_code);
        // The wrong password is refused at the code request, so no code is issued, as the next
        // line checks.
        waitToast("密码错误");
        assertNull(Backend.lastCode(PHONE));

        type(login, R.id.edit_2, PASSWORD);
        click(login, R.id.send_code);
        waitToast(login.getString(R.string.send_code_look));
        String code = Backend.lastCode(PHONE);
        type(login, R.id.edit_3, code);
        // A valid code with a wrong password: the login request checks the password again.
        type(login, R.id.edit_2, "654321");
        click(login, R.id.txt_login);
        waitToast("密码错误");

        type(login, R.id.edit_2, PASSWORD);
        // Picks a code certain to differ from the issued one, whatever value the backend chose.
        type(login, R.id.edit_3, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.txt_login);
        waitToast("验证码错误");

        // None of the three refusals left a session: the static fields, the preferences and the
        // backend's token map are all empty, and no screen was started.
        assertTrue(Constants.token == null || Constants.token.isEmpty());
        assertNull(Constants.userInfo);
        assertEquals("", prefs("token"));
        assertEquals("", prefs("userinfo"));
        assertNull(nextStarted(login));
        assertTrue(Backend.state().tokens.isEmpty());

        // a phone the server does not know: its message, then the register screen
        type(login, R.id.edit_1, "13900000009");
        click(login, R.id.send_code);
        waitToast("该手机号未注册，请先注册");
        // An unknown phone leads to the register screen.
        expect(RegisterActivity.class, nextStarted(login));
    }

    @Test
    public void inputIsCheckedBeforeSendingAndThePasswordCanBeShown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Seven digits fail the screen's own check; the toast appears without any request.
        type(login, R.id.edit_1, "1380000");
        type(login, R.id.edit_2, PASSWORD);
        click(login, R.id.send_code);
        assertEquals(login.getString(R.string.input_right_phone_number), toast());
        type(login, R.id.edit_1, PHONE);
        type(login, R.id.edit_2, "");
        click(login, R.id.send_code);
        // An empty password is refused locally too.
        assertEquals("登录密码不能为空！", toast());
        type(login, R.id.edit_2, PASSWORD);
        type(login, R.id.edit_3, "12");
        // A two-digit code is refused locally at login.
        click(login, R.id.txt_login);
        assertEquals(login.getString(R.string.input_right_code), toast());
        settle(200);
        // After a settle, the backend still holds no code and no token, so none of the three local
        // checks sent a request.
        assertNull(Backend.lastCode(PHONE));
        assertTrue(Backend.state().tokens.isEmpty());

        EditText pwd = login.findViewById(R.id.edit_2);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap toggles the masking; the typed text is kept across both toggles.
        click(login, R.id.iv_see);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(PASSWORD, pwd.getText().toString());
        click(login, R.id.iv_see);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
