// In-memory replacement of the app's HTTP backend: hospital catalogue (banners, dictionaries,
// agreements, prices), news, departments, doctors, schedules, doctor evaluations.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Db.contains;
import static backend.Db.has;
import static backend.Db.obj;
import static backend.Req.need;

final class Catalog {

    private Catalog() {
    }

    static void register(Map<String, Backend.H> m) {
        m.put("/api/index/banner", r -> r.db.arr("banners"));
        m.put("/api/index/getSlideshow", r -> r.db.arr("slideshow"));
        m.put("/api/index/hospital", r -> r.db.t.getJSONObject("hospital"));
        m.put("/api/index/getCustomTel", r -> r.db.t.getString("customTel"));
        m.put("/api/config/customer_service", r -> r.db.t.getJSONObject("customerService"));
        m.put("/api/search/getKeywords", r -> r.db.arr("keywords"));
        m.put("/api/index/hisDict", r -> {
            JSONArray a = r.db.t.getJSONObject("hisdict").getJSONArray(r.s("dictType"));
            return a == null ? new JSONArray() : a;
        });
        m.put("/api/index/price", r -> r.page(r.db.rows("prices", w -> (!has(r.s("costType")) || r.s("costType").equals(w.getString("costType")))
                && (!has(r.s("spellId")) || w.getString("spellId").startsWith(r.s("spellId").toUpperCase()) || contains(w, r.s("spellId"), "itemName")))));
        m.put("/api/index/agreement", r -> {
            List<JSONObject> a = r.db.rows("agreements", g -> g.getString("type").equals(r.s("type")));
            need(!a.isEmpty(), "协议不存在");
            return a.get(0);
        });
        m.put("/api/index/selectAgreementList", r -> {
            List<String> ids = Arrays.asList(r.s("ids").split(","));
            return new JSONArray(new ArrayList<>(r.db.rows("agreements", g -> ids.contains(g.getString("id")))));
        });
        m.put("/api/news/branch", r -> r.db.arr("newsBranches"));
        m.put("/api/news/list", Catalog::newsList);
        m.put("/api/news/informationList", r -> {
            List<JSONObject> list = r.db.rows("news", n -> n.getString("doctorId").equals(r.s("doctorid")));
            list.sort(Comparator.comparing((JSONObject n) -> n.getString("createTime")).reversed());
            return r.page(newsViews(r, list));
        });
        m.put("/api/news/detail", r -> {
            JSONObject n = news(r, r.s("id"));
            n.put("views", n.getIntValue("views") + 1);
            return newsView(r, n, r.uid());
        });
        m.put("/api/news/like", r -> toggleNews(r, "newsLikes", "likes"));
        m.put("/api/news/collect", r -> toggleNews(r, "collects", null));
        m.put("/api/my/getCollects", r -> {
            int uid = r.user().getIntValue("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : r.db.rows("collects", c -> c.getIntValue("userId") == uid)) {
                JSONObject v = Db.cp(c);
                v.put("news", newsView(r, news(r, c.getString("newsId")), uid));
                out.add(0, v);
            }
            return r.page(out);
        });
        m.put("/api/branch/list", Catalog::branchList);
        m.put("/api/branch/detail", r -> {
            JSONObject b = branch(r, r.s("branchId"));
            need(b != null, "科室不存在");
            JSONObject v = Db.cp(b);
            v.remove("subBranch");
            JSONArray docs = new JSONArray();
            for (JSONObject d : r.db.rows("doctors", d -> inBranch(r, d.getString("branchId"), b.getString("branchId")))) {
                docs.add(doctorView(r, d));
            }
            v.put("doctors", docs);
            return v;
        });
        m.put("/api/branch/plan", r -> {
            String kind = "2".equals(r.s("type")) ? "visit" : "regist";
            JSONArray out = new JSONArray();
            for (Object o : r.db.arr("departments")) {
                JSONObject top = Db.cp((JSONObject) o);
                top.getJSONArray("subBranch").removeIf(s -> r.db.rows("slots", sl -> sl.getString("kind").equals(kind)
                        && sl.getString("branchId").equals(((JSONObject) s).getString("branchId"))).isEmpty());
                if (!top.getJSONArray("subBranch").isEmpty()) {
                    out.add(top);
                }
            }
            return out;
        });
        m.put("/api/doctor/list", Catalog::doctorList);
        m.put("/api/doctor/detail", r -> {
            JSONObject d = r.db.one("doctors", "doctorId", r.s("doctorId"));
            need(d != null, "医生不存在");
            return doctorView(r, d);
        });
        m.put("/api/doctor/attention", r -> {
            int uid = r.user().getIntValue("id");
            JSONObject d = r.db.one("doctors", "doctorId", r.s("doctorId"));
            need(d != null, "医生不存在");
            JSONArray follows = r.db.arr("follows");
            boolean removed = follows.removeIf(f -> ((JSONObject) f).getIntValue("userId") == uid
                    && ((JSONObject) f).getString("doctorId").equals(d.getString("doctorId")));
            if (!removed) {
                follows.add(obj("userId", uid, "doctorId", d.getString("doctorId"), "createTime", Db.now()));
            }
            d.put("attentionTotal", Math.max(0, d.getIntValue("attentionTotal") + (removed ? -1 : 1)));
            return "";
        });
        m.put("/api/doctor/getEvaluation", r -> r.page(evaluations(r, e -> e.getString("doctorId").equals(r.s("doctorId")))));
        m.put("/api/my/getEvaluations", r -> {
            int uid = r.user().getIntValue("id");
            return r.page(evaluations(r, e -> e.getIntValue("userId") == uid));
        });
        m.put("/api/doctor/plan", r -> plan(r, "regist"));
        m.put("/api/doctor/returnVisit", r -> plan(r, "visit"));
    }

    // ---- news ----

    static JSONObject news(Req r, String id) {
        JSONObject n = r.db.one("news", "id", id);
        need(n != null, "资讯不存在");
        return n;
    }

    private static boolean marked(Req r, String table, int uid, String newsId) {
        return !r.db.rows(table, x -> x.getIntValue("userId") == uid && x.getString("newsId").equals(newsId)).isEmpty();
    }

    static JSONObject newsView(Req r, JSONObject n, int uid) {
        JSONObject v = Db.cp(n);
        v.put("isLike", marked(r, "newsLikes", uid, n.getString("id")) ? "Y" : "N");
        v.put("isCollect", marked(r, "collects", uid, n.getString("id")) ? "Y" : "N");
        return v;
    }

    private static List<JSONObject> newsViews(Req r, List<JSONObject> list) {
        int uid = r.uid();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : list) {
            out.add(newsView(r, n, uid));
        }
        return out;
    }

    private static Object newsList(Req r) {
        String section = r.s("section");
        List<JSONObject> list = r.db.rows("news", n -> (!has(r.s("newsType")) || n.getString("newsType").equals(r.s("newsType")))
                && contains(n, r.s("content"), "title", "content")
                && (section.isEmpty() || section.equals("0") || section.equals(n.getString("section"))));
        list.sort("0".equals(section) ? Comparator.comparing((JSONObject n) -> n.getIntValue("views")).reversed()
                : Comparator.comparing((JSONObject n) -> n.getString("createTime")).reversed());
        return r.page(newsViews(r, list));
    }

    /** Like / collect toggle for userId (or the token's user); answers the article. */
    private static Object toggleNews(Req r, String table, String counter) {
        int uid = r.uid();
        if (uid <= 0) {
            throw new Req.Api(-401, "请登录后操作");
        }
        JSONObject n = news(r, r.s("newsId"));
        String id = n.getString("id");
        boolean removed = r.db.arr(table).removeIf(x -> ((JSONObject) x).getIntValue("userId") == uid && ((JSONObject) x).getString("newsId").equals(id));
        if (!removed) {
            r.db.arr(table).add(obj("id", r.db.nextId(table, "id"), "userId", uid, "newsId", id, "createTime", Db.now()));
        }
        if (counter != null) {
            n.put(counter, Math.max(0, n.getIntValue(counter) + (removed ? -1 : 1)));
        }
        return newsView(r, n, uid);
    }

    // ---- departments ----

    /** A department of either level, or null. */
    static JSONObject branch(Req r, String id) {
        for (Object o : r.db.arr("departments")) {
            JSONObject top = (JSONObject) o;
            if (top.getString("branchId").equals(id)) {
                return top;
            }
            for (Object s : top.getJSONArray("subBranch")) {
                if (((JSONObject) s).getString("branchId").equals(id)) {
                    return (JSONObject) s;
                }
            }
        }
        return null;
    }

    static String branchName(Req r, String id) {
        JSONObject b = branch(r, id);
        return b == null ? "" : b.getString("branchName");
    }

    /** True when department id is want, or want is its parent (empty want = any). */
    static boolean inBranch(Req r, String id, String want) {
        if (!has(want) || want.equals(id)) {
            return true;
        }
        JSONObject top = branch(r, want);
        return top != null && top.containsKey("subBranch")
                && top.getJSONArray("subBranch").stream().anyMatch(s -> ((JSONObject) s).getString("branchId").equals(id));
    }

    private static Object branchList(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : r.db.arr("departments")) {
            JSONObject top = (JSONObject) o;
            if ("1".equals(r.s("level"))) {
                if (contains(top, r.s("content"), "branchName", "remark")
                        || top.getJSONArray("subBranch").stream().anyMatch(s -> contains((JSONObject) s, r.s("content"), "branchName"))) {
                    out.add(top);
                }
                continue;
            }
            for (Object s : top.getJSONArray("subBranch")) {
                JSONObject sub = (JSONObject) s;
                if ((!has(r.s("isRecommend")) || r.s("isRecommend").equals(sub.getString("isRecommend")))
                        && contains(sub, r.s("content"), "branchName", "remark")) {
                    out.add(sub);
                }
            }
        }
        return r.page(out);
    }

    // ---- doctors ----

    static JSONObject doctorView(Req r, JSONObject d) {
        JSONObject v = Db.cp(d);
        int uid = r.uid();
        v.put("branchName", branchName(r, d.getString("branchId")));
        v.put("isAttention", r.db.rows("follows", f -> f.getIntValue("userId") == uid
                && f.getString("doctorId").equals(d.getString("doctorId"))).isEmpty() ? "N" : "Y");
        return v;
    }

    private static boolean inquiry(JSONObject d, String type) {
        switch (type) {
            case "1":
                return "Y".equals(d.getString("imgInquiry"));
            case "2":
                return "Y".equals(d.getString("voiceInquiry"));
            case "3":
                return "Y".equals(d.getString("videoInquiry"));
            default:
                return true;
        }
    }

    private static Object doctorList(Req r) {
        int uid = r.uid();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : r.db.rows("doctors", d -> inBranch(r, d.getString("branchId"), r.s("branchId"))
                && inquiry(d, r.s("inquiryType"))
                && (!has(r.s("isRecommend")) || r.s("isRecommend").equals(d.getString("isRecommend")))
                && (!has(r.s("titleId")) || r.s("titleId").equals(d.getString("titleId"))))) {
            JSONObject v = doctorView(r, d);
            if (contains(v, r.s("content"), "doctorName", "expert", "introduce", "branchName")
                    && (!"Y".equals(r.s("isAttention")) || (uid > 0 && "Y".equals(v.getString("isAttention"))))) {
                list.add(v);
            }
        }
        Comparator<JSONObject> c = null;
        switch (r.s("sortType")) {
            case "1":
                c = Comparator.comparing((JSONObject d) -> -d.getIntValue("visitTotal"));
                break;
            case "2":
                c = Comparator.comparing((JSONObject d) -> d.getIntValue("response_time"));
                break;
            case "3":
                c = Comparator.comparing((JSONObject d) -> -d.getIntValue("visitStar")).thenComparing(d -> -d.getIntValue("evaluationTotal"));
                break;
            case "4":
                c = Comparator.comparing((JSONObject d) -> -d.getIntValue("visitStar")).thenComparing(d -> -d.getIntValue("attentionTotal"));
                break;
            default:
                break;
        }
        if (c != null) {
            list.sort(c);
        }
        return r.page(list);
    }

    private static List<JSONObject> evaluations(Req r, java.util.function.Predicate<JSONObject> p) {
        List<JSONObject> list = r.db.rows("evaluations", p);
        list.sort(Comparator.comparing((JSONObject e) -> e.getString("createTime")).reversed());
        return list;
    }

    /** The doctor (or general-number) record a slot belongs to. */
    static JSONObject slotDoctor(Req r, String doctorId) {
        JSONObject d = r.db.one("doctors", "doctorId", doctorId);
        return d != null ? d : r.db.one("generalNumbers", "doctorId", doctorId);
    }

    /**
     * Schedules as {"yyyy-MM-dd": [{doctor..., registDate, registRemain, sub: [slot...]}]}. kind regist: type 1 =
     * today, type 2 = from tomorrow on; kind visit (return visits): from today on.
     */
    private static Object plan(Req r, String kind) {
        String type = r.s("type");
        TreeMap<String, Map<String, JSONObject>> days = new TreeMap<>();
        for (JSONObject s : r.db.rows("slots", s -> s.getString("kind").equals(kind))) {
            int day = s.getIntValue("day");
            if (kind.equals("regist") ? ("1".equals(type) ? day != 0 : day < 1) : day < 0) {
                continue;
            }
            JSONObject d = slotDoctor(r, s.getString("doctorId"));
            if (d == null || !inBranch(r, s.getString("branchId"), r.s("branchId"))
                    || (has(r.s("doctorId")) && !r.s("doctorId").equals(s.getString("doctorId")))
                    || !contains(d, r.s("doctorName"), "doctorName") || !inquiry(d, r.s("inquiryType"))
                    || (has(r.s("titleId")) && !r.s("titleId").equals(d.getString("titleId")))) {
                continue;
            }
            Map<String, JSONObject> docs = days.computeIfAbsent(s.getString("visitDate"), k -> new LinkedHashMap<>());
            JSONObject e = docs.get(d.getString("doctorId"));
            if (e == null) {
                e = obj("branchId", s.getString("branchId"), "doctorId", d.getString("doctorId"), "doctorName", d.getString("doctorName"),
                        "expert", d.getString("expert"), "introduce", d.getString("introduce"), "photoUrl", d.getString("photoUrl"),
                        "registDate", s.getString("visitDate"), "registRemain", 0, "sub", new JSONArray(),
                        "titleId", d.getString("titleId"), "titleName", d.getString("titleName"));
                docs.put(d.getString("doctorId"), e);
            }
            e.put("registRemain", e.getIntValue("registRemain") + s.getIntValue("registRemain"));
            e.getJSONArray("sub").add(obj("id", s.getString("id"), "branchName", branchName(r, s.getString("branchId")),
                    "cost", s.getString("cost"), "registHalf", s.getString("registHalf"), "registRemain", s.getIntValue("registRemain"),
                    "visitDate", s.getString("visitDate"), "visitTime", s.getString("visitTime")));
        }
        JSONObject out = new JSONObject(true);
        for (Map.Entry<String, Map<String, JSONObject>> e : days.entrySet()) {
            out.put(e.getKey(), new JSONArray(new ArrayList<>(e.getValue().values())));
        }
        return out;
    }
}
