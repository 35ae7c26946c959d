/*
 * Walks the Me-tab lists, which show 10 rows per page. It seeds the backend's collects,
 * evaluations and messages collections and opens each list from the Me page or the home header.
 * Pulling up at the end loads the next page and pulling down at the top refreshes. Opening an
 * unread system message shows its text, marks it read on the server and clears its dot. After the
 * main screen is paused and resumed, the home badge hides too.
 */
package com.lannevan.tfwkpatients.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** Jobs 6 and 9: my collection, my evaluations, system messages (lists, refresh, load more, read). */
@RunWith(RobolectricTestRunner.class)
public class ListsTest extends MeWalk {

    @Test
    public void collectionLoadsMoreOnPullUp() {
        for (int i = 0; i < 12; i++) {
            // Twelve collects point at news ids 1 to 6 twice: i % 6 + 1 gives 1 for i = 0 and
            // again for i = 6.
            Backend.state().arr("collects").add(new JSONObject().fluentPut("id", i + 1).fluentPut("userId", 1)
                    .fluentPut("newsId", String.valueOf(i % 6 + 1)));
        }
        MainActivity main = me();
        Activity list = open(main, meView(main, R.id.llayout_my_collection));
        RecyclerView rv = list.findViewById(R.id.my_collection_recyclerview);
        row(rv, "医保报销须知");
        // The first page holds 10 of the 12.
        assertEquals(10, count(rv));
        pull(list.findViewById(R.id.ptrClassicFrameLayout), rv, true);
        // later() runs in each round because the list sends its request 1 s after the pull.
        waitFor(() -> { later(); return count(rv) == 12; });
    }

    @Test
    public void evaluationsShowAndRefresh() {
        // The second seed user is the one with evaluations.
        MainActivity main = (MainActivity) signIn("13800000002").get();
        click(main, R.id.table_me);
        Activity list = open(main, meView(main, R.id.llayout_evaluation));
        RecyclerView rv = list.findViewById(R.id.my_evaluation_recyclerview);
        View row = row(rv, "No：G20240003");
        assertNotNull(findText(row, "医生：刘敏"));
        assertNotNull(findText(row, "就诊人：李四"));
        assertNotNull(findText(row, "图文问诊"));
        // Four stars selected and the fifth not gives a rating of 4.
        assertTrue(row.findViewById(R.id.star_4).isSelected());
        assertFalse(row.findViewById(R.id.star_5).isSelected());
        assertEquals(3, count(rv));

        // A copy of evaluation 3, with id 4, dated 2099 so it is the newest, and with its own
        // order number.
        Backend.state().arr("evaluations").add(Backend.state().one("evaluations", "id", 3).clone().fluentPut("id", 4)
                .fluentPut("createTime", "2099-01-01 08:00:00").fluentPut("orderInfo", new JSONObject().fluentPut("orderNo", "G20240004")));
        // A downward pull at the top refreshes the list and brings in the new row.
        pull(list.findViewById(R.id.ptrClassicFrameLayout), rv, false);
        row(rv, "No：G20240004");
        assertEquals(4, count(rv));
    }

    @Test
    public void messagesLoadMoreAndReadingOneMarksItForHomeToo() {
        for (int i = 1; i <= 10; i++) {
            // Ten already-read messages, so the unread count stays at the one seed message.
            Backend.state().arr("messages").add(new JSONObject().fluentPut("id", 100 + i).fluentPut("userId", 1)
                    .fluentPut("content", "旧消息" + i).fluentPut("createtime", "2020-01-" + (10 + i) + " 08:00:00").fluentPut("isread", 1));
        }
        ActivityController<Activity> ctl = signIn(PHONE);
        MainActivity main = (MainActivity) ctl.get();
        waitFor(() -> main.findViewById(R.id.tv_unread_1).isShown());
        // The home badge counts that one unread message.
        assertEquals("1", text(main, R.id.tv_unread_1));
        Activity list = open(main, R.id.view_msg_head);
        RecyclerView rv = list.findViewById(R.id.rv_main);
        View unread = row(rv, "您的挂号订单已完成");
        assertTrue(unread.findViewById(R.id.view_unread).isShown());
        assertFalse(row(rv, "系统将于本周日").findViewById(R.id.view_unread).isShown());
        // The first page holds 10 of the 12 messages.
        assertEquals(10, count(rv));
        pull(list.findViewById(R.id.refreshLayout), rv, true);
        waitFor(() -> { later(); return count(rv) == 12; });

        // Scrolled back to the top so the unread row is bound again.
        rv.scrollToPosition(0);
        Activity detail = open(list, row(rv, "您的挂号订单已完成"));
        assertEquals("您的挂号订单已完成，欢迎对医生进行评价。", text(detail, R.id.tv_content));
        // Opening the detail marks message 1 read on the server.
        waitFor(() -> Backend.state().one("messages", "id", 1).getIntValue("isread") == 1);
        assertFalse(row(rv, "您的挂号订单已完成").findViewById(R.id.view_unread).isShown());
        // Pausing and resuming the main screen makes it re-read the unread count, which is now
        // zero, so the badge hides.
        ctl.pause().resume();
        waitFor(() -> !main.findViewById(R.id.tv_unread_1).isShown());
        // the Me page opens the same list
        click(main, R.id.table_me);
        // The Me page's news icon opens the same activity class as the home header.
        assertEquals(list.getClass().getName(), open(main, meView(main, R.id.img_news)).getClass().getName());
    }
}
