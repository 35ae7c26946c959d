/*
 * Checks the three ways the patient list serves as a picker. From Home it replaces
 * Constants.patient and closes itself; from the take-a-number screen it returns RESULT_OK and the
 * caller shows the choice; from the follow-up rules it starts CommitFuZhenActivity with the chosen
 * MyPatientBean. choose is the step all three share: tick a row by its name label, then confirm.
 */
package com.lannevan.tfwkpatients.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.fzxz.CommitFuZhenActivity;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking a patient for another flow (switch the current one, hand one back, go on to a follow-up). */
@RunWith(RobolectricTestRunner.class)
public class PickPatientTest extends MeWalk {

    /** On the patient list: ticks the row of name, then confirms. */
    static void choose(Activity list, String name) {
        // The row is matched by the label the list shows, "姓名：" followed by the name.
        click(row(list.findViewById(R.id.my_patient_recyclerview), "姓名：" + name));
        click(list, R.id.txt_commit);
    }

    @Test
    public void switchTheCurrentPatientFromHome() {
        MainActivity main = (MainActivity) signIn(PHONE).get();
        // Home loads its current patient asynchronously, so the test waits before reading the
        // label.
        waitFor(() -> Constants.patient != null);
        assertEquals("当前就诊人：张三", text(main, R.id.tv_current_person));
        Activity list = open(main, R.id.view_person);
        choose(list, "张小宝");
        // Confirming finishes the list at once; Home's label is already updated.
        assertTrue(list.isFinishing());
        assertEquals("张小宝", Constants.patient.getName());
        assertEquals("当前就诊人：张小宝", text(main, R.id.tv_current_person));
    }

    @Test
    public void pickOneForTakingANumber() {
        Activity quhao = open(signIn(PHONE).get(), R.id.view_item_yuyuequhao);
        Activity list = open(quhao, R.id.tv_current_person);
        choose(list, "张小宝");
        // The list sets RESULT_OK, and going back hands the result to the take-a-number screen,
        // which then shows the chosen name.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        back(quhao, list);
        assertEquals("张小宝", text(quhao, R.id.tv_current_person));
    }

    @Test
    public void pickOneForAFollowUpPrescription() {
        Activity rules = open(signIn(PHONE).get(), R.id.view_fuzhenkaiyao);
        for (int i = 0; i < 5; i++) {
            later(); // the agree button counts down 5 s
        }
        // The agree button works only after the countdown above has run out.
        Activity list = open(rules, R.id.bt_agree);
        choose(list, "张小宝");
        Intent next = nextStarted(list);
        assertEquals(CommitFuZhenActivity.class.getName(), next.getComponent().getClassName());
        // The chosen patient goes in the "patient" extra as a serialized MyPatientBean; 张小宝's id
        // there is P1002.
        assertEquals("P1002", ((MyPatientBean) next.getSerializableExtra("patient")).getPatientId());
    }
}
