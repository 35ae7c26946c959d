/*
 * Drives the My orders screens end to end on Robolectric against the test backend, one scenario
 * per test: lists by status tab, paying, cancelling, rating, details, delivery tracking and
 * contacting the doctor. Each test signs in and opens the Me tab through me(), makes its orders
 * through the backend's booking calls, and opens a list from one of the Me tab's entries. It then
 * waits on the list's delayed reload through row and gone. Backend rows returned by rowOf and the
 * new* helpers are live, so a put on them changes what the next request sees. Assertions read both
 * the screens and those rows.
 */
package com.lannevan.tfwkpatients.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.ShowImgActivity;
import com.lannevan.tfwkpatients.ui.chat.ChatActivity;
import com.lannevan.tfwkpatients.ui.me.activity.EvaluationScoreActivity;
import com.lannevan.tfwkpatients.ui.me.activity.EvaluationSeeActivity;
import com.lannevan.tfwkpatients.ui.me.activity.LookDetailActivity;
import com.lannevan.tfwkpatients.ui.me.activity.OrderDetailActivity;
import com.lannevan.tfwkpatients.ui.me.activity.WenzhenDetailActivity;
import com.lannevan.tfwkpatients.ui.me.activity.WuliuDetailActivity;
import com.lannevan.tfwkpatients.ui.me.fragment.AllOrderFragment;
import com.lannevan.tfwkpatients.ui.me.fragment.OrderCancelledFragment;
import com.lannevan.tfwkpatients.ui.me.fragment.OrderCompletedFragment;
import com.lannevan.tfwkpatients.ui.me.fragment.OrderDistributionFragment;
import com.lannevan.tfwkpatients.ui.me.fragment.OrderPayFragment;
import com.lannevan.tfwkpatients.ui.me.fragment.OrderWaitCompletedFragment;
import com.lannevan.tfwkpatients.ui.me.fragment.OrderWaitPayFragment;
import com.lannevan.tfwkpatients.ui.pay.PayActivity_fuzhenkaiyaoguahao;
import com.lannevan.tfwkpatients.view.StarBarUtil;
import com.lannevan.tfwkpatients.wxapi.WXPayEntryActivity;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import in.srain.cube.views.ptr.PtrFrameLayout;

/** My orders: by type and status tab, paying, cancelling, rating, details, the doctor of a consultation. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends OrdersWalk {

    @Test
    public void registrationOrdersByStatusTab() {
        MainActivity main = me();
        JSONObject pending = newRegistration();
        JSONObject gone = newRegistration();
        // Cancelled through the API before any screen opens, so the list's first load already
        // shows this order as cancelled.
        api("/api/order/cancle", "id", gone.getString("id"));

        FragmentActivity orders = (FragmentActivity) open(main, R.id.guahao_to_be_pay);

        RecyclerView toPay = list(tab(orders, OrderWaitPayFragment.class));
        View row = row(toPay, pending.getString("orderNo"));
        // The pending order's own row carries the countdown text, found from the row rather than
        // the whole list.
        assertNotNull(findText(row, "剩余时间：1"));
        // The seeded order G20240101 is finished, so it must not show among orders to be paid.
        assertNull(find(toPay, "G20240101"));
        RecyclerView done = list(tab(orders, OrderCompletedFragment.class));
        assertNotNull(findText(row(done, "G20240101"), "已完成"));
        // 已取消 lists the cancelled order alone, without actions
        RecyclerView cancelled = list(tab(orders, OrderCancelledFragment.class));
        View c = row(cancelled, gone.getString("orderNo"));
        assertNotNull(findText(c, "已取消"));
        // Rows in the cancelled tab hide their whole action bar, so neither pay nor cancel can be
        // pressed there.
        assertEquals(View.GONE, c.findViewById(R.id.llayout_action).getVisibility());
        // Exactly one row means only the order cancelled here is listed, and the still-pending one
        // is kept out.
        assertEquals(1, cancelled.getAdapter().getItemCount());
        RecyclerView all = list(tab(orders, AllOrderFragment.class));
        row(all, "G20240101");
        // The all tab mixes every status; the count of 3 fails on any order missing or listed
        // twice.
        assertEquals(3, all.getAdapter().getItemCount());
    }

    @Test
    public void payAPendingRegistrationFromItsRow() {
        MainActivity main = me();
        JSONObject pending = newRegistration();
        FragmentActivity orders = (FragmentActivity) open(main, R.id.guahao_to_be_pay);
        View row = row(list(tab(orders, OrderWaitPayFragment.class)), pending.getString("orderNo"));
        Activity pay = open(orders, row.findViewById(R.id.pay_statu));
        assertTrue(pay instanceof PayActivity_fuzhenkaiyaoguahao);
        // The doctor's name comes from the pay screen's own load, so waiting for it ensures the
        // order data has arrived before pay is pressed.
        waitFor(() -> findText(content(pay), "王建国") != null);
        pay.findViewById(R.id.bt_pay).performClick();
        // WeChat (the stand-in) answers unpaid: the order stays to be paid
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertTrue(launch(nextStarted(pay)) instanceof WXPayEntryActivity);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Status "1" is the pending state this order was made in, so a failed payment leaves it as
        // it was.
        assertEquals("1", pending.getString("orderStatus"));
        // The chosen pay type "7" is saved on the order even though the payment did not go
        // through.
        assertEquals("7", pending.getString("payType"));
    }

    @Test
    public void cancelAPendingConsultationWithoutReason() {
        MainActivity main = me();
        JSONObject order = newConsultation();
        FragmentActivity orders = (FragmentActivity) open(main, R.id.information_to_be_pay);
        RecyclerView rv = list(tab(orders, OrderWaitPayFragment.class));
        View row = row(rv, order.getString("orderNo"));
        row.findViewById(R.id.pay_cancle).performClick();
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // "0" is the cancelled state, and cancelling the order also closes its consultation record
        // through visitStatus.
        assertEquals("0", order.getString("orderStatus"));
        assertEquals("0", rowOf("visits", "visitId", order.getString("visitId")).getString("visitStatus"));
        // The list empties itself and reloads after the cancel, so gone waits for a finished
        // reload without the row.
        gone(rv, order.getString("orderNo"));
    }

    @Test
    public void cancelACompletedFeeOrderWithAReason() {
        MainActivity main = me();
        JSONObject order = newFeeOrder("20");
        // Set on the live row before the list opens, so the first load puts the order in the
        // completed tab.
        order.put("orderStatus", "4");   // paid and done (the hospital's side)
        FragmentActivity orders = (FragmentActivity) open(main, R.id.visit_completed);
        RecyclerView rv = list(tab(orders, OrderCompletedFragment.class));
        row(rv, order.getString("orderNo")).findViewById(R.id.bt_cancel).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_ok).performClick();
        // An empty reason is refused on the screen, and the dialog stays open for a second try.
        assertEquals("原因不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("重复缴费");
        dialog.findViewById(R.id.bt_ok).performClick();
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", order.getString("orderStatus"));
        // The reason typed in the dialog is stored on the order as its remark.
        assertEquals("重复缴费", order.getString("remark"));
        gone(rv, order.getString("orderNo"));
    }

    @Test
    public void cancellingAnOrderTheHospitalHasClosedShowsTheRefusal() {
        MainActivity main = me();
        JSONObject order = newConsultation();
        FragmentActivity orders = (FragmentActivity) open(main, R.id.information_to_be_pay);
        View row = row(list(tab(orders, OrderWaitPayFragment.class)), order.getString("orderNo"));
        // Changed after the row was drawn, so the row still offers cancel while the backend now
        // refuses it.
        order.put("orderStatus", "0");   // timed out meanwhile
        row.findViewById(R.id.pay_cancle).performClick();
        waitFor(() -> "订单当前状态不可取消".equals(ShadowToast.getTextOfLatestToast()));
        // After more time has passed the latest toast is still the refusal, so no success message
        // follows it.
        settle(200);
        assertEquals("订单当前状态不可取消", ShadowToast.getTextOfLatestToast());
    }


    /**
     * Finds the first row holding text in the completed tab of the given orders screen.
     */
    private static View completed(FragmentActivity orders, String text) {
        return row(list(tab(orders, OrderCompletedFragment.class)), text);
    }

    @Test
    public void rateACompletedConsultationThenSeeTheRating() {
        MainActivity main = me();
        FragmentActivity orders = (FragmentActivity) open(main, R.id.information_completed);
        // A finished consultation that has not been rated offers rating through its pay_statu
        // button.
        Activity score = open(orders, completed(orders, "W20240102").findViewById(R.id.pay_statu));
        assertTrue(score instanceof EvaluationScoreActivity);
        assertEquals("医生：刘敏", text(score, R.id.tv_name));
        score.findViewById(R.id.bt_commit).performClick();
        // Commit with no text is rejected at once by the screen, without any backend call.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        // Lets the posted task run that allows the next click through, so the star touch and the
        // second commit are not swallowed.
        settle(50);
        StarBarUtil star = score.findViewById(R.id.star);
        float x = 70 * star.getResources().getDisplayMetrics().density;   // inside the 4th star
        // Only the ACTION_UP event is sent, at a height of 5 px, and it alone sets the mark the
        // screen submits.
        star.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        ((EditText) score.findViewById(R.id.et_pingjia)).setText("回复及时，讲解清楚");
        score.findViewById(R.id.bt_commit).performClick();
        waitFor(score::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Y", rowOf("orders", "id", "10002").getString("isEvaluation"));
        // The star from the touch is saved as the whole number 4 on the evaluation row tied to
        // order 10002.
        assertEquals(4, rowOf("evaluations", "orderId", "10002").getIntValue("evaluationStar"));

        // Reopened so the list loads again; the rated row now shows the view-rating label in place
        // of the rating one.
        orders = (FragmentActivity) open(main, R.id.information_completed);
        Activity see = open(orders, completed(orders, "查看评价").findViewById(R.id.pay_statu));
        assertTrue(see instanceof EvaluationSeeActivity);
        waitFor(() -> "回复及时，讲解清楚".equals(text(see, R.id.tv_pingjia)));
        // A delta of 0 demands the shown mark be exactly 4.
        assertEquals(4f, ((StarBarUtil) see.findViewById(R.id.star)).getStarMark(), 0f);
    }

    @Test
    public void registrationAndConsultationDetails() {
        String pic = Backend.url() + "/img/chest.png";
        // The picture is added to visit 1's attachments before any screen loads, so the
        // consultation detail gets one picture row.
        rowOf("visits", "visitId", "1").getJSONArray("atts").add(new JSONObject().fluentPut("attUrl", pic));
        MainActivity main = me();
        FragmentActivity orders = (FragmentActivity) open(main, R.id.guahao_completed);
        // Pressing the row itself, not a button on it, opens the registration detail.
        Activity detail = open(orders, completed(orders, "G20240101"));
        assertTrue(detail instanceof OrderDetailActivity);
        waitFor(() -> "张三".equals(text(detail, R.id.txt_name)));
        // The registration was made with half "AM", and the detail shows it as the morning label.
        assertEquals("上午", text(detail, R.id.txt_time));
        assertEquals("¥30.00", text(detail, R.id.txt_s_money));

        orders = (FragmentActivity) open(main, R.id.information_completed);
        Activity visit = open(orders, completed(orders, "W20240102"));
        assertTrue(visit instanceof WenzhenDetailActivity);
        waitFor(() -> "张三".equals(text(visit, R.id.txt_name)) && "近一周偶有心慌".equals(text(visit, R.id.txt_des)));
        // rowAt lays out the picture list and waits for its first child, which opens the full-size
        // viewer.
        Activity img = open(visit, rowAt(visit.findViewById(R.id.rv_pic), 0));
        assertTrue(img instanceof ShowImgActivity);
        // The viewer gets the attachment's URL unchanged in the imgPath extra.
        assertEquals(pic, img.getIntent().getStringExtra("imgPath"));
    }

    @Test
    public void feeOrderDetailAndDeliveryTracking() {
        MainActivity main = me();
        JSONObject fee = newFeeOrder("11,12");
        // paid by WeChat with delivery to the saved address; the payment notice marks it paid
        api("/api/order/pay", "id", fee.getString("id"), "payType", "7", "cost", "79.50", "takeType", "2", "addressId", "1");
        // Only this payment notice marks the order paid, which places it in the paid tab opened
        // next.
        api("/api/order/wechatnotify", "orderNo", fee.getString("orderNo"));

        FragmentActivity orders = (FragmentActivity) open(main, R.id.visit_have_to_pay);
        Activity look = open(orders, row(list(tab(orders, OrderPayFragment.class)), fee.getString("orderNo")));
        assertTrue(look instanceof LookDetailActivity);
        // Both the patient line and a drug of the order's advices must be shown, since they come
        // from separate parts of the answer.
        waitFor(() -> "姓名：张三".equals(text(look, R.id.txt_name)) && findText(content(look), "硝苯地平控释片") != null);
        assertEquals("已支付", text(look, R.id.txt_orderStatus));

        Activity track = open(look, R.id.look_wuliu);
        assertTrue(track instanceof WuliuDetailActivity);
        // The sex is compared with the app's own string resource, so the check does not depend on
        // the device language.
        assertEquals("性别：" + main.getString(R.string.man), text(track, R.id.txt_sex));
        assertEquals("顺丰速运", text(track, R.id.txt_company));
        assertTrue(text(track, R.id.txt_number).startsWith("物流单号：SF"));
        // Tracking steps are listed in their own RecyclerView, searched by the step's text.
        row(track.findViewById(R.id.look_details_wuliu_recyclerview), "订单已支付，等待药房发货");
    }

    @Test
    public void theDeliveryTabShowsWhatEachReloadBrings() {
        MainActivity main = me();
        JSONObject fee = newFeeOrder("11,12");
        // Status "5" places a fee order in the delivery tab.
        fee.put("orderStatus", "5"); // on its way
        FragmentActivity orders = (FragmentActivity) open(main, R.id.visit_distribution_ing);
        OrderDistributionFragment delivery = tab(orders, OrderDistributionFragment.class);
        RecyclerView rv = list(delivery);
        // The tip line below the list says when a load brings no orders.
        TextView tip = delivery.getView().findViewById(R.id.txt_tips);
        row(rv, fee.getString("orderNo"));
        // Changed on the live row only; nothing on screen changes until the list asks again.
        fee.put("orderStatus", "4"); // delivered: a reload brings none
        ((PtrFrameLayout) rv.getParent()).autoRefresh();
        gone(rv, fee.getString("orderNo"));
        // An empty reload puts the not_data text in the tip.
        assertEquals(main.getString(R.string.not_data), tip.getText().toString());
        fee.put("orderStatus", "5");
        ((PtrFrameLayout) rv.getParent()).autoRefresh();
        row(rv, fee.getString("orderNo"));
        // A load with orders clears the tip to an empty string.
        assertEquals("", tip.getText().toString());
    }

    @Test
    public void contactTheDoctorOfAnOngoingConsultation() {
        MainActivity main = me();
        JSONObject order = newConsultation();
        // Status "3" places a consultation in the to-be-completed tab, whose rows carry the
        // call-doctor button.
        order.put("orderStatus", "3");   // paid, and the doctor took it
        // The chat login must finish first, or the button cannot look up the visit's group.
        waitFor(() -> "tfwk_1".equals(IMCloud.getLoginUser()));
        FragmentActivity orders = (FragmentActivity) open(main, R.id.information_to_be_completed);
        View call = row(list(tab(orders, OrderWaitCompletedFragment.class)), order.getString("orderNo")).findViewById(R.id.call_doctor);
        call.performClick();
        waitFor(() -> "请等待医生联系您".equals(ShadowToast.getTextOfLatestToast()));
        // Without any message from the doctor, pressing only shows the toast and starts nothing.
        assertNull(nextStarted(orders));

        // once the doctor has written in the visit's group, the button opens that chat
        IMCloud.deliverText("tfwk_1", order.getString("visitId"), "doctor_D002", "刘敏", "您好，我是刘敏医生");
        settle(200);
        call.performClick();
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent intent = nextStarted(orders);
        // The chat opened is the visit's group, carried as a ChatInfo under CHAT_INFO.
        assertEquals(order.getString("visitId"), ((ChatInfo) intent.getSerializableExtra("CHAT_INFO")).getId());
        assertTrue(launch(intent) instanceof ChatActivity);
    }
}
