/*
 * Drives the patient app's instant-messaging flows end to end under Robolectric. Each test injects
 * messages through IMCloud, then watches what the app does with them: the home badge and notice
 * text, the system notification, the message centre list, the chat screen, and the records it
 * sends to the backend. Tests move between screens by clicking and then opening the next started
 * intent. Asynchronous IM and server work is awaited with waitFor rather than fixed sleeps. Stored
 * server records are read back with kept, by collection name and a predicate, and IM history is
 * read by conversation id.
 */
package com.lannevan.tfwkpatients.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.chat.ChatActivity;
import com.lannevan.tfwkpatients.ui.chat.FriendProfileActivity;
import com.lannevan.tfwkpatients.ui.msg.MessageActivity;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** IM login at start, new-message notices, the message centre and its badges. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest extends ImTestBase {

    @Test
    public void loginAtStartThenNoticeAndNotificationOpenMessageCentre() {
        // A fresh sign-in has no IM messages yet, so the unread badge starts hidden.
        MainActivity main = signedIn();
        TextView badge = main.findViewById(R.id.tv_unread);
        assertEquals(View.GONE, badge.getVisibility());

        // The notice that follows is built as the sender's name, a colon, then the text, e.g.
        // "刘敏:请按时服药".
        IMCloud.deliverText(ME, VISIT, DOCTOR, "刘敏", "请按时服药");
        waitFor(() -> "刘敏:请按时服药".equals(notice()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        // One delivered message gives an unread count of "1".
        assertEquals("1", badge.getText().toString());
        assertEquals("您有最新的消息，请及时查看！", ((TextView) main.findViewById(R.id.tv_msg)).getText().toString());

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The new-message notification is looked up under id 1, with the sender's name as title
        // and the text as body.
        Notification n = shadowOf(nm).getNotification(1);
        assertNotNull(n);
        assertEquals("刘敏", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("请按时服药", n.extras.getString(Notification.EXTRA_TEXT));
        // The notification's saved content intent is replayed to open the message centre, which
        // then lists the conversation's latest text.
        MessageActivity centre = open(shadowOf(n.contentIntent).getSavedIntent());
        assertNotNull(findText(centre.getWindow().getDecorView(), "请按时服药"));
    }

    @Test
    public void homeMessageCentreOpensDoctorChat() {
        MainActivity main = signedIn();
        IMCloud.deliverText(ME, VISIT, DOCTOR, "刘敏", "今天感觉如何");
        // A custom message in the same visit conversation counts as a second unread, so the badge
        // below waits for "2"; the chat draws it further down.
        IMCloud.deliverCustom(ME, VISIT, DOCTOR, "刘敏", "{\"action\":5,\"call_type\":1}".getBytes());
        waitFor(() -> "2".equals(((TextView) main.findViewById(R.id.tv_unread)).getText().toString()));

        main.findViewById(R.id.view_msg).performClick();
        MessageActivity centre = open(nextStarted(main));
        // The visit conversation is the only one, so it is row 0 of the list.
        row(list(centre.findViewById(R.id.conversation_layout)), 0).performClick();
        ChatActivity chatScreen = open(nextStarted(centre));
        ChatLayout chat = chatScreen.findViewById(R.id.chat_layout);
        // the visit's doctor panel, from /api/visit/getVisitByVisitId
        waitFor(() -> "心慌怎么办".equals(chat.getTvJibing1().getText().toString()));
        // The doctor panel stays collapsed until this toggle is tapped; the field checks below
        // need it shown.
        chat.getTvOpen().performClick();
        assertTrue(chat.getViewOpen().isShown());
        assertEquals("刘敏", chat.getTvName().getText().toString());
        assertEquals("副主任医师", chat.getTvZhicheng().getText().toString());
        assertEquals("近一周偶有心慌", chat.getTvBingqing().getText().toString());
        // follow the doctor
        assertTrue(chat.getViewFollow().isShown());
        chat.getViewFollow().performClick();
        waitFor(() -> chat.getTvUnfollow().isShown());
        // Exactly one follow record is kept for this doctor and user 1.
        assertEquals(1, kept("follows", f -> DOCTOR.equals(f.getString("doctorId")) && f.getIntValue("userId") == 1).size());

        // the call message is drawn by CustomMsgUIController
        RecyclerView messages = chat.getMessageLayout();
        // Index 1 is the doctor's text and index 2 is the custom message, rendered as readable
        // call text instead of raw JSON.
        assertNotNull(findText(row(messages, 2), "语音通话结束"));
        // sending: kept by IM and reported to the server for the visit
        ((EditText) chat.getInputLayout().getChildAt(0)).setText("好多了，谢谢医生");
        chat.getInputLayout().getChildAt(1).performClick();
        // The report reaches the server asynchronously, so wait for a record keyed by the visit
        // before reading it.
        waitFor(() -> !kept("imMessages", m -> VISIT.equals(m.getString("visitId"))).isEmpty());
        JSONObject saved = kept("imMessages", m -> VISIT.equals(m.getString("visitId"))).get(0);
        assertEquals("1", saved.getString("type"));
        assertTrue(saved.getString("content").contains("好多了，谢谢医生"));
        // The sent text is the last entry in the visit's group conversation, after the doctor's
        // two messages.
        List<V2TIMMessage> history = IMCloud.getMessages(IMCloud.groupConversationId(VISIT));
        assertEquals("好多了，谢谢医生", history.get(history.size() - 1).getTextElem().getText());

        // the doctor's avatar opens his profile
        View avatar = ((ViewGroup) ((ViewGroup) row(messages, 1)).getChildAt(1)).getChildAt(0);
        avatar.performClick();
        FriendProfileActivity profile = open(nextStarted(chatScreen));
        waitFor(() -> "刘敏".equals(((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString()));

        // read now: the Home badge goes
        assertEquals(View.GONE, main.findViewById(R.id.tv_unread).getVisibility());
    }

    @Test
    public void nursingScreenBadgeFollowsAndOpensMessageCentre() {
        // The nursing screen is opened from the home tile and has its own badge, tv_unread_1.
        MainActivity main = signedIn();
        main.findViewById(R.id.bl_hs).performClick();
        Activity nursing = open(nextStarted(main));
        View badge = nursing.findViewById(R.id.tv_unread_1);
        assertEquals(View.GONE, badge.getVisibility());
        // A null visit makes this a one-to-one message from HS900 instead of a visit group
        // message.
        IMCloud.deliverText(ME, null, "HS900", "护士王", "明天上午到");
        waitFor(() -> badge.getVisibility() == View.VISIBLE);

        // The header message view on the nursing screen opens the same message centre, which shows
        // the sender name and the text.
        nursing.findViewById(R.id.view_msg_head).performClick();
        MessageActivity centre = open(nextStarted(nursing));
        assertNotNull(findText(centre.getWindow().getDecorView(), "护士王"));
        assertNotNull(findText(centre.getWindow().getDecorView(), "明天上午到"));
    }

    @Test
    public void nurseChatFromNursingOrder() {
        // a nurse has taken the user's order and is serving it (status 3)
        Backend.state().arr("hsOrders").add(new JSONObject(new HashMap<>(Map.of(
                "id", "900", "orderNo", "HS900", "userId", 1, "status", 3, "statusName", "服务中",
                "serviceName", "上门打针", "cost", "100.00", "pickSingleId", "HS900", "paymentType", "7",
                "serviceProjectId", "1"))));
        // The seeded order must exist before sign-in so that the orders list loads it with its
        // contact button.
        MainActivity main = signedIn();
        main.findViewById(R.id.table_me).performClick();
        main.findViewById(R.id.hs_to_be_completed).performClick();
        FragmentActivity orders = open(nextStarted(main));
        // waitForText returns the button once the order list has loaded.
        TextView contact = waitForText(orders, "联系护士");
        contact.performClick();
        ChatActivity chatScreen = open(nextStarted(orders));
        ChatLayout chat = chatScreen.findViewById(R.id.chat_layout);
        // A nurse chat has no visit, so the doctor info panel stays hidden.
        assertEquals(View.GONE, chat.getViewInfo().getVisibility());

        ((EditText) chat.getInputLayout().getChildAt(0)).setText("请问几点到");
        chat.getInputLayout().getChildAt(1).performClick();
        // The report for a nurse chat carries the order's number HS900 in its visitId field.
        waitFor(() -> !kept("imMessages", m -> "HS900".equals(m.getString("visitId"))).isEmpty());
        // A nurse chat is one-to-one, so the sent text is the first message of the c2c
        // conversation with HS900.
        assertEquals("请问几点到", IMCloud.getMessages(IMCloud.c2cConversationId("HS900")).get(0).getTextElem().getText());
        // the nurse's answer shows in the open chat, without a notice
        IMCloud.deliverText(ME, null, "HS900", "护士王", "十点到");
        // Waiting for three items puts the nurse's answer at index 2.
        waitFor(() -> chat.getMessageLayout().getAdapter().getItemCount() == 3);
        assertNotNull(findText(row(chat.getMessageLayout(), 2), "十点到"));
        // The message arrives in the chat that is open, so no notice is raised for it.
        assertNull(notice());
    }

    @Test
    public void mainScreenAddsFriend43AndChatsWithHim() {
        // The main screen shows both the send and the add button for this user.
        MainActivity main = signedIn();
        assertTrue(main.findViewById(R.id.btn_send).isShown() && main.findViewById(R.id.btn_add).isShown());
        main.findViewById(R.id.btn_send).performClick();
        ChatActivity chatScreen = open(nextStarted(main));
        ChatLayout chat = chatScreen.findViewById(R.id.chat_layout);
        ((EditText) chat.getInputLayout().getChildAt(0)).setText("你好");
        chat.getInputLayout().getChildAt(1).performClick();
        // The chat opened by btn_send is the one-to-one conversation with "43", so the typed text
        // is its only message.
        waitFor(() -> IMCloud.getMessages(IMCloud.c2cConversationId("43")).size() == 1);
        // the title bar's right button opens the profile of "43"
        findText(chat.getTitleBar(), "资料").performClick();
        FriendProfileActivity profile = open(nextStarted(chatScreen));
        assertEquals("ID：43", ((TextView) profile.findViewById(R.id.tv_user_id)).getText().toString());

        // Adding the friend ends with the main screen finishing and a "成功" toast.
        main.findViewById(R.id.btn_add).performClick();
        waitFor(main::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // A second add for the same user is refused with the "already a friend" toast.
        main.findViewById(R.id.btn_add).performClick();
        waitFor(() -> "对方已是您的好友".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void imLoginRetriedUntilTheServerAnswers() {
        // The login info is kept so it can be put back later; without it, the IM login at start
        // fails.
        Object im = Backend.state().t.remove("im"); // IM login info unavailable for now
        keep(openMainSignedIn());
        // 1.5 s is long enough for the first attempt to fail, yet no login user is set and the
        // imLogin flag stays false.
        settle(1500);
        assertNull(IMCloud.getLoginUser());
        assertFalse(MainActivity.imLogin);
        Backend.state().t.put("im", im);
        long restored = System.currentTimeMillis();
        // Once the info is back, a retry logs in as ME and sets MainActivity.imLogin.
        waitFor(() -> ME.equals(IMCloud.getLoginUser()) && MainActivity.imLogin);
        // retries already scheduled (5 s after each failure) run now, not in the next test
        settle(Math.max(0, restored + 5500 - System.currentTimeMillis()));
    }

    @Test
    public void messageCentreLogsInToImItselfBeforeTheApp() {
        // The message is delivered before sign-in, so it is only waiting on the IM side when the
        // centre opens.
        IMCloud.deliverText(ME, VISIT, DOCTOR, "刘敏", "复诊记得带病历");
        signIn();
        // as from the message notification, before the main screen has logged IM in
        MessageActivity centre = open(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        waitForText(centre, "复诊记得带病历");
        assertEquals(ME, IMCloud.getLoginUser());
    }

    @Test
    public void noticeFromTheSystemAccountIsLabelled() {
        signedIn();
        // The sender id "administrator" is labelled "系统消息" in the notice instead of by its name.
        IMCloud.deliverText(ME, null, "administrator", "administrator", "您的预约已成功");
        waitFor(() -> "系统消息:您的预约已成功".equals(notice()));
    }
}
