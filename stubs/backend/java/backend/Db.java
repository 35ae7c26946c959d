// In-memory replacement of the app's HTTP backend: the store it keeps (seed tables plus what the
// app sent), and small helpers the endpoint classes share.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The server's state. Tables live in {@link #t} (name → JSONArray, or a JSONObject for settings). */
public final class Db {

    /** A stored upload. */
    public static final class Upload {
        public final String part;
        public final String name;
        public final String type;
        public final byte[] bytes;

        Upload(String part, String name, String type, byte[] bytes) {
            this.part = part;
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final Pattern DAY = Pattern.compile("^@(-?\\d+)(.*)$");

    public final JSONObject t;
    public final String base;
    /** token → user id */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** phone → last SMS code sent */
    public final Map<String, String> codes = new HashMap<>();
    /** phones whose last code passed /api/verifyCode (for register / updatePassword) */
    public final Set<String> verified = new HashSet<>();
    /** stored uploads by file name (served at /files/NAME) */
    public final Map<String, Upload> files = new HashMap<>();
    int seq = 100;

    private Db(JSONObject t, String base) {
        this.t = t;
        this.base = base;
    }

    static Db load(String base) {
        String text;
        try (InputStream in = Db.class.getResourceAsStream("/backend-seed.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get("stubs/backend/resources/backend-seed.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("backend-seed.json not found", e);
        }
        JSONObject t = (JSONObject) resolve(JSON.parseObject(text), base);
        Db db = new Db(t, base);
        db.expandSchedules();
        return db;
    }

    /** Replaces "@N[ rest]" by the date N days from today (+rest) and a leading, comma- or quote-led "~/" by the base URL. */
    private static Object resolve(Object o, String base) {
        if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            for (Map.Entry<String, Object> e : j.entrySet()) {
                e.setValue(resolve(e.getValue(), base));
            }
        } else if (o instanceof JSONArray) {
            JSONArray a = (JSONArray) o;
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolve(a.get(i), base));
            }
        } else if (o instanceof String) {
            String s = (String) o;
            Matcher m = DAY.matcher(s);
            if (m.matches()) {
                return day(Integer.parseInt(m.group(1))) + m.group(2);
            }
            s = s.replace(",~/", "," + base + "/");
            s = s.replace("\"~/", "\"" + base + "/");
            return s.startsWith("~/") ? base + s.substring(1) : s;
        }
        return o;
    }

    /** Turns each schedule template into one slot per day and half (table "slots"). */
    private void expandSchedules() {
        JSONArray slots = arr("slots");
        JSONObject halves = t.getJSONObject("halfTimes");
        int n = 1;
        for (Object o : arr("schedules")) {
            JSONObject s = (JSONObject) o;
            for (Object d : s.getJSONArray("days")) {
                for (Object h : s.getJSONArray("halves")) {
                    JSONObject slot = new JSONObject(true);
                    slot.put("id", "S" + (n++));
                    slot.put("kind", s.getString("kind"));
                    slot.put("doctorId", s.getString("doctorId"));
                    slot.put("branchId", s.getString("branchId"));
                    slot.put("day", d);
                    slot.put("visitDate", day((Integer) d));
                    slot.put("registHalf", h);
                    slot.put("visitTime", halves.getString((String) h));
                    slot.put("cost", s.getString("cost"));
                    slot.put("registRemain", s.getIntValue("remain"));
                    slot.put("taken", 0);
                    slots.add(slot);
                }
            }
        }
    }

    /** The named table, created empty when missing. */
    public JSONArray arr(String name) {
        JSONArray a = t.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            t.put(name, a);
        }
        return a;
    }

    public List<JSONObject> rows(String table, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : arr(table)) {
            if (p.test((JSONObject) o)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** First row whose key equals val (compared as text), or null. */
    public JSONObject one(String table, String key, Object val) {
        String v = String.valueOf(val);
        for (Object o : arr(table)) {
            if (v.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** 1 + the largest numeric value of key in the table. */
    int nextId(String table, String key) {
        long max = 0;
        for (Object o : arr(table)) {
            try {
                max = Math.max(max, Long.parseLong(((JSONObject) o).getString(key)));
            } catch (RuntimeException ignored) {
                // non-numeric ids do not count
            }
        }
        return (int) max + 1;
    }

    /** A new order/serial number like G20240101123 (prefix + date + sequence). */
    String no(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++seq);
    }

    // ---- shared helpers ----

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static double num(Object s) {
        try {
            return Double.parseDouble(String.valueOf(s).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    /** Deep copy, for answers that add per-caller fields. */
    static JSONObject cp(JSONObject o) {
        return JSON.parseObject(JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect));
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static boolean has(String s) {
        return s != null && !s.isEmpty();
    }

    static boolean contains(JSONObject o, String kw, String... keys) {
        if (!has(kw)) {
            return true;
        }
        for (String k : keys) {
            String v = o.getString(k);
            if (v != null && v.contains(kw)) {
                return true;
            }
        }
        return false;
    }
}
