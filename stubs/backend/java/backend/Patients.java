// In-memory replacement of the app's HTTP backend: patients (就诊人), addresses, medical records,
// prescriptions, lab/exam reports, queue, outpatient fee items, reservations.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Db.has;
import static backend.Db.obj;
import static backend.Req.fail;
import static backend.Req.need;

final class Patients {

    /** Params that are not patient fields. */
    private static final Set<String> SKIP = new HashSet<>(Arrays.asList("token", "ch", "serviceId", "code", "id", "userId", "patientId"));

    private Patients() {
    }

    static void register(Map<String, Backend.H> m) {
        m.put("/api/patient/list", r -> new JSONArray(new ArrayList<>(mine(r))));
        m.put("/api/patient/detail", r -> find(r, r.s("patientId"), r.s("id")));
        m.put("/api/index/getDefaultPatient", r -> {
            List<JSONObject> list = mine(r);
            for (JSONObject p : list) {
                if ("Y".equals(p.getString("isDefault"))) {
                    return p;
                }
            }
            return list.isEmpty() ? "" : list.get(0);
        });
        m.put("/api/patient/send", Patients::send);
        m.put("/api/patient/addHis", Patients::addHis);
        m.put("/api/patient/add", r -> {
            JSONObject u = r.user();
            need(Accounts.codeOk(r, r.s("phone"), r.s("code")), "验证码错误");
            String cert = r.s("certificateNumber");
            need(!has(cert) || mine(r).stream().noneMatch(x -> cert.equals(x.getString("certificateNumber"))), "该就诊人已添加");
            JSONObject p = create(r, u);
            fill(p, r);
            if (!has(p.getString("certificateNumber"))) {
                p.put("certificateNumber", r.s("guardians.certificateNumber"));
            }
            p.put("certificateType", has(p.getString("certificateType")) ? p.getString("certificateType") : r.s("guardians.certificateType"));
            r.db.codes.remove(r.s("phone"));
            return "";
        });
        m.put("/api/patient/bind", r -> {
            JSONObject p = find(r, "", r.s("id"));
            fill(p, r);
            p.put("isDefault", "Y".equals(r.s("isDefault")) ? "Y" : p.getString("isDefault"));
            if (!has(p.getString("patientId"))) {
                p.put("patientId", "P" + (5000 + ++r.db.seq));
                p.put("caseNumber", "MZ" + (5000 + r.db.seq));
            }
            if (has(r.s("medicareNumber"))) {
                p.put("medicareNumber", r.s("medicareNumber"));
            }
            p.put("isFiling", "Y");
            return "绑定成功";
        });
        m.put("/api/patient/update", r -> {
            JSONObject p = find(r, r.s("patientId"), r.s("id"));
            String phone = has(r.s("phone")) ? r.s("phone") : p.getString("phone");
            need(Accounts.codeOk(r, phone, r.s("code")) || Accounts.codeOk(r, p.getString("phone"), r.s("code")), "验证码错误");
            fill(p, r);
            r.db.codes.remove(phone);
            return p;
        });
        m.put("/api/patient/updateRiskInfo", r -> {
            JSONObject p = find(r, r.s("patientId"), "");
            fill(p, r);
            return p;
        });
        m.put("/api/patient/setDefault", r -> {
            JSONObject p = find(r, "", r.s("id"));
            boolean on = !"N".equals(r.s("isDefault"));
            if (on) {
                for (JSONObject o : mine(r)) {
                    o.put("isDefault", "N");
                }
            }
            p.put("isDefault", on ? "Y" : "N");
            return "";
        });
        m.put("/api/patient/delete", r -> {
            JSONObject p = find(r, "", r.s("id"));
            r.db.arr("patients").remove(p);
            return "删除成功";
        });
        m.put("/api/my/getAddress", r -> {
            int uid = r.user().getIntValue("id");
            return r.page(r.db.rows("addresses", a -> a.getIntValue("userId") == uid));
        });
        m.put("/api/my/addAddress", r -> {
            JSONObject u = r.user();
            JSONObject a = obj("id", r.db.nextId("addresses", "id"), "userId", u.getIntValue("id"));
            r.db.arr("addresses").add(a);
            saveAddress(r, a);
            return "";
        });
        m.put("/api/my/updateAddress", r -> {
            saveAddress(r, address(r));
            return "";
        });
        m.put("/api/my/deleteAddress", r -> {
            r.db.arr("addresses").remove(address(r));
            return "";
        });
        m.put("/api/record/getRecordCasesList", r -> records(r, "records", "adviceDate", 0));
        m.put("/api/medicalrecord/getMedicalRecordCases", r -> records(r, "records", "adviceDate", 1));
        m.put("/api/record/getRecordPrescriptions", r -> {
            r.user();
            List<String> ids = Arrays.asList(r.s("adviceIds").split(","));
            JSONArray out = new JSONArray();
            for (JSONObject rx : r.db.rows("prescriptions", x -> ids.contains(x.getString("adviceId")))) {
                JSONObject v = Db.cp(rx);
                for (JSONObject rec : r.db.rows("records", x -> Arrays.asList(x.getString("adviceIds").split(",")).contains(rx.getString("adviceId")))) {
                    JSONObject p = r.db.one("patients", "patientId", rec.getString("patientId"));
                    v.put("patientId", rec.getString("patientId"));
                    v.put("historyId", rec.getString("historyId"));
                    v.put("patientTypeName", rec.getString("patientTypeName"));
                    v.put("illDescription", rec.getString("illDescription"));
                    if (p != null) {
                        v.put("patientName", p.getString("name"));
                        v.put("gender", sexName(p));
                        v.put("birthday", p.getString("birthday"));
                        v.put("phone", p.getString("phone"));
                    }
                }
                out.add(v);
            }
            return out;
        });
        m.put("/api/report/getReportTestList", r -> records(r, "labReports", "reportDate", -1));
        m.put("/api/report/getReportCheckList", r -> records(r, "examReports", "reportDate", -1));
        m.put("/api/report/getReportTest", r -> report(r, "labReports", "examId", r.s("examId")));
        m.put("/api/report/getReportCheck", r -> report(r, "examReports", "sheetId", r.s("sheetId")));
        m.put("/api/queue/list", r -> {
            find(r, r.s("patientId"), "");
            return new JSONArray(new ArrayList<>(r.db.rows("queue", q -> q.getString("patientId").equals(r.s("patientId"))
                    && (!has(r.s("dateStr")) || r.s("dateStr").equals(q.getString("queueDate"))))));
        });
        m.put("/api/payment/list", r -> {
            JSONObject p = find(r, r.s("patientId"), "");
            Set<String> paid = Orders.paidAdvices(r);
            JSONArray out = new JSONArray();
            for (JSONObject g : r.db.rows("payments", g -> g.getString("patientId").equals(p.getString("patientId")))) {
                JSONObject v = adviceGroups(r, g, p, a -> !paid.contains(a));
                if (!v.getJSONArray("parents").isEmpty()) {
                    out.add(v);
                }
            }
            return out;
        });
        m.put("/api/payment/detail", r -> {
            JSONObject o = Orders.mineOne(r, "hisOrderId", r.s("tradeNo"));
            List<String> ids = Arrays.asList(o.getString("adviceIds").split(","));
            JSONObject p = find(r, o.getString("patientId"), "");
            JSONArray out = new JSONArray();
            for (JSONObject g : r.db.rows("payments", g -> g.getString("patientId").equals(p.getString("patientId")))) {
                out.addAll(adviceGroups(r, g, p, ids::contains).getJSONArray("parents"));
            }
            return out;
        });
        m.put("/api/regist/other/list", r -> {
            find(r, r.s("patientId"), "");
            JSONArray out = new JSONArray();
            for (JSONObject v : r.db.rows("reservations", v -> v.getString("patientId").equals(r.s("patientId")))) {
                JSONObject o = r.db.one("orders", "id", v.getString("registOrderId"));
                if (o == null || "0".equals(o.getString("orderStatus")) || "1".equals(o.getString("orderStatus"))) {
                    out.add(v);
                }
            }
            return out;
        });
    }

    /** The caller's patients. */
    static List<JSONObject> mine(Req r) {
        int uid = r.user().getIntValue("id");
        return r.db.rows("patients", p -> p.getIntValue("userId") == uid);
    }

    /** One of the caller's patients, by patientId when given, else by record id. */
    static JSONObject find(Req r, String patientId, String id) {
        for (JSONObject p : mine(r)) {
            if (has(patientId) ? patientId.equals(p.getString("patientId")) : id.equals(p.getString("id"))) {
                return p;
            }
        }
        throw fail("就诊人不存在");
    }

    private static JSONObject create(Req r, JSONObject u) {
        boolean first = mine(r).isEmpty();
        JSONObject p = obj("id", r.db.nextId("patients", "id"), "userId", u.getIntValue("id"), "patientId", "", "caseNumber", "",
                "filingType", "", "isDefault", first ? "Y" : "N", "isFiling", "N", "isRealname", "Y", "type", "0",
                "medicareNumber", "", "lxr", "", "lxrCard", "", "lxrTel", "", "certificateNumber", "", "certificateType", "",
                "isSmoke", "0", "isDrink", "0", "isBlood", "0", "isBloodFat", "0", "isDiabetes", "0", "previous", "", "family", "");
        r.db.arr("patients").add(p);
        return p;
    }

    /** Copies the sent fields onto the patient and derives age from birthday. */
    private static void fill(JSONObject p, Req r) {
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if (!SKIP.contains(e.getKey()) && !e.getKey().equals("isDefault")) {
                p.put(e.getKey(), e.getValue());
            }
        }
        String b = p.getString("birthday");
        if (b != null && b.matches("\\d{4}-.*")) {
            p.put("age", Math.max(0, Integer.parseInt(Db.day(0).substring(0, 4)) - Integer.parseInt(b.substring(0, 4))));
        }
    }

    /** Sends an SMS code to the phone; answers the HIS record when the person already has a file there. */
    private static Object send(Req r) {
        r.user();
        need(has(r.s("phone")), "请输入手机号");
        String cert = r.s("certificateNumber");
        // also sent to confirm a change of an added patient's base info: the duplicate check is in /api/patient/add
        r.db.codes.put(r.s("phone"), String.format("%06d", new java.util.Random().nextInt(1000000)));
        JSONObject his = has(cert) ? r.db.one("his", "certificateNumber", cert) : null;
        return his == null ? "" : obj("patientId", his.getString("patientId"), "name", his.getString("name"), "caseNumber", his.getString("caseNumber"));
    }

    private static Object addHis(Req r) {
        JSONObject u = r.user();
        need(Accounts.codeOk(r, r.s("phone"), r.s("code")), "验证码错误");
        need(mine(r).stream().noneMatch(x -> r.s("certificateNumber").equals(x.getString("certificateNumber"))), "该就诊人已添加");
        JSONObject his = r.db.one("his", "certificateNumber", r.s("certificateNumber"));
        need(his != null, "未查询到院内档案");
        need(his.getString("name").equals(r.s("name")), "姓名与院内档案不一致");
        JSONObject p = create(r, u);
        p.putAll(Db.cp(his));
        p.put("phone", r.s("phone"));
        p.put("isFiling", "Y");
        fill(p, new Req(r.db, r.path, new java.util.HashMap<>(), r.files));
        r.db.codes.remove(r.s("phone"));
        return "添加成功";
    }

    private static JSONObject address(Req r) {
        int uid = r.user().getIntValue("id");
        for (JSONObject a : r.db.rows("addresses", a -> a.getIntValue("userId") == uid)) {
            if (a.getString("id").equals(r.s("id"))) {
                return a;
            }
        }
        throw fail("地址不存在");
    }

    private static void saveAddress(Req r, JSONObject a) {
        for (String k : new String[]{"name", "phone", "district", "address", "userName"}) {
            if (r.p.containsKey(k)) {
                a.put(k, r.s(k));
            }
        }
        a.put("isDefault", "Y".equals(r.s("isDefault")) ? "Y" : "N");
        if ("Y".equals(a.getString("isDefault"))) {
            for (JSONObject o : r.db.rows("addresses", o -> o.getIntValue("userId") == a.getIntValue("userId") && o != a)) {
                o.put("isDefault", "N");
            }
        }
    }

    /** Records/reports of one of the caller's patients within the filter period (type -1 = any). */
    private static Object records(Req r, String table, String dateKey, int type) {
        JSONObject p = find(r, r.s("patientId"), "");
        int days = r.s("filter").contains("ONE-MONTH") ? 30 : r.s("filter").contains("THREE-MONTH") ? 90 : r.s("filter").contains("ONE-YEAR") ? 365 : 100000;
        String from = Db.day(-days);
        JSONArray out = new JSONArray();
        for (JSONObject x : r.db.rows(table, x -> x.getString("patientId").equals(p.getString("patientId"))
                && x.getString(dateKey).compareTo(from) >= 0 && (type < 0 || x.getIntValue("type") == type))) {
            out.add(withPatient(x, p));
        }
        return out;
    }

    private static Object report(Req r, String table, String key, String id) {
        JSONObject x = r.db.one(table, key, id);
        need(x != null, "报告不存在");
        return withPatient(x, find(r, x.getString("patientId"), ""));
    }

    /** The sex as the hospital's records write it (the screens show it as is). */
    private static String sexName(JSONObject p) {
        return "1".equals(p.getString("sex")) ? "男" : "2".equals(p.getString("sex")) ? "女" : "";
    }

    private static JSONObject withPatient(JSONObject x, JSONObject p) {
        JSONObject v = Db.cp(x);
        v.put("patientName", p.getString("name"));
        v.put("gender", sexName(p));
        v.put("patientSex", sexName(p));
        v.put("birthday", p.getString("birthday"));
        v.put("patientBirthday", p.getString("birthday"));
        v.put("age", p.getString("age"));
        return v;
    }

    /** A fee group with only the advices kept, patient fields filled and costs summed. */
    private static JSONObject adviceGroups(Req r, JSONObject g, JSONObject p, java.util.function.Predicate<String> keep) {
        JSONObject v = Db.cp(g);
        double total = 0;
        JSONArray parents = new JSONArray();
        for (Object o : v.getJSONArray("parents")) {
            JSONObject parent = (JSONObject) o;
            parent.getJSONArray("advices").removeIf(a -> !keep.test(((JSONObject) a).getString("adviceId")));
            double sum = 0;
            for (Object a : parent.getJSONArray("advices")) {
                JSONObject ad = (JSONObject) a;
                ad.put("patientName", p.getString("name"));
                ad.put("gender", sexName(p));
                ad.put("birthday", p.getString("birthday"));
                sum += Db.num(ad.getString("adviceCost"));
            }
            parent.put("adviceCost", Db.money(sum));
            total += sum;
            if (!parent.getJSONArray("advices").isEmpty()) {
                parents.add(parent);
            }
        }
        v.put("parents", parents);
        v.put("adviceCost", Db.money(total));
        return v;
    }
}
