/*
 * Checks how a signed-in session ends and which pages open in the in-app WebView. Logout is
 * followed from the settings screen into the backend's token map and the app's static and stored
 * state. A dropped session is simulated by clearing the backend's tokens under a running app, so
 * the next authenticated request sends the user to login. The page tests compare each
 * WebviewActivity's title with the last URL its WebView loaded, read through Robolectric shadows.
 */
package com.lannevan.tfwkpatients.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.network.JsonFormatUtils;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.StartupPageActivity;
import com.lannevan.tfwkpatients.ui.activity.WebviewActivity;
import com.lannevan.tfwkpatients.ui.me.activity.SetActivity;
import com.lannevan.tfwkpatients.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** Logging out, a session the server no longer knows, and the web pages (settings, service, privacy links). */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AccountTestSupport {

    private static Fragment meTab(MainActivity main) {
        // Settles for 200 ms after switching tabs, so the Me fragment is attached before it is
        // looked up by its tag.
        click(main, R.id.table_me);
        settle(200);
        return main.getSupportFragmentManager().findFragmentByTag("MeFragment");
    }

    private static SetActivity settings(MainActivity main) {
        click(meTab(main).getView().findViewById(R.id.img_set));
        return (SetActivity) launch(expect(SetActivity.class, nextStarted(main)));
    }

    /**
     * Checks the four places a session lives. The stored user info may be empty or the literal
     * "null", and either passes.
     */
    private static void assertSignedOut() {
        assertTrue(TextUtils.isEmpty(Constants.token));
        assertNull(Constants.userInfo);
        assertEquals("", prefs("token"));
        assertTrue(prefs("userinfo").isEmpty() || prefs("userinfo").equals("null"));
    }

    @Test
    public void logOutDropsTheSessionOnBothSides() {
        MainActivity main = openMainSignedIn();
        // Kept so the test can check after logout that the backend no longer knows this token.
        String token = Constants.token;
        assertTrue(Backend.state().tokens.containsKey(token));
        SetActivity set = settings(main);
        click(set, R.id.txt_quit);
        // The settings screen finishes only once the logout has gone through.
        waitFor(set::isFinishing);
        assertTrue(ShadowToast.showedToast("注销成功"));
        // the login screen in a cleared task (a poll of the main screen may also meet the dropped token)
        Intent toLogin = null;
        // Drains every intent the settings screen started and keeps the last one that carries
        // FLAG_ACTIVITY_CLEAR_TASK.
        for (Intent i = nextStarted(set); i != null; i = nextStarted(set)) {
            toLogin = (i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 ? i : toLogin;
        }
        expect(LoginActivity.class, toLogin);
        // The logout removed the token on the server side as well.
        assertFalse(Backend.state().tokens.containsKey(token));
        assertSignedOut();

        // the app asks for login again
        LoginActivity login = (LoginActivity) launch(toLogin);
        // Backing out of login returns to the main screen, where the Me tab is still gated.
        click(login, R.id.back);
        MainActivity again = (MainActivity) launch(expect(MainActivity.class, nextStarted(login)));
        click(again, R.id.table_me);
        assertEquals("请登录后使用", toast());
        expect(LoginActivity.class, nextStarted(again));
    }

    @Test
    public void aSessionTheServerDroppedSendsTheUserToLogin() {
        MainActivity main = openMainSignedIn();
        // Waits until JsonFormatUtils reports a login, so the clearing below hits a session the
        // app treats as live.
        waitFor(() -> JsonFormatUtils.hasLogin);
        // With the map empty, the backend no longer accepts the app's token.
        Backend.state().tokens.clear();
        click(meTab(main).getView().findViewById(R.id.img_news));
        // Launches whatever the news button started; its request meets the dropped token, which
        // must start the login screen and show a toast.
        launch(nextStarted(main));
        started(LoginActivity.class);
        assertTrue(ShadowToast.showedToast("请重新登录"));
        assertSignedOut();
    }

    @Test
    public void settingsAndServicePagesOpenInTheWebView() {
        JSONObject service = Backend.state().t.getJSONObject("customerService");
        // With isPhone set to 0, the test expects the service entry to open the content URL as a
        // page.
        service.put("isPhone", 0);
        service.put("content", "https://kefu.example/chat");
        MainActivity main = openMainSignedIn();
        SetActivity set = settings(main);
        // Each title and URL pair matches the settings row at the same index in rows below.
        String[][] pages = {
                {"关于我们", "https://portal.example/api/h5/toAgree?type=7"},
                {"医院APP隐私政策", "https://portal.example/api/h5/toAgree?type=3"},
                {"医院APP服务协议", "https://portal.example/api/h5/toAgree?type=1"}};
        int[] rows = {R.id.llayout_about_us, R.id.llayout_provicy, R.id.llayout_service};
        for (int i = 0; i < rows.length; i++) {
            click(set, rows[i]);
            assertPage(launch(expect(WebviewActivity.class, nextStarted(set))), pages[i][0], pages[i][1]);
        }
        Fragment me = meTab(main);
        waitFor(() -> ReflectionHelpers.getField(me, "serviceBean") != null); // the service's reply; a tap before it does nothing
        click(me.getView().findViewById(R.id.llayout_customer_service));
        assertPage(launch(expect(WebviewActivity.class, nextStarted(main))), "在线客服", "https://kefu.example/chat");
    }

    @Test
    public void privacyPolicyLinksOpenInTheWebView() {
        StartupPageActivity startup = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        // The startup screen's dialog is a platform DialogFragment, so it is found through
        // getFragmentManager by the tag "dialog".
        DialogFragment dialog = (DialogFragment) startup.getFragmentManager().findFragmentByTag("dialog");
        TextView content = dialog.getDialog().findViewById(R.id.tv_content);
        // Collects every ClickableSpan in the dialog's text; each click must start one
        // WebviewActivity.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        Map<String, String> opened = new HashMap<>();
        for (ClickableSpan link : links) {
            link.onClick(content);
            Activity page = launch(expect(WebviewActivity.class, nextStarted(startup)));
            opened.put(((TextView) page.findViewById(R.id.txt_title)).getText().toString(),
                    shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
        Map<String, String> expected = new HashMap<>();
        expected.put("医院APP服务协议", "https://hospital.example/api/h5/toAgree?type=1");
        expected.put("医院APP隐私政策", "https://hospital.example/api/h5/toAgree?type=3");
        // The spans must open exactly these two title and URL pairs, in any order. A title
        // repeated across links would keep only its last URL.
        assertEquals(expected, opened);
    }

    /**
     * Compares the title view's text and the URL the WebView loaded last.
     */
    private static void assertPage(Activity page, String title, String url) {
        assertEquals(title, ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
