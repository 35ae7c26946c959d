/*
 * Drives the patient records hub and the follow-up screens of the Me tab on Robolectric against
 * the test backend. The records tests sign in and open the hub from the main screen through
 * records, and each then opens one entry. They change data on screen and read the result back from
 * the live backend patient row. The follow-up tests open the list from the Me tab and fill the
 * seeded follow-up's form through its dialogs and picture picker. They check both the stored row
 * and the read-only view that comes after.
 */
package com.lannevan.tfwkpatients.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.ImagePagerUI;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.dangan.BaseInfoActivity;
import com.lannevan.tfwkpatients.ui.dangan.BingLiDetailActivity;
import com.lannevan.tfwkpatients.ui.dangan.DangerActivity;
import com.lannevan.tfwkpatients.ui.dangan.UpdateSuccessActivity;
import com.lannevan.tfwkpatients.ui.dangan.report.JianChaFragment;
import com.lannevan.tfwkpatients.ui.dangan.report.JianYanFragment;
import com.lannevan.tfwkpatients.ui.dangan.report.ReportDetailJCUI;
import com.lannevan.tfwkpatients.ui.dangan.report.ReportDetailJYUI;
import com.lannevan.tfwkpatients.ui.me.activity.FindReturnActivity;
import com.lannevan.tfwkpatients.ui.me.activity.SubmitReturnActivity;
import com.lannevan.tfwkpatients.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

/** The records hub (Home's 个人档案) and the follow-ups (回访) of the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends OrdersWalk {

    /** One entry of the hub, the default patient being the current one. */
    private static Activity records(int entry) {
        // Signing in also starts the main screen itself; draining every started intent below keeps
        // later nextStarted calls from returning that one.
        MainActivity main = openMainSignedIn();
        // The hub shows the current patient, so it is opened only after sign-in has set one.
        waitFor(() -> Constants.patient != null);
        while (nextStarted(main) != null) {
            continue;
        }
        Activity hub = open(main, R.id.view_item_gerendangan);
        assertEquals("张三", text(hub, R.id.tv_person_name));
        // The entry is looked up in the hub, so entry must be a view id of the hub screen.
        return open(hub, entry);
    }

    private static JSONObject patient() {
        // The live row of the default patient P1001, read after each save to see what the screen
        // sent.
        return rowOf("patients", "patientId", "P1001");
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The short settle lets the posted task run that allows the next click through.
        settle(50);
    }

    @Test
    public void editBaseInfoWithAnSmsCode() {
        Activity info = records(R.id.view_jichu);
        assertTrue(info instanceof BaseInfoActivity);
        waitFor(() -> "张三".equals(text(info, R.id.et_name)));
        // The phone comes back masked, only its first three and last four digits shown.
        assertEquals("138****0001", text(info, R.id.et_phone));
        ((EditText) info.findViewById(R.id.et_address)).setText("健康路10号");
        click(info, R.id.tv_send_code);
        // Sending is asynchronous, so the test waits until the backend has recorded a code for
        // this phone.
        waitFor(() -> Backend.lastCode("13800000001") != null);
        String code = Backend.lastCode("13800000001");
        ((EditText) info.findViewById(R.id.et_code)).setText("000000".equals(code) ? "111111" : "000000");
        click(info, R.id.bt_update);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // With a wrong code nothing is saved, and the seeded address is still the old one.
        assertEquals("健康路8号", patient().getString("address"));

        ((EditText) info.findViewById(R.id.et_code)).setText(code);
        click(info, R.id.bt_update);
        // A correct code saves the form and moves to the success screen.
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertTrue(launch(nextStarted(info)) instanceof UpdateSuccessActivity);
        assertEquals("健康路10号", patient().getString("address"));
    }

    @Test
    public void editRiskFactors() {
        Activity danger = records(R.id.view_weixian);
        assertTrue(danger instanceof DangerActivity);
        // The form fills from the backend, and cb_gaoxueya coming up checked shows the load is
        // done.
        waitFor(((CheckBox) danger.findViewById(R.id.cb_gaoxueya))::isChecked);
        // Click order matters: cb_jiwang_wu comes before the two disease boxes of its group, and
        // cb_jiazu_gaoxueya comes before cb_jiazu_wu.
        for (int id : new int[]{R.id.cb_xiyan, R.id.cb_jiwang_wu, R.id.cb_jiwang_guanxinbing, R.id.cb_jiwang_shenzang,
                R.id.cb_jiazu_gaoxueya, R.id.cb_jiazu_wu}) {
            danger.findViewById(id).performClick();
        }
        // 无 and the others of its group exclude each other
        assertFalse(((CheckBox) danger.findViewById(R.id.cb_jiwang_wu)).isChecked());
        // cb_jiazu_wu was clicked last in its group, so it cleared the box clicked before it.
        assertFalse(((CheckBox) danger.findViewById(R.id.cb_jiazu_gaoxueya)).isChecked());
        click(danger, R.id.bt_update);
        waitFor(() -> shadowOf(danger).peekNextStartedActivity() != null);
        assertTrue(launch(nextStarted(danger)) instanceof UpdateSuccessActivity);
        JSONObject p = patient();
        assertEquals("1", p.getString("isSmoke"));
        // isBlood stays "1" because cb_gaoxueya, loaded checked, was never clicked.
        assertEquals("1", p.getString("isBlood"));
        // The checked boxes of a group are saved as their labels joined by a semicolon.
        assertEquals("冠心病;肾脏疾病", p.getString("previous"));
        assertEquals("无", p.getString("family"));
    }

    @Test
    public void medicalRecordsByDateAndAPrescription() {
        Activity list = records(R.id.view_bingli);
        RecyclerView rv = list.findViewById(R.id.rv_main);
        row(rv, "原发性高血压");
        // The default date range leaves this older record out.
        assertNull(find(rv, "慢性胃炎"));
        // A wider range is chosen, after which the older record shows too.
        click(list, R.id.tv_three_month);
        row(rv, "慢性胃炎");
        Activity detail = open(list, row(rv, "原发性高血压"));
        assertTrue(detail instanceof BingLiDetailActivity);
        // The prescription is found by its doctor; the loop then checks patient, findings and drug
        // lines inside that one row.
        View rp = row(detail.findViewById(R.id.rv_main), "王建国");
        for (String s : new String[]{"张三", "男", "头晕两周，血压偏高。", "硝苯地平控释片", "30mg*7片", "口服,30mg,每日一次"}) {
            // Each text is passed as the assertion message, so a failure names the missing text.
            assertNotNull(s, findText(rp, s));
        }
    }

    @Test
    public void labAndExamReports() {
        FragmentActivity reports = (FragmentActivity) records(R.id.view_jiancha);
        View labTab = tab(reports, JianYanFragment.class).getView();
        RecyclerView lab = labTab.findViewById(R.id.rv_main);
        // The lab tab's row opens ReportDetailJCUI, as asserted on the next line.
        Activity jy = open(reports, row(lab, "血常规"));
        assertTrue(jy instanceof ReportDetailJCUI);
        waitFor(() -> "检验内容：血常规".equals(text(jy, R.id.tv2)));
        // The patient line joins name, sex and age.
        assertEquals("就诊人员：张三 男 35", text(jy, R.id.tv3));
        row(jy.findViewById(R.id.rv), "白细胞计数");
        Activity pic = open(jy, R.id.iv_share);
        // The share icon opens the image pager, with the report's file URL first in its IMAGE_URLS
        // array.
        assertEquals(Backend.url() + "/img/report-e1.png", pic.getIntent().getStringArrayExtra(ImagePagerUI.IMAGE_URLS)[0]);
        // a year back there is one without its file
        labTab.findViewById(R.id.view_one_year).performClick();
        Activity old = open(reports, row(lab, "血脂四项"));
        waitFor(() -> "检验内容：血脂四项".equals(text(old, R.id.tv2)));
        old.findViewById(R.id.iv_share).performClick();
        // A report without a file shows a toast rather than opening the pager.
        assertEquals("暂无报告哦~", ShadowToast.getTextOfLatestToast());

        // The exam tab is a separate fragment with its own rv_main list.
        RecyclerView exam = tab(reports, JianChaFragment.class).getView().findViewById(R.id.rv_main);
        Activity jc = open(reports, row(exam, "胸部CT平扫"));
        assertTrue(jc instanceof ReportDetailJYUI);
        waitFor(() -> "胸部CT未见明显异常".equals(text(jc, R.id.tv15)));
        // The exam detail shows the reporting doctor on tv16.
        assertEquals("报告医师：周影", text(jc, R.id.tv16));
    }


    /** The form of the seeded follow-up, from the list. */
    private static Activity form(Activity returns) {
        // The seeded follow-up's row is found by its number, and ll_item on that row opens the
        // form.
        View row = row(returns.findViewById(R.id.my_visitors_recyclerview), "No：V20240001");
        return open(returns, row.findViewById(R.id.ll_item));
    }

    private static void answer(Activity form, int id, int button) {
        // Each answer field opens an AlertDialog, and the given button picks the answer.
        form.findViewById(id).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle(50);
    }

    @Test
    public void fillADueFollowUpWithAPhotoThenSeeIt() throws Exception {
        MainActivity main = me();
        Activity returns = open(main, R.id.llayout_my_return);
        RecyclerView rv = returns.findViewById(R.id.my_visitors_recyclerview);
        // A due follow-up that has not been filled carries the sent status label.
        assertNotNull(findText(row(rv, "No：V20240001"), "回访已发送"));
        // each row's doctor is asked for by id
        waitFor(() -> findText(find(rv, "No：V20240001"), "刘敏") != null);
        Activity form = form(returns);

        assertTrue(form instanceof SubmitReturnActivity);
        waitFor(() -> "姓名：张三".equals(text(form, R.id.txt_name)));
        // Before any answer is chosen, commit stops at the first missing one.
        form.findViewById(R.id.txt_commit).performClick();
        assertEquals("请选择是否好转", ShadowToast.getTextOfLatestToast());
        settle(50);
        answer(form, R.id.view_haozhuan, AlertDialog.BUTTON_POSITIVE);
        // The positive button counts as yes and the negative as no.
        answer(form, R.id.view_yongyao, AlertDialog.BUTTON_NEGATIVE);
        ((EditText) form.findViewById(R.id.et_zhengzhuang)).setText("心慌减轻，偶有胸闷");
        // a photo from the gallery, through the camera/gallery pop-up
        rowAt(form.findViewById(R.id.rv_img), 0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_photo).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = new File(form.getCacheDir(), "chest.png");
        // A small file in the app's cache serves as the picked photo.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Returning it as the gallery's result adds it to the form as its one picture.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        form.findViewById(R.id.txt_commit).performClick();
        waitFor(form::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        JSONObject r1 = rowOf("returns", "returnId", "R1");
        // Submitting moves the follow-up to status "3", and the positive answer is stored as
        // isImprove "Y".
        assertEquals("3", r1.getString("returnStatus"));
        assertEquals("Y", r1.getString("isImprove"));
        assertEquals("心慌减轻，偶有胸闷", r1.getString("symptomNow"));
        // The photo is stored as a single attachment.
        assertEquals(1, r1.getJSONArray("atts").size());

        // Reopened so the list loads again and shows the filled status.
        Activity list = open(main, R.id.llayout_my_return);
        View row = row(list.findViewById(R.id.my_visitors_recyclerview), "回访已填写");
        Activity seen = open(list, row.findViewById(R.id.btn_returnStatus));
        assertTrue(seen instanceof FindReturnActivity);
        assertEquals("是", text(seen, R.id.tv_haozhuan));
        assertEquals("心慌减轻，偶有胸闷", text(seen, R.id.tv_zhengzhuang));
        // The read-only view lists the one stored picture.
        assertEquals(1, ((RecyclerView) seen.findViewById(R.id.mrv_img)).getAdapter().getItemCount());
    }

    @Test
    public void aFollowUpCannotBeFilledBeforeItsTime() {
        // Set on the live row before the list opens, so the form loads a scheduled time still to
        // come.
        rowOf("returns", "returnId", "R1").put("returnScheduledTime", "2099-01-01 09:00:00");
        Activity form = form(open(me(), R.id.llayout_my_return));
        answer(form, R.id.view_haozhuan, AlertDialog.BUTTON_POSITIVE);
        answer(form, R.id.view_yongyao, AlertDialog.BUTTON_POSITIVE);
        ((EditText) form.findViewById(R.id.et_zhengzhuang)).setText("好多了");
        form.findViewById(R.id.txt_commit).performClick();
        // The time rule is checked on the screen, so the toast is there at once after the click.
        assertEquals("您未到填写回访时间，请在规定时间前来填写！", ShadowToast.getTextOfLatestToast());
        settle(300);
        // After waiting, the status is still "2", so nothing was submitted.
        assertEquals("2", rowOf("returns", "returnId", "R1").getString("returnStatus"));
    }
}
