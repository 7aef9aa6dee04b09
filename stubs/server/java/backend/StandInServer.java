// Part of the backend stand-in (stubs/server): the HTTP server. Routes every POST path of the app's backend (on
// any Host) to the areas' handlers, parses form, JSON and multipart bodies, checks the login session of /api/
// calls, wraps replies as {"code":200,"msg":"…","data":…}, and serves /media/ files.
//
// Tests:   StandInServer server = new StandInServer(0); server.start(); server.port(); server.lastSmsCode(phone);
//          server.addVideo(phone, name); server.stop();
// Alone:   java -cp <test classes>:<gson> backend.StandInServer --port 8080
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    private static final String SESSION = "douxiauthsession";

    private final int requestedPort;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;

    /** A server on the given port (0 = any free port), with the state of backend/seed.json. */
    public StandInServer(int port) {
        this.requestedPort = port;
        InputStream seed = StandInServer.class.getResourceAsStream("/backend/seed.json");
        if (seed == null) throw new IllegalStateException("backend/seed.json is not on the class path");
        this.store = new Store(seed);
        new Accounts(store).register(routes);
        new Social(store).register(routes);
        new Wallet(store).register(routes);
        new MusicArea(store).register(routes);
        new LiveArea(store).register(routes);
        new Misc(store).register(routes);
    }

    public void start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", the value for the douxi.server property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    /** The last SMS code sent to a phone (null if none). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    /**
     * Gives the user with this phone a public video of that name, dated a year back (after the seeded videos in
     * every feed), and returns its id, for a test that needs one of the user's own videos without recording it.
     */
    public String addVideo(String phone, String videoName) {
        synchronized (store) {
            Model.Video v = store.newVideo(store.byPhone(phone).userId, "video_",
                    System.currentTimeMillis() - 365 * Store.DAY);
            v.videoName = videoName;
            return v.videoId;
        }
    }

    // ---- request handling --------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/media/")) {
                media(ex, decode(path.substring(7)));
                return;
            }
            if (path.equals("/users")) {  // the MVPArt template's GET /users, never called by the app
                send(ex, 200, "[]".getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req(path, host == null ? "127.0.0.1:" + port() : host, store);
            Map<String, Object> reply = new LinkedHashMap<>();
            Handler h = routes.get(path);
            int code = 200;
            Object data = null;
            synchronized (store) {
                try {
                    if (h == null) throw new ApiError(404, "接口不存在: " + path);
                    parse(ex, body, r);
                    String token = session(ex.getRequestHeaders());
                    r.user = token == null ? null : store.users.get(store.sessions.get(token));
                    if (path.startsWith("/api/") && r.user == null) throw new ApiError(401, "请先登录");
                    data = h.handle(r);
                } catch (ApiError e) {
                    code = e.code;
                    r.msg = e.getMessage();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    code = 500;
                    r.msg = "服务器繁忙，请稍后再试";
                }
            }
            reply.put("code", code);
            reply.put("msg", r.msg);
            reply.put("data", data);
            System.out.println("[backend stand-in] " + ex.getRequestMethod() + " " + path + " -> " + code
                    + (code == 200 ? "" : " " + r.msg));
            for (Map.Entry<String, String> e : r.replyHeaders.entrySet()) ex.getResponseHeaders().add(e.getKey(), e.getValue());
            send(ex, 200, Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } finally {
            ex.close();
        }
    }

    /** The login session from the douxiauthsession header, or from a cookie of that name. */
    private static String session(Headers headers) {
        String v = headers.getFirst(SESSION);
        if (v != null && !v.trim().isEmpty()) return v.trim();
        String cookies = headers.getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(SESSION)) return kv[1];
            }
        }
        return null;
    }

    private void media(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (store) {
            data = store.uploads.get(name);
        }
        if (data == null) data = Media.placeholder(name);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Type", Media.contentType(name));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        send(ex, 200, data, Media.contentType(name));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- bodies --------------------------------------------------------------------------------------------

    private static void parse(HttpExchange ex, byte[] body, Req r) {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, r.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            multipart(body, type, r);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonNull()) continue;
                r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            form(text, r.params);
        }
    }

    /** application/x-www-form-urlencoded, including the app's bare "=" (an empty name). */
    private static void form(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            if (!k.isEmpty()) into.put(k, i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void multipart(byte[] body, String type, Req r) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;  // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4, dataEnd = Math.max(dataStart, next - 2);
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = attr(headers, "name"), file = attr(headers, "filename");
            if (name != null) {
                if (file != null) {
                    r.files.put(name, data);
                    r.fileNames.put(name, file);
                } else {
                    r.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the stand-in alone: {@code --port N} (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        int port = 8080;
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        StandInServer s = new StandInServer(port);
        s.start();
        System.out.println("Backend stand-in listening on " + s.baseUrl());
        Thread.currentThread().join();
    }
}
