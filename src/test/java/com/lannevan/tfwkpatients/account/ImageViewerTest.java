/*
 * Walks two routes into the full-screen image pager, with picture lists planted in the backend's
 * visits and returns tables before signing in. The first goes from the Me tab to the orders list,
 * a consultation's detail and a single-image screen, then into the pager. The second goes from the
 * Me tab to the return-visit list and the filled-in return form, then into the pager. It also
 * checks that the pager starts at the tapped photo, swipes, and closes on a tap. The picture URLs
 * are built on Backend.url(), so they point at the test backend.
 */
package com.lannevan.tfwkpatients.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.ImagePagerUI;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.ShowImgActivity;
import com.lannevan.tfwkpatients.ui.me.activity.MyReturnActivity;
import com.lannevan.tfwkpatients.ui.me.activity.SubmitReturnActivity;
import com.lannevan.tfwkpatients.ui.me.activity.WenzhenDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The picture viewers: a consultation attachment full screen, and a return visit's photos swiped. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest extends AccountTestSupport {

    /**
     * Builds one object per name, each holding only an attUrl, in the order given. The pager's
     * "n/total" index counts in this order.
     */
    private static JSONArray atts(String... names) {
        JSONArray a = new JSONArray();
        for (String n : names) {
            JSONObject o = new JSONObject();
            o.put("attUrl", Backend.url() + "/img/" + n);
            a.add(o);
        }
        return a;
    }

    private static void tapMe(MainActivity main, int id) {
        // Switches to the Me tab and settles for 200 ms, so the fragment is attached before it is
        // looked up by its tag.
        click(main.findViewById(R.id.table_me));
        settle(200);
        click(main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView().findViewById(id));
    }

    /** The first shown RecyclerView under root that has at least one row. */
    private static RecyclerView shownList(View root) {
        // Searches depth first in child order. A list counts only if it is shown and has at least
        // one laid-out child, which skips empty or hidden lists.
        if (root instanceof RecyclerView && root.isShown() && ((RecyclerView) root).getChildCount() > 0) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = shownList(((ViewGroup) root).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        // Returns null while no such list exists; callers poll with waitFor until one appears.
        return null;
    }

    private static void tapRow(RecyclerView list, int position) {
        // A row's holder exists only after the adapter has bound it, so the test waits before
        // clicking.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void consultationAttachmentOpensFullScreen() {
        JSONArray pics = atts("a1.png");
        // Replaces the first visit's attachments with one picture, so the detail's strip must hold
        // exactly one item.
        Backend.state().t.getJSONArray("visits").getJSONObject(0).put("atts", pics);
        MainActivity main = openMainSignedIn();
        tapMe(main, R.id.information_all_order);
        // The screen type is not asserted here, so the list is found by searching the decor view
        // rather than by id.
        Activity orders = launch(nextStarted(main));
        later(1100);
        waitFor(() -> shownList(orders.getWindow().getDecorView()) != null);
        tapRow(shownList(orders.getWindow().getDecorView()), 0);

        WenzhenDetailActivity detail = (WenzhenDetailActivity) launch(expect(WenzhenDetailActivity.class, nextStarted(orders)));
        RecyclerView strip = detail.findViewById(R.id.rv_pic);
        waitFor(() -> strip.getAdapter().getItemCount() == 1);
        settle(100);
        tapRow(strip, 0);

        ShowImgActivity img = (ShowImgActivity) launch(expect(ShowImgActivity.class, nextStarted(detail)));
        assertEquals("咨询详情", ((TextView) img.findViewById(R.id.txt_title)).getText().toString());
        click(img, R.id.img);
        Intent pager = expect(ImagePagerUI.class, nextStarted(img));
        // The pager receives exactly the planted URL, as a one-element array.
        assertArrayEquals(new String[]{pics.getJSONObject(0).getString("attUrl")}, pager.getStringArrayExtra(ImagePagerUI.IMAGE_URLS));
        ImagePagerUI viewer = (ImagePagerUI) launch(pager);
        // The first of one image.
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void returnVisitPhotosSwipeFromTheTappedOne() {
        JSONObject ret = Backend.state().t.getJSONArray("returns").getJSONObject(0);
        // a return visit already answered, with three photos
        ret.put("returnStatus", "3");
        ret.put("symptomNow", "心慌减轻");
        ret.put("isImprove", "1");
        ret.put("isMedicine", "1");
        // Three photos; tapping position 1 below must open the pager at the second of them.
        ret.put("atts", atts("p1.png", "p2.png", "p3.png"));
        MainActivity main = openMainSignedIn();
        tapMe(main, R.id.llayout_my_return);
        MyReturnActivity returns = (MyReturnActivity) launch(expect(MyReturnActivity.class, nextStarted(main)));
        later(1100);
        waitFor(() -> shownList(returns.getWindow().getDecorView()) != null);
        tapRow(shownList(returns.getWindow().getDecorView()), 0);

        SubmitReturnActivity form = (SubmitReturnActivity) launch(expect(SubmitReturnActivity.class, nextStarted(returns)));
        RecyclerView photos = form.findViewById(R.id.mrv_photos);
        settle(100);
        // The form's photo grid must show all three stored photos.
        assertEquals(3, photos.getAdapter().getItemCount());
        tapRow(photos, 1);

        ImagePagerUI viewer = (ImagePagerUI) launch(expect(ImagePagerUI.class, nextStarted(form)));
        TextView index = viewer.findViewById(R.id.tv_index);
        assertEquals("2/3", index.getText().toString());
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // Jumping to the third page updates the index at once; the assertion runs without
        // settling.
        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
        settle(100);
        // Takes the pager's last child view; a tap on it must finish the viewer.
        click(pager.getChildAt(pager.getChildCount() - 1));
        assertTrue(viewer.isFinishing());
    }
}
