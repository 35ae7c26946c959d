/*
 * Covers the profile on the Me page and the user-info editor, checking the screens and the backend
 * "users" row with id 1. edit opens a single-field editor from an info row, submits it and returns
 * to the info screen. Sex, birthday and avatar are set on the info screen itself, and one commit
 * with a valid code saves everything. The last test shows that a failed commit leaves the stored
 * idCard unchanged.
 */
package com.lannevan.tfwkpatients.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Backend;

/** Jobs 1–2: the profile on the Me page, customer service, editing the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MeWalk {

    /**
     * Reads the text of a TextView found on the Me page.
     */
    static String me(MainActivity main, int id) {
        return ((TextView) meView(main, id)).getText().toString();
    }

    /** Edits one field on its own screen and hands it back. */
    static void edit(Activity info, int row, String value) {
        Activity edit = open(info, row);
        type(edit, R.id.ed_txt, value);
        click(edit, R.id.btn_submit);
        back(info, edit);
    }

    @Test
    public void mePageShowsProfileAndDialsCustomerService() {
        MainActivity main = me();
        assertEquals("张三", me(main, R.id.txt_nick));
        assertEquals(PHONE, me(main, R.id.txt_number));
        // The service number arrives asynchronously, so the test waits for it.
        waitFor(() -> "400-800-1234".equals(me(main, R.id.tv_tel)));
        // CALL_PHONE is granted first so the tap goes on to the confirm dialog and the dial
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(meView(main, R.id.llayout_customer_service));
        clickInDialog("确定");
        Intent dial = nextStarted(main);
        // The intent is ACTION_DIAL with a tel: URI holding the shown number.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void editNameSexBirthdayAvatarAndPhone() throws Exception {
        MainActivity main = me();
        Activity info = open(main, meView(main, R.id.llayout_userinfo));
        edit(info, R.id.llayout_name, "张三丰");
        edit(info, R.id.llayout_numebr, "13900000009");
        click(info, R.id.llayout_sex);
        clickInDialog("女");
        click(info, R.id.llayout_birthday);
        // Confirming the date dialog without changes picks today, shown in yyyy-MM-dd form.
        clickInDialog("确定");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(info, R.id.user_birthday));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Prepares face.jpg as the picture to be picked, then chooses entry 1 of the avatar menu.
        picture("face.jpg");
        click(info, R.id.llayout_headimg);
        pick(info, 1);
        waitFor(() -> !"".equals(ReflectionHelpers.getField(info, "photoUrl"))); // the upload's reply, which nothing shows
        // The upload stores exactly one file in the backend.
        assertEquals(1, Backend.state().files.size());

        // the code goes to the login name; the edited phone is what is saved
        click(info, R.id.send_code);
        // The code is issued for PHONE, the current login name, not for the newly typed number.
        waitFor(() -> Backend.lastCode(PHONE) != null);
        type(info, R.id.input_code, Backend.lastCode(PHONE));
        click(info, R.id.txt_commit);
        waitFor(info::isFinishing);
        back(main, info);
        JSONObject u = Backend.state().one("users", "id", 1);
        assertEquals("张三丰", u.getString("name"));
        assertEquals("13900000009", u.getString("loginName"));
        assertEquals("2", u.getString("sex"));
        assertEquals(today, u.getString("birthday"));
        assertTrue(u.getString("photoUrl").contains("/files/"));
        assertEquals("张三丰", me(main, R.id.txt_nick));
        assertEquals("13900000009", me(main, R.id.txt_number));
    }

    @Test
    public void idNumberGivesBirthdayAndSexAndTheCodeIsChecked() {
        MainActivity main = me();
        Activity info = open(main, meView(main, R.id.llayout_userinfo));
        // Under the standard ID layout, digits 7–14 (20000101) give the birthday and the even 17th
        // digit (2) gives female.
        edit(info, R.id.llayout_id_number, "110101200001010024");
        assertEquals("2000-01-01", text(info, R.id.user_birthday));
        assertEquals("女", text(info, R.id.user_sex));
        click(info, R.id.txt_commit);
        // With no code typed, the commit is refused locally with an immediate toast.
        assertEquals("请输入验证码", toast());
        type(info, R.id.input_code, "000000");
        click(info, R.id.txt_commit);
        // A wrong code is refused by the server, and the stored idCard keeps its old value.
        waitToast("验证码错误");
        assertEquals("110101199005120011", Backend.state().one("users", "id", 1).getString("idCard"));
    }
}
