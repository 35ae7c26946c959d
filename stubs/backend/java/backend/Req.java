// In-memory replacement of the app's HTTP backend: one request (its params, uploads, caller) and
// the envelope fields an endpoint may set (maxRow, token).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

final class Req {

    /** An error answer: envelope code + desc. */
    static final class Api extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Api(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    final Db db;
    final String path;
    final Map<String, String> p;
    final List<Db.Upload> files;
    String maxRow = "";
    String token = "";

    Req(Db db, String path, Map<String, String> p, List<Db.Upload> files) {
        this.db = db;
        this.path = path;
        this.p = p;
        this.files = files;
    }

    /** The param, "" when absent (the app sometimes sends the text "null"). */
    String s(String k) {
        String v = p.get(k);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    int i(String k, int def) {
        try {
            return Integer.parseInt(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The caller from token, or an error; -401 when missing or unknown. */
    JSONObject user() {
        JSONObject u = userOpt();
        if (u == null) {
            throw new Api(-401, "未登录或登录已失效，请重新登录");
        }
        return u;
    }

    /** The caller from token, null for a guest; an unknown token is still -401. */
    JSONObject userOpt() {
        String tk = s("token");
        if (tk.isEmpty()) {
            return null;
        }
        Integer id = db.tokens.get(tk);
        if (id == null) {
            throw new Api(-401, "登录已失效，请重新登录");
        }
        return db.one("users", "id", id);
    }

    /** The caller from token, else from the userId param (news/doctor lists send userId, -1 = guest). */
    int uid() {
        String tk = s("token");
        Integer id = tk.isEmpty() ? null : db.tokens.get(tk);
        return id != null ? id : i("userId", -1);
    }

    /** One page of rows (page from 1, size default 10, size <= 0 = all); sets maxRow. */
    JSONArray page(List<?> all) {
        maxRow = String.valueOf(all.size());
        int size = i("size", 10);
        int page = Math.max(1, i("page", 1));
        JSONArray out = new JSONArray();
        if (size <= 0) {
            out.addAll(all);
            return out;
        }
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) {
            out.add(all.get(k));
        }
        return out;
    }

    static Api fail(String desc) {
        return new Api(-1, desc);
    }

    static void need(boolean ok, String desc) {
        if (!ok) {
            throw fail(desc);
        }
    }
}
