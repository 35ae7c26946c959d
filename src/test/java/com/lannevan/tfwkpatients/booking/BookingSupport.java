package com.lannevan.tfwkpatients.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.AppTestSupport;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.pay.PayResultActivity;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.wxapi.WXPayEntryActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.Backend;

/** Walking helpers of this area's tests (a tall screen, so whole lists are laid out). */
@Config(qualifiers = "h1400dp")
abstract class BookingSupport extends AppTestSupport {

    /** Like waitFor, but lets the main looper's clock run too (screens that post delayed work). */
    static void await(BooleanSupplier cond) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        });
    }

    static MainActivity home() {
        MainActivity main = openMainSignedIn();
        waitFor(() -> Constants.patient != null);
        Intent dropped; // started screens are recorded app-wide: forget those of the sign-in walk
        do {
            dropped = nextStarted(main);
        } while (dropped != null);
        return main;
    }

    static Activity fromHome(int entryId) {
        return open(home(), entryId);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(0);
    }

    static Activity open(Activity a, int id) {
        click(a, id);
        return launch(started(a));
    }

    /** Waits until root shows s, then taps it (the nearest view that listens for clicks). */
    static void tap(View root, String s) {
        await(() -> findText(root, s) != null);
        View v = findText(root, s);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle(50);
    }

    static void tap(Activity a, String s) {
        tap(a.getWindow().getDecorView(), s);
    }

    static void waitText(Activity a, String s) {
        await(() -> shows(a, s));
    }

    static boolean shows(Activity a, String s) {
        return findText(a.getWindow().getDecorView(), s) != null;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static Intent started(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return nextStarted(a);
    }

    static Activity next(Activity a, Class<? extends Activity> expected) {
        Intent i = started(a);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return launch(i);
    }

    /** Waits for a visit's pay screen to show the order's own amount (paying before that closes it). */
    static void waitOrderAmount(Activity pay, String cost) {
        TextView own = pay.findViewById(R.id.tv_zifei);
        await(() -> own.getText().toString().equals("￥" + cost));
    }

    /** The WeChat stand-in's unpaid answer opens WXPayEntryActivity; its "not_ok" makes the pay screen open the result. */
    static Activity wechatAnswers(Activity payScreen) {
        next(payScreen, WXPayEntryActivity.class);
        return next(payScreen, PayResultActivity.class);
    }

    /** Back on a pay screen after a failed payment: with neither way ticked, paying asks for one and starts nothing. */
    static void payWithNoWayTicked(Activity pay, int payButton) {
        ((CheckBox) pay.findViewById(R.id.cb_pay_wx)).setChecked(false);
        ((CheckBox) pay.findViewById(R.id.cb_pay_zfb)).setChecked(false);
        click(pay, payButton);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).peekNextStartedActivity());
    }

    /** Opens the patient list from viewId, takes the named patient and hands the choice back. */
    static void choosePatient(Activity from, int viewId, String name) {
        click(from, viewId);
        Intent req = started(from);
        Activity patients = launch(req);
        choose(patients, name);
        click(patients, R.id.txt_commit);
        answer(from, req, patients);
    }

    /** Marks the named patient in the patient list (the default, 张三, comes marked). */
    static void choose(Activity patients, String name) {
        waitText(patients, name);
        if (!name.equals("张三")) {
            tap(patients, name);
        }
    }

    static void answer(Activity from, Intent req, Activity shown) {
        shadowOf(from).receiveResult(req, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        settle(50);
    }

    /** A photo from the picker's camera, taken from an image grid's add tile. */
    static void addPhoto(Activity a, int gridId) {
        RecyclerView rv = a.findViewById(gridId);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        popup(R.id.tv_picture);
        Intent req = started(a);
        answer(a, req, launch(req));
    }

    static void popup(int id) {
        settle(50);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    static void tapInDialog(String s) {
        settle(50);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s);
    }

    static JSONObject row(String table, Predicate<JSONObject> p) {
        return (JSONObject) Backend.state().arr(table).stream().filter(o -> p.test((JSONObject) o)).findFirst().orElse(null);
    }

    static JSONObject last(String table) {
        JSONArray a = Backend.state().arr(table);
        return a.getJSONObject(a.size() - 1);
    }

    static void expect(JSONObject o, String... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            assertEquals(kv[i], kv[i + 1], o.getString(kv[i]));
        }
    }

    static JSONObject slot(String kind, String doctorId, int day, String half) {
        return row("slots", s -> s.getString("kind").equals(kind) && s.getString("doctorId").equals(doctorId)
                && s.getIntValue("day") == day && s.getString("registHalf").equals(half));
    }
}
