/*
 * Covers three flows entered from Home: paying for a reserved number, following today's queue, and
 * paying outpatient fees with delivery. The first two enter through fromHomeBeforeFiling, which
 * first sees the entry refuse a patient without a case number and then works with a filed one. The
 * two pay tests end on a failed-payment result and check the order rows written to the backend's
 * state. They then hand the pay screen to payWithNoWayTicked. The queue test instead checks that
 * the shown number follows the chosen patient.
 */
package com.lannevan.tfwkpatients.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.pay.PayActivity_returnVisit;
import com.lannevan.tfwkpatients.ui.quhao.QuhaoPayActivity;
import com.lannevan.tfwkpatients.ui.zhenjianzhifu.PaymentOrderDetailActivity;
import com.lannevan.tfwkpatients.ui.zhenjianzhifu.PaymentPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** At the hospital: picking up a reserved number, today's queue, outpatient fees. */
@RunWith(RobolectricTestRunner.class)
public class PickUpQueueFeeTest extends BookingSupport {

    /** Opens the entry while 张三 has no case number (nothing to ask for), then picks him again once filed. */
    static Activity fromHomeBeforeFiling(int entryId) {
        // The row is taken from the backend's state, and the entry reads it from there. Blanking
        // patientId makes the entry toast; restoring it before choosePatient lets the re-pick see
        // a filed patient.
        JSONObject zhang = row("patients", p -> p.getString("name").equals("张三"));
        zhang.put("patientId", "");
        Activity screen = fromHome(entryId);
        // The screen is used only after the missing-case-number toast has appeared, so the refusal
        // is confirmed before the patient is picked again.
        await(() -> "就诊人未绑定病案号".equals(ShadowToast.getTextOfLatestToast()));
        zhang.put("patientId", "P1001");
        choosePatient(screen, R.id.tv_current_person, "张三");
        return screen;
    }

    @Test
    public void reservedNumberPickUpEndsOnUnpaidRegistrationResult() {
        Activity list = fromHomeBeforeFiling(R.id.view_item_yuyuequhao);
        waitText(list, "赵强");
        tap(list, "王建国");
        Activity pay = next(list, QuhaoPayActivity.class);
        waitText(pay, "姓名：张三");
        waitText(pay, "主任医师");
        assertTrue(shows(pay, "14:30-15:00") && shows(pay, "30.00"));

        click(pay, R.id.bt_pay);
        Activity result = wechatAnswers(pay);
        JSONObject order = last("orders");
        // The new order and reservation RV1 must point at each other: the order carries
        // reservationId RV1, and the reservation's registOrderId equals the order's id.
        expect(order, "reservationId", "RV1", "orderStatus", "1", "payType", "7", "cost", "30.00");
        expect(row("reservations", r -> r.getString("reservationId").equals("RV1")), "registOrderId", order.getString("id"));
        assertTrue(shows(result, "支付失败"));
        // a registration order: "see the order" would open its detail
        assertEquals("GUAHAO", result.getIntent().getStringExtra("type"));
        assertEquals(order.getString("id"), result.getIntent().getStringExtra("visitId"));
        payWithNoWayTicked(pay, R.id.bt_pay);
    }

    @Test
    public void todaysQueueFollowsTheChosenPatient() {
        Activity queue = fromHomeBeforeFiling(R.id.view_item_paiduijiaohao);
        waitText(queue, "A012");
        assertTrue(shows(queue, "王建国 主任医师") && shows(queue, "心血管内科"));
        choosePatient(queue, R.id.tv_current_person, "张小宝");
        // Switching patient must drop the first patient's queue number; waitFor polls until it is
        // gone, and then the header must name the new patient.
        waitFor(() -> !shows(queue, "A012"));
        assertEquals("张小宝", ((TextView) queue.findViewById(R.id.tv_current_person)).getText().toString());
    }

    @Test
    public void outpatientFeesPaidWithDeliveryEndOnUnpaidResult() {
        Activity fees = fromHome(R.id.view_item_zhenjianzhifu);
        waitText(fees, "109.50");
        tap(fees, "心血管内科");
        Activity bill = next(fees, PaymentOrderDetailActivity.class);
        waitText(bill, "阿司匹林肠溶片");
        assertEquals("男", ((TextView) bill.findViewById(R.id.tv_gender)).getText().toString());
        // Picking the fee category in the left list replaces the drug lines with the exam lines,
        // so the drug shown under the default category disappears.
        tap(bill.findViewById(R.id.rv_left), "检查费");
        waitText(bill, "心电图");
        assertFalse(shows(bill, "阿司匹林肠溶片"));

        tap(fees, "去缴费");
        Activity confirm = next(fees, PaymentPayActivity.class);
        Activity pay = open(confirm, R.id.bnt);
        assertEquals(PayActivity_returnVisit.class, pay.getClass());
        JSONObject order = last("orders");
        // Moving to pay has already created an order of type 3 before any payment. It covers
        // advice IDs 11, 12 and 20, for the bill's 109.50.
        expect(order, "orderType", "3", "adviceIds", "11,12,20", "cost", "109.50", "patientId", "P1001");

        waitText(pay, "快递配送");
        waitText(pay, "健康路8号");
        click(pay, R.id.txt_commit);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast()); // no delivery chosen yet
        assertNull(shadowOf(pay).peekNextStartedActivity());
        // Ticking the second delivery option raises the payable total from 109.50 to 119.5, so
        // delivery adds 10.00.
        click(pay, R.id.rb_peisong2);
        waitText(pay, "￥119.5");
        click(pay, R.id.txt_commit);
        Activity result = wechatAnswers(pay);
        assertTrue(shows(result, "支付失败"));
        assertEquals("FUZHENDD", result.getIntent().getStringExtra("type"));
        // After the attempt the order records the delivery take type, the payable 119.5, address 1
        // and status 1.
        expect(order, "takeType", "快递配送", "payCost", "119.5", "addressId", "1", "orderStatus", "1");
        payWithNoWayTicked(pay, R.id.txt_commit);
    }
}
