/*
 * Drives one image-and-text consultation end to end, starting from a recommended doctor on Home.
 * The path passes the service-agreement gate, the question form's validation toasts, a second
 * patient, an illness tag, a photo, the pay screen and finally an unpaid result. Along the way it
 * compares the visit row the backend stored with what the form sent. It then checks the order row
 * tied to that visit after the pay attempt. The steps must run in this order, because each screen
 * is reached only from the one before it.
 */
package com.lannevan.tfwkpatients.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.doctordetail.DoctorDetailActivity;
import com.lannevan.tfwkpatients.ui.pay.PayActivity_fuzhenkaiyaoguahao;
import com.lannevan.tfwkpatients.ui.zixun.doc.ZiXunDocActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A consultation request from a doctor's page: agreement, patient, question, tag, image, pay. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest extends BookingSupport {

    @Test
    public void textConsultationForAnotherPatientEndsOnUnpaidResult() {
        MainActivity main = home();
        tap(main.findViewById(R.id.rv_mingyi), "王建国");
        Activity doctor = next(main, DoctorDetailActivity.class);
        waitText(doctor, "从事心血管内科");
        click(doctor, R.id.view_fuwu_doc);
        // While the agreement box is unticked, the consult entry only toasts; the null peek on the
        // next line proves that no screen was started.
        assertEquals("请同意《互联网医院服务协议》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(doctor).peekNextStartedActivity());
        click(doctor, R.id.tv_agree);
        Activity ask = open(doctor, R.id.view_fuwu_doc);
        assertEquals(ZiXunDocActivity.class, ask.getClass());

        // Pressing next on an empty form shows the question prompt first. The description prompt
        // appears only once a question is typed, so the form checks the question before the
        // description.
        click(ask, R.id.bt_next);
        assertEquals("请输入您想要咨询的问题", ShadowToast.getTextOfLatestToast());
        type(ask, R.id.et_wenti, "血压偏高要换药吗");
        click(ask, R.id.bt_next);
        assertEquals("请简单描述病情", ShadowToast.getTextOfLatestToast());
        type(ask, R.id.et_bingqing, "近一月血压150/95");
        choosePatient(ask, R.id.view_person, "张小宝");
        waitText(ask, "张小宝");
        click(ask, R.id.iv_add_jibing);
        // The add button raises the tag dialog, which is reached as the latest dialog; its input
        // and save button are then driven directly.
        Dialog tag = ShadowDialog.getLatestDialog();
        ((EditText) tag.findViewById(R.id.et_input)).setText("高血压");
        tag.findViewById(R.id.tv_save).performClick();
        waitText(ask, "高血压");
        addPhoto(ask, R.id.rv_img);

        click(ask, R.id.bt_next);
        Activity pay = next(ask, PayActivity_fuzhenkaiyaoguahao.class);
        // The stored visit must carry the re-chosen patient's ID P1002 rather than the default
        // patient. It must also carry the typed tag, the cost shown on the pay screen, and the
        // question under buyMedicine.
        JSONObject visit = last("visits");
        expect(visit, "visitType", "IMG_INQUIRY", "doctorId", "D001", "patientId", "P1002", "visitCost", "30.00",
                "illnessTag", "高血压", "buyMedicine", "血压偏高要换药吗");
        // The one added photo is stored as the first attachment, with type 05.
        expect(visit.getJSONArray("atts").getJSONObject(0), "type", "05");
        waitText(pay, "姓名：张小宝");
        waitOrderAmount(pay, "30.00");
        assertTrue(shows(pay, "图文咨询"));
        click(pay, R.id.bt_pay);
        Activity result = wechatAnswers(pay);
        assertTrue(shows(result, "支付失败"));
        assertEquals("IMG_INQUIRY", result.getIntent().getStringExtra("type"));
        assertEquals(visit.getString("visitId"), result.getIntent().getStringExtra("visitId"));
        // The order is found by matching its visitId to the stored visit. After the failed attempt
        // it must have status 1 and pay type 7.
        expect(row("orders", o -> o.getIntValue("visitId") == visit.getIntValue("visitId")), "orderStatus", "1", "payType", "7");
    }
}
