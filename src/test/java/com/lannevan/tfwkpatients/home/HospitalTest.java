/*
 * Robolectric tests for the hospital home, which a guest can open from Home, and for the price
 * lookup it leads to. hospital() opens the screen and waits for its name before the tests read
 * other fields. The price test adds eleven treatment items to the backend before opening the
 * screen, so that type spans more than one page. It then switches type, turns pages, and searches,
 * checking the rows after each step.
 */
package com.lannevan.tfwkpatients.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.HospitalShowImageUI;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.wujia.WuJiaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The hospital home (no login needed) and the price lookup it leads to. */
@RunWith(RobolectricTestRunner.class)
public class HospitalTest extends HomeWalk {

    /**
     * Both tests start here; waiting for the name means the hospital's reply has arrived, so the
     * address, phone and introduction are filled.
     */
    static Activity hospital(MainActivity main) {
        Activity hospital = open(main, home(main).getView().findViewById(R.id.view_item_yuyuanzhuye));
        waitFor(() -> text(hospital, R.id.tv_name).equals("示例医院"));
        return hospital;
    }

    @Test
    public void hospitalHomeShowsTheHospitalAndItsFloorGuide() {
        Activity hospital = hospital(openMain());
        assertEquals("地址：示例市健康路1号", text(hospital, R.id.tv_address));
        assertEquals("电话：010-80001234", text(hospital, R.id.tv_phone));
        assertTrue(text(hospital, R.id.tv_introduce).contains("综合性医院"));
        Activity floor = open(hospital, R.id.view_floor);
        assertTrue(floor instanceof HospitalShowImageUI);
        assertEquals("楼层导航", text(floor, R.id.txt_title));
        // The floor guide receives the backend's base URL joined with the image path as an intent
        // extra.
        assertEquals(Backend.url() + "/img/floor.png", floor.getIntent().getStringExtra(HospitalShowImageUI.page_image_url));
    }

    @Test
    public void priceLookupFiltersByTypeAndTextAndPages() {
        // These items share costType 03, the type listed as 治疗, and make it long enough to need a
        // second page.
        for (int i = 1; i <= 11; i++) {
            Backend.state().arr("prices").add(new JSONObject().fluentPut("itemName", "理疗项目" + i).fluentPut("costType", "03")
                    .fluentPut("spellId", "LLXM" + i).fluentPut("retailPrice", "10.00").fluentPut("specs", "").fluentPut("miniPack", "次")
                    .fluentPut("note", ""));
        }
        Activity prices = open(hospital(openMain()), R.id.view_wujia);
        assertTrue(prices instanceof WuJiaActivity);
        RecyclerView list = prices.findViewById(R.id.rv_main);
        // the first cost type is picked once the types arrive; its list and the first, untyped one come in either order
        waitFor(() -> text(prices, R.id.tv_type).equals("西药"));
        waitFor(() -> allAnswered()); // both have come
        row(list, "阿司匹林肠溶片");
        // On page one, the previous-page button only shows a toast.
        tap(prices.findViewById(R.id.tv_pre));
        assertEquals("已经是第一页了", ShadowToast.getTextOfLatestToast());

        // Tapping the type label opens the type list; picking a row from it loads that type's
        // first page.
        tap(prices.findViewById(R.id.tv_type));
        tap(row(prices.findViewById(R.id.rv_type), "治疗"));
        // Both conditions are needed: the new type's rows have arrived, and the reply has replaced
        // the old rows rather than adding to them.
        waitFor(() -> find(list, "静脉输液") != null && find(list, "阿司匹林肠溶片") == null);
        assertEquals("治疗", text(prices, R.id.tv_type));
        tap(prices.findViewById(R.id.tv_next));
        // Page two holds later items and none of page one's.
        row(list, "理疗项目9");
        assertNull(find(list, "静脉输液"));
        tap(prices.findViewById(R.id.tv_pre));
        row(list, "静脉输液");

        // the search text goes with the next page turn or type change
        ((EditText) prices.findViewById(R.id.et_search)).setText("jmsy");
        // Choosing the type again sends the typed search text along with the request.
        tap(prices.findViewById(R.id.tv_type));
        tap(row(prices.findViewById(R.id.rv_type), "治疗"));
        // Rows that do not match the search text leave the list while the matching one stays.
        waitFor(() -> find(list, "伤口换药") == null);
        row(list, "静脉输液");
    }
}
