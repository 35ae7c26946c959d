/*
 * Drives LoginP against the Backend on Robolectric. Each test first asks for a code through
 * SendCodeP, reads that code back with Backend.lastCode and passes it to codeLogin. Replies arrive
 * through listener callbacks, which write into AtomicReference holders that the test polls with
 * waitFor before asserting. One test expects the parsed user on the main looper; the other expects
 * a toast and no user when the password is wrong.
 */
package com.lannevan.tfwkpatients.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.lannevan.tfwkpatients.AppTestSupport;
import com.lannevan.tfwkpatients.bean.UserInfo;
import com.lannevan.tfwkpatients.presenter.login.LoginP;
import com.lannevan.tfwkpatients.presenter.login.SendCodeP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;

/** A presenter through its network helper, com.lannevan.expand and OkHttp to the backend and back. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest extends AppTestSupport {

    /**
     * Set only by onCodeLoginSuccess, so it stays null when login fails, which the error test
     * asserts.
     */
    private final AtomicReference<UserInfo> loggedIn = new AtomicReference<>();
    /**
     * The looper of the thread that ran the success callback; Looper.myLooper gives null on a
     * thread that has none.
     */
    private final AtomicReference<Looper> looper = new AtomicReference<>();

    private LoginP loginP(Activity activity) {
        return new LoginP(new LoginP.OnCodeLoginListener() {
            @Override
            public void onCodeLoginSuccess(UserInfo userInfo) {
                looper.set(Looper.myLooper());
                loggedIn.set(userInfo);
            }

            @Override
            public void onPwdLoginSuccess(UserInfo userInfo) {
            }
        }, activity);
    }

    private void sendCode(Activity activity, String phone, String pwd) {
        // A holder, because the anonymous listener can only capture effectively final locals.
        AtomicReference<Object> sent = new AtomicReference<>();
        new SendCodeP(new SendCodeP.SendCodeListener() {
            @Override
            public void sendCodeSuccess(Object o) {
                sent.set("ok");
            }

            @Override
            public void sendCodeFailure() {
                sent.set("failure");
            }
        }, activity).sendCode(phone, 2, pwd);
        // Waits for either callback; asserting "ok" afterwards makes a refused code request fail
        // here rather than later at login.
        waitFor(() -> sent.get() != null);
        assertEquals("ok", sent.get());
    }

    @Test
    public void codeLoginDeliversTheParsedUserOnTheMainThread() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sendCode(activity, "13800000001", "123456");
        // Backend.lastCode reads the code the backend stored for this phone during the send just
        // made.
        loginP(activity).codeLogin("13800000001", Backend.lastCode("13800000001"), "123456");
        waitFor(() -> loggedIn.get() != null);
        // Compared by identity, so a callback delivered on any other looper fails the test.
        assertSame(Looper.getMainLooper(), looper.get());
        assertEquals("张三", loggedIn.get().getName());
        assertEquals(1, loggedIn.get().getId());
    }

    @Test
    public void anErrorReplyReachesOnFailureAndIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sendCode(activity, "13800000001", "123456");
        // The code is valid and only the password is wrong, so this failure comes from the
        // password alone.
        loginP(activity).codeLogin("13800000001", Backend.lastCode("13800000001"), "wrong-password");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().length() > 0);
        assertNull(loggedIn.get());
    }
}
