// In-memory replacement of the app's HTTP backend: accounts (SMS codes, register, login, password,
// profile), IM, system messages, feedback, uploads.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static backend.Db.has;
import static backend.Db.obj;
import static backend.Req.fail;
import static backend.Req.need;

final class Accounts {

    private static final Random RND = new Random();

    private Accounts() {
    }

    static void register(Map<String, Backend.H> m) {
        m.put("/api/getVerificationCode", Accounts::sendCode);
        m.put("/api/verifyCode", Accounts::verifyCode);
        m.put("/api/register", Accounts::registerUser);
        m.put("/api/login", Accounts::login);
        m.put("/api/logoff", r -> {
            r.user();
            r.db.tokens.remove(r.s("token"));
            return "";
        });
        m.put("/api/updatePassword", Accounts::updatePassword);
        m.put("/api/modifyUser", Accounts::modifyUser);
        m.put("/api/im/loginInfo", Accounts::imLoginInfo);
        m.put("/api/im/saveMessage", r -> keep(r, "imMessages"));
        m.put("/api/im/updateMessage", r -> keep(r, "imMessageUpdates"));
        m.put("/api/im/insertImLocationRecord", r -> keep(r, "imLocations"));
        m.put("/api/feedback/add", r -> keep(r, "feedback"));
        m.put("/api/queue/push", r -> keep(r, "queuePushes"));
        m.put("/api/hs/withsingle/selectCustomerModel", r -> r.db.t.getString("customerModel"));
        m.put("/api/message/list", r -> r.page(messages(r, false)));
        m.put("/api/message/getnoreadcount", r -> String.valueOf(messages(r, true).size()));
        m.put("/api/message/addread", r -> {
            for (JSONObject msg : messages(r, false)) {
                if (msg.getString("id").equals(r.s("messageId"))) {
                    msg.put("isread", 1);
                    return "";
                }
            }
            throw fail("消息不存在");
        });
        m.put("/api/file/upload", Accounts::upload);
    }

    /** The user as the app reads it (UserInfo), without the password. */
    static JSONObject view(JSONObject u) {
        JSONObject v = Db.cp(u);
        v.remove("password");
        return v;
    }

    private static Object sendCode(Req r) {
        String phone = r.s("loginName");
        need(has(phone), "请输入手机号");
        JSONObject u = r.db.one("users", "loginName", phone);
        if (r.i("type", 0) == 1) {
            need(u == null, "该手机号已注册，请直接登录");
        } else {
            if (u == null) {
                throw new Req.Api(-102, "该手机号未注册，请先注册");
            }
            need(!r.p.containsKey("password") || u.getString("password").equals(r.s("password")), "密码错误");
        }
        r.db.codes.put(phone, String.format("%06d", RND.nextInt(1000000)));
        r.db.verified.remove(phone);
        return "";
    }

    /** True when code is the last one sent to phone. */
    static boolean codeOk(Req r, String phone, String code) {
        return has(code) && code.equals(r.db.codes.get(phone));
    }

    private static Object verifyCode(Req r) {
        String phone = r.s("loginName");
        need(codeOk(r, phone, r.s("code")), "验证码错误");
        r.db.verified.add(phone);
        return "";
    }

    private static Object registerUser(Req r) {
        String phone = r.s("loginName");
        need(r.db.verified.contains(phone), "请先验证手机号");
        need(r.db.one("users", "loginName", phone) == null, "该手机号已注册，请直接登录");
        need(has(r.s("password")), "请输入密码");
        JSONObject u = obj("id", r.db.nextId("users", "id"), "loginName", phone, "password", r.s("password"), "name", "",
                "photoUrl", "", "sex", "", "age", "", "birthday", "", "idCard", "", "isNurseModel", "1");
        r.db.arr("users").add(u);
        r.db.verified.remove(phone);
        r.db.codes.remove(phone);
        return view(u);
    }

    private static Object login(Req r) {
        String phone = r.s("loginName");
        JSONObject u = r.db.one("users", "loginName", phone);
        if (u == null) {
            throw new Req.Api(-102, "该手机号未注册，请先注册");
        }
        need(u.getString("password").equals(r.s("password")), "密码错误");
        if (r.p.containsKey("code")) {
            need(codeOk(r, phone, r.s("code")), "验证码错误");
            r.db.codes.remove(phone);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        r.db.tokens.put(token, u.getIntValue("id"));
        r.token = token;
        return view(u);
    }

    private static Object updatePassword(Req r) {
        String phone = r.s("loginName");
        need(r.db.verified.contains(phone), "请先验证手机号");
        JSONObject u = r.db.one("users", "loginName", phone);
        if (u == null) {
            throw new Req.Api(-102, "该手机号未注册，请先注册");
        }
        need(has(r.s("password")), "请输入新密码");
        u.put("password", r.s("password"));
        r.db.verified.remove(phone);
        r.db.codes.remove(phone);
        return "";
    }

    private static Object modifyUser(Req r) {
        JSONObject u = r.user();
        String phone = has(r.s("loginName")) ? r.s("loginName") : u.getString("loginName");
        need(codeOk(r, phone, r.s("code")) || codeOk(r, u.getString("loginName"), r.s("code")), "验证码错误");
        JSONObject other = r.db.one("users", "loginName", phone);
        need(other == null || other == u, "该手机号已被其他账号使用");
        u.put("loginName", phone);
        for (String k : new String[]{"age", "birthday", "idCard", "sex", "photoUrl"}) {
            if (r.p.containsKey(k)) {
                u.put(k, r.s(k));
            }
        }
        if (r.p.containsKey("userName")) {
            u.put("name", r.s("userName"));
        }
        r.db.codes.remove(phone);
        return view(u);
    }

    private static Object imLoginInfo(Req r) {
        JSONObject u = r.user();
        JSONObject im = r.db.t.getJSONObject("im");
        String id = "tfwk_" + u.getString("id");
        String sig = UUID.nameUUIDFromBytes((im.getString("userSigKey") + id).getBytes(StandardCharsets.UTF_8)).toString();
        return obj("identifier", id, "userSig", sig, "sdkAppID", im.getIntValue("sdkAppID"), "headurl", u.getString("photoUrl"),
                "identifierNick", has(u.getString("name")) ? u.getString("name") : u.getString("loginName"),
                "isNurseModel", u.getString("isNurseModel"));
    }

    /** Stores what was sent (IM messages, locations, feedback, queue pushes) for the caller. */
    private static Object keep(Req r, String table) {
        JSONObject u = r.userOpt();
        JSONObject row = new JSONObject(true);
        row.put("id", r.db.nextId(table, "id"));
        row.put("userId", u == null ? -1 : u.getIntValue("id"));
        row.put("createTime", Db.now());
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if (!e.getKey().equals("token") && !e.getKey().equals("ch")) {
                row.put(e.getKey(), e.getValue());
            }
        }
        r.db.arr(table).add(row);
        return "";
    }

    private static List<JSONObject> messages(Req r, boolean unreadOnly) {
        int uid = r.user().getIntValue("id");
        List<JSONObject> list = r.db.rows("messages",
                m -> m.getIntValue("userId") == uid && (!unreadOnly || m.getIntValue("isread") == 0));
        list.sort(Comparator.comparing((JSONObject m) -> m.getString("createtime")).reversed());
        return list;
    }

    /** Multipart upload: stores each file part, answers the URLs they are served at. */
    private static Object upload(Req r) {
        r.userOpt();
        need(!r.files.isEmpty(), "请选择要上传的文件");
        JSONArray urls = new JSONArray();
        for (Db.Upload f : r.files) {
            String ext = f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.')) : "";
            String name = "f" + (++r.db.seq) + ext.replaceAll("[^.A-Za-z0-9]", "");
            r.db.files.put(name, f);
            urls.add(r.db.base + "/files/" + name);
        }
        return urls;
    }
}
