/*
 * Drives the app from its launcher entry to the first screen after the splash, and reports what a
 * user would see there. launch resolves the LAUNCHER activity, taps agree on the privacy dialog if
 * one is showing, waits for the next activity start and launches it, then runs the looper so
 * backend replies get drawn. dump prints the visible texts as an indented tree, and the decor view
 * is drawn into target/screen.png.
 */
package com.lannevan.tfwkpatients;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The start command (README): starts the in-memory backend, launches the LAUNCHER activity as a
 * user would, agrees to the privacy dialog, follows the countdown to the main screen, prints what
 * it shows and writes target/screen.png. AppTestSupport puts in the host's stand-ins (the WeChat
 * app). Outside surefire's default includes:
 * mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestSupport {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The intent is limited to this package, so only the app's own launcher entries match; the
        // first match is the one started.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String cls = launchers.get(0).activityInfo.name;
        System.out.println("=== backend " + backend.Backend.url() + ", launching " + cls);
        Activity start = launch(main.setClassName(RuntimeEnvironment.getApplication(), cls));
        // Null when the start screen showed no privacy dialog under this tag; the agree tap is
        // then skipped.
        DialogFragment privacy = (DialogFragment) start.getFragmentManager().findFragmentByTag("dialog");
        if (privacy != null) {
            dump(privacy.getDialog().getWindow().getDecorView(), 1);
            privacy.getDialog().findViewById(R.id.tv_agree).performClick();
        }
        // The splash starts its next activity only after the countdown or the agree tap, and
        // backend replies arrive from other threads, so this polls instead of checking once.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Activity screen = launch(shadowOf(start).getNextStartedActivity());
        // Gives the main screen time for its requests and delayed posts to land before the dump
        // and the screenshot.
        settle(1500);
        System.out.println("=== " + screen.getClass().getName());
        dump(screen.getWindow().getDecorView(), 1);
        View root = screen.getWindow().getDecorView();
        // Uses the decor view's laid-out size; the NATIVE graphics mode makes the drawing produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("=== screenshot " + out.getAbsolutePath());
    }

    private static void dump(View v, int depth) {
        // A hidden view's children are skipped with it, so only on-screen text is printed.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            StringBuilder pad = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                pad.append("  ");
            }
            System.out.println(pad + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), depth + 1);
            }
        }
    }
}
