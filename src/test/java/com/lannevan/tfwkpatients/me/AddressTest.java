/*
 * Exercises the My addresses screens against the backend's addresses collection. The list shows
 * the seed user's default address. The add form checks phone, region and detail in that order;
 * edits arrive prefilled from the row; setting a default moves isDefault to that record; and
 * delete removes the record. The list loads more rows when scrolled to its end. In select mode, a
 * tap returns the address as the screen's result and posts a ServiceEvent. Child screens finish
 * with a result that back() hands to the list, which then shows their changes.
 */
package com.lannevan.tfwkpatients.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.event.ServiceEvent;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.me.activity.MyAddressActivity;
import com.lannevan.tfwkpatients.ui.me.bean.MyAddressBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** My addresses — list with load more, add, edit, set default, delete, choose one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends MeWalk {

    /**
     * Reads the stored record by recipient name; it is null once the record is deleted, as the
     * delete step expects.
     */
    static JSONObject address(String name) {
        return Backend.state().one("addresses", "name", name);
    }

    static Activity addresses() {
        MainActivity main = me();
        return open(main, meView(main, R.id.llayout_my_address));
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        Activity list = addresses();
        View rv = list.findViewById(R.id.my_address_recyclerview);
        // The seed address of 张三 at 健康路8号 is the default one.
        assertTrue(row(rv, "北京市北京市东城区健康路8号").findViewById(R.id.txt_isdefault).isShown());

        Activity add = open(list, R.id.add_address);
        type(add, R.id.edt_name, "李雷");
        type(add, R.id.edt_phone_number, "13700000007");
        click(add, R.id.txt_selete_city);
        // Confirming the region dialog without changes still fills a district, which the check
        // below relies on.
        clickInDialog("确定");
        type(add, R.id.edt_detail_address, "光明路1号");
        click(add, R.id.txt_commit);
        waitFor(add::isFinishing);
        assertFalse(address("李雷").getString("district").isEmpty());
        // The list only shows the new row after the add screen's result has been handed back.
        back(list, add);

        // edit: the form comes filled from the row
        Activity edit = open(list, row(rv, "光明路1号").findViewById(R.id.img_edit));
        assertEquals("李雷", text(edit, R.id.edt_name));
        type(edit, R.id.edt_detail_address, "光明路2号");
        click(edit, R.id.txt_commit);
        waitFor(edit::isFinishing);
        assertEquals("光明路2号", address("李雷").getString("address"));
        back(list, edit);

        // set default: the list follows
        click(row(rv, "光明路2号").findViewById(R.id.txt_set_default));
        waitFor(() -> row(rv, "光明路2号").findViewById(R.id.txt_isdefault).isShown()); // reloaded once the server is done
        assertEquals("Y", address("李雷").getString("isDefault"));
        // Only one address stays the default: 张三's flips to "N".
        assertEquals("N", address("张三").getString("isDefault"));
        assertFalse(row(rv, "健康路8号").findViewById(R.id.txt_isdefault).isShown());

        // Deleting the seed address removes both its row and its record.
        click(row(rv, "健康路8号").findViewById(R.id.txt_delete));
        waitFor(() -> findText(rv, "健康路8号") == null);
        assertNull(address("张三"));
    }

    @Test
    public void formRules() {
        // The checks come in this order: a 7-digit phone is rejected first, then a missing region,
        // then a missing detail; nothing is stored.
        Activity add = open(addresses(), R.id.add_address);
        type(add, R.id.edt_name, "李雷");
        type(add, R.id.edt_phone_number, "1370000");
        click(add, R.id.txt_commit);
        assertEquals("请输入正确的手机号", toast());
        type(add, R.id.edt_phone_number, "13700000007");
        click(add, R.id.txt_commit);
        assertEquals("请选择所在地区", toast());
        click(add, R.id.txt_selete_city);
        clickInDialog("确定");
        click(add, R.id.txt_commit);
        assertEquals("请输入详细地址", toast());
        assertNull(address("李雷"));
    }

    @Test
    public void moreAddressesLoadAtTheEnd() {
        // Eleven extra addresses plus the seed one make 12, more than the first page holds.
        for (int i = 1; i <= 11; i++) {
            Backend.state().arr("addresses").add(new JSONObject().fluentPut("id", 100 + i).fluentPut("userId", 1)
                    .fluentPut("name", "收件人" + i).fluentPut("phone", "13700000000").fluentPut("district", "北京市")
                    .fluentPut("address", "门牌" + i + "号").fluentPut("isDefault", "N"));
        }
        RecyclerView rv = addresses().findViewById(R.id.recyclerView);
        // Waits for the first page before measuring the list.
        row(rv, "门牌1号");
        // Scrolling to the last item triggers loading the next page.
        rv.scrollToPosition(count(rv) - 1);
        waitFor(() -> { later(); return count(rv) == 13; }); // 12 rows and the end row
        // The 11th extra row is scrolled into view so it is bound and its text can be found.
        rv.scrollToPosition(11);
        row(rv, "门牌11号");
    }

    /**
     * Filled by the subscriber below while this test instance is registered.
     */
    private ServiceEvent event;

    @Subscribe
    public void onEvent(ServiceEvent e) {
        event = e;
    }

    @Test
    public void chooseOneForAnOrder() {
        MainActivity main = me();
        MyAddressActivity.forward(main, MyAddressActivity.address_target_select); // as the order screens open it
        Activity list = launch(nextStarted(main));
        // Registered only after the list is built, just before the tap that posts the event.
        EventBus.getDefault().register(this);
        click(row(list.findViewById(R.id.my_address_recyclerview), "健康路8号"));
        assertTrue(list.isFinishing());
        assertEquals(MyAddressActivity.request_code_address, shadowOf(list).getResultCode());
        // The result intent carries the chosen address as a MyAddressBean under "address".
        assertEquals("健康路8号", ((MyAddressBean) shadowOf(list).getResultIntent().getSerializableExtra("address")).getAddress());
        assertEquals(2, event.type);
        // The event carries the seed address, id 1.
        assertEquals(1, event.data.getId());
        // Unregistered so events from later tests don't reach this instance.
        EventBus.getDefault().unregister(this);
    }
}
