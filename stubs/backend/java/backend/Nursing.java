// In-memory replacement of the app's HTTP backend: home nursing service (hs) catalogue, specs,
// consumables, time slots, orders, payment, evaluations.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Db.contains;
import static backend.Db.has;
import static backend.Db.obj;
import static backend.Req.need;

final class Nursing {

    private static final String[] STATUS = {"", "待支付", "待接单", "已接单", "服务中", "已取消", "待评价", "已完成"};
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private Nursing() {
    }

    static void register(Map<String, Backend.H> m) {
        m.put("/api/hs/withsingle/selectServiceClassify", r -> r.db.arr("hsClassify"));
        m.put("/api/hs/withsingle/selectServiceProjectList", r -> new JSONArray(new ArrayList<>(r.db.rows("hsProjects",
                p -> (!has(r.s("cid")) || r.s("cid").equals(p.getString("cid"))) && contains(p, r.s("name"), "name", "introduction")))));
        m.put("/api/hs/withsingle/selectServiceProjectInfo", r -> {
            JSONObject p = project(r, r.s("id"));
            JSONObject info = Db.cp(p);
            info.remove("productAttr");
            info.remove("productValue");
            info.put("evaluateNum", r.db.rows("hsEvaluations", e -> p.getString("id").equals(e.getString("projectId"))).size());
            return obj("id", p.getString("id"), "projectInfo", info, "productAttr", p.get("productAttr"), "productValue", p.get("productValue"),
                    "typeName", classifyName(r, p));
        });
        m.put("/api/hs/withsingle/selectSingleEvaluateList", r -> new JSONArray(new ArrayList<>(r.db.rows("hsEvaluations",
                e -> (!has(r.s("serviceId")) || r.s("serviceId").equals(e.getString("projectId"))) && (!has(r.s("oid")) || r.s("oid").equals(e.getString("oid")))))));
        m.put("/api/hs/withsingle/selectConsumableListByServiceId", r -> new JSONArray(new ArrayList<>(r.db.rows("hsConsumables",
                c -> r.s("serviceId").equals(c.getString("projectId"))))));
        m.put("/api/hs/withsingle/selectConsumableList", r -> r.db.arr("hsConsumables"));
        m.put("/api/hs/withsingle/getServiceTime", r -> {
            JSONArray out = new JSONArray();
            java.util.Calendar c = java.util.Calendar.getInstance();
            for (int d = 1; d <= r.db.t.getIntValue("hsDays"); d++) {
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
                out.add(obj("name", WEEK[c.get(java.util.Calendar.DAY_OF_WEEK) - 1], "startTime", Db.day(d), "times", r.db.arr("hsTimeSlots")));
            }
            return out;
        });
        m.put("/api/hs/withsingle/insertHsWithSingle", Nursing::insert);
        m.put("/api/order/hsPay", r -> {
            JSONObject o = mine(r, "orderNo", r.s("orderNo"));
            need(o.getIntValue("status") == 1, "订单已支付或已取消");
            o.put("paymentType", r.s("payType"));
            return Orders.prepay(r, o, r.s("payType"), Db.num(r.s("cost")));
        });
        m.put("/api/hs/withsingle/getMyOrderList", r -> {
            int uid = r.user().getIntValue("id");
            int st = r.i("status", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : r.db.rows("hsOrders", o -> o.getIntValue("userId") == uid)) {
                int s = o.getIntValue("status");
                if (st == 0 || s == st || (st == 3 && s == 4) || (st == 7 && s == 6)) {
                    out.add(0, o);
                }
            }
            return r.page(out);
        });
        m.put("/api/hs/withsingle/getInfoById", r -> mine(r, "id", r.s("id")));
        m.put("/api/hs/withsingle/cancelServiceOrder", r -> {
            JSONObject o = mine(r, "id", r.s("id"));
            need(o.getIntValue("status") == 1 || o.getIntValue("status") == 2, "订单当前状态不可取消");
            return status(o, 5);
        });
        m.put("/api/hs/withsingle/endServiceOrder", r -> {
            JSONObject o = mine(r, "id", r.s("id"));
            need(o.getIntValue("status") == 3 || o.getIntValue("status") == 4, "服务尚未开始");
            return status(o, 6);
        });
        m.put("/api/hs/withsingle/insertHsSingleEvaluate", r -> {
            JSONObject u = r.user();
            JSONObject o = mine(r, "id", r.s("oid"));
            need(o.getIntValue("status") == 6, "订单当前不可评价");
            need(has(r.s("evaluateContent")), "请输入评价内容");
            r.db.arr("hsEvaluations").add(obj("id", String.valueOf(r.db.nextId("hsEvaluations", "id")), "projectId", o.getString("serviceProjectId"),
                    "oid", o.getString("id"), "userName", has(u.getString("name")) ? u.getString("name") : u.getString("loginName"),
                    "photoUrl", u.getString("photoUrl"), "createTime", Db.now(), "evaluateContent", r.s("evaluateContent"),
                    "score", (int) Math.round(Db.num(r.s("score")))));
            status(o, 7);
            return "";
        });
    }

    private static JSONObject project(Req r, String id) {
        JSONObject p = r.db.one("hsProjects", "id", id);
        need(p != null, "服务项目不存在");
        return p;
    }

    private static String classifyName(Req r, JSONObject p) {
        JSONObject c = r.db.one("hsClassify", "id", p.getString("cid"));
        return c == null ? "" : c.getString("name");
    }

    private static JSONObject mine(Req r, String key, String val) {
        int uid = r.user().getIntValue("id");
        List<JSONObject> hit = r.db.rows("hsOrders", o -> o.getIntValue("userId") == uid && val.equals(o.getString(key)));
        need(!hit.isEmpty(), "订单不存在");
        return hit.get(0);
    }

    private static JSONObject status(JSONObject o, int s) {
        o.put("status", s);
        o.put("statusName", STATUS[s]);
        return o;
    }

    static void paid(JSONObject o) {
        if (o.getIntValue("status") == 1) {
            status(o, 2);
            o.put("payTime", Db.now());
        }
    }

    private static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(",")) {
            if (has(x.trim())) {
                out.add(x.trim());
            }
        }
        return out;
    }

    private static Object insert(Req r) {
        JSONObject u = r.user();
        JSONObject p = project(r, r.s("serviceProjectId"));
        need(has(r.s("serviceTime")), "请选择服务时间");
        need(has(r.s("userAddress")), "请选择服务地址");
        JSONObject spec = null;
        for (Object o : p.getJSONArray("productValue")) {
            if (((JSONObject) o).getString("unique").equals(r.s("serviceProjectSpecification"))) {
                spec = (JSONObject) o;
            }
        }
        need(spec != null || !has(r.s("serviceProjectSpecification")), "服务规格不存在");
        JSONArray cons = new JSONArray();
        List<String> ids = csv(r.s("consumableIds"));
        cons.addAll(r.db.rows("hsConsumables", c -> ids.contains(c.getString("id"))));
        String id = String.valueOf(r.db.nextId("hsOrders", "id"));
        String no = r.db.no("HS");
        JSONObject o = obj("id", id, "orderNo", no, "userId", u.getIntValue("id"), "createTime", Db.now(),
                "serviceProjectId", p.getString("id"), "serviceName", p.getString("name"), "serviceCname", classifyName(r, p),
                "mainPicture", p.getString("mainPicture"), "attrImage", "",
                "serviceProjectSpecification", r.s("serviceProjectSpecification"),
                "specificationSuk", spec == null ? "" : spec.getString("suk"),
                "spePrice", spec == null ? p.getString("price") : spec.getString("price"),
                "agreement", spec == null ? "" : spec.getString("agreement"),
                "isConsumable", r.i("isConsumable", 0), "consumableIds", r.s("consumableIds"), "consumableList", cons,
                "serviceTime", r.s("serviceTime"), "userName", r.s("userName"), "userPhone", r.s("userPhone"), "userAddress", r.s("userAddress"),
                "patientInfo", r.s("patientInfo"), "physicalCondition", r.s("physicalCondition"),
                "physicalConditionUrlList", csv(r.s("physicalConditionUrls")), "treatmentProofList", csv(r.s("treatmentProof")),
                "cost", Db.money(Db.num(r.s("cost"))), "totalAmount", Db.money(Db.num(r.s("totalAmount"))), "paymentType", r.s("paymentType"),
                "remark", r.s("remark"), "customerPhone", r.db.t.getString("hsCustomerPhone"), "pickSingleId", no);
        status(o, 1);
        r.db.arr("hsOrders").add(o);
        return no;
    }
}
