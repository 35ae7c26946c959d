/*
 * Exercises the Information tab and NewsDetailActivity against the backend's "news" and "collects"
 * data. infoTab opens the tab and waits for four articles and four tabs. rows lays out a
 * RecyclerView at a fixed size so its children exist, then reads their titles. tapRow and pull
 * feed the lists clicks and drag gestures, and openArticle chains these to launch a detail screen.
 * The tests cover tab filtering, pull to refresh and load more, view counts, like and collect
 * toggles, sending guests to login, and sharing through the ShareAction records.
 */
package com.lannevan.tfwkpatients.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.AppTestSupport;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.guide.MyImageGetter;
import com.lannevan.tfwkpatients.ui.information.NewsDetailActivity;
import com.lannevan.tfwkpatients.utils.Constants;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The Information tab: browse tabs, read, like / collect and share an article. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppTestSupport {

    private static final String NEWEST = "我院开通互联网医院线上复诊";   // id 1, 总院, newest
    private static final String HOTTEST = "东院区新增夜间门诊";          // id 2, 东院, most views

    private static View infoTab(MainActivity main) {
        // Clicks the tab, then finds its fragment by the "InformationFragment" tag.
        main.findViewById(R.id.table_information).performClick();
        View root = main.getSupportFragmentManager().findFragmentByTag("InformationFragment").getView();
        // Both the articles and the tabs load asynchronously, so the wait lasts until each has
        // four rows.
        waitFor(() -> rows(root).size() == 4 && rows(root, R.id.rv_tab).size() == 4);
        return root;
    }

    private static List<String> rows(View root) {
        return rows(root, R.id.rv_main);
    }

    /** tv_title of each list row, tv_name of each tab. */
    private static List<String> rows(View root, int listId) {
        RecyclerView rv = root.findViewById(listId);
        // Measuring and laying out at a fixed 1080×1800 makes the RecyclerView bind its children
        // so getChildCount sees them. Only rows that fit this height are counted.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1800);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // List rows carry their title in tv_title and tabs carry tv_name. Children without
            // that view are skipped by the null check.
            TextView t = rv.getChildAt(i).findViewById(listId == R.id.rv_main ? R.id.tv_title : R.id.tv_name);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    private static void tapRow(View root, int listId, int position) {
        RecyclerView rv = root.findViewById(listId);
        // findViewHolderForAdapterPosition needs a laid-out list. Callers reach this after rows()
        // has laid it out, because infoTab calls rows.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A finger drag on the refresh layout: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    private static void pull(View layout, float dy) {
        // Presses at y 600, makes ten moves that each add a tenth of dy, then releases at y + dy
        // 120 ms later. For dy 400 the moves go 640, 680, … 1000.
        long t = SystemClock.uptimeMillis();
        float y = 600;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 300, y + dy, 0));
    }

    private static NewsDetailActivity openArticle(MainActivity main, int position) {
        View root = infoTab(main);
        tapRow(root, R.id.rv_main, position);
        // Launches the activity the tap asked for, then waits for its title as a sign the article
        // has loaded.
        NewsDetailActivity detail = (NewsDetailActivity) launch(nextStarted(main));
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_title)).length() > 0);
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int news(String id, String key) {
        // Backend news ids are integers, so the string id is converted before the lookup.
        return Backend.state().one("news", "id", Integer.valueOf(id)).getIntValue(key);
    }

    @Test
    public void browseTabsRefreshAndLoadMore() {
        View root = infoTab(openMain());
        // server branches show, and query by, their own name
        assertEquals(List.of("最新", "最热", "总院", "东院"), rows(root, R.id.rv_tab));
        assertEquals(NEWEST, rows(root).get(0));

        // The 最热 tab puts HOTTEST first and still lists all four articles.
        tapRow(root, R.id.rv_tab, 1);
        waitFor(() -> HOTTEST.equals(rows(root).get(0)));
        assertEquals(4, rows(root).size());

        // The 东院 tab leaves one article, and the selected tab's name is drawn fully opaque.
        tapRow(root, R.id.rv_tab, 3);
        waitFor(() -> rows(root).size() == 1);
        assertEquals(List.of(HOTTEST), rows(root));
        assertEquals(1f, ((TextView) ((RecyclerView) root.findViewById(R.id.rv_tab))
                .findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_name)).getAlpha(), 0f);

        // The 总院 tab lists three articles.
        tapRow(root, R.id.rv_tab, 2);
        waitFor(() -> rows(root).size() == 3);
        assertTrue(rows(root).containsAll(List.of(NEWEST, "高血压患者的日常管理", "心悸是怎么回事")));

        // a new article in 总院 shows after pulling down
        Backend.state().arr("news").add(new JSONObject(Backend.state().one("news", "id", 3))
                .fluentPut("id", 99).fluentPut("title", "新文章").fluentPut("createTime", "2999-01-01 00:00:00"));
        View refresh = root.findViewById(R.id.refreshLayout);
        // A 400 px downward drag triggers the refresh.
        pull(refresh, 400);
        waitFor(() -> rows(root).size() == 4);
        assertEquals("新文章", rows(root).get(0));

        // pulling up asks for page 2, which is empty: the rows stay, no more pages offered
        pull(refresh, -400);
        waitFor(() -> findText(refresh, "没有更多数据了") != null);
        assertEquals(4, rows(root).size());
    }

    @Test
    public void readArticleCountsAView() {
        NewsDetailActivity detail = openArticle(openMain(), 0);
        assertEquals(NEWEST, text(detail, R.id.tv_title));
        assertEquals("资讯详情", text(detail, R.id.txt_title));
        // The shown view count matches the backend's "views" value after the article is opened.
        assertEquals("121", text(detail, R.id.tv_views));
        assertEquals(121, news("1", "views"));
        // The like count appears in two labels.
        assertEquals("8", text(detail, R.id.tv_like));
        assertEquals("8", text(detail, R.id.tv_like2));
        TextView content = detail.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("即日起，患者可通过手机完成线上复诊"));
        // The HTML content renders with one ImageSpan. Its drawable is a MyImageGetter.URLDrawable
        // whose bitmap loads later.
        ImageSpan[] images = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class);
        assertEquals(1, images.length);
        MyImageGetter.URLDrawable image = (MyImageGetter.URLDrawable) images[0].getDrawable();
        waitFor(() -> image.bitmap != null);   // loaded from the article's img src
    }

    @Test
    public void likeAndCollectReloadTheArticle() {
        NewsDetailActivity detail = openArticle(openMainSignedIn(), 0);
        int uid = Constants.userInfo.getId();
        ImageView star = detail.findViewById(R.id.iv_shoucang);
        // Before collecting, the star shows ic_shoucang.
        assertEquals(R.mipmap.ic_shoucang, shadowOf(star.getDrawable()).getCreatedFromResId());

        // A like raises the count to 9 in both labels and in the backend, and tints iv_like
        // color_FF7E29.
        detail.findViewById(R.id.iv_like).performClick();
        waitFor(() -> "9".equals(text(detail, R.id.tv_like2)));
        assertEquals("9", text(detail, R.id.tv_like));
        assertEquals(9, news("1", "likes"));
        assertEquals(detail.getResources().getColor(R.color.color_FF7E29),
                ((ImageView) detail.findViewById(R.id.iv_like)).getImageTintList().getDefaultColor());

        // Collecting swaps the star to ic_star_cd and adds one collects row for this user and news
        // "1".
        detail.findViewById(R.id.tv_shoucang).performClick();
        waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.ic_star_cd);
        assertEquals(1, Backend.state().rows("collects", c -> c.getIntValue("userId") == uid
                && c.getString("newsId").equals("1")).size());

        // a second tap takes the like back
        detail.findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "8".equals(text(detail, R.id.tv_like)));
        // Taking the like back tints iv_zan color_999999.
        assertEquals(detail.getResources().getColor(R.color.color_999999),
                ((ImageView) detail.findViewById(R.id.iv_zan)).getImageTintList().getDefaultColor());
    }

    @Test
    public void guestLikeOrCollectAsksForLogin() {
        NewsDetailActivity detail = openArticle(openMain(), 0);
        detail.findViewById(R.id.iv_like).performClick();
        // A guest gets the login toast and LoginActivity is started. settle lets each tap finish
        // before the next one.
        assertEquals("请登录后使用", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        settle(100);
        detail.findViewById(R.id.iv_shoucang).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        settle(300);
        // Neither tap reached the backend: likes stay at 8 and no collect exists for news "1".
        assertEquals(8, news("1", "likes"));
        assertTrue(Backend.state().arr("collects").stream().noneMatch(c -> "1".equals(((JSONObject) c).getString("newsId"))));
    }

    @Test
    public void shareArticleToEachPlatform() {
        // ShareAction keeps shares in a list that persists between tests, and the loop reads it by
        // index, so it is cleared first.
        ShareAction.clearShared();
        MainActivity main = openMainSignedIn();
        int uid = Constants.userInfo.getId();
        NewsDetailActivity detail = openArticle(main, 1);
        int[] buttons = {R.id.rl_wx, R.id.rl_pyq, R.id.rl_qq, R.id.rl_kj};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        for (int i = 0; i < buttons.length; i++) {
            // Toasts are cleared each round so the 分享成功 check sees this round's toast.
            ShadowToast.reset();
            // The popup closes after each share, so it is opened again every round.
            detail.findViewById(R.id.img_right).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            pop.getContentView().findViewById(buttons[i]).performClick();
            settle(50);
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            assertTrue(!pop.isShowing());
            // Each button adds one share, so the i-th recorded share belongs to the i-th button.
            ShareAction action = ShareAction.getShared().get(i);
            assertEquals(platforms[i], action.getPlatform());
            UMWeb web = (UMWeb) action.getMedia();
            // The link carries the signed-in user id and the article's id 2, the one at position
            // 1.
            assertEquals("https://share.example/resource/h5/index.html?userid=" + uid + "&id=2", web.toUrl());
            assertEquals(HOTTEST, web.getTitle());
            assertEquals("更多新闻等你来~", web.getDescription());
        }
        assertEquals(4, ShareAction.getShared().size());
    }

    @Test
    public void shareCancelledSharesNothing() {
        ShareAction.clearShared();
        NewsDetailActivity detail = openArticle(openMain(), 0);
        ShadowToast.reset();
        detail.findViewById(R.id.img_right).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Cancel closes the popup without recording a share or showing a toast.
        pop.getContentView().findViewById(R.id.tv_share_cancle).performClick();
        settle(50);
        assertTrue(!pop.isShowing());
        assertEquals(0, ShareAction.getShared().size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
