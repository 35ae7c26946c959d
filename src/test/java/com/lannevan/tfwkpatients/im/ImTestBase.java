package com.lannevan.tfwkpatients.im;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.AppTestSupport;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.tencent.CallEvent;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.trtcvideocalldemo.ui.LocationEvent;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.UnReadMsgManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import backend.Backend;

/** IM tests: a fresh IM service per test, screens closed afterwards, call events recorded. */
public abstract class ImTestBase extends AppTestSupport {
    /** IM id the backend gives seed user 1; seed visit 1 is with doctor D002 (刘敏). */
    static final String ME = "tfwk_1";
    static final String VISIT = "1";
    static final String DOCTOR = "D002";

    /** CallEvent / LocationEvent posted by the call component (from any thread). */
    final List<Object> callEvents = new CopyOnWriteArrayList<>();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final List<Object> mains = new ArrayList<>();

    @Before
    public void freshIm() {
        IMCloud.reset();
        MainActivity.imLogin = false;
        TUIKitImpl.currentChatUserId = "";
        UnReadMsgManage.getInstance().clear();
        ReflectionHelpers.setField(TRTCAVCallImpl.sharedInstance(null), "caller", null);
        EventBus.getDefault().register(this);
    }

    @After
    public void closeScreens() {
        EventBus.getDefault().unregister(this);
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        for (Object o : mains) {
            if (EventBus.getDefault().isRegistered(o)) {
                EventBus.getDefault().unregister(o);
            }
            if (o instanceof MainActivity) {
                // its IM-login poll would otherwise log the next test's user in early
                Timer timer = ReflectionHelpers.getField(o, "timer");
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

    @Subscribe
    public void onCall(CallEvent e) {
        callEvents.add(e);
    }

    @Subscribe
    public void onLocation(LocationEvent e) {
        callEvents.add(e);
    }

    /** The app started after signing in, with its IM login done. */
    MainActivity signedIn() {
        MainActivity main = keep(openMainSignedIn());
        waitFor(() -> ME.equals(IMCloud.getLoginUser()) && MainActivity.imLogin);
        return main;
    }

    /** Signs in through LoginActivity only, as before a later start of the app. */
    static void signIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_1)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edit_2)).setText(PASSWORD);
        login.findViewById(R.id.send_code).performClick();
        waitFor(() -> Backend.lastCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.edit_3)).setText(Backend.lastCode(PHONE));
        login.findViewById(R.id.txt_login).performClick();
        waitFor(() -> nextStarted(login) != null);
    }

    MainActivity keep(MainActivity main) {
        mains.add(main);
        mains.add(main.getSupportFragmentManager().findFragmentByTag("HomeFragment"));
        return main;
    }

    /** Opens the activity an intent names; it is destroyed after the test. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> ctl = Robolectric.buildActivity(c, intent).setup();
            opened.add(ctl);
            ShadowLooper.idleMainLooper();
            return ctl.get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Text of the in-app notice (NoticeToast) last shown, or null. */
    static String notice() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) {
            return null;
        }
        TextView tv = t.getView().findViewById(R.id.tv_content);
        return tv == null ? null : tv.getText().toString();
    }

    /** The row view at pos of a list, laying the list out first if needed. */
    static View row(RecyclerView rv, int pos) {
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Waits for a shown text containing s on the screen, laying its lists out as rows arrive; the
     * clock moves on meanwhile (lists that load after a delay).
     */
    static TextView waitForText(Activity a, String s) {
        TextView[] found = new TextView[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View root = a.getWindow().getDecorView();
            layOutLists(root);
            found[0] = findText(root, s);
            return found[0] != null;
        });
        return found[0];
    }

    private static void layOutLists(View v) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) {
                row(rv, 0);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                layOutLists(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The first RecyclerView under root. */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView rv = list(((ViewGroup) root).getChildAt(i));
                if (rv != null) {
                    return rv;
                }
            }
        }
        return null;
    }

    /** Rows the backend kept in a table that match p. */
    static List<JSONObject> kept(String table, Predicate<JSONObject> p) {
        return Backend.state().rows(table, p);
    }
}
