/*
 * Drives the home-nursing screens end to end under Robolectric, against the backend whose shared
 * state the tests read and edit through Backend.state(). One test browses the catalogue by
 * category rows and by keyword search. One works out the prices a service's spec values and
 * consumable packs give on its detail page. One books a service through the form, confirmation and
 * agreement pages to a WeChat payment, then checks the stored order field by field. Each test
 * starts from openCatalogue and reaches every later screen with next(), which builds the activity
 * the app just started, so screens are entered in the order the app launches them.
 */
package com.lannevan.tfwkpatients.nursing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.hs.MainHSActivity;
import com.lannevan.tfwkpatients.ui.hs.ServiceChooseHCActivity;
import com.lannevan.tfwkpatients.ui.hs.ServiceHSDetailActivity;
import com.lannevan.tfwkpatients.ui.hs.ServicePayConfirmActivity;
import com.lannevan.tfwkpatients.ui.hs.ServicePayOneActivity;
import com.lannevan.tfwkpatients.ui.hs.ServiceSelectActivity;
import com.lannevan.tfwkpatients.ui.hs.ServiceYYActivity;
import com.lannevan.tfwkpatients.ui.me.activity.MyAddressActivity;
import com.lannevan.tfwkpatients.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.Backend;

/** Jobs 1–3: the catalogue, a service's detail with specs and packs, booking and paying. */
@RunWith(RobolectricTestRunner.class)
public class NursingBookingTest extends NursingSupport {

    @Test
    public void browseCatalogueByCategoryAndName() {
        MainHSActivity cat = openCatalogue();
        assertShown(cat, "基础护理");
        assertShown(cat, "伤口换药");
        assertShown(cat, "¥50.0");
        // Only the opening category's services are listed at first, so a service from 专科护理 must be
        // absent until that row is tapped.
        assertNull(findText(root(cat), "PICC维护"));

        tapRow(cat, "专科护理");
        // The category reply arrives asynchronously, hence the wait. The absence of 上门打针 then
        // shows the list was replaced, not appended to.
        waitFor(() -> findText(root(cat), "PICC维护") != null);
        assertNull(findText(root(cat), "上门打针"));

        tapRow(cat, "基础护理");
        assertShown(cat, "上门打针"); // the whole category first: its reply would undo the search's
        EditText search = cat.findViewById(R.id.et1);
        search.setText("换药");
        // Search runs from the Enter key, not a button, so both halves of a key press are sent.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // 伤口换药 was already listed before the search, so the sign that the search reply has landed
        // is 上门打针 dropping out.
        waitFor(() -> findText(root(cat), "上门打针") == null);
        assertShown(cat, "伤口换药");
    }

    @Test
    public void chooseSpecAndConsumablePacks() {
        MainHSActivity cat = openCatalogue();
        tapRow(cat, "伤口换药");
        Activity detail = next(ServiceHSDetailActivity.class);
        // The detail loads asynchronously; its title in tv1 marks the point where the fields below
        // are filled.
        waitFor(() -> "伤口换药".equals(text(detail, R.id.tv1)));
        // the first value of each attribute starts chosen
        assertEquals("¥80.0", text(detail, R.id.tv3));
        assertEquals("请保持伤口干燥。", text(detail, R.id.tv5));

        tapRow(detail, "大");
        // Choosing 大 moves the price from the project's 80 to 120.
        assertEquals("¥120.0", text(detail, R.id.tv3));
        tapRow(detail, "周末");
        // With 大 and 周末 both chosen, the price is that combination's 140; book("102", "102-4", …)
        // in the orders tests stores the same combination as spec 102-4.
        assertEquals("¥140.0", text(detail, R.id.tv3));
        assertEquals("已售 0", text(detail, R.id.tv4));
        // tapping a chosen value again clears it: project price, and booking asks for a spec
        tapRow(detail, "周末");
        assertEquals("¥80.0", text(detail, R.id.tv3));
        // With an attribute left unchosen, booking is refused with a toast and no form opens.
        click(detail, R.id.tv8);
        assertEquals("请先选择规格，每种规格都要选哦", ShadowToast.getTextOfLatestToast());
        // 周末 is chosen again so the next refusal is about packs, not about the spec.
        tapRow(detail, "周末");

        tapRow(detail, "需要耗材包");
        // Choosing 需要耗材包 reveals the pack chooser, and booking now also needs a pack.
        assertTrue(detail.findViewById(R.id.choose_hc_tv).isShown());
        click(detail, R.id.tv8);
        assertEquals("请先选择耗材包", ShadowToast.getTextOfLatestToast());

        click(detail, R.id.choose_hc_tv);
        Activity packs = next(ServiceChooseHCActivity.class);
        waitFor(() -> findText(root(packs), "换药包(25.0元/次)") != null);
        click(packs, R.id.add_address);
        assertEquals("请先选择耗材", ShadowToast.getTextOfLatestToast());
        // Confirming with no pack ticked shows a toast and keeps the chooser open.
        assertFalse(packs.isFinishing());
        tapRow(packs, "换药包(25.0元/次)");
        click(packs, R.id.add_address);
        assertTrue(packs.isFinishing());
        // This lets the detail page take the chooser's result before its fields are read.
        settle(50);
        assertEquals("换药包", text(detail, R.id.choose_hc_tv));
        // The pack adds its 25 per visit to the spec's 140: 140 + 25 = 165.
        assertEquals("¥165.0", text(detail, R.id.tv3));
        tapRow(detail, "不需要耗材包");
        // Switching to 不需要耗材包 drops the pack's 25 again, back to 140.
        assertEquals("¥140.0", text(detail, R.id.tv3));
    }

    @Test
    public void bookAndPayWithWeChatLeavesTheOrderUnpaid() {
        MainHSActivity cat = openCatalogue();
        tapRow(cat, "上门打针");
        Activity detail = next(ServiceHSDetailActivity.class);
        // The comment count in tv7 marks a fully loaded detail; tapping it opens the comments.
        waitFor(() -> "评价(1)".equals(text(detail, R.id.tv7)));
        click(detail, R.id.tv7);
        assertShown(detail, "内容评论：护士很专业，打针不疼。");
        tapRow(detail, "三次");
        // The 三次 spec sets the price to 135, the price that follows through to the confirmation
        // page and the stored order.
        assertEquals("¥135.0", text(detail, R.id.tv3));
        click(detail, R.id.tv8);

        // the booking form: default address, time slot, condition, photos
        Activity yy = next(ServiceYYActivity.class);
        // The form first fills in the user's default address, 张三.
        waitFor(() -> "张三".equals(text(yy, R.id.tv_address_name)));
        // The address line puts the street before the district.
        assertEquals("健康路8号北京市北京市东城区", text(yy, R.id.txt_address));
        // A second, non-default address goes straight into the backend state before the picker
        // opens, so the picker's request lists it.
        Backend.state().arr("addresses").add(JSONObject.parseObject("{\"id\":2,\"userId\":1,\"userName\":\"张三\","
                + "\"name\":\"王五\",\"phone\":\"13900000000\",\"district\":\"北京市北京市西城区\",\"address\":\"长寿街2号\",\"isDefault\":\"N\"}"));
        click(yy, R.id.llayout_address);
        // Only the intent is taken here, not launched through next(), because the same intent must
        // later route the picker's result back with receiveResult.
        Intent pick = nextIntent(MyAddressActivity.class);
        Activity addresses = launch(pick);
        waitFor(() -> exact(root(addresses), "北京市北京市西城区长寿街2号") != null);
        View row = exact(root(addresses), "北京市北京市西城区长寿街2号");
        // The text view sits deep inside the row; climbing to the view with id rootView reaches
        // the view that takes the click.
        while (row.getId() != R.id.rootView) {
            row = (View) row.getParent();
        }
        click(row);
        // The picker's result is not delivered to the form on its own, so its result code and
        // intent are handed to the form here.
        shadowOf(yy).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("王五", text(yy, R.id.tv_address_name));
        assertEquals("长寿街2号北京市北京市西城区", text(yy, R.id.txt_address));
        ((CheckBox) yy.findViewById(R.id.cb_pay_wx)).setChecked(false);
        click(yy, R.id.txt_commit);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        ((CheckBox) yy.findViewById(R.id.cb_pay_wx)).setChecked(true);
        click(yy, R.id.txt_commit);
        // Once a payment method is set, the next check is the service time.
        assertEquals("请先选择服务时间", ShadowToast.getTextOfLatestToast());

        click(yy, R.id.time_tv);
        Activity times = next(ServiceSelectActivity.class);
        tapRow(times, "10:00-12:00");
        assertTrue(times.isFinishing());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        // The chosen slot is expected on tomorrow's date, so the expected text is today plus one
        // day in yyyy-MM-dd.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        assertEquals(day + " 10:00-12:00", text(yy, R.id.time_tv));

        ((EditText) yy.findViewById(R.id.et1)).setText("糖尿病，需注射胰岛素");
        ((EditText) yy.findViewById(R.id.et2)).setText("行动不便");
        click(yy, R.id.txt_commit);
        // The checks run in order: condition photos first, then the hospital's treatment proof.
        assertEquals("请先上传患处、病例、检查单等照片", ShadowToast.getTextOfLatestToast());
        addPhoto(yy, R.id.rv1);
        click(yy, R.id.txt_commit);
        assertEquals("请先上传本院治疗证明", ShadowToast.getTextOfLatestToast());
        addPhoto(yy, R.id.rv2);
        click(yy, R.id.txt_commit);

        // confirm, then the agreements must be read to the last tab
        Activity confirm = next(ServicePayConfirmActivity.class);
        assertEquals("上门打针", text(confirm, R.id.service_name_tv));
        // The price block names the spec with its price in brackets, then the total.
        assertEquals("规格：三次（135.0)\n总价：¥135.0", text(confirm, R.id.service_pricce_tv));
        assertEquals("确认并去支付 (¥135.0)", text(confirm, R.id.txt_commit));
        // Both photo grids from the form are repeated on the confirmation page.
        assertTrue(confirm.findViewById(R.id.rv1).isShown() && confirm.findViewById(R.id.rv2).isShown());
        click(confirm, R.id.txt_commit);
        Activity xy = next(ServicePayOneActivity.class);
        waitFor(() -> exact(root(xy), "上门注射知情同意书") != null);
        click(xy, R.id.xy_confirm);
        assertEquals("请选择并阅读全部服务协议内容", ShadowToast.getTextOfLatestToast());
        // A refused confirmation creates no order.
        assertTrue(Backend.state().arr("hsOrders").isEmpty());
        // Tapping the tab's parent opens that agreement, which counts as reading it.
        click((View) exact(root(xy), "上门注射知情同意书").getParent());
        settle(50);
        click(xy, R.id.xy_confirm);

        // the order is created, hsPay answers WeChat's parameters, the stand-in answers unpaid
        Activity pay = next(WXPayEntryActivity.class);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // A failed payment closes the payment page along with the confirmation, form and detail
        // pages behind it.
        assertTrue(confirm.isFinishing() && yy.isFinishing() && detail.isFinishing());
        JSONObject o = (JSONObject) Backend.state().arr("hsOrders").get(0);
        // Status 1 is the unpaid state; the orders tests list it under 待支付 with 去支付.
        assertEquals(1, o.getIntValue("status"));
        // The spec id 101-3 is the one behind the 三次 value chosen above.
        assertEquals("101-3", o.getString("serviceProjectSpecification"));
        assertEquals("135.00", o.getString("cost"));
        // paymentType 7 is WeChat; the orders tests send 8 to reach Alipay.
        assertEquals("7", o.getString("paymentType"));
        assertEquals(day + " 10:00-12:00", o.getString("serviceTime"));
        assertEquals("王五", o.getString("userName"));
        // The name and address come from the address picked in the picker, not from the default.
        assertEquals("长寿街2号北京市北京市西城区", o.getString("userAddress"));
        assertEquals("糖尿病，需注射胰岛素", o.getString("patientInfo"));
        assertEquals(1, o.getJSONArray("physicalConditionUrlList").size());
        assertEquals(1, o.getJSONArray("treatmentProofList").size());
        // The prepayId stored on the order starts with wx.
        assertTrue(o.getString("prepayId").startsWith("wx"));
    }
}
