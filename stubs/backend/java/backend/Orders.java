// In-memory replacement of the app's HTTP backend: registration, reserved numbers, outpatient fee
// orders, online visits, orders (list/detail/cancel/pay/evaluate), payment notifications, follow-ups.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.Db.has;
import static backend.Db.obj;
import static backend.Req.fail;
import static backend.Req.need;

final class Orders {

    private Orders() {
    }

    static void register(Map<String, Backend.H> m) {
        m.put("/api/regist/add", Orders::registAdd);
        m.put("/api/regist/other/order", Orders::reservationOrder);
        m.put("/api/payment/add", Orders::paymentAdd);
        m.put("/api/visit/add", Orders::visitAdd);
        m.put("/api/visit/getVisitByVisitId", r -> {
            r.user();
            JSONObject v = r.db.one("visits", "visitId", r.s("visitId"));
            need(v != null, "问诊单不存在");
            return visitView(r, v);
        });
        m.put("/api/visit/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject v : r.db.rows("visits", v -> v.getString("doctorId").equals(r.s("doctorId")) && !"0".equals(v.getString("visitStatus")))) {
                out.add(0, visitView(r, v));
            }
            return r.page(out);
        });
        m.put("/api/order/list", r -> {
            int uid = r.user().getIntValue("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : r.db.rows("orders", o -> o.getIntValue("userId") == uid && o.getString("orderType").equals(r.s("orderType"))
                    && (!r.p.containsKey("orderStatus") || o.getString("orderStatus").equals(r.s("orderStatus"))))) {
                out.add(0, view(r, o));
            }
            return r.page(out);
        });
        m.put("/api/order/detail", r -> {
            int uid = r.user().getIntValue("id");
            JSONObject o = null;
            for (String[] k : new String[][]{{"id", r.s("id")}, {"visitId", r.s("id")}, {"visitId", r.s("visitId")}}) {
                List<JSONObject> hit = r.db.rows("orders", x -> has(k[1]) && x.getIntValue("userId") == uid && k[1].equals(x.getString(k[0])));
                if (o == null && !hit.isEmpty()) {
                    o = hit.get(0);
                }
            }
            need(o != null, "订单不存在");
            JSONObject v = view(r, o);
            JSONObject visit = r.db.one("visits", "visitId", o.getString("visitId"));
            if (visit != null) {
                v.put("visit", visitView(r, visit));
            }
            return v;
        });
        m.put("/api/order/cancle", Orders::cancel);
        m.put("/api/order/pay", r -> {
            JSONObject o = has(r.s("id")) ? mineOne(r, "id", r.s("id")) : mineOne(r, "orderNo", r.s("orderNo"));
            need("1".equals(o.getString("orderStatus")), "订单已支付或已取消");
            for (String k : new String[]{"payType", "payMethod", "takeType", "addressId", "kdf", "isPay", "subject"}) {
                o.put(k, r.s(k));
            }
            o.put("payCost", r.s("cost"));
            return prepay(r, o, r.s("payType"), Db.num(r.s("cost")));
        });
        m.put("/api/order/wechatnotify", Orders::notifyPaid);
        m.put("/api/order/alinotify", Orders::notifyPaid);
        m.put("/api/order/addEvaluation", Orders::addEvaluation);
        m.put("/api/order/getTakeMehod", r -> obj("data", r.db.arr("takeMethods")));
        m.put("/api/my/getReturns", r -> {
            int uid = r.user().getIntValue("id");
            List<JSONObject> out = new ArrayList<>(r.db.rows("returns", x -> x.getIntValue("userId") == uid));
            out.sort(Comparator.comparing((JSONObject x) -> x.getString("returnScheduledTime")).reversed());
            return r.page(out);
        });
        m.put("/api/visitreturn/insertReturnForm", r -> {
            int uid = r.user().getIntValue("id");
            JSONObject x = r.db.one("returns", "returnId", r.s("returnId"));
            need(x != null && x.getIntValue("userId") == uid, "回访单不存在");
            need(!"3".equals(x.getString("returnStatus")) && !"4".equals(x.getString("returnStatus")), "回访已填写");
            x.put("isMedicine", r.s("isMedicine"));
            x.put("isImprove", r.s("isImprove"));
            x.put("symptomNow", r.s("symptomNow"));
            JSONArray atts = new JSONArray();
            for (String u : r.s("atts").split(",")) {
                if (has(u.trim())) {
                    atts.add(obj("attUrl", u.trim()));
                }
            }
            x.put("atts", atts);
            x.put("returnStatus", "3");
            return "";
        });
        m.put("/api/visitreturn/getVistReturnByVisitId", r -> {
            r.user();
            JSONObject x = r.db.one("returns", "visitId", r.s("visitId"));
            return x == null ? "" : x;
        });
    }

    /** One of the caller's orders whose key equals val. */
    static JSONObject mineOne(Req r, String key, String val) {
        int uid = r.user().getIntValue("id");
        List<JSONObject> hit = r.db.rows("orders", o -> o.getIntValue("userId") == uid && val.equals(o.getString(key)));
        need(!hit.isEmpty(), "订单不存在");
        return hit.get(0);
    }

    /** Advice ids already in a paid outpatient-fee order. */
    static Set<String> paidAdvices(Req r) {
        Set<String> ids = new HashSet<>();
        for (JSONObject o : r.db.rows("orders", o -> "3".equals(o.getString("orderType")) && !"0".equals(o.getString("orderStatus"))
                && !"1".equals(o.getString("orderStatus")))) {
            ids.addAll(Arrays.asList(o.getString("adviceIds").split(",")));
        }
        return ids;
    }

    /** The order as the lists read it, with the seconds left to pay. */
    static JSONObject view(Req r, JSONObject o) {
        JSONObject v = Db.cp(o);
        long left = 0;
        if ("1".equals(o.getString("orderStatus")) && o.containsKey("createdAt")) {
            left = Math.max(0, r.db.t.getIntValue("orderTimeoutSeconds") - (System.currentTimeMillis() - o.getLongValue("createdAt")) / 1000);
        }
        v.put("orderTimeout", String.valueOf(left));
        return v;
    }

    private static JSONObject newOrder(Req r, String type, String prefix, JSONObject patient) {
        JSONObject o = obj("id", String.valueOf(Math.max(10001, r.db.nextId("orders", "id"))), "orderNo", r.db.no(prefix),
                "userId", r.user().getIntValue("id"), "orderType", type, "orderStatus", "1", "createTime", Db.now(),
                "createdAt", System.currentTimeMillis(), "cost", "0.00", "cost2", "0.00", "fundCost", "0.00", "accountCost", "0.00",
                "patientId", patient.getString("patientId"), "patientName", patient.getString("name"), "branchId", "", "branchName", "",
                "doctorId", "", "doctorName", "", "registDate", "", "registHalf", "", "registNumber", "", "visitTime", "", "planId", "",
                "reservationId", "", "visitId", 0, "visitType", "", "hisOrderId", "", "adviceIds", "", "isEvaluation", "N", "remark", "",
                "payType", "", "takeType", "", "addressId", "");
        r.db.arr("orders").add(o);
        return o;
    }

    /** Takes one number from a slot; answers the slot (its number is in "taken"). */
    private static JSONObject take(Req r, String planId, String kind) {
        JSONObject s = r.db.one("slots", "id", planId);
        need(s != null && s.getString("kind").equals(kind), "号源不存在");
        need(s.getIntValue("registRemain") > 0, "该号源已约满");
        s.put("registRemain", s.getIntValue("registRemain") - 1);
        s.put("taken", s.getIntValue("taken") + 1);
        return s;
    }

    private static Object registAdd(Req r) {
        JSONObject p = Patients.find(r, r.s("patientId"), "-");
        need(has(p.getString("patientId")), "就诊人还未建档");
        // the number is taken first, so a refused one leaves no order behind
        JSONObject s = has(r.s("planId")) ? take(r, r.s("planId"), "regist") : null;
        JSONObject o = newOrder(r, "1", "G", p);
        for (String k : new String[]{"branchId", "branchName", "doctorId", "doctorName", "cost", "registDate", "registHalf", "planId"}) {
            o.put(k, r.s(k));
        }
        if (s != null) {
            o.put("doctorId", s.getString("doctorId"));
            o.put("branchId", s.getString("branchId"));
            o.put("cost", s.getString("cost"));
            o.put("registDate", s.getString("visitDate"));
            o.put("registHalf", s.getString("registHalf"));
            o.put("visitTime", s.getString("visitTime"));
            o.put("registNumber", s.getString("taken"));
            JSONObject d = Catalog.slotDoctor(r, s.getString("doctorId"));
            o.put("doctorName", d == null ? r.s("doctorName") : d.getString("doctorName"));
        }
        if (!has(o.getString("branchName"))) {
            o.put("branchName", Catalog.branchName(r, o.getString("branchId")));
        }
        o.put("cost2", has(r.s("cost2")) ? r.s("cost2") : o.getString("cost"));
        return view(r, o);
    }

    private static Object reservationOrder(Req r) {
        JSONObject p = Patients.find(r, r.s("patientId"), "-");
        JSONObject v = r.db.one("reservations", "reservationId", r.s("reservationId"));
        need(v != null && v.getString("patientId").equals(p.getString("patientId")), "预约记录不存在");
        JSONObject old = r.db.one("orders", "id", v.getString("registOrderId"));
        need(old == null || "0".equals(old.getString("orderStatus")) || "1".equals(old.getString("orderStatus")), "该预约已取号");
        if (old != null && "1".equals(old.getString("orderStatus"))) {
            return view(r, old);
        }
        JSONObject o = newOrder(r, "1", "G", p);
        for (String k : new String[]{"branchId", "branchName", "doctorId", "doctorName", "cost", "cost2", "registDate", "registHalf",
                "registNumber", "visitTime", "reservationId"}) {
            o.put(k, v.getString(k));
        }
        v.put("registOrderId", o.getString("id"));
        return view(r, o);
    }

    private static Object paymentAdd(Req r) {
        JSONObject p = Patients.find(r, r.s("patientId"), "-");
        List<String> ids = Arrays.asList(r.s("adviceIds").split(","));
        Set<String> paid = paidAdvices(r);
        double sum = 0;
        int found = 0;
        for (JSONObject g : r.db.rows("payments", g -> g.getString("patientId").equals(p.getString("patientId")))) {
            for (Object pa : g.getJSONArray("parents")) {
                for (Object a : ((JSONObject) pa).getJSONArray("advices")) {
                    JSONObject ad = (JSONObject) a;
                    if (ids.contains(ad.getString("adviceId"))) {
                        need(!paid.contains(ad.getString("adviceId")), "费用已缴纳: " + ad.getString("adviceName"));
                        sum += Db.num(ad.getString("adviceCost"));
                        found++;
                    }
                }
            }
        }
        need(found > 0 && found == ids.size(), "费用项目不存在");
        JSONObject o = newOrder(r, "3", "M", p);
        o.put("adviceIds", r.s("adviceIds"));
        o.put("hisOrderId", r.db.no("T"));
        o.put("branchId", r.s("branchId"));
        o.put("branchName", r.s("branchName"));
        o.put("registDate", Db.day(0));
        o.put("cost", Db.money(sum));
        o.put("cost2", Db.money(sum));
        return view(r, o);
    }

    private static Object visitAdd(Req r) {
        JSONObject u = r.user();
        JSONObject p = Patients.find(r, r.s("patientId"), "-");
        need(has(p.getString("patientId")), "当前就诊人还未建档");
        JSONObject d = Catalog.slotDoctor(r, r.s("doctorId"));
        need(d != null, "医生不存在");
        JSONObject v = new JSONObject(true);
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if (!e.getKey().startsWith("atts[") && !e.getKey().equals("token") && !e.getKey().equals("ch")) {
                v.put(e.getKey(), e.getValue());
            }
        }
        JSONArray atts = new JSONArray();
        for (int i = 0; r.p.containsKey("atts[" + i + "].attUrl"); i++) {
            atts.add(obj("attUrl", r.s("atts[" + i + "].attUrl"), "type", r.s("atts[" + i + "].type")));
        }
        int visitId = r.db.nextId("visits", "visitId");
        v.put("visitId", visitId);
        v.put("visitNo", r.db.no("V"));
        v.put("userId", u.getIntValue("id"));
        v.put("visitQuestion", r.s("buyMedicine"));
        v.put("visitStatus", "1");
        v.put("createTime", Db.now());
        v.put("atts", atts);
        if (has(r.s("planId"))) {
            JSONObject s = take(r, r.s("planId"), "visit");
            v.put("visitCost", s.getString("cost"));
        }
        if (!has(v.getString("visitStart"))) {
            v.put("visitStart", Db.now());
        }
        JSONObject o = newOrder(r, "2", "W", p);
        o.put("visitId", visitId);
        o.put("visitType", r.s("visitType"));
        o.put("planId", r.s("planId"));
        o.put("doctorId", d.getString("doctorId"));
        o.put("doctorName", d.getString("doctorName"));
        o.put("branchId", d.getString("branchId"));
        o.put("branchName", Catalog.branchName(r, d.getString("branchId")));
        o.put("cost", Db.money(Db.num(v.getString("visitCost"))));
        o.put("cost2", o.getString("cost"));
        o.put("registDate", v.getString("visitStart").length() >= 10 ? v.getString("visitStart").substring(0, 10) : Db.day(0));
        v.put("orderId", o.getString("id"));
        r.db.arr("visits").add(v);
        return visitView(r, v);
    }

    /** The visit as VisitOrderBean reads it: with doctorInfo, patientInfo and visitEvaluationInfo. */
    static JSONObject visitView(Req r, JSONObject visit) {
        JSONObject v = Db.cp(visit);
        JSONObject d = Catalog.slotDoctor(r, visit.getString("doctorId"));
        if (d != null) {
            JSONObject dv = Catalog.doctorView(r, d);
            v.put("doctorInfo", obj("branchName", dv.getString("branchName"), "doctorName", dv.getString("doctorName"),
                    "introduce", dv.getString("introduce"), "isAttention", dv.getString("isAttention"), "photoUrl", dv.getString("photoUrl"),
                    "titleName", dv.getString("titleName")));
        }
        JSONObject p = r.db.one("patients", "patientId", visit.getString("patientId"));
        if (p != null) {
            v.put("patientInfo", obj("name", p.getString("name"), "sex", p.getString("sex"), "age", p.getString("age"),
                    "phone", p.getString("phone"), "caseNumber", p.getString("caseNumber"), "certificateNumber", p.getString("certificateNumber")));
        }
        return v;
    }

    private static Object cancel(Req r) {
        JSONObject o = mineOne(r, "id", r.s("id"));
        String st = o.getString("orderStatus");
        need("1".equals(st) || "2".equals(st) || "3".equals(st) || "4".equals(st), "订单当前状态不可取消");
        o.put("orderStatus", "0");
        o.put("remark", r.s("remark"));
        JSONObject s = r.db.one("slots", "id", o.getString("planId"));
        if (s != null) {
            s.put("registRemain", s.getIntValue("registRemain") + 1);
        }
        JSONObject visit = r.db.one("visits", "visitId", o.getString("visitId"));
        if (visit != null) {
            visit.put("visitStatus", "0");
        }
        r.db.arr("queue").removeIf(q -> o.getString("orderNo").equals(((JSONObject) q).getString("orderNo")));
        return view(r, o);
    }

    /**
     * Pay request for an order: a cost of 0 (or less) is paid at once; WeChat ("7") answers the app-pay object,
     * Alipay ("8") the order string. The order is paid when the payment notification arrives.
     */
    static Object prepay(Req r, JSONObject o, String payType, double cost) {
        if (cost <= 0) {
            paid(r, o);
            return obj("orderNo", o.getString("orderNo"), "paid", true);
        }
        JSONObject pay = r.db.t.getJSONObject("pay");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if ("7".equals(payType)) {
            // The prepay id is made up here from a random UUID, whereas WeChat Pay issues it from
            // its unified order call, so it names no payment WeChat knows of. The sign follows
            // WeChat's app-pay rule: an MD5 over the fields in sorted order with "&key=" appended,
            // in upper-case hex.
            String prepayId = "wx" + nonce.substring(0, 28);
            o.put("prepayId", prepayId);
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = md5("appid=" + pay.getString("appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + pay.getString("partnerid") + "&prepayid=" + prepayId + "&timestamp=" + ts + "&key=" + pay.getString("key"));
            return obj("appid", pay.getString("appid"), "partnerid", pay.getString("partnerid"), "prepayid", prepayId,
                    "packages", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", sign);
        }
        if ("8".equals(payType)) {
            // Alipay's app payment expects an order string carrying biz_content, charset,
            // sign_type and version, signed with RSA or RSA2. This one instead puts out_trade_no
            // and total_amount at the top level and signs with an MD5 of the string plus the key.
            String s = "app_id=" + pay.getString("alipayAppId") + "&method=alipay.trade.app.pay&out_trade_no=" + o.getString("orderNo")
                    + "&total_amount=" + Db.money(cost) + "&timestamp=" + Db.now();
            return s + "&sign=" + md5(s + pay.getString("key"));
        }
        throw fail("不支持的支付方式");
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The payment provider's notification (orderNo / out_trade_no / prepayid): marks the order paid. */
    private static Object notifyPaid(Req r) {
        // Any request with a matching order number or prepay id marks the order paid, and no
        // signature is checked. The notifications WeChat Pay and Alipay send carry a sign that the
        // receiver verifies.
        String key = has(r.s("out_trade_no")) ? r.s("out_trade_no") : r.s("orderNo");
        for (String table : new String[]{"orders", "hsOrders"}) {
            for (JSONObject o : r.db.rows(table, o -> key.equals(o.getString("orderNo")) || r.s("prepayid").equals(o.getString("prepayId")))) {
                paid(r, o);
                return "SUCCESS";
            }
        }
        throw fail("订单不存在");
    }

    static void paid(Req r, JSONObject o) {
        if (o.containsKey("status")) {
            Nursing.paid(o);
            return;
        }
        if (!"1".equals(o.getString("orderStatus"))) {
            return;
        }
        o.put("orderStatus", "2");
        o.put("payTime", Db.now());
        JSONObject visit = r.db.one("visits", "visitId", o.getString("visitId"));
        if (visit != null) {
            visit.put("visitStatus", "2");
        }
        if ("1".equals(o.getString("orderType")) && Db.day(0).equals(o.getString("registDate"))) {
            int waiting = r.db.rows("queue", q -> o.getString("branchId").equals(q.getString("queueDeptid"))).size();
            r.db.arr("queue").add(obj("orderNo", o.getString("orderNo"), "patientId", o.getString("patientId"), "patientName", o.getString("patientName"),
                    "queueDate", o.getString("registDate"), "queueDept", o.getString("branchName"), "queueDeptid", o.getString("branchId"),
                    "queueTitle", o.getString("doctorName"), "queueNumber", o.getString("registNumber"), "currentNumber", 0,
                    "waitCount", waiting, "queueSource", "挂号", "visitTime", o.getString("visitTime"), "note", ""));
        }
        JSONObject addr = r.db.one("addresses", "id", o.getString("addressId"));
        if ("3".equals(o.getString("orderType")) && addr != null) {
            o.put("address", addr);
            o.put("kuaidi", obj("company", "顺丰速运", "number", "SF" + (1000000000L + r.db.seq++),
                    "tracks", new JSONArray(new ArrayList<>(Arrays.asList(obj("time", Db.now(), "context", "订单已支付，等待药房发货"))))));
        }
    }

    private static Object addEvaluation(Req r) {
        JSONObject u = r.user();
        JSONObject o = mineOne(r, "id", r.s("orderId"));
        need(!"Y".equals(o.getString("isEvaluation")), "该订单已评价");
        need(has(r.s("content")), "请输入评价内容");
        int star = (int) Math.round(Db.num(r.s("evaluationStar")));
        String doctorId = has(r.s("doctorId")) ? r.s("doctorId") : o.getString("doctorId");
        JSONObject d = r.db.one("doctors", "doctorId", doctorId);
        JSONObject visit = r.db.one("visits", "visitId", has(r.s("visitId")) ? r.s("visitId") : o.getString("visitId"));
        r.db.arr("evaluations").add(obj("id", r.db.nextId("evaluations", "id"), "userId", u.getIntValue("id"), "doctorId", doctorId,
                "doctorName", d == null ? o.getString("doctorName") : d.getString("doctorName"), "orderId", o.getString("id"),
                "content", r.s("content"), "evaluationStar", star, "createTime", Db.now(),
                "orderInfo", obj("orderNo", o.getString("orderNo"), "patientName", o.getString("patientName"), "visitType", o.getString("visitType")),
                "visit", obj("visitStatus", visit == null ? "" : visit.getString("visitStatus"), "visitType", o.getString("visitType"))));
        o.put("isEvaluation", "Y");
        if (visit != null) {
            visit.put("visitEvaluationInfo", obj("content", r.s("content"), "evaluationStar", star));
        }
        if (d != null) {
            List<JSONObject> all = r.db.rows("evaluations", e -> doctorId.equals(e.getString("doctorId")));
            d.put("evaluationTotal", d.getIntValue("evaluationTotal") + 1);
            d.put("visitStar", (int) Math.round(all.stream().mapToInt(e -> e.getIntValue("evaluationStar")).average().orElse(star)));
        }
        return "";
    }
}
