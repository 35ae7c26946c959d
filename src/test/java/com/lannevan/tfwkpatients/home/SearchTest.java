/*
 * Robolectric tests for SearchActivity, opened from a signed-in Home. The helpers find each result
 * tab's list by fragment class, run a search by typing text and tapping the search button, and
 * read the history tags as one comma-joined string. The same button searches when the box holds
 * text and reads 取消 after a search; tapping 取消 clears the box and shows the history again. History
 * order, de-duplication, the limit of twenty and keeping it across visits are checked by counting
 * and ordering tags.
 */
package com.lannevan.tfwkpatients.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.branch.BranchDetailActivity;
import com.lannevan.tfwkpatients.ui.doctordetail.DoctorDetailActivity;
import com.lannevan.tfwkpatients.ui.information.NewsDetailActivity;
import com.lannevan.tfwkpatients.ui.search.SearchActivity;
import com.lannevan.tfwkpatients.ui.search.SearchBranchFragment;
import com.lannevan.tfwkpatients.ui.search.SearchDoctorFragment;
import com.lannevan.tfwkpatients.ui.search.SearchNewsFragment;
import com.zhy.view.flowlayout.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search from Home: keywords, the three result tabs, the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends HomeWalk {

    /**
     * Each call opens a fresh signed-in MainActivity and a new search screen, so a second call
     * shows what the history kept.
     */
    static SearchActivity search() {
        return (SearchActivity) open(openMainSignedIn(), R.id.view_search);
    }

    /**
     * Tabs are matched by fragment class, not pager position; a tab whose fragment has not been
     * created yet fails with an AssertionError.
     */
    static RecyclerView tab(SearchActivity s, Class<? extends Fragment> c) {
        for (Fragment f : s.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_main);
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    static void searchFor(SearchActivity s, String words) {
        ((EditText) s.findViewById(R.id.et_input)).setText(words);
        tap(s.findViewById(R.id.tv_search));
    }

    /**
     * Tags are read in display order; no tags gives an empty string, which the clearing check
     * relies on.
     */
    static String history(SearchActivity s) {
        FlowLayout h = s.findViewById(R.id.fl_history);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < h.getChildCount(); i++) {
            b.append(i == 0 ? "" : ",").append(((TextView) h.getChildAt(i).findViewById(R.id.tv)).getText());
        }
        return b.toString();
    }

    @Test
    public void aKeywordFindsDoctorsDepartmentsAndNewsThatOpenTheirDetail() {
        SearchActivity s = search();
        FlowLayout keywords = s.findViewById(R.id.fl_keywords);
        // The suggested keywords come in their own reply; five are expected from the backend.
        waitFor(() -> keywords.getChildCount() == 5);
        // Tapping a keyword tag runs the search at once and hides the history.
        tap(findText(keywords, "高血压"));
        assertEquals("取消", text(s, R.id.tv_search));
        assertEquals(View.GONE, s.findViewById(R.id.view_history).getVisibility());

        RecyclerView doctors = tab(s, SearchDoctorFragment.class);
        tap(row(doctors, "王建国"));
        started(s, DoctorDetailActivity.class);
        // Results are filtered by the keyword, so a doctor who doesn't match is absent.
        assertNull(find(doctors, "刘敏"));

        RecyclerView branches = tab(s, SearchBranchFragment.class);
        tap(row(branches, "心血管内科"));
        started(s, BranchDetailActivity.class);
        assertNull(find(branches, "消化内科"));

        // swiping on to the news tab
        ViewPager pager = s.findViewById(R.id.viewPager);
        // The pager moves one page at a time with a settle after each, so the news fragment exists
        // before tab() looks for it.
        pager.setCurrentItem(1);
        settle(100);
        pager.setCurrentItem(2);
        settle(100);
        RecyclerView news = tab(s, SearchNewsFragment.class);
        tap(row(news, "高血压患者的日常管理"));
        assertEquals("3", started(s, NewsDetailActivity.class).getStringExtra("id"));
        assertNull(find(news, "东院区新增夜间门诊"));

        // 取消 empties the box and shows the history again; the next search replaces the rows
        tap(s.findViewById(R.id.tv_search));
        assertEquals("", text(s, R.id.et_input));
        assertEquals(View.VISIBLE, s.findViewById(R.id.view_history).getVisibility());
        assertEquals("高血压", history(s));
        // The doctors list is reused because its fragment stays; the new search replaces its rows
        // rather than adding to them.
        searchFor(s, "胃");
        row(doctors, "陈晓");
        assertNull(find(doctors, "王建国"));
    }

    @Test
    public void historyKeepsTheLatestTwentyNewestFirstWithoutRepeatsUntilCleared() {
        SearchActivity s = search();
        // Each search is followed by 取消, so the next one starts from an empty box; 21 distinct
        // words are one more than the history holds.
        for (int i = 1; i <= 21; i++) {
            searchFor(s, "词" + i);
            tap(s.findViewById(R.id.tv_search));
        }
        // Searching 词5 again tests that a repeat moves to the front instead of being added twice.
        searchFor(s, "词5");
        tap(s.findViewById(R.id.tv_search));
        String h = history(s);
        assertEquals(20, h.split(",").length);
        // the oldest (词1) dropped, 词5 moved to the front
        assertTrue(h, h.startsWith("词5,词21,词20,") && h.endsWith(",词4,词3,词2"));
        // The first and last index of 词5 are equal only when the word occurs once; no other word
        // here begins with 词5.
        assertEquals(h, h.indexOf("词5"), h.lastIndexOf("词5"));
        // a history tag searches again
        tap(findText(s.findViewById(R.id.fl_history), "词21"));
        assertEquals("词21", text(s, R.id.et_input));
        assertEquals("取消", text(s, R.id.tv_search));

        // 取消 brings the history view back, so the clear button can be tapped.
        tap(s.findViewById(R.id.tv_search));
        tap(s.findViewById(R.id.view_clear));
        assertEquals("", history(s));
        // kept across visits
        searchFor(s, "心悸");
        // A fresh search screen shows only 心悸, proving that the clear and the new entry were both
        // stored.
        assertEquals("心悸", history(search()));
    }
}
