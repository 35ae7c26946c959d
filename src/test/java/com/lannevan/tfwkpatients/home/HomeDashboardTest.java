/*
 * Robolectric tests that drive the Home tab of MainActivity through HomeWalk's helpers, either as
 * a guest or signed in. Each test waits for a section's rows to arrive, taps a row or button, and
 * reads the Intent the tap started to check the target screen and its extras. started() takes the
 * next started intent, so the taps and the checks must stay in the same order. Two tests change
 * the backend's state mid-run to check that Home picks up fresh data: one reloads by pulling down,
 * the other opens MainActivity again.
 */
package com.lannevan.tfwkpatients.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.activity.WebviewActivity;
import com.lannevan.tfwkpatients.ui.branch.BranchDetailActivity;
import com.lannevan.tfwkpatients.ui.doctordetail.DoctorDetailActivity;
import com.lannevan.tfwkpatients.ui.home.HomeFragment;
import com.lannevan.tfwkpatients.ui.hospital.HospitalActivity;
import com.lannevan.tfwkpatients.ui.information.NewsDetailActivity;
import com.lannevan.tfwkpatients.ui.me.activity.MyPatientActivity;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.view.HomeDoctorIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import backend.Backend;

/** Home: its sections and their rows, customer service, the current patient, the login gate. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest extends HomeWalk {

    @Test
    public void dashboardShowsItsSectionsAndRowsOpenTheirDetail() {
        // Signed in, Home also shows the current patient and the unread count; the guest test
        // checks that both stay empty.
        MainActivity main = openMainSignedIn();
        View root = home(main).getView();
        RecyclerView doctors = root.findViewById(R.id.rv_mingyi);
        RecyclerView branches = root.findViewById(R.id.rv_keshi);
        RecyclerView news = root.findViewById(R.id.rv_zixun);
        // row() idles the main looper 100 ms per poll until the section lays out a visible row
        // with this text, so each lookup also waits for that section's own reply.
        View wang = row(doctors, "王建国");
        View cardio = row(branches, "心血管内科");
        View online = row(news, "我院开通互联网医院线上复诊");
        // recommended doctors and departments only; hospital news, not the guide's articles
        assertNull(find(doctors, "陈晓"));
        assertNull(find(branches, "呼吸内科"));
        assertNull(find(news, "门诊就医流程"));
        waitFor(() -> text(root, R.id.tv_current_person).equals("当前就诊人：张三"));
        waitFor(() -> text(root, R.id.tv_unread_1).equals("1")); // the unread count, a reply of its own
        // The badge shows only for a signed-in user; the guest test expects GONE.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_unread_1).getVisibility());

        tap(wang);
        // started() also checks that the intent names this activity class; the extra carries the
        // backend id of the tapped row.
        assertEquals("D001", started(main, DoctorDetailActivity.class).getStringExtra("doctorId"));
        tap(cardio);
        assertEquals("101", started(main, BranchDetailActivity.class).getStringExtra("branchId"));
        tap(online);
        assertEquals("1", started(main, NewsDetailActivity.class).getStringExtra("id"));
        // The banner's first child holds the pages, and pages are added only once it is laid out,
        // so lay() runs inside each poll.
        ViewGroup pages = (ViewGroup) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> { // the banner's pictures, a reply of their own
            lay(pages, 1080, 400);
            return pages.getChildCount() > 0;
        });
        // Tapping a banner page opens the web view with that picture's link.
        tap(pages.getChildAt(0));
        assertEquals("https://hospital.example/h5/home1.html", started(main, WebviewActivity.class).getStringExtra("url"));

        // pulling down reloads: a doctor the hospital now recommends appears, the news keep one divider
        Backend.state().one("doctors", "doctorId", "D003").put("isRecommend", "Y");
        // The reload gives the news list a new adapter, so the old one is kept to detect the swap.
        RecyclerView.Adapter<?> shown = news.getAdapter();
        // pull() sends DOWN at y=3000, ten MOVEs of 100 px each (1000 / 10), and UP at y=4000, a
        // downward drag that refreshes.
        pull(root.findViewById(R.id.refreshLayout), 1000);
        row(doctors, "陈晓");
        waitFor(() -> news.getAdapter() != shown);
        // A reload must not add a second divider to the news list each time it binds a new
        // adapter.
        assertEquals(1, news.getItemDecorationCount());
    }

    @Test
    public void doctorIndicatorLightsTheFirstShownDoctor() throws Exception {
        // A guest is enough, since the dashboard's lists load without a login.
        MainActivity main = openMain();
        View root = home(main).getView();
        RecyclerView doctors = root.findViewById(R.id.rv_mingyi);
        row(doctors, "王建国");
        HomeDoctorIndicator indicator = root.findViewById(R.id.doctor_indicator);
        // selectedIndex is private, so the test reads it through reflection.
        java.lang.reflect.Field selected = HomeDoctorIndicator.class.getDeclaredField("selectedIndex");
        selected.setAccessible(true);
        // a narrow list: two and a bit cards shown
        lay(doctors, 300, 400);
        // smoothScrollBy only starts the scroll; nothing moves until the looper runs.
        doctors.smoothScrollBy(2000, 0);
        // the scroll starts from the first doctor: the first segment lights
        assertEquals(0, selected.getInt(indicator));
        // Two seconds of looper time let the smooth scroll finish and the scroll listener update
        // the indicator.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int first = ((LinearLayoutManager) doctors.getLayoutManager()).findFirstVisibleItemPosition();
        // A first visible position above 0 proves the list moved, and the indicator must now light
        // that same position.
        assertTrue(first > 0);
        assertEquals(first, selected.getInt(indicator));
    }

    @Test
    public void customerServiceDialsItsNumberOrOpensTheOnlinePage() {
        // Granting CALL_PHONE up front lets the permission check pass without a system prompt, so
        // the confirm dialog comes next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = openMainSignedIn();
        HomeFragment home = home(main);
        waitFor(() -> ReflectionHelpers.getField(home, "serviceBean") != null); // the service's reply; a tap before it does nothing
        tap(home.getView().findViewById(R.id.view_kefufuwu));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null); // asked once the permission check has run
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("拨打客服电话：400-800-1234", shadowOf(dialog).getMessage().toString());
        // The positive button starts ACTION_DIAL with a tel: URI built from the service number.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // nextStarted() is used here because a dial intent names no activity class for started()
        // to check.
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // a hospital whose service is an online page (the app started again, still signed in)
        Backend.state().t.getJSONObject("customerService").fluentPut("isPhone", 0).put("content", "https://kf.example/chat");
        main = openMain();
        HomeFragment again = home(main);
        waitFor(() -> ReflectionHelpers.getField(again, "serviceBean") != null);
        // The service icon, a second entry, opens the web view with the fixed title and the
        // service's URL.
        tap(again.getView().findViewById(R.id.iv_kefu));
        Intent web = started(main, WebviewActivity.class);
        assertEquals("在线客服", web.getStringExtra("title"));
        assertEquals("https://kf.example/chat", web.getStringExtra("url"));
    }

    @Test
    public void switchingThePatientRelabelsHome() {
        MainActivity main = openMainSignedIn();
        View root = home(main).getView();
        waitFor(() -> text(root, R.id.tv_current_person).equals("当前就诊人：张三"));
        // open() taps the bar, settles 100 ms, takes the started intent and launches it, giving
        // the patient picker.
        Activity picker = open(main, root.findViewById(R.id.view_person));
        assertTrue(picker instanceof MyPatientActivity);
        // Main is paused as it would be behind the picker, so the resume below mirrors coming
        // back.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        tap(row(picker.findViewById(R.id.my_patient_recyclerview), "张小宝"));
        // Committing finishes the picker and relabels Home before Main resumes, which the next
        // assertion checks.
        tap(picker.findViewById(R.id.txt_commit));
        assertTrue(picker.isFinishing());
        assertEquals("当前就诊人：张小宝", text(root, R.id.tv_current_person));
        // back on Home the pick stays
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(String.class, "back"));
        // 300 ms lets any reload run by the resume land before the label is read again.
        settle(300);
        assertEquals("当前就诊人：张小宝", text(root, R.id.tv_current_person));
        // The pick is also held in the shared Constants.patient, by the patient's id.
        assertEquals("P1002", Constants.patient.getPatientId());
    }

    @Test
    public void guestsAreSentToLoginExceptForGuideAndHospitalHome() {
        MainActivity main = openMain();
        View root = home(main).getView();
        // For a guest, search shows the login toast and starts LoginActivity.
        tap(root.findViewById(R.id.view_search));
        assertEquals("请登录后使用", ShadowToast.getTextOfLatestToast());
        started(main, LoginActivity.class);
        tap(root.findViewById(R.id.view_person));
        started(main, LoginActivity.class);
        // The hospital home is the one entry a guest may open.
        tap(root.findViewById(R.id.view_item_yuyuanzhuye));
        started(main, HospitalActivity.class);
        // the dashboard itself loads for guests, without a current patient
        row(root.findViewById(R.id.rv_mingyi), "王建国");
        // With no current patient, the label keeps only its prefix.
        assertEquals("当前就诊人：", text(root, R.id.tv_current_person));
        assertEquals(View.GONE, root.findViewById(R.id.tv_unread_1).getVisibility());
    }
}
