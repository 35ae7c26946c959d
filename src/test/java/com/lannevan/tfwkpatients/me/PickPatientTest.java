package com.lannevan.tfwkpatients.me;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.fzxz.CommitFuZhenActivity;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: picking a patient for another flow (switch the current one, hand one back, go on to a follow-up). */
@RunWith(RobolectricTestRunner.class)
public class PickPatientTest extends MeWalk {

    /** In the patient list: ticks the row of name, then confirms. */
    static void choose(Activity list, String name) {
        View rv = list.findViewById(R.id.my_patient_recyclerview);
        click(rowOf(row(rv, "姓名：" + name)));
        click(list, R.id.txt_commit);
    }

    @Test
    public void switchTheCurrentPatientFromHome() {
        MainActivity main = openMainSignedIn();
        waitFor(() -> Constants.patient != null);
        assertEquals("当前就诊人：张三", text(main, R.id.tv_current_person));
        Activity list = open(main, R.id.view_person);
        choose(list, "张小宝");
        assertEquals(true, list.isFinishing());
        assertEquals("张小宝", Constants.patient.getName());
        assertEquals("当前就诊人：张小宝", text(main, R.id.tv_current_person));
    }

    @Test
    public void pickOneForTakingANumber() {
        MainActivity main = openMainSignedIn();
        Activity quhao = open(main, R.id.view_item_yuyuequhao);
        Activity list = open(quhao, R.id.tv_current_person);
        assertEquals("选择就诊人", text(list, R.id.txt_title));
        choose(list, "张小宝");
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(list).getResultCode());
        assertEquals("张小宝", ((MyPatientBean) org.robolectric.Shadows.shadowOf(list).getResultIntent()
                .getSerializableExtra("patient")).getName());
        back(quhao, list);
        assertEquals("张小宝", text(quhao, R.id.tv_current_person));
    }

    @Test
    public void pickOneForAFollowUpPrescription() {
        MainActivity main = openMainSignedIn();
        Activity rules = open(main, R.id.view_fuzhenkaiyao);
        for (int i = 0; i < 5; i++) {
            later();
        }
        Activity list = open(rules, R.id.bt_agree);
        choose(list, "张小宝");
        Intent next = nextStarted(list);
        assertEquals(CommitFuZhenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P1002", ((MyPatientBean) next.getSerializableExtra("patient")).getPatientId());
    }
}
