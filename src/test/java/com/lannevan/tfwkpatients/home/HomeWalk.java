package com.lannevan.tfwkpatients.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.tfwkpatients.AppTestSupport;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.home.HomeFragment;

import java.time.Duration;

/** Plumbing for the home-area walks: the Home tab, list rows, pulling lists. */
abstract class HomeWalk extends AppTestSupport {

    static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
    }

    /** Clicks v and runs what it posted (ButterKnife takes the next click only after that). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks v and builds the activity that from starts. */
    static Activity open(Activity from, View v) {
        tap(v);
        settle(100);
        Intent next = nextStarted(from);
        assertNotNull("nothing started", next);
        return launch(next);
    }

    static Activity open(Activity from, int id) {
        return open(from, from.findViewById(id));
    }

    /** Drops the screens started so far (the start screens leave theirs behind). */
    static void forgetStarted(Activity a) {
        while (nextStarted(a) != null) {
            // drained
        }
    }

    /** The screen from started last, checked to be a c. */
    static Intent started(Activity from, Class<?> c) {
        Intent next = nextStarted(from);
        assertNotNull("nothing started", next);
        assertEquals(c.getName(), next.getComponent().getClassName());
        return next;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The row of rv showing text, once the list has it (the looper's clock moving on meanwhile). */
    static View row(RecyclerView rv, String text) {
        View[] hit = new View[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (hit[0] = find(rv, text)) != null;
        });
        return hit[0];
    }

    static void lay(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    /** The row of rv showing text now (the list laid out tall enough for all rows), or null. */
    static View find(RecyclerView rv, String text) {
        lay(rv, 1080, 6000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).getVisibility() == View.VISIBLE && findText(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Pulls the list of a pull-to-refresh layout by dy pixels: down (dy > 0) refreshes, up loads more. */
    static void pull(View refresh, int dy) {
        lay(refresh, 1080, 6000);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 3000, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 540, 3000 + dy * i / 10f, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 540, 3000 + dy, 0));
    }
}
