package com.lannevan.tfwkpatients.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lannevan.tfwkpatients.AppTestSupport;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.utils.SPUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** Small helpers for the account walks: toasts, typing, the session as the app keeps it. */
abstract class AccountTestSupport extends AppTestSupport {

    @Before
    public void freshStatics() throws Exception {
        // SPUtils caches the SharedPreferences of the first application it saw; each test has its own
        Field sp = SPUtils.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(null, null);
        // a former test's IM login flag: its main screen's poll would otherwise send no token (-401)
        MainActivity.imLogin = false;
    }

    /** The app as openMain starts it, with no activity start left over from the splash screen. */
    public static MainActivity openMain() {
        MainActivity main = AppTestSupport.openMain();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    public static MainActivity openMainSignedIn() {
        MainActivity main = AppTestSupport.openMainSignedIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Waits until the app's latest activity start is of class c (replies arrive), and takes it. */
    static Intent started(Class<?> c) {
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && c.getName().equals(i.getComponent().getClassName());
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the app's clock run on by ms (work it posted with a delay), running what falls due. */
    static void later(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Text of the latest toast, the app's own ToastView layout or a plain one. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        View v = t.getView();
        TextView text = v == null ? null : v.findViewById(R.id.toast_text);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast reads s, then forgets the toasts shown so far. */
    static void waitToast(String s) {
        waitFor(() -> s.equals(toast()));
        ShadowToast.reset();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, after the main looper ran what is due (ButterKnife takes one tap per looper turn). */
    static void click(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The class the given intent starts, asserted, and then the intent. */
    static Intent expect(Class<?> c, Intent i) {
        assertEquals(c.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    static String prefs(String key) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(SPUtils.SP_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /** A finger drag on the view from y0 to y1 (pull down to refresh, pull up to load more). */
    static void drag(View v, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y1, 0));
    }
}
