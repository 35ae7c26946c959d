package com.lannevan.tfwkpatients.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.AppTestSupport;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.utils.Constants;

import org.junit.After;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.Backend;
import in.srain.cube.views.ptr.PtrFrameLayout;

/** Plumbing for the order and records walks: screens, list rows, orders made as booking makes them. */
abstract class OrdersWalk extends AppTestSupport {

    /** ButterKnife lets one click through per looper turn (a static flag reset by a posted task): run it. */
    @After
    public void lastTurn() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in (dropping the sign-in's own start of the main screen) and opens the Me tab. */
    static MainActivity me() {
        MainActivity main = openMainSignedIn();
        main.findViewById(R.id.table_me).performClick();
        settle(200);
        while (nextStarted(main) != null) {
            continue;
        }
        return main;
    }

    /** Clicks v and builds the activity this starts. */
    static Activity open(Activity from, View v) {
        v.performClick();
        settle(100);
        return launch(nextStarted(from));
    }

    static Activity open(Activity from, int id) {
        return open(from, from.findViewById(id));
    }

    /** Lists ask 1 s after a refresh begins: let that time pass. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static <F extends Fragment> F tab(FragmentActivity a, Class<F> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        throw new AssertionError(c.getSimpleName());
    }

    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.online_guahao_order_recyclerview);
    }

    static View row(RecyclerView rv, String text) {
        View[] hit = new View[1];
        waitFor(() -> {
            later();
            return (hit[0] = find(rv, text)) != null;
        });
        return hit[0];
    }

    static View rowAt(RecyclerView rv, int i) {
        waitFor(() -> {
            later();
            layOut(rv);
            return rv.getChildCount() > i;
        });
        return rv.getChildAt(i);
    }

    /** Waits for the list's reload to come back without the row (the screen empties it before asking). */
    static void gone(RecyclerView rv, String text) {
        waitFor(() -> {
            later();
            return find(rv, text) == null && !((PtrFrameLayout) rv.getParent()).isRefreshing();
        });
    }

    static View find(RecyclerView rv, String text) {
        layOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (findText(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static void layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View content(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /** A live backend row: changing it is what the hospital's side does. */
    static JSONObject rowOf(String table, String key, Object val) {
        return Backend.state().one(table, key, val);
    }

    /** Calls the backend as the signed-in user, as the booking screens do; answers the data. */
    static Object api(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder("ch=1&token=" + Constants.token);
            for (int i = 0; i < kv.length; i += 2) {
                body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(out);
            }
            JSONObject env = JSON.parseObject(out.toString(StandardCharsets.UTF_8));
            if (env.getIntValue("code") != 0) {
                throw new AssertionError(path + ": " + env.getString("desc"));
            }
            return env.get("data");
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A pending registration of the default patient; answers the backend's order. */
    static JSONObject newRegistration() {
        String id = ((JSONObject) api("/api/regist/add", "patientId", "P1001", "branchId", "101", "branchName", "心血管内科",
                "doctorId", "D001", "doctorName", "王建国", "cost", "30.00", "registDate", "2030-01-02", "registHalf", "AM")).getString("id");
        return rowOf("orders", "id", id);
    }

    /** A pending image consultation with doctor D002; answers the backend's order. */
    static JSONObject newConsultation() {
        JSONObject v = (JSONObject) api("/api/visit/add", "patientId", "P1001", "doctorId", "D002", "visitType", "IMG_INQUIRY",
                "visitCost", "20.00", "illnessDesc", "胸闷三天", "buyMedicine", "要不要复查");
        return rowOf("orders", "id", v.getString("orderId"));
    }

    /** An outpatient-fee order for the given advices; answers the backend's order. */
    static JSONObject newFeeOrder(String adviceIds) {
        String id = ((JSONObject) api("/api/payment/add", "patientId", "P1001", "adviceIds", adviceIds,
                "branchId", "101", "branchName", "心血管内科")).getString("id");
        return rowOf("orders", "id", id);
    }
}
