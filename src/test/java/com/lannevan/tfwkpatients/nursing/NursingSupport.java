/*
 * Provides the shared helpers the nursing tests use to act as a user and keep in step with
 * Robolectric's paused main looper. click checks that the view is shown, clicks it and idles the
 * looper. exact and tapRow find views by their whole visible text. next and nextIntent drain the
 * app's queue of started activities until one of the wanted class appears, then next builds it.
 * addPhoto goes through the camera's result round trip. book and setStatus put orders into the
 * backend directly instead of through the screens.
 */
package com.lannevan.tfwkpatients.nursing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.AppTestSupport;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.hs.MainHSActivity;
import com.lannevan.tfwkpatients.utils.Constants;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/** Walking helpers shared by the nursing tests. */
abstract class NursingSupport extends AppTestSupport {

    /** ButterKnife ignores a click until the main looper has run once since the last one. */
    @After
    public void idleAfter() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View v) {
        // A test may only tap what a user could see.
        assertTrue(v.isShown());
        v.performClick();
        // Idling runs what the click posted and gives the looper the pass ButterKnife needs before
        // it accepts the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** A shown TextView whose whole text is s, or null. */
    static TextView exact(View v, String s) {
        // The whole text must match and the view must be shown; the search goes depth first and
        // returns the first hit.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = exact(((ViewGroup) v).getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the list row that holds the shown text s. */
    static void tapRow(Activity a, String s) {
        waitFor(() -> exact(root(a), s) != null);
        View v = exact(root(a), s);
        // Climbs from the text to the direct child of its RecyclerView, the item view that takes
        // the click.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        click(v);
        settle(50);
    }

    /** Waits until the app starts an activity of class c (skipping others) and builds it. */
    static Activity next(Class<? extends Activity> c) {
        return launch(nextIntent(c));
    }

    static Intent nextIntent(Class<?> c) {
        // A one-element array lets the lambda hand the found intent back out.
        Intent[] hit = new Intent[1];
        waitFor(() -> {
            // Each pass empties the queue, and intents for other classes are dropped along the
            // way.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Implicit intents, such as a dial intent, have no component and are skipped.
                if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) {
                    hit[0] = i;
                    return true;
                }
            }
            return false;
        });
        return hit[0];
    }

    /** Taps the last tile (the add tile) of a photo grid, takes a picture with the camera. */
    static void addPhoto(Activity a, int gridId) {
        RecyclerView rv = a.findViewById(gridId);
        // The add tile is the grid's last laid-out child.
        click(rv.getChildAt(rv.getChildCount() - 1));
        // Tapping the add tile opens a popup of picture sources.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(p.getContentView().findViewById(R.id.tv_picture));
        // The camera was started for a result; launching it and returning its result code and
        // intent to the page adds the picture.
        Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity camera = launch(req);
        shadowOf(a).receiveResult(req, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        settle(50);
    }

    /** Opens the nursing catalogue from Home's nursing entry, signed in. */
    static MainHSActivity openCatalogue() {
        MainActivity main = openMainSignedIn();
        // The nursing entry lives in HomeFragment's view.
        View hs = main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView().findViewById(R.id.bl_hs);
        waitFor(hs::isShown);
        click(hs);
        MainHSActivity cat = (MainHSActivity) next(MainHSActivity.class);
        // A service name on screen marks the first category as loaded.
        waitFor(() -> exact(root(cat), "上门打针") != null);
        return cat;
    }

    /** An order booked through the backend as the app books one; returns the stored order. */
    static JSONObject book(String projectId, String spec, String consumableIds, String cost, String payType) throws Exception {
        // A null spec leaves out its parameter, and null pack ids give isConsumable=0 with no ids.
        // For example, book("101", "101-1", null, "50.0", "7") sends
        // serviceProjectSpecification=101-1&isConsumable=0 and cost=totalAmount=50.0. The time,
        // name, address and notes are fixed; the detail test checks them.
        String body = "token=" + Constants.token + "&ch=1&serviceId=tfwk1111&serviceProjectId=" + projectId
                + (spec == null ? "" : "&serviceProjectSpecification=" + spec)
                + "&isConsumable=" + (consumableIds == null ? "0" : "1")
                + (consumableIds == null ? "" : "&consumableIds=" + consumableIds)
                + "&serviceTime=" + enc("2030-01-02 08:00-10:00") + "&userId=1&userName=" + enc("张三")
                + "&userPhone=13800000001&userAddress=" + enc("健康路8号") + "&patientInfo=" + enc("术后")
                + "&physicalCondition=" + enc("良好") + "&remark=" + enc("请带血压计")
                + "&physicalConditionUrls=" + enc(Backend.url() + "/img/a.png," + Backend.url() + "/img/b.png")
                + "&treatmentProof=" + enc(Backend.url() + "/img/c.png")
                + "&cost=" + cost + "&totalAmount=" + cost + "&paymentType=" + payType;
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(Backend.url() + "/api/hs/withsingle/insertHsWithSingle"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        // The reply's data is the new order number. Looking it up in the state returns the stored
        // object itself, which later edits change in place.
        String no = JSONObject.parseObject(r.body()).getString("data");
        JSONObject o = Backend.state().one("hsOrders", "orderNo", no);
        // The reply body is the failure message, so a refused booking shows the server's answer.
        assertNotNull(r.body(), o);
        return o;
    }

    /** Moves an order on as the nurse side would (accepted, serving, to be rated, done). */
    static void setStatus(JSONObject o, int status, String name) {
        // No request is made; the app sees the new status only when it fetches again.
        o.put("status", status);
        o.put("statusName", name);
    }

    static String enc(String s) {
        // UTF-8 keeps the Chinese field values intact in the form body.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
    static void assertShown(Activity a, String s) {
        waitFor(() -> findText(root(a), s) != null);
        assertTrue(findText(root(a), s).isShown());
    }
}
