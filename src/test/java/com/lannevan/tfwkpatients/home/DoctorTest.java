/*
 * Checks doctor and department screens reached from Home. These cover a doctor's profile with
 * paged consultation records and the agreement gate on consult entries. They also cover following
 * across the detail and the follow tab, paged evaluations, the remote-consult list with sort and
 * filters, and a department page's doctors and registration entries. Tests that need more data
 * append rows to the backend's state arrays before opening any screen. Afterwards they read the
 * same state to confirm follows were written or removed. doctor() is the shared way in, returning
 * the profile only once its name has loaded.
 */
package com.lannevan.tfwkpatients.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.doctordetail.DoctorDetailActivity;
import com.lannevan.tfwkpatients.ui.doctordetail.HospitalProtocolActivity;
import com.lannevan.tfwkpatients.ui.doctorplan.DoctorPlanActivity;
import com.lannevan.tfwkpatients.ui.doctorselect.SelectDoctorActivity;
import com.lannevan.tfwkpatients.ui.evaluation.DoctorEvaluationActivity;
import com.lannevan.tfwkpatients.ui.follow.FollowFragment;
import com.lannevan.tfwkpatients.ui.zixun.doc.ZiXunDocActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Doctors and departments: detail, follow, evaluations, picking a doctor, a department. */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest extends HomeWalk {

    /** Opens a recommended doctor from Home and waits for the profile. */
    static Activity doctor(MainActivity main, String name) {
        // home(main) gives the Home fragment, whose recommended list holds the row with the
        // doctor's name. Opening that row must start DoctorDetailActivity.
        Activity detail = open(main, row(home(main).getView().findViewById(R.id.rv_mingyi), name));
        assertTrue(detail instanceof DoctorDetailActivity);
        waitFor(() -> text(detail, R.id.tv_name).equals(name));
        return detail;
    }

    @Test
    public void doctorDetailShowsTheProfileAndPagesItsConsultations() {
        // doctor D002 has 1 consultation in the seed; 7 more make 8 (pages of 3: 3, 6, 8)
        for (int i = 1; i <= 7; i++) {
            // Each added record has its own visitId and description, so rows can be found by text.
            // Record 7 has the latest start and leads the list.
            Backend.state().arr("visits").add(new JSONObject().fluentPut("visitId", 100 + i).fluentPut("doctorId", "D002")
                    .fluentPut("patientId", "P2001").fluentPut("visitType", "VIDEO_INQUIRY").fluentPut("visitStatus", "4")
                    .fluentPut("illnessDesc", "记录" + i + "。").fluentPut("visitStart", "2024-01-0" + i + " 10:00:00"));
        }
        Activity detail = doctor(openMainSignedIn(), "刘敏");
        assertEquals("心血管内科", text(detail, R.id.tv_keshi));
        assertEquals("1个评价", text(detail, R.id.tv_pingjia));
        assertEquals("￥20.00/10条", text(detail, R.id.tv_cost_doc));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.rv_shanchang)).getChildCount());
        assertEquals(View.GONE, detail.findViewById(R.id.view_fuwu_call).getVisibility());
        row(detail.findViewById(R.id.mrv_yxjt), "心悸是怎么回事");

        RecyclerView visits = detail.findViewById(R.id.mrv_wzjl);
        // The newest record leads the first page and shows patient P2001's name and the video type
        // label.
        View latest = row(visits, "记录7。");
        assertEquals("李四", text(latest, R.id.tv_name));
        assertEquals("视频问诊", text(latest, R.id.tv_type));
        // The extra item is the load-more row: 3 records plus 1, then 6 plus 1, then all 8 with no
        // row.
        assertEquals(3 + 1, visits.getAdapter().getItemCount());
        tap(row(visits, "查看更多").findViewById(R.id.btn_loadMore));
        row(visits, "记录4。");
        assertEquals(6 + 1, visits.getAdapter().getItemCount());
        tap(row(visits, "查看更多").findViewById(R.id.btn_loadMore));
        // The last page ends with the seeded record, found by its own description.
        row(visits, "近一周偶有心慌");
        // all 8 shown, and no more to load
        assertEquals(8, visits.getAdapter().getItemCount());
        assertNull(find(visits, "查看更多"));
    }

    @Test
    public void consultEntriesWaitForTheServiceAgreement() {
        Activity detail = doctor(openMainSignedIn(), "王建国");
        // Earlier launches are cleared so that the null check below sees only what the tap
        // started.
        forgetStarted(detail);
        tap(detail.findViewById(R.id.view_fuwu_doc));
        assertEquals("请同意《互联网医院服务协议》", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(detail));
        // The protocol opens even while the box is unticked. Its text arrives later, so the test
        // waits for it.
        Activity protocol = open(detail, R.id.tv_protocol);
        assertTrue(protocol instanceof HospitalProtocolActivity);
        waitFor(() -> text(protocol, R.id.tv_content).contains("欢迎使用互联网医院服务"));
        // Tapping agree ticks cb_check, after which the video entry also leads to
        // ZiXunDocActivity.
        tap(detail.findViewById(R.id.tv_agree));
        assertTrue(((CheckBox) detail.findViewById(R.id.cb_check)).isChecked());
        tap(detail.findViewById(R.id.view_fuwu_video));
        started(detail, ZiXunDocActivity.class);
    }

    @Test
    public void aDoctorFollowedOnTheDetailIsListedOnTheFollowTabAndUnfollowedThere() {
        MainActivity main = openMainSignedIn();
        Activity detail = doctor(main, "王建国");
        // Following raises the shown count from 56 to 57 and writes exactly one follows row for
        // D001.
        assertEquals("56", text(detail, R.id.tv_guanzhu_num));
        tap(detail.findViewById(R.id.view_follow));
        waitFor(() -> detail.findViewById(R.id.tv_unfollow).getVisibility() == View.VISIBLE);
        assertEquals("57", text(detail, R.id.tv_guanzhu_num));
        assertEquals(1, Backend.state().rows("follows", f -> f.getString("doctorId").equals("D001")).size());

        tap(main.findViewById(R.id.table_follow));
        FollowFragment follow = (FollowFragment) main.getSupportFragmentManager().findFragmentByTag("FollowFragment");
        RecyclerView list = follow.getView().findViewById(R.id.rv_main);
        assertNull(find(list, "王建国"));
        // The follow tab does not list the new follow until it is pulled down. A positive pull
        // refreshes it, while the evaluations test pulls -1000 to load more.
        pull(follow.getView().findViewById(R.id.refreshLayout), 1000);
        View wang = row(list, "王建国");
        assertEquals("已关注", text(wang, R.id.tv_attention));
        tap(wang.findViewById(R.id.tv_attention));
        // Unfollowing from the tab removes the row and empties the follows array, since that was
        // the only follow.
        waitFor(() -> find(list, "王建国") == null);
        assertTrue(Backend.state().arr("follows").isEmpty());
    }

    @Test
    public void evaluationsLoadTheNextPageOnPullingUp() {
        for (int i = 1; i <= 11; i++) {
            Backend.state().arr("evaluations").add(new JSONObject().fluentPut("doctorId", "D001").fluentPut("evaluationStar", 3)
                    .fluentPut("content", "评价" + i + "。").fluentPut("createTime", "2020-01-" + (10 + i) + " 10:00:00")
                    .fluentPut("orderInfo", new JSONObject().fluentPut("visitType", "IMG_INQUIRY")));
        }
        Activity detail = doctor(openMain(), "王建国");
        Activity evaluations = open(detail, R.id.view_pingjia);
        assertTrue(evaluations instanceof DoctorEvaluationActivity);
        assertEquals("王建国", text(evaluations, R.id.tv_name));
        // The first page holds 10 evaluations. Pulling up brings the count to 13, the 11 added
        // rows plus those seeded for D001.
        assertEquals("5分", text(evaluations, R.id.tv_pingjia_fen));
        RecyclerView list = evaluations.findViewById(R.id.rv_main);
        // A seeded evaluation's visit type shows as a label with a leading #.
        assertEquals("#图文问诊", text(row(list, "医生很耐心"), R.id.tv_type));
        assertEquals(10, list.getAdapter().getItemCount());
        pull(evaluations.findViewById(R.id.refreshLayout), -1000);
        row(list, "评价1。");
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void remoteConsultListsDoctorsBySortDepartmentAndType() {
        MainActivity main = openMainSignedIn();
        Activity select = open(main, home(main).getView().findViewById(R.id.view_yuanchengzixun));
        assertTrue(select instanceof SelectDoctorActivity);
        assertEquals("远程咨询", text(select, R.id.txt_title));
        RecyclerView list = select.findViewById(R.id.rv_main);
        row(list, "陈晓");

        // most consultations first
        tap(select.findViewById(R.id.view_select_paixu));
        tap(select.findViewById(R.id.view_paixu_wenzhen));
        // Sorting by consultations must put D004's row first; find has to return the very first
        // child view.
        waitFor(() -> find(list, "赵强") == list.getChildAt(0));

        tap(select.findViewById(R.id.view_select_department));
        tap(row(select.findViewById(R.id.rv_keshi_left), "外科"));
        tap(row(select.findViewById(R.id.rv_keshi_right), "骨科"));
        // Narrowing to the sub-department removes D001 from the list and keeps D004.
        waitFor(() -> find(list, "王建国") == null && find(list, "赵强") != null);

        // 赵强 takes no voice calls
        tap(select.findViewById(R.id.view_select_select));
        tap(select.findViewById(R.id.rb_type_call));
        waitFor(() -> find(list, "赵强") == null);
        // Switching the type filter to video brings D004 back, and tapping the row opens the
        // detail with doctorId D004.
        tap(select.findViewById(R.id.rb_type_video));
        tap(row(list, "赵强"));
        assertEquals("D004", started(select, DoctorDetailActivity.class).getStringExtra("doctorId"));
    }

    @Test
    public void departmentDetailShowsItsDoctorsAndLeadsToRegistration() {
        MainActivity main = openMainSignedIn();
        Activity branch = open(main, row(home(main).getView().findViewById(R.id.rv_keshi), "心血管内科"));
        waitFor(() -> text(branch, R.id.tv_shuoming).equals("擅长高血压、冠心病、心律失常的诊治。"));
        RecyclerView doctors = branch.findViewById(R.id.rv_doctor);
        tap(row(doctors, "刘敏").findViewById(R.id.tv_attention));
        // Following from the department list flips the row's label once the change is saved, and
        // writes one follows row for D002.
        waitFor(() -> "已关注".equals(text(find(doctors, "刘敏"), R.id.tv_attention)));
        assertEquals(1, Backend.state().rows("follows", f -> f.getString("doctorId").equals("D002")).size());

        tap(branch.findViewById(R.id.view_dangri));
        Intent i = started(branch, DoctorPlanActivity.class);
        // Joining the three extras checks them in one assertion: branch 101, the department's
        // name, and target 0 from view_dangri. The next tap shows that view_yuyue sends target 1.
        assertEquals("101" + "心血管内科" + 0, i.getStringExtra("branchId") + i.getStringExtra("branchName") + i.getIntExtra("target", -1));
        tap(branch.findViewById(R.id.view_yuyue));
        assertEquals(1, started(branch, DoctorPlanActivity.class).getIntExtra("target", -1));
        tap(row(doctors, "王建国"));
        assertEquals("D001", started(branch, DoctorDetailActivity.class).getStringExtra("doctorId"));
    }
}
