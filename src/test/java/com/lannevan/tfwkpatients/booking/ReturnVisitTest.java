/*
 * Exercises return visit with prescription in this order: a notice that can be agreed only after a
 * timed wait, the patient list, and a form with text, fund type, photos and an insurance-card
 * image. After the form come the department, the doctor, the slot and the pay step. form() and
 * pickFundType() are the shared steps. offers() searches a dialog's view tree for a picker option,
 * and upload() maps an attachment URL back to the stored file's name. The tests check the stored
 * visit row, the order of its attachments, the resulting order and the screens that follow. They
 * also check the order in which the form reports missing parts.
 */
package com.lannevan.tfwkpatients.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.doctorplan.DoctorPlanActivity;
import com.lannevan.tfwkpatients.ui.doctorplan.detail.DoctorPlanDetailActivity;
import com.lannevan.tfwkpatients.ui.fzxz.CommitFuZhenActivity;
import com.lannevan.tfwkpatients.ui.me.activity.WenzhenDetailActivity;
import com.lannevan.tfwkpatients.ui.pay.PayActivity_fuzhenkaiyaoguahao;
import com.lannevan.tfwkpatients.ui.pay.PayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import backend.Backend;

/** Return visit with prescription: notice, patient, form with photos, department, doctor, slot, pay. */
@RunWith(RobolectricTestRunner.class)
public class ReturnVisitTest extends BookingSupport {

    /** Home → notice (agree once the wait is over) → patient list → the form. */
    private static Activity form(String patient) {
        Activity notice = fromHome(R.id.view_fuzhenkaiyao);
        waitFor(() -> shows(notice, "复诊开药仅限")); // the clock held: the wait to agree starts now
        TextView agree = notice.findViewById(R.id.bt_agree);
        assertFalse(agree.isClickable());
        // Running the paused main looper six seconds lets the agree button's wait end; before that
        // it is not clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(agree.isClickable() && agree.getText().toString().equals("同意"));
        Activity patients = open(notice, R.id.bt_agree);
        choose(patients, patient);
        click(patients, R.id.txt_commit);
        return next(patients, CommitFuZhenActivity.class);
    }

    /** Opens the fund type picker (again, until the types have come) and takes the first. */
    private static void pickFundType(Activity form) {
        // The picker can open before the fund types have loaded. Each try clicks, looks for the
        // first option in the latest dialog, and dismisses a dialog that lacks it, so the next try
        // opens a fresh one.
        await(() -> {
            click(form, R.id.tv_fundType);
            Dialog d = ShadowDialog.getLatestDialog();
            boolean loaded = offers(d.getWindow().getDecorView(), "城镇职工医保");
            if (!loaded) {
                d.dismiss();
            }
            return loaded;
        });
        // Confirming without scrolling keeps the picker's first entry, which the form then shows
        // as the fund type.
        tapInDialog("确定");
    }

    @Test
    public void freeReturnVisitEndsOnSuccessAndShowsTheVisit() throws Exception {
        Activity form = form("张三");
        type(form, R.id.et_miaoshu, "血压控制尚可");
        type(form, R.id.et_gouyao, "无");
        pickFundType(form);
        assertEquals("城镇职工医保", ((TextView) form.findViewById(R.id.tv_fundType)).getText().toString());
        // Flipping this switch is what the expected hospFlag of 1 in the stored visit relies on.
        click(form, R.id.mySwitchButton);
        addPhoto(form, R.id.rv1);
        // the insurance card from the gallery, under a name a HashMap of two files would hand over last
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card-6.jpg");
        Files.write(card.toPath(), new byte[]{1, 2, 3});
        // The card image comes back as the result of the intent the gallery option started,
        // carrying the cache file's URI, just as a real pick would.
        click(form, R.id.iv_img_yibaoka);
        popup(R.id.tv_photo);
        shadowOf(form).receiveResult(started(form), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));

        Activity branches = open(form, R.id.bt_next);
        tap(branches, "消化内科");
        Activity plan = next(branches, DoctorPlanActivity.class);
        tap(plan, "陈晓");
        Activity detail = next(plan, DoctorPlanDetailActivity.class);
        waitText(detail, "擅长胃肠疾病的内镜诊治。"); // the doctor's detail, which the visit goes out with
        tap(detail, "08:00-12:00");
        Activity pay = next(detail, PayActivity_fuzhenkaiyaoguahao.class);

        JSONObject visit = last("visits");
        // fundType 1 is what the first picker option stores. The planId must be the morning visit
        // slot at day index 1 for D003.
        expect(visit, "doctorId", "D003", "patientId", "P1001", "visitType", "VIDEO_RETURN", "fundType", "1", "hospFlag", "1",
                "illnessDesc", "血压控制尚可", "planId", slot("visit", "D003", 1, "AM").getString("id"));
        // each uploaded file's address goes with its kind: photo "01", insurance card "03"
        JSONArray atts = visit.getJSONArray("atts");
        assertEquals(2, atts.size());
        expect(atts.getJSONObject(0), "type", "01");
        expect(atts.getJSONObject(1), "type", "03");
        // upload() resolves the second attachment's URL to card-6.jpg, proving the card slot holds
        // the gallery file and not the photo.
        assertEquals("card-6.jpg", upload(atts.getJSONObject(1)));

        waitText(pay, "陈晓");
        // A zero amount needs no payment: pay leads straight to a success result, and the linked
        // order gets status 2 instead of 1.
        waitOrderAmount(pay, "0.00");
        assertTrue(shows(pay, "在线复诊挂号"));
        click(pay, R.id.bt_pay);
        Activity result = next(pay, PayResultActivity.class); // nothing to pay: straight to success
        assertTrue(shows(result, "支付成功"));
        expect(row("orders", o -> o.getIntValue("visitId") == visit.getIntValue("visitId")), "orderStatus", "2");
        click(result, R.id.bt_see);
        // The see button's intent must target WenzhenDetailActivity and carry the visit's id.
        Intent see = started(result);
        assertEquals(WenzhenDetailActivity.class.getName(), see.getComponent().getClassName());
        assertEquals(visit.getString("visitId"), see.getStringExtra("visitId"));
        click(result, R.id.bt_home);
        assertEquals(MainActivity.class.getName(), started(result).getComponent().getClassName());
    }

    @Test
    public void generalNumberReturnVisitWithoutInsuranceCard() {
        Activity form = form("张小宝");
        // filing type 4: no insurance card, fund type or hospital flag
        assertFalse(form.findViewById(R.id.iv_img_yibaoka).isShown() || form.findViewById(R.id.tv_fundType).isShown());
        type(form, R.id.et_miaoshu, "咳嗽一周");
        type(form, R.id.et_gouyao, "青霉素过敏");
        addPhoto(form, R.id.rv1);
        Activity branches = open(form, R.id.bt_next);
        tap(branches, "心血管内科");
        Activity plan = next(branches, DoctorPlanActivity.class);
        // The visit-date tab for PT101 at day index 1 is picked before the general number, so its
        // morning slot can be tapped.
        tap(plan.findViewById(R.id.rv_date), slot("visit", "PT101", 1, "AM").getString("visitDate").substring(5));
        tap(plan, "普通号");
        Activity detail = next(plan, DoctorPlanDetailActivity.class);
        tap(detail, "08:00-12:00");
        Activity pay = next(detail, PayActivity_fuzhenkaiyaoguahao.class);

        JSONObject visit = last("visits");
        expect(visit, "doctorId", "PT101", "patientId", "P1002", "visitCost", "10.00");
        // Only the one photo is attached, because this patient's form asks for no card.
        assertEquals(1, visit.getJSONArray("atts").size());
        expect(visit.getJSONArray("atts").getJSONObject(0), "type", "01");
        waitText(pay, "普通号");
        waitOrderAmount(pay, "10.00");
        click(pay, R.id.bt_pay);
        assertTrue(shows(wechatAnswers(pay), "支付失败"));
    }

    @Test
    public void theFormAsksForEachRequiredPart() {
        Activity form = form("张三");
        // The messages follow the order in which the form checks its parts. Each pass fills only
        // the part just reported, so the next click must report the next one.
        String[] asks = {"疾病描述不能为空", "过敏史不能为空", "险种类型不能为空", "照片不能为空", "医保卡照片不能为空"};
        for (int i = 0; i < asks.length; i++) {
            click(form, R.id.bt_next);
            // A short settle lets the click's handling post its toast before the toast is read.
            settle(50);
            assertEquals(asks[i], ShadowToast.getTextOfLatestToast());
            if (i == 0) {
                type(form, R.id.et_miaoshu, "头晕");
            } else if (i == 1) {
                type(form, R.id.et_gouyao, "无");
            } else if (i == 2) {
                pickFundType(form);
            } else if (i == 3) {
                addPhoto(form, R.id.rv1);
            }
        }
        // The last message, for the card, is never answered, so the form starts nothing and stores
        // no visit with that description.
        assertNull(shadowOf(form).peekNextStartedActivity());
        assertNull(row("visits", v -> "头晕".equals(v.getString("illnessDesc"))));
    }

    private static boolean offers(View v, String option) {
        // A NumberPicker matches only if its displayed values include the option; a picker with no
        // displayed values never matches.
        if (v instanceof NumberPicker) {
            String[] shown = ((NumberPicker) v).getDisplayedValues();
            return shown != null && Arrays.asList(shown).contains(option);
        }
        // A view that is not a group ends the loop at once and returns false; groups are searched
        // depth first, stopping at the first match.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (offers(((ViewGroup) v).getChildAt(i), option)) {
                return true;
            }
        }
        return false;
    }

    /** The original name of the file an uploaded attachment points to. */
    private static String upload(JSONObject att) {
        String url = att.getString("attUrl");
        // The file key is everything after the URL's last slash. For a URL with no slash,
        // lastIndexOf gives -1, so the whole string is used.
        return Backend.state().files.get(url.substring(url.lastIndexOf('/') + 1)).name;
    }
}
