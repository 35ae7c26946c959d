/*
 * Checks what the app does with IM calls and offline push. A custom call message from the doctor
 * makes the app report the phone's location for the visit. Offline-push registration after IM
 * login depends on the reported phone manufacturer, and the push receivers either log the payload
 * or start the app. A tapped call push is handed to the call component once. The push token lives
 * in a private field of the TIMManager singleton; it is read by reflection and cleared before each
 * test, so a registration seen here always comes from the current test.
 */
package com.lannevan.tfwkpatients.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.aaid.HmsInstanceId;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.StartupPageActivity;
import com.tencent.CallEvent;
import com.tencent.ImInitFinish;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.liteav.trtcvideocalldemo.ui.LocationEvent;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/** The call location report, offline-push registration and the push receivers. */
@RunWith(RobolectricTestRunner.class)
public class PushAndCallTest extends ImTestBase {
    /**
     * Raw bytes, because deliverCustom takes the custom payload as bytes.
     */
    private static final byte[] CALL_START = "{\"action\":1,\"call_type\":2}".getBytes();

    @Before
    public void noPushToken() {
        // The singleton outlives each test in the process, so a token left by an earlier test
        // would make pushToken() non-null too early.
        ReflectionHelpers.setField(TIMManager.getInstance(), "offlinePushToken", null);
    }

    private static TIMOfflinePushToken pushToken() {
        return ReflectionHelpers.getField(TIMManager.getInstance(), "offlinePushToken");
    }

    @Test
    public void doctorCallReportsTheLocation() {
        // These are the coordinates and address the test expects back in the report; the finally
        // block clears them so later tests don't see them.
        System.setProperty("amap.latitude", "31.2304");
        System.setProperty("amap.longitude", "121.4737");
        System.setProperty("amap.address", "上海市黄浦区人民大道200号");
        // Location, audio and camera are granted up front so the call path can run without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        try {
            signedIn();
            IMCloud.deliverCustom(ME, VISIT, DOCTOR, "刘敏", CALL_START);
            waitFor(() -> !kept("imLocations", l -> VISIT.equals(l.getString("visitId"))).isEmpty());
            JSONObject loc = kept("imLocations", l -> VISIT.equals(l.getString("visitId"))).get(0);
            // The stored pair puts longitude first, then latitude.
            assertEquals("121.4737,31.2304", loc.getString("latitudeLongitude"));
            assertEquals("上海市黄浦区人民大道200号", loc.getString("detailedAddress"));
            // The report is tied to the signed-in seed user, id 1.
            assertEquals(1, loc.getIntValue("userId"));
        } finally {
            System.clearProperty("amap.latitude");
            System.clearProperty("amap.longitude");
            System.clearProperty("amap.address");
        }
    }

    @Test
    public void xiaomiPushRegisteredAfterImLoginAnnouncesTheLatestUnread() {
        ShadowBuild.setManufacturer("Xiaomi");
        // written to the user while the app was closed
        IMCloud.deliverText(ME, VISIT, DOCTOR, "刘敏", "第一条");
        IMCloud.deliverText(ME, VISIT, DOCTOR, "刘敏", "第二条");
        IMCloud.deliverText(ME, VISIT, DOCTOR, "刘敏", "第三条");
        signedIn();
        waitFor(() -> pushToken() != null);
        // Xiaomi registration uses business id 16604.
        assertEquals(16604L, pushToken().getBussid());
        waitFor(() -> notice() != null);
        assertEquals("刘敏:第三条", notice());
    }

    @Test
    public void huaweiPushRegisteredAfterImLoginAndReceiverLogs() throws Exception {
        ShadowBuild.setManufacturer("HUAWEI");
        signedIn();
        waitFor(() -> pushToken() != null);
        // Huawei registration uses business id 16575, and the token is the one HmsInstanceId
        // returns for the app id and "HCM".
        assertEquals(16575L, pushToken().getBussid());
        assertEquals(HmsInstanceId.getInstance(RuntimeEnvironment.getApplication()).getToken("104173701", "HCM"), pushToken().getToken());

        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is limited to the app's own package so only its receiver gets it; the ext
        // extra is what it logs.
        app.sendBroadcast(new Intent("com.huawei.android.push.intent.RECEIVE").setPackage(app.getPackageName()).putExtra("ext", "{\"k\":1}"));
        settle(50);
        // The receiver logs under tag "HwOfflineReveiver" with the prefix "onReceive content ->".
        assertTrue(ShadowLog.getLogsForTag("HwOfflineReveiver").stream().anyMatch(l -> l.msg.equals("onReceive content ->{\"k\":1}")));
    }

    @Test
    public void otherPhonesRegisterNoPushToken() {
        signedIn();
        // The default manufacturer matches neither push branch, so after 300 ms the token is still
        // unset.
        settle(300);
        assertNull(pushToken());
    }

    @Test
    public void xiaomiNotificationTapStartsTheAppIntoTheCall() {
        // Only sign-in is done, so the app has no main screen when the push is tapped.
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage msg = new MiPushMessage();
        // The call payload sits as an escaped JSON string inside entity.content, with the doctor
        // as sender.
        msg.setExtra(Collections.singletonMap("ext",
                "{\"entity\":{\"content\":\"{\\\"action\\\":1,\\\"call_type\\\":1}\",\"sender\":\"" + DOCTOR + "\"}}"));
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_CLICKED_MESSAGE, msg));
        settle(50);
        // Tapping the push starts the startup page, not the main screen.
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(StartupPageActivity.class.getName(), launch.getComponent().getClassName());
        StartupPageActivity startup = open(launch);
        // an incoming call skips the privacy dialog and the countdown
        Intent next = nextStarted(startup);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        keep(open(next));
        // after the IM login the call is handed to the call component
        waitFor(() -> callEvents.size() >= 2);
        assertTrue(callEvents.get(0) instanceof CallEvent);
        assertEquals(333, ((LocationEvent) callEvents.get(1)).type);
        // handed over once: a later IM start in this process rings nothing
        waitFor(() -> MainActivity.lunchMsg == null && MainActivity.lunchSender == null);
        int seen = callEvents.size();
        EventBus.getDefault().post(new ImInitFinish());
        settle(300);
        assertEquals(seen, callEvents.size());
    }
}
