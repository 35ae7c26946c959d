// In-memory replacement of the app's HTTP backend: a local com.sun.net.httpserver server that keeps
// what the app sends and answers from it and from its seed data (backend-seed.json).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Entry point for tests and the start command: start(), reset(), and a few read accessors. */
public final class Backend {

    /** One endpoint: returns the envelope's data (JSONObject, JSONArray, String or null = ""). */
    interface H {
        Object run(Req r);
    }

    static final Object LOCK = new Object();
    static final Map<String, H> ROUTES = new HashMap<>();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    private static HttpServer server;
    private static String base;
    private static Db db;

    static {
        Accounts.register(ROUTES);
        Catalog.register(ROUTES);
        Patients.register(ROUTES);
        Orders.register(ROUTES);
        Nursing.register(ROUTES);
    }

    private Backend() {
    }

    /** Starts the server once; returns "http://127.0.0.1:PORT" and sets System property tfwk.server.url. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            server.createContext("/", Backend::handle);
            // started from a daemon thread so the dispatcher thread is a daemon too (never keeps a test JVM alive)
            Thread t = new Thread(server::start);
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            reset();
        }
        System.setProperty("tfwk.server.url", base);
        return base;
    }

    /** Runs the backend until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    /** Back to the seed state: drops users created, tokens, codes, orders, uploads and so on. */
    public static void reset() {
        synchronized (LOCK) {
            db = Db.load(base == null ? "" : base);
        }
    }

    /** The SMS code last "sent" to this phone, or null. */
    public static String lastCode(String phone) {
        synchronized (LOCK) {
            return db == null ? null : db.codes.get(phone);
        }
    }

    /** The in-memory store (tables in state().t, see Db). Read it under no assumption of thread safety. */
    public static Db state() {
        return db;
    }

    public static String url() {
        return base;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && (path.startsWith("/files/") || path.startsWith("/img/"))) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            List<Db.Upload> files = new ArrayList<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, type, params, files);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            JSONObject env = new JSONObject(true);
            synchronized (LOCK) {
                Req r = new Req(db, path, params, files);
                H h = ROUTES.get(path);
                try {
                    if (h == null) {
                        throw new Req.Api(-404, "接口不存在: " + path);
                    }
                    Object data = h.run(r);
                    env.put("code", 0);
                    env.put("desc", "成功");
                    env.put("data", data == null ? "" : data);
                } catch (Req.Api e) {
                    env.put("code", e.code);
                    env.put("desc", e.getMessage());
                    env.put("data", "");
                }
                env.put("maxRow", r.maxRow);
                env.put("token", r.token);
            }
            send(ex, 200, "application/json;charset=UTF-8",
                    JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JSONObject env = new JSONObject(true);
            env.put("code", -500);
            env.put("desc", "服务器错误: " + e);
            env.put("data", "");
            send(ex, 200, "application/json;charset=UTF-8", env.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void serveFile(HttpExchange ex, String path) throws IOException {
        Db.Upload f;
        synchronized (LOCK) {
            f = db.files.get(path.substring(path.lastIndexOf('/') + 1));
        }
        if (f != null) {
            send(ex, 200, f.type, f.bytes);
        } else if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", PNG);
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> params, List<Db.Upload> files) {
        int b = type.indexOf("boundary=");
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int from = headEnd + 4;
                int to = next - 2; // drop the CRLF before the delimiter
                byte[] content = java.util.Arrays.copyOfRange(body, from, Math.max(from, to));
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                if (filename != null) {
                    String ct = "application/octet-stream";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            ct = line.substring(13).trim();
                        }
                    }
                    files.add(new Db.Upload(name, filename, ct, content));
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
