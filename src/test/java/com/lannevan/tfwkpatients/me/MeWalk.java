package com.lannevan.tfwkpatients.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.tfwkpatients.AppTestSupport;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.PrivacyPolicyDialogFragment;
import com.lannevan.tfwkpatients.ui.StartupPageActivity;
import com.lannevan.tfwkpatients.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import backend.Backend;

/** Plumbing for the Me-tab walks: sign-in, screens and their results, dialogs, toasts, lists, pictures. */
@Config(qualifiers = "w400dp-h1400dp")
abstract class MeWalk extends AppTestSupport {

    /** Logs in as phone on the login screen, starts the app; the main screen's controller. */
    static ActivityController<Activity> signIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_1, phone);
        type(login, R.id.edit_2, PASSWORD);
        click(login, R.id.send_code);
        waitFor(() -> Backend.lastCode(phone) != null);
        type(login, R.id.edit_3, Backend.lastCode(phone));
        click(login, R.id.txt_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        SPUtils.setBooleanData(RuntimeEnvironment.getApplication(), "tfwkpatients",
                PrivacyPolicyDialogFragment.AGREE_PRIVACY_POLICY_DIALOG_KEY, false);
        StartupPageActivity startup = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        click(startup, R.id.tv_time);
        return start(nextStarted(startup));
    }

    /** Signed in as the first seed user, on the Me tab. */
    static MainActivity me() {
        MainActivity main = (MainActivity) signIn(PHONE).get();
        click(main, R.id.table_me);
        return main;
    }

    static View meView(MainActivity main, int id) {
        return main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView().findViewById(id);
    }

    /** Clicks, then lets its follow-ups run (ButterKnife takes the next click only after that). */
    static void click(View v) {
        v.performClick();
        settle(100);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks v and builds the screen it starts. */
    static Activity open(Activity from, View v) {
        click(v);
        return launch(nextStarted(from));
    }

    static Activity open(Activity from, int id) {
        return open(from, from.findViewById(id));
    }

    /** Builds the screen an intent names, keeping its controller (to pause / resume it). */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> start(Intent intent) {
        try {
            ActivityController<Activity> c = (ActivityController<Activity>) Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            settle(200);
            return c;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Hands child's result back to from, as when child finishes. */
    static void back(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle(100);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, plain or in a ToastView. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t.getView() != null) {
            return ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String s) {
        waitFor(() -> s.equals(toast()));
    }

    /** Clicks the view reading exactly text in the newest showing dialog that has one. */
    static void clickInDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), TextView.class, text) : null;
            if (v != null) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no dialog showing " + text);
    }

    /** The first shown view of class c (with exactly text, when given) under root. */
    static <V extends View> V find(View root, Class<V> c, String text) {
        if (c.isInstance(root) && root.isShown()
                && (text == null || ((TextView) root).getText().toString().equals(text))) {
            return c.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), c, text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Lists ask 1 s after a refresh starts: lets that time pass. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Waits until the list shows text; returns that row (a direct child of its RecyclerView). */
    static View row(View list, String text) {
        View[] hit = new View[1];
        waitFor(() -> {
            later();
            hit[0] = findText(list, text);
            return hit[0] != null;
        });
        return rowOf(hit[0]);
    }

    static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /** Drags a pull layout (Ptr / SmartRefresh stand-ins): up at the list's end loads more, down at its top refreshes. */
    static void pull(View frame, RecyclerView list, boolean up) {
        list.scrollToPosition(up ? count(list) - 1 : 0);
        later();
        int x = frame.getWidth() / 2;
        int y = frame.getHeight() / 2;
        int dy = up ? -40 : 40;
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * dy, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 10 * dy, 0));
        settle(100);
    }

    /** Writes a picture where the picker looks (the app's Pictures folder). */
    static void picture(String name) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** On the picker from started: taps the first n pictures, then 完成; hands the pick back. */
    static void pick(Activity from, int n) {
        Activity picker = launch(nextStarted(from));
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        for (int i = 0; i < n; i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        }
        click(findText(picker.getWindow().getDecorView(), "完成"));
        back(from, picker);
    }
}
