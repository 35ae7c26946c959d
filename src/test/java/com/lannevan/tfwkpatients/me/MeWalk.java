package com.lannevan.tfwkpatients.me;

import static org.junit.Assert.assertNotNull;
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** Plumbing for the Me-tab walks: the tab, screens it opens, results, dialogs, lists, pictures. */
@Config(qualifiers = "w400dp-h1400dp")
abstract class MeWalk extends AppTestSupport {

    /** Signs in and opens the Me tab; returns the main screen. */
    static MainActivity me() {
        MainActivity main = openMainSignedIn();
        main.findViewById(R.id.table_me).performClick();
        settle(200);
        return main;
    }

    /** Logs in as phone through the login screen (SMS code from the backend), then starts the app; keeps its controller. */
    static ActivityController<Activity> signIn(String phone) throws Exception {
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
        ActivityController<Activity> main = start(nextStarted(startup));
        settle(200);
        return main;
    }

    /** Drags the content of a pull layout (Ptr / SmartRefresh stand-ins): up from its end = load more, down from its top = refresh. */
    static void pull(View frame, RecyclerView list, boolean up) {
        list.scrollToPosition(up ? list.getAdapter().getItemCount() - 1 : 0);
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

    static View meView(MainActivity main, int id) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("MeFragment");
        return f.getView().findViewById(id);
    }

    /** Clicks, then lets the click's follow-ups run (ButterKnife takes a next click only after that). */
    static void click(View v) {
        v.performClick();
        settle(100);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks v (a view of from or of one of its fragments) and builds the screen it starts. */
    static Activity open(Activity from, View v) {
        click(v);
        Intent next = nextStarted(from);
        assertNotNull("nothing started", next);
        return launch(next);
    }

    static Activity open(Activity from, int id) {
        return open(from, from.findViewById(id));
    }

    /** Hands child's result back to from, as the system does when child finishes. */
    static void back(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle(100);
    }

    /** Builds the screen an intent names and keeps its controller (to pause / resume it later). */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> ctl = (ActivityController<Activity>) Robolectric.buildActivity(c, intent).setup();
        settle(100);
        return ctl;
    }

    /** The text of the latest toast, plain or with a custom view (ToastView). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() != null) {
            return ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with text s. */
    static void waitToast(String s) {
        try {
            waitFor(() -> s.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + s + ", last was " + toast());
        }
    }

    /** The list row (direct child of its RecyclerView) holding v. */
    static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Ptr lists ask 1 s after a refresh starts. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Waits (advancing list delays) until the list shows a row with text. */
    static View row(View list, String text) {
        View[] hit = new View[1];
        waitFor(() -> {
            later();
            hit[0] = findText(list, text);
            return hit[0] != null;
        });
        return hit[0];
    }

    /** Clicks the shown view with the given text in the newest showing dialog that has one. */
    static void clickInDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            View v = d.isShowing() ? exact(d.getWindow().getDecorView(), text) : null;
            if (v != null) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no dialog showing " + text);
    }

    /** The shown TextView whose whole text is s, or null. */
    static TextView exact(View root, String s) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(s) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = exact(g.getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Writes a picture where the picker looks (the app's Pictures folder). */
    static File picture(String name) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** In the picker screen from started: taps the first n pictures, then 完成; hands the pick back. */
    static void pick(Activity from, int n) {
        Activity picker = launch(nextStarted(from));
        GridView grid = findGrid(picker.getWindow().getDecorView());
        for (int i = 0; i < n; i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        }
        findText(picker.getWindow().getDecorView(), "完成").performClick();
        back(from, picker);
    }

    private static GridView findGrid(View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                GridView r = findGrid(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}
