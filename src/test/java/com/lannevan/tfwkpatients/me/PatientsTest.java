/*
 * Drives the my-patients screens against the in-process Backend and checks both what the screens
 * show and the backend's "patients" rows. The static helpers build the add flow in a fixed order:
 * patients opens the list from the Me page, fill enters name, phone, sex and area, code sends and
 * types the SMS code, and commit submits and waits for the form to close. addZhaoLiu chains these
 * steps and takes a caller step for fields that differ between tests. The tests share state
 * through Backend.state() and Constants.patient, which deletion is expected to clear.
 */
package com.lannevan.tfwkpatients.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import backend.Backend;

/** My patients — list, default, delete, add self / family member / one already in HIS, bind a card. */
@RunWith(RobolectricTestRunner.class)
public class PatientsTest extends MeWalk {

    /**
     * Taps the my-patient row on the Me page and starts the activity that tap asked for. It
     * returns the controller rather than the activity so callers can pause and resume the list to
     * reload it.
     */
    static ActivityController<Activity> patients(MainActivity main) {
        click(meView(main, R.id.llayout_my_patient));
        return start(nextStarted(main));
    }

    /**
     * Reads the backend record by name. The tests expect null once the row is deleted or was never
     * added.
     */
    static JSONObject patient(String name) {
        return Backend.state().one("patients", "name", name);
    }

    /** On the add form: name, phone, sex, area (first entry). */
    static void fill(Activity add, String name, String phone) {
        type(add, R.id.edit_patien_name, name);
        type(add, R.id.edit_patien_phone_number, phone);
        click(add, R.id.tv_patien_sex);
        // The sex dialog takes "女", which addSelfThenBindItsCard later finds saved as sex "2".
        clickInDialog("女");
        click(add, R.id.edit_info_now_address);
        // The area dialog is confirmed without scrolling, so its first entry is kept; the caller
        // only checks that livingArea is not empty.
        clickInDialog("确定");
    }

    /** Sends the SMS code and types it into the form. */
    static void code(Activity add, String phone) {
        // Clears earlier toasts so waitToast matches only the reply to this send.
        ShadowToast.reset();
        click(add, R.id.txt_patien_send_code);
        waitToast(add.getString(R.string.send_code_look)); // the reply, which also asks a person in the HIS for the code
        // The code is read from the backend after the reply, so a code for this phone has already
        // been issued.
        type(add, R.id.edit_patien_code, Backend.lastCode(phone));
    }

    static void commit(Activity add) {
        click(add, R.id.txt_commit);
        // Waits for the form to close before reading the toast, because the success toast follows
        // the server's reply.
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
    }

    @Test
    public void listSetDefaultAndDelete() {
        MainActivity main = me();
        // Waits for Home to load its current patient, so the later assertNull shows that deletion
        // cleared it.
        waitFor(() -> Constants.patient != null);
        Activity list = patients(main).get();
        View rv = list.findViewById(R.id.my_patient_recyclerview);
        View me = row(rv, "姓名：张三");
        // The list shows the phone and the ID number masked, as these labels show.
        assertNotNull(findText(me, "手机号：138****0001"));
        assertNotNull(findText(me, "身份证号：110********5120011"));
        assertTrue(me.findViewById(R.id.txt_isdefault).isShown());
        assertTrue(list.findViewById(R.id.qr_ll).isShown());
        assertEquals("病案号：MZ1001", text(list, R.id.qr_tv));

        // Switching 张小宝 to default also sets 张三 to "N" in the backend, so only one row stays
        // default.
        click(row(rv, "姓名：张小宝").findViewById(R.id.mySwitchButton));
        waitToast("设置成功");
        assertEquals("Y", patient("张小宝").getString("isDefault"));
        assertEquals("N", patient("张三").getString("isDefault"));
        // The QR card refreshes through delayed work, so later() is run on each poll until it
        // shows 张小宝's case number.
        waitFor(() -> { later(); return "病案号：MZ1002".equals(text(list, R.id.qr_tv)); });

        // deleting Home's current patient clears it there
        click(row(rv, "姓名：张三").findViewById(R.id.txt_delete));
        // Confirms the delete dialog.
        clickInDialog("确定");
        waitToast("删除成功"); // the reply: the server is done with the row
        // The backend row goes first; the Home label and the list are checked after that.
        waitFor(() -> patient("张三") == null);
        assertNull(Constants.patient);
        assertEquals("当前就诊人：", text(main, R.id.tv_current_person));
        assertNull(findText(rv, "姓名：张三"));
    }

    /** From the patient list, adds 赵六 as oneself (after pickType on the form) and returns the new row. */
    static View addZhaoLiu(ActivityController<Activity> ctl, Consumer<Activity> pickType, String idNumber) {
        Activity list = ctl.get();
        // The add form opens from the title bar's right button.
        Activity add = open(list, R.id.txt_right);
        fill(add, "赵六", "13700000006");
        // pickType runs after fill and before the ID number is typed, so a chosen ID type is
        // already in place when the number is entered.
        pickType.accept(add);
        type(add, R.id.edit_patien_idnumber, idNumber);
        code(add, "13700000006");
        commit(add);
        // Going back alone does not show the new row. Pausing and resuming the list makes it
        // reload before the row is looked up.
        back(list, add);
        ctl.pause().resume();
        return row(list.findViewById(R.id.my_patient_recyclerview), "姓名：赵六");
    }

    /** Opens the one-column picker behind field id on the add form and confirms entry i. */
    private static void pick(Activity add, int id, int i) {
        // Clicks again on each poll until the latest dialog is showing, so the picker is open
        // before its column is looked up.
        waitFor(() -> { click(add, id); return ShadowDialog.getLatestDialog().isShowing(); });
        NumberPicker column = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null);
        // NumberPicker.setValue does not notify its OnValueChangeListener, so the listener is
        // called by hand with old value 0 and new value i.
        column.setValue(i);
        shadowOf(column).getOnValueChangeListener().onValueChange(column, 0, i);
        clickInDialog("确定");
    }

    @Test
    public void addSelfThenBindItsCard() {
        ActivityController<Activity> ctl = patients(me());
        Activity list = ctl.get();
        // Nation entry 2 is saved as "03", as the next assertions check.
        View zhao = addZhaoLiu(ctl, add -> pick(add, R.id.edit_info_nation, 2), "110101199503030047");
        JSONObject p = patient("赵六");
        assertEquals("2", p.getString("sex"));
        assertEquals("03", p.getString("nation"));
        assertFalse(p.getString("livingArea").isEmpty());
        // A new patient has no case number until a card is bound.
        assertNotNull(findText(zhao, "未绑定病案号"));
        Activity detail = open(list, zhao.findViewById(R.id.txt_to_card));
        // The country picker is confirmed on its default entry, which is saved as nationality
        // "CHN".
        waitFor(() -> { click(detail, R.id.edit_info_country); return ShadowDialog.getLatestDialog().isShowing(); });
        clickInDialog("确定");
        // the home area left unpicked: the one given when adding stays
        click(detail, R.id.rb_zifei);
        // rb_zifei, clicked just above, is saved as filingType "4"; the address typed here is
        // saved as address.
        type(detail, R.id.edit_info_detail_address, "和平街5号");
        click(detail, R.id.txt_commit);
        waitFor(detail::isFinishing);
        assertEquals("绑定成功", toast());
        p = patient("赵六");
        // Binding gives the patient a case number starting with "MZ".
        assertTrue(p.getString("caseNumber").startsWith("MZ"));
        assertEquals("4", p.getString("filingType"));
        assertEquals("CHN", p.getString("nationality"));
        assertEquals("03", p.getString("nation")); // its picker left alone: the one given when adding stays
        assertEquals("和平街5号", p.getString("address"));
    }

    @Test
    public void aPassportNumberIsMaskedInTheListAndTheDetail() {
        ActivityController<Activity> ctl = patients(me());
        View zhao = addZhaoLiu(ctl, add -> {
            // ID type entry 1 is shown as 护照.
            pick(add, R.id.edit_patien_idcard_type, 1);
            assertEquals("护照", text(add, R.id.edit_patien_idcard_type));
        }, "E12345678");
        // The passport number keeps its first three characters and masks the rest, both in the
        // list row and on the detail screen.
        assertNotNull(findText(zhao, "身份证号：E12********"));
        Activity detail = open(ctl.get(), zhao.findViewById(R.id.txt_to_card));
        assertEquals("身份证号：E12********", text(detail, R.id.txt_ID_card));
    }

    @Test
    public void addFamilyMemberWithoutIdNumber() {
        Activity add = open(patients(me()).get(), R.id.txt_right);
        // Tab 2 is the family-member form, which hides the ID number field.
        click(add, R.id.llayout_tab_2);
        assertFalse(add.findViewById(R.id.edit_patien_idnumber).isShown());
        type(add, R.id.edit_patien_name, "张小妹");
        click(add, R.id.txt_patien_send_code); // no phone yet: nothing is sent
        assertEquals("请输入正确的手机号", toast());
        // The button text is unchanged, so no countdown started.
        assertEquals("获取验证码", text(add, R.id.txt_patien_send_code));
        fill(add, "张小妹", PHONE);
        // Opens the relation picker and confirms its default entry.
        waitFor(() -> { click(add, R.id.edit_patien_connect); return ShadowDialog.getLatestDialog().isShowing(); });
        clickInDialog("确定");
        // The related person's name and ID are entered; that ID is saved as the member's
        // certificateNumber, since the member has none of their own.
        type(add, R.id.edit_other_name, "张三");
        type(add, R.id.edit_other_idnumber, "110101199005120011");
        code(add, PHONE);
        commit(add);
        // Family members are saved with type "1".
        assertEquals("1", patient("张小妹").getString("type"));
        assertEquals("110101199005120011", patient("张小妹").getString("certificateNumber"));
    }

    @Test
    public void personAlreadyInHisIsAddedWithTheCode() {
        Activity add = open(patients(me()).get(), R.id.txt_right);
        fill(add, "王五", "13900000003");
        type(add, R.id.edit_patien_idnumber, "110101198001010033");
        code(add, "13900000003");
        // For someone already in the HIS, the code reply opens a dialog asking for the code. It is
        // filled with the latest code issued for that phone.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et)).setText(Backend.lastCode("13900000003"));
        click(d.findViewById(R.id.bt_ok));
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        // The patient takes the HIS case number MZ3001 rather than a new one.
        assertEquals("MZ3001", patient("王五").getString("caseNumber"));
    }

    @Test
    public void addFormRules() {
        Activity add = open(patients(me()).get(), R.id.txt_right);
        // On an empty form the name is checked first.
        click(add, R.id.txt_commit);
        assertEquals("请输入就诊人姓名", toast());
        fill(add, "赵六", "13700000006");
        click(add, R.id.txt_commit);
        // With name, phone, sex and area filled, the ID number is the next field required.
        assertEquals("请输入证件号码", toast());
        type(add, R.id.edit_patien_idnumber, "110101199503030047");
        // A wrong code is refused by the server, so the toast is awaited rather than read at once.
        type(add, R.id.edit_patien_code, "000000");
        click(add, R.id.txt_commit);
        waitToast("验证码错误");
        // one already among my patients is refused
        type(add, R.id.edit_patien_idnumber, "110101201908010014");
        code(add, "13700000006");
        click(add, R.id.txt_commit);
        waitToast("该就诊人已添加");
        assertNull(patient("赵六"));
        // On the family-member tab a relation must be chosen before anything else is checked.
        click(add, R.id.llayout_tab_2);
        click(add, R.id.txt_commit);
        assertEquals("请选择与就诊人的关系", toast());
    }
}
