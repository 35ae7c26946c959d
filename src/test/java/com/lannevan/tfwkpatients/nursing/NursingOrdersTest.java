/*
 * Drives the list of a user's nursing orders and an order's detail page. Orders are made with
 * book(), which posts to the backend as the app does. setStatus then moves them on by editing the
 * stored JSON in place, so the app sees the change only on its next request. openOrders enters the
 * list from the Me tab. rows() finds a tab's fragment by its orderStatus argument and waits until
 * it holds the expected count. cell and cells read a row's views. Each test puts the signed-in
 * main activity into main before calling openOrders, which reads it.
 */
package com.lannevan.tfwkpatients.nursing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.ServiceRequestBean;
import com.lannevan.tfwkpatients.ui.ImagePagerUI;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.chat.ChatActivity;
import com.lannevan.tfwkpatients.ui.hs.ServiceHSDetailActivity;
import com.lannevan.tfwkpatients.ui.hs.ServiceOrderListHSActivity;
import com.lannevan.tfwkpatients.ui.hs.ServicePayOneActivity;
import com.lannevan.tfwkpatients.ui.hs.ServiceYYActivity;
import com.lannevan.tfwkpatients.ui.hs.order.AllOrderHSFragment;
import com.lannevan.tfwkpatients.ui.hs.order.ServiceOrderCommentActivity;
import com.lannevan.tfwkpatients.ui.hs.order.ServiceOrderDetailActivity;
import com.lannevan.tfwkpatients.wxapi.WXPayEntryActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

/** Jobs 4–5: my nursing orders by status, their actions, and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class NursingOrdersTest extends NursingSupport {

    /**
     * Set at the start of each test and read by openOrders to reach the Me tab.
     */
    private MainActivity main;

    /** Me page → one of the nursing-order entries; the lists load one second after resuming. */
    private Activity openOrders(int entry) {
        // Switches main to the Me tab so MeFragment's view holds the order entries.
        click(main, R.id.table_me);
        View v = main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView().findViewById(entry);
        waitFor(v::isShown);
        click(v);
        Activity list = next(ServiceOrderListHSActivity.class);
        // 1100 ms clears the one-second delay with room to spare, so the tab lists have started
        // loading when this returns.
        later(1100);
        return list;
    }

    private static void later(long ms) {
        // Unlike idle(), idleFor moves the paused main looper's clock forward and so runs messages
        // posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The list of the tab with the given status filter, once it holds n orders. */
    private static RecyclerView rows(Activity list, int status, int n) {
        for (Fragment f : ((ServiceOrderListHSActivity) list).getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by their orderStatus argument: 0 for all orders, then 1 unpaid,
            // 2 awaiting a nurse, 3 accepted, 4 in service, 6 to be rated, 7 done.
            if (f instanceof AllOrderHSFragment && f.getArguments().getInt("orderStatus") == status) {
                RecyclerView rv = f.getView().findViewById(R.id.online_guahao_order_recyclerview);
                // Waiting for laid-out children as well as the adapter count lets
                // findViewHolderForAdapterPosition return holders for the visible rows.
                waitFor(() -> rv.getAdapter().getItemCount() == n && rv.getChildCount() > 0);
                return rv;
            }
        }
        // No fragment with that status means the list has no such tab.
        throw new AssertionError("no tab " + status);
    }

    private static View cell(RecyclerView rv, int row, int id) {
        // Only rows that are laid out have a holder, so the row must be on screen.
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** The texts of a row's views, joined by "|". */
    private static String cells(RecyclerView rv, int row, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            // No separator goes before the first text; ids tv7 and tv8 on an unpaid row give
            // "去支付|取消订单".
            b.append(b.length() == 0 ? "" : "|").append(((TextView) cell(rv, row, id)).getText());
        }
        return b.toString();
    }

    private static void drag(View frame, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = frame.getWidth() / 2f;
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves split the drag evenly: from 900 to 100, move i lands at 900 − 80·i, so the
            // first is at 820 and the tenth at 100.
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
        // The pull's reply is awaited by moving the clock on past the list's one-second delay.
        later(1100);
    }

    @Test
    public void listByStatusWithRefreshAndLoadMore() throws Exception {
        main = openMainSignedIn();
        // Eleven unpaid orders plus the finished one below make twelve, more than the ten a page
        // holds.
        for (int i = 0; i < 11; i++) {
            book("101", "101-1", null, "50.0", "7");
        }
        JSONObject done = book("102", "102-4", "2", "165.0", "7");
        setStatus(done, 7, "已完成");
        Activity list = openOrders(R.id.hs_completed);
        // The completed entry opens the list on its fifth tab, index 4.
        assertEquals(4, ((ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView doneRows = rows(list, 7, 1);
        assertEquals("No." + done.getString("orderNo") + "|已完成|伤口换药|规格：大,周末|¥165.00|再来一单|联系客服",
                cells(doneRows, 0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv6, R.id.tv7, R.id.tv8));
        // The unpaid tab shows a full first page of ten out of the eleven.
        assertEquals("去支付|取消订单", cells(rows(list, 1, 10), 0, R.id.tv7, R.id.tv8));

        // all orders, ten a page: pull up at the end for the next page
        click((View) exact(root(list), "全部").getParent());
        RecyclerView all = rows(list, 0, 10);
        View frame = (View) all.getParent();
        all.scrollToPosition(9);
        settle(50);
        // A pull up from 90% to 10% of the frame's height at the last row loads page two, bringing
        // all twelve orders.
        drag(frame, frame.getHeight() * 0.9f, frame.getHeight() * 0.1f);
        waitFor(() -> all.getAdapter().getItemCount() == 12);

        // pull down at the top starts over from page one
        JSONObject latest = book("201", null, null, "150.0", "8");
        all.scrollToPosition(0);
        settle(50);
        drag(frame, frame.getHeight() * 0.1f, frame.getHeight() * 0.9f);
        // Back to ten rows means the list restarted at page one, and the newest order heads it.
        waitFor(() -> all.getAdapter().getItemCount() == 10
                && ("No." + latest.getString("orderNo")).equals(cells(all, 0, R.id.tv1)));
    }

    @Test
    public void payAnUnpaidOrderFromListAndDetail() throws Exception {
        main = openMainSignedIn();
        JSONObject wx = book("101", "101-1", null, "50.0", "7");
        JSONObject ali = book("101", "101-3", null, "135.0", "8");
        Activity list = openOrders(R.id.hs_to_be_pay);
        RecyclerView rv = rows(list, 1, 2);
        // Row 1 is wx: the list puts the newest order first, and ali was booked after it.
        click(cell(rv, 1, R.id.tv7));
        // WeChat's stand-in answers unpaid
        Activity pay = next(WXPayEntryActivity.class);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing() && wx.getString("prepayId").startsWith("wx"));
        // A failed payment leaves the order unpaid on the server.
        assertEquals(1, wx.getIntValue("status"));

        // Row 0 is ali, booked with paymentType 8.
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = next(ServiceOrderDetailActivity.class);
        waitFor(() -> "去支付".equals(text(detail, R.id.tv7)));
        // The earlier 支付失败 toast is cleared so the wait below can only match the Alipay reply.
        ShadowToast.reset();
        click(detail, R.id.tv7);
        // Alipay's stand-in answers unpaid too; the detail stays
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        assertEquals(1, ali.getIntValue("status"));
    }

    @Test
    public void cancelFromListAndRefusedCancelOfAStaleRow() throws Exception {
        main = openMainSignedIn();
        JSONObject a = book("101", "101-1", null, "50.0", "7");
        JSONObject b = book("101", "101-1", null, "50.0", "7");
        setStatus(b, 2, "待接单");
        Activity list = openOrders(R.id.hs_all_order);
        RecyclerView rv = rows(list, 0, 2);
        // An order awaiting a nurse offers customer service and cancelling.
        assertEquals("联系客服|取消订单", cells(rv, 0, R.id.tv7, R.id.tv8));

        // a nurse takes order b meanwhile: the server refuses its cancel
        setStatus(b, 3, "已接单");
        click(cell(rv, 0, R.id.tv8));
        waitFor(() -> "订单当前状态不可取消".equals(ShadowToast.getTextOfLatestToast()));

        // Row 1 is a, still unpaid, so its cancel goes through and sets status 5.
        click(cell(rv, 1, R.id.tv8));
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, a.getIntValue("status"));
        waitFor(() -> "已取消".equals(cells(rv, 1, R.id.tv2)));
        assertEquals(View.GONE, cell(rv, 1, R.id.tv8).getVisibility());
        // The list reload that follows the cancel brings row 0's accepted status and its buttons.
        assertEquals("已接单|联系护士|联系客服", cells(rv, 0, R.id.tv2, R.id.tv7, R.id.tv8));
    }

    @Test
    public void contactTheNurseAndCustomerService() throws Exception {
        main = openMainSignedIn();
        JSONObject o = book("101", "101-1", null, "50.0", "7");
        setStatus(o, 4, "服务中");
        Activity list = openOrders(R.id.hs_to_be_completed);
        RecyclerView rv = rows(list, 3, 1);

        click(cell(rv, 0, R.id.tv7));
        // The chat opens with the order's pickSingleId as the chat id.
        ChatInfo chat = (ChatInfo) nextIntent(ChatActivity.class).getSerializableExtra("CHAT_INFO");
        assertEquals(o.getString("pickSingleId") + "|咨询|true", chat.getId() + "|" + chat.getChatName() + "|" + chat.isHs());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(cell(rv, 0, R.id.tv8));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("拨打客服电话：400-800-1234", shadowOf(dialog).getMessage().toString());
        // The dialog's positive button starts a dial intent with a tel: URI.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:400-800-1234", dial.getAction() + " " + dial.getDataString());
    }

    @Test
    public void commentAnOrderAndTheListFollows() throws Exception {
        main = openMainSignedIn();
        JSONObject o = book("101", "101-1", null, "50.0", "7");
        setStatus(o, 6, "待评价");
        Activity list = openOrders(R.id.hs_all_order);
        RecyclerView rv = rows(list, 0, 1);
        click(cell(rv, 0, R.id.tv7));
        Activity comment = next(ServiceOrderCommentActivity.class);
        // The comment page names the service and its spec.
        assertEquals("上门打针 规格：单次", text(comment, R.id.tv3) + " " + text(comment, R.id.tv4));
        // Submitting with no text is refused.
        click(comment, R.id.tv_more);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        View star = comment.findViewById(R.id.star);
        long t = SystemClock.uptimeMillis();
        // A touch at 70% of the star bar's width is read as a score of 4, as the stored evaluation
        // checks below.
        star.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, star.getWidth() * 0.7f, 5, 0));
        star.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, star.getWidth() * 0.7f, 5, 0));
        ((EditText) comment.findViewById(R.id.et_pingjia)).setText("准时，很耐心");
        click(comment, R.id.tv_more);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(comment.isFinishing());
        JSONArray evaluations = Backend.state().arr("hsEvaluations");
        JSONObject e = evaluations.getJSONObject(evaluations.size() - 1);
        // The evaluation's oid is the order's id.
        assertEquals("准时，很耐心|4|" + o.getString("id"), e.getString("evaluateContent") + "|" + e.getString("score") + "|" + e.getString("oid"));
        // the open list hears of the comment and reloads
        waitFor(() -> "已完成|再来一单".equals(cells(rv, 0, R.id.tv2, R.id.tv7)));
    }

    @Test
    public void orderAgainPresetsSpecAndPacks() throws Exception {
        main = openMainSignedIn();
        JSONObject o = book("102", "102-4", "2", "165.0", "7");
        setStatus(o, 7, "已完成");
        Activity list = openOrders(R.id.hs_completed);
        // tv7 on a done order is 再来一单.
        click(cell(rows(list, 7, 1), 0, R.id.tv7));
        Activity detail = next(ServiceHSDetailActivity.class);
        waitFor(() -> "伤口换药".equals(text(detail, R.id.tv1)));
        // The detail opens with the order's spec and pack already chosen, so the pack chooser
        // shows 换药包.
        assertEquals("已售 0", text(detail, R.id.tv4));
        assertEquals("换药包", text(detail, R.id.choose_hc_tv));
        click(detail, R.id.tv8);
        Activity yy = next(ServiceYYActivity.class);
        ServiceRequestBean bean = (ServiceRequestBean) yy.getIntent().getSerializableExtra("info");
        // The form receives the booked spec 102-4, isConsumable 1, pack id 2 and cost 165.0.
        assertEquals("102-4|1|2|165.0", bean.getServiceProjectSpecification() + "|" + bean.getIsConsumable() + "|"
                + bean.getConsumableIds() + "|" + bean.getCost());
    }

    @Test
    public void orderDetailShowsEverythingAndCancels() throws Exception {
        main = openMainSignedIn();
        JSONObject o = book("102", "102-4", "2", "165.0", "7");
        Activity list = openOrders(R.id.hs_all_order);
        click(rows(list, 0, 1).findViewHolderForAdapterPosition(0).itemView);
        Activity detail = next(ServiceOrderDetailActivity.class);
        waitFor(() -> "待支付".equals(text(detail, R.id.status_tv)));
        // Every value comes from the fixed fields book() sends. The service line splits 165 into
        // the spec's 140 and the pack's 25.
        String[] shown = {"姓名：张三", "手机号：13800000001", "地址：健康路8号", "伤口换药", "基础护理",
                "基础服务费 (¥140.0)+ 耗材包 (¥25.0)", "¥165.00", "2030-01-02 08:00-10:00", "病情描述：术后", "患者身体描述：良好",
                "服务备注：请带血压计", "取消订单"};
        int[] ids = {R.id.name_tv, R.id.phone_tv, R.id.address_tv, R.id.service_name_tv, R.id.service_type_tv, R.id.service_info_tv,
                R.id.service_pricce_tv, R.id.time_tv, R.id.bqzl_tv, R.id.hzstms_tv, R.id.service_remark_tv, R.id.tv8};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(detail, ids[i]));
        }

        // the two photo blocks: condition photos and the hospital's treatment proof
        RecyclerView photos = detail.findViewById(R.id.rv1);
        RecyclerView proof = detail.findViewById(R.id.rv2);
        // book() sends two condition photos (a and b) and one proof (c).
        waitFor(() -> photos.getChildCount() == 2 && proof.getChildCount() == 1);
        assertTrue(photos.isShown() && proof.isShown());
        // Each arrow toggles its block; the second tap reopens the photos before the proof is
        // folded.
        click(detail, R.id.bqzl_iv);
        assertFalse(photos.isShown());
        click(detail, R.id.bqzl_iv);
        click(detail, R.id.byzlzm_iv);
        assertFalse(proof.isShown());
        // Tapping one photo opens the pager with all the block's URLs.
        click(photos.getChildAt(1));
        String[] urls = nextIntent(ImagePagerUI.class).getStringArrayExtra(ImagePagerUI.IMAGE_URLS);
        assertEquals(2, urls.length);

        // the spec's agreements, to read only
        click(detail, R.id.txt_right);
        Activity xy = next(ServicePayOneActivity.class);
        waitFor(() -> findText(root(xy), "上门护理服务协议") != null);
        assertFalse(xy.findViewById(R.id.xy_confirm).isShown());

        click(detail, R.id.tv8);
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // A cancel from the detail closes the page and sets the order's status to 5.
        assertTrue(detail.isFinishing());
        assertEquals(5, o.getIntValue("status"));
    }
}
