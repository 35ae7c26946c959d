/*
 * Covers help & feedback and the settings pages. Feedback pictures are written to the app's
 * Pictures folder, picked in the picker, and sent with the text. The test then checks the stored
 * feedback row, the distinct URLs in its attUrl JSON array, and the number of uploaded files.
 * Feedback needs text: an empty submit is refused, and text alone is stored with an empty attUrl.
 * In settings, three rows open WebviewActivity with a title and a toAgree URL, the version check
 * shows a dialog, and the notification mode options each move the tick.
 */
package com.lannevan.tfwkpatients.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.activity.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;

import backend.Backend;

/** Jobs 7 and 8: feedback with pictures, and the settings pages. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSettingsTest extends MeWalk {

    @Test
    public void feedbackWithThreePicturesSendsEachOnce() throws Exception {
        // Camera and storage permissions are granted so the picker opens without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 1; i <= 3; i++) {
            // Three 8×8 JPEGs go where the picker looks.
            picture("p" + i + ".jpg");
        }
        MainActivity main = me();
        Activity fb = open(main, meView(main, R.id.llayout_help_feedback));
        RecyclerView photos = fb.findViewById(R.id.mrv_photos);
        // With no pictures yet, the only tile is the add tile, which opens the picker.
        click(photos.getChildAt(0).findViewById(R.id.show_img));
        pick(fb, 3);
        later();
        assertEquals(4, count(photos)); // 3 pictures and the add tile
        type(fb, R.id.edit_content, "挂号页面加载慢");
        click(fb, R.id.txt_right);
        waitFor(fb::isFinishing);
        // The page finishes only after submitting, and then shows this toast.
        assertEquals("返回数据提交成功", toast());

        JSONObject row = Backend.state().one("feedback", "userId", 1);
        assertEquals("挂号页面加载慢", row.getString("feedback"));
        JSONArray urls = JSON.parseArray(row.getString("attUrl"));
        // The set counts distinct URLs; if a picture were sent twice, the file count below would
        // not be 3.
        assertEquals(3, new HashSet<>(urls).size());
        assertEquals(3, Backend.state().files.size()); // each picture sent once
    }

    @Test
    public void feedbackNeedsTextOrAPicture() {
        MainActivity main = me();
        Activity fb = open(main, meView(main, R.id.llayout_help_feedback));
        // An empty submit shows "请输入内容" and leaves the page open.
        click(fb, R.id.txt_right);
        assertEquals("请输入内容", toast());
        assertFalse(fb.isFinishing());
        type(fb, R.id.edit_content, "建议增加夜间门诊");
        click(fb, R.id.txt_right);
        waitFor(fb::isFinishing);
        JSONObject row = Backend.state().one("feedback", "userId", 1);
        assertEquals("建议增加夜间门诊", row.getString("feedback"));
        // Without pictures, attUrl is stored as an empty string.
        assertEquals("", row.getString("attUrl"));
    }

    /**
     * Clicks a settings row and checks that the started intent targets WebviewActivity with the
     * given title and a URL ending in that type.
     */
    static void page(Activity set, int id, String title, String type) {
        click(set, id);
        Intent web = nextStarted(set);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/api/h5/toAgree?type=" + type));
    }

    @Test
    public void settingsPagesVersionAndNotificationMode() {
        MainActivity main = me();
        Activity set = open(main, meView(main, R.id.img_set));
        page(set, R.id.llayout_about_us, "关于我们", "7");
        page(set, R.id.llayout_provicy, "医院APP隐私政策", "3");
        page(set, R.id.llayout_service, "医院APP服务协议", "1");

        // The version check shows a dialog saying the app is already the latest; confirming
        // dismisses it.
        click(set, R.id.llayout_new_version_check);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前已是最新版本"));
        clickInDialog("确定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Activity news = open(set, R.id.llayout_news_set);
        // Voice is the mode ticked on opening.
        assertTrue(news.findViewById(R.id.img_voice).isShown());
        // Choosing vibrate moves the tick off voice, and choosing do-not-disturb then moves it off
        // vibrate.
        click(news, R.id.llayout_zhendong);
        assertTrue(news.findViewById(R.id.img_zhendong).isShown());
        assertFalse(news.findViewById(R.id.img_voice).isShown());
        click(news, R.id.llayout_miandarao);
        assertTrue(news.findViewById(R.id.img_miandarao).isShown());
        assertFalse(news.findViewById(R.id.img_zhendong).isShown());
    }
}
