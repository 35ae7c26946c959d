package com.lannevan.tfwkpatients;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevan.expand.NetClient;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.network.JsonFormatUtils;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.PrivacyPolicyDialogFragment;
import com.lannevan.tfwkpatients.ui.StartupPageActivity;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.SPUtils;
import com.tencent.mm.WXAppStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Shared test plumbing: the in-memory backend, and waiting for replies on the main looper. */
public abstract class AppTestSupport {

    @Before
    public void startBackend() {
        Backend.start();
        Backend.reset();
        // the app keeps its session in statics, which outlive one test's application
        Constants.token = "";
        Constants.userInfo = null;
        Constants.patient = null;
        JsonFormatUtils.hasLogin = false;
        MainActivity.imLogin = false;
        MainActivity.lunchMsg = null;
        MainActivity.lunchSender = null;
        // the host's part: no WeChat app is installed here, its stand-in answers pay requests
        BaseApplication.api = WXAppStandIn.createWXAPI(RuntimeEnvironment.getApplication(), Constants.WEIXIN_APP_ID);
        BaseApplication.api.registerApp(Constants.WEIXIN_APP_ID);
        ReflectionHelpers.setStaticField(SPUtils.class, "sp", null);
        // ButterKnife re-enables clicks by a post that the looper reset of the last test dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // a fresh event bus: screens of earlier tests stay registered on the old one
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Lets the replies still on their way come in this test: one that came in the next would run there, on screens gone. */
    @After
    public void drainReplies() {
        waitFor(() -> {
            if (!allAnswered()) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle(); // what the last replies posted, which may ask again
            return allAnswered();
        });
    }

    /** Whether none of the app's requests is on its way (the replies of those done are posted to the main looper). */
    public static boolean allAnswered() {
        Dispatcher calls = ((OkHttpClient) ReflectionHelpers.getField(NetClient.getInstance().getNetUtils(), "okHttpClient")).dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
    }

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    /** Starts the app as a user does (privacy policy already agreed), skips the countdown. */
    public static MainActivity openMain() {
        SPUtils.setBooleanData(RuntimeEnvironment.getApplication(), "tfwkpatients",
                PrivacyPolicyDialogFragment.AGREE_PRIVACY_POLICY_DIALOG_KEY, false);
        StartupPageActivity startup = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        startup.findViewById(R.id.tv_time).performClick();
        MainActivity main = (MainActivity) launch(nextStarted(startup));
        settle(300);
        return main;
    }

    /** Logs in through LoginActivity (SMS code from the backend), then starts the app. */
    public static MainActivity openMainSignedIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_1)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edit_2)).setText(PASSWORD);
        login.findViewById(R.id.send_code).performClick();
        waitFor(() -> Backend.lastCode(PHONE) != null);
        settle(100);
        ((EditText) login.findViewById(R.id.edit_3)).setText(Backend.lastCode(PHONE));
        login.findViewById(R.id.txt_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return openMain();
    }

    /** Builds, creates and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until cond holds (replies arrive from OkHttp's threads). */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending replies and delayed main-thread work run for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The activity started next by the given one, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Finds a shown TextView whose text contains s. */
    public static TextView findText(View root, String s) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
