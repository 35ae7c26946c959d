/*
 * Drives the guide list screen against the in-process Backend. Each test first adds or removes
 * "guide" rows in the shared news table, then opens the screen from the Home fragment's entry. It
 * then checks what the RecyclerView's adapter holds after the first load, after paging, after a
 * refresh and after a tap. Rows added after the screen is open show only after a further load, as
 * the refresh step relies on.
 */
package com.lannevan.tfwkpatients.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.guide.GuideActivity;
import com.lannevan.tfwkpatients.ui.information.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The medical guide from the Home tab: pages of 10, pull to refresh, an article, the empty list. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest extends AccountTestSupport {

    /**
     * The test relies on this being the backend's live news table: rows added or removed here show
     * up in the replies that follow.
     */
    private static JSONArray news() {
        return Backend.state().t.getJSONArray("news");
    }

    private static void addGuide(int id, String title, String createTime) {
        // The true flag gives fastjson an insertion-ordered map. The content wraps the title in a
        // paragraph, so each article has a non-empty body.
        JSONObject n = new JSONObject(true);
        n.put("id", id);
        // Only rows of this type belong to the guide list; the empty-list test removes exactly
        // these.
        n.put("newsType", "guide");
        n.put("section", "总院");
        n.put("title", title);
        n.put("createTime", createTime);
        n.put("content", "<p>" + title + "</p>");
        n.put("doctorId", "");
        news().add(n);
    }

    private static GuideActivity openGuide() {
        MainActivity main = openMain();
        // The guide entry lives in the Home fragment, which is found by its tag.
        click(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView()
                .findViewById(R.id.view_item_jiuyizhinan));
        // The cast fails if the tap started any screen other than the guide list.
        return (GuideActivity) launch(expect(GuideActivity.class, nextStarted(main)));
    }

    private static RecyclerView list(GuideActivity guide) {
        return guide.findViewById(R.id.rv_main);
    }

    private static int shown(GuideActivity guide) {
        return list(guide).getAdapter().getItemCount();
    }

    @Test
    public void guidePagesRefreshAndOpensAnArticle() {
        // two seed articles plus ten older ones: a first page of 10, a second of 2
        for (int i = 0; i < 10; i++) {
            // Dates run from 2000-01-10 to 2000-01-19, older than the seed articles, which the
            // assertion below expects on the first page.
            addGuide(100 + i, "指南" + i, "2000-01-" + (10 + i) + " 08:00:00");
        }
        GuideActivity guide = openGuide();
        assertEquals("就医指南", ((TextView) guide.findViewById(R.id.txt_title)).getText().toString());
        waitFor(() -> shown(guide) == 10);
        assertNotNull(findText(list(guide), "门诊就医流程"));

        View refresh = guide.findViewById(R.id.refreshLayout);
        // Dragging up from y 400 to 50 pulls for the next page, which holds 2 rows, so the total
        // becomes 12.
        drag(refresh, 400, 50);
        waitFor(() -> shown(guide) == 12);
        // A second upward pull asks for page three, which is empty.
        drag(refresh, 400, 50);
        waitFor(() -> findText(refresh, "没有更多数据了") != null); // the empty third page
        assertEquals(12, shown(guide));

        // a new article on the server shows after pulling down at the top
        addGuide(200, "新的就医须知", "2999-01-01 08:00:00");
        list(guide).scrollToPosition(0);
        settle(100);
        // Dragging down from 50 to 450 at the top reloads from page one. Of the 13 rows, only 10
        // show, and the article dated 2999 comes first.
        drag(refresh, 50, 450);
        waitFor(() -> findText(list(guide), "新的就医须知") != null);
        assertEquals(10, shown(guide));

        RecyclerView rv = list(guide);
        // Position 0 is the new article, so the detail intent carries its id as the string "200"
        // and its type.
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = expect(NewsDetailActivity.class, nextStarted(guide));
        assertEquals("200", detail.getStringExtra("id"));
        assertEquals("guide", detail.getStringExtra("type"));
    }

    @Test
    public void noGuideArticlesShowsTheEmptyView() {
        // Removes every guide row, so the list is empty and the seed article must be absent.
        news().removeIf(n -> "guide".equals(((JSONObject) n).getString("newsType")));
        GuideActivity guide = openGuide();
        waitFor(() -> findText(list(guide), "暂无数据") != null);
        assertNull(findText(list(guide), "门诊就医流程"));
    }
}
