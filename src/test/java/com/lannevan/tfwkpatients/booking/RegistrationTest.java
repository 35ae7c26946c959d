/*
 * Walks the registration flows: same-day and advance booking from Home, booking from a department
 * page with department switching, a fully booked slot, and a schedule the server fails on. Each
 * booking passes through the branch list, the doctor plan and the plan detail before the pay
 * screen. The tests then check the order row the backend created for the chosen doctor, plan slot
 * and half day. Expected dates and plan IDs come from slot(kind, doctor, day index, half) rather
 * than fixed values. Pay outcomes are checked on the result screen and in the order's payType and
 * orderStatus.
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
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.branch.BranchDetailActivity;
import com.lannevan.tfwkpatients.ui.doctorplan.DoctorPlanActivity;
import com.lannevan.tfwkpatients.ui.doctorplan.detail.DoctorPlanDetailActivity;
import com.lannevan.tfwkpatients.ui.pay.PayActivity_fuzhenkaiyaoguahao;
import com.lannevan.tfwkpatients.ui.pay.PayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Same-day registration and advance appointment, from Home or a department, to the pay result. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends BookingSupport {

    @Test
    public void sameDayRegistrationEndsOnUnpaidResultWithRetry() {
        Activity branches = fromHome(R.id.view_item_dangriguahao);
        tap(branches, "心血管内科");
        Activity plan = next(branches, DoctorPlanActivity.class);
        tap(plan, "王建国");
        Activity detail = next(plan, DoctorPlanDetailActivity.class);
        // The morning slot at day index 0 supplies both the date the detail must show and the
        // planId the order must carry.
        JSONObject am = slot("regist", "D001", 0, "AM");
        waitText(detail, am.getString("visitDate"));
        tap(detail, "08:00-12:00");

        Activity pay = next(detail, PayActivity_fuzhenkaiyaoguahao.class);
        waitText(pay, "姓名：张三");
        waitText(pay, "王建国"); // the doctor's reply, apart from the patient's
        assertTrue(shows(pay, "当日挂号") && shows(pay, "30.00"));
        JSONObject order = last("orders");
        expect(order, "doctorId", "D001", "planId", am.getString("id"), "patientId", "P1001", "registHalf", "AM");
        // Once this order exists, the slot row must report 4 numbers remaining.
        assertEquals(4, am.getIntValue("registRemain"));

        click(pay, R.id.bt_pay);
        Activity result = wechatAnswers(pay);
        expect(order, "payType", "7", "orderStatus", "1");
        // On failure the result screen shows the retry button and hides the see button, and it
        // passes the order type and id along in its intent.
        assertTrue(shows(result, "支付失败") && result.findViewById(R.id.bt_pay).isShown());
        assertFalse(result.findViewById(R.id.bt_see).isShown());
        assertEquals("GUAHAO", result.getIntent().getStringExtra("type"));
        assertEquals(order.getString("id"), result.getIntent().getStringExtra("visitId"));
        // Retry finishes the result screen, so the pay screen that stayed behind is used again by
        // payWithNoWayTicked.
        click(result, R.id.bt_pay);
        assertTrue(result.isFinishing());
        payWithNoWayTicked(pay, R.id.bt_pay);
    }

    @Test
    public void advanceAppointmentOnTheChosenDatePaidByAlipay() {
        Activity branches = fromHome(R.id.view_item_yuyueguahao);
        tap(branches, "心血管内科");
        Activity plan = next(branches, DoctorPlanActivity.class);
        JSONObject day2 = slot("regist", "D002", 2, "AM");
        String date = day2.getString("visitDate");
        waitText(plan, "王建国");
        assertFalse(shows(plan, "刘敏")); // tomorrow's tab comes first; 刘敏 has no number then
        // The date tab is matched by the slot's visitDate without its first five characters.
        tap(plan.findViewById(R.id.rv_date), date.substring(5));
        tap(plan, "刘敏");
        Activity detail = next(plan, DoctorPlanDetailActivity.class);
        waitText(detail, date);
        // The detail must show only the chosen day's date, not the date at day index 4.
        assertFalse(shows(detail, slot("regist", "D002", 4, "AM").getString("visitDate")));
        tap(detail, "08:00-12:00");

        Activity pay = next(detail, PayActivity_fuzhenkaiyaoguahao.class);
        waitText(pay, "姓名：张三");
        JSONObject order = last("orders");
        expect(order, "registDate", date, "planId", day2.getString("id"));
        // With cb_pay_zfb ticked, pay goes straight to PayResultActivity and the order records pay
        // type 8 instead of 7. The pay screen is left open.
        click(pay, R.id.cb_pay_zfb);
        click(pay, R.id.bt_pay);
        Activity result = next(pay, PayResultActivity.class);
        expect(order, "payType", "8", "orderStatus", "1");
        assertTrue(shows(result, "支付失败"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void departmentFilterAndGeneralNumber() {
        MainActivity main = home();
        tap(main.findViewById(R.id.rv_keshi), "心血管内科");
        Activity dept = next(main, BranchDetailActivity.class);
        waitText(dept, "擅长高血压");
        Activity plan = open(dept, R.id.view_dangri);
        waitText(plan, "普通号");

        // a department with no number today empties the list
        click(plan, R.id.view_select_department);
        tap(plan.findViewById(R.id.rv_keshi_right), "消化内科");
        waitFor(() -> !shows(plan, "王建国") && !shows(plan, "普通号"));
        click(plan, R.id.view_select_department);
        tap(plan.findViewById(R.id.rv_keshi_right), "心血管内科");
        tap(plan, "普通号");

        Activity detail = next(plan, DoctorPlanDetailActivity.class);
        waitText(detail, "擅长高血压");
        assertEquals("心血管内科", ((TextView) detail.findViewById(R.id.tv_keshi)).getText().toString());
        tap(detail, "14:00-17:30");
        Activity pay = next(detail, PayActivity_fuzhenkaiyaoguahao.class);
        // The general number books as doctor PT101 at 10.00. Its planId is the afternoon slot at
        // day index 0, which matches the 14:00-17:30 time tapped.
        expect(last("orders"), "doctorId", "PT101", "doctorName", "普通号", "cost", "10.00",
                "planId", slot("regist", "PT101", 0, "PM").getString("id"));
        waitText(pay, "姓名：张三");
    }

    @Test
    public void aFullyBookedSlotIsRefused() {
        Activity branches = fromHome(R.id.view_item_dangriguahao);
        tap(branches, "外科");
        tap(branches.findViewById(R.id.rv_right), "骨科");
        Activity plan = next(branches, DoctorPlanActivity.class);
        tap(plan, "赵强");
        Activity detail = next(plan, DoctorPlanDetailActivity.class);
        tap(detail, "08:00-12:00");
        next(detail, PayActivity_fuzhenkaiyaoguahao.class);
        // The order count is read before the second tap, so the test can show that the refused
        // booking adds no order.
        int orders = Backend.state().arr("orders").size();
        // that was the last number: booking it again is refused with the server's message
        tap(detail, "08:00-12:00");
        waitFor(() -> "该号源已约满".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(detail).peekNextStartedActivity());
        assertEquals(orders, Backend.state().arr("orders").size());
    }

    @Test
    public void aScheduleErrorIsShownAndNotTakenForAnEmptyDay() {
        Activity branches = fromHome(R.id.view_item_dangriguahao);
        tap(branches, "心血管内科");
        Backend.state().arr("slots").add(new JSONObject()); // a slot row the server fails on
        next(branches, DoctorPlanActivity.class);
        // String.valueOf turns the null returned before any toast into "null", so startsWith can
        // still be called while polling.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("服务器错误"));
    }
}
