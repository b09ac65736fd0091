/*
 * Stand-in for the app's backend, which cannot be had. A small working HTTP server on
 * 127.0.0.1 (the JDK's com.sun.net.httpserver, with Gson), holding its data in memory, seeded
 * from stubs/seed.json (see Data). Every reply is computed from that data and from what earlier
 * requests changed. The endpoints live in the area classes (LoginApi, PatientApi, TeamApi,
 * MineApi, WebPages, UploadApi), which register their routes here.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class BackendServer {

    /** Rows per page of every paged list. */
    public static final int PAGE_SIZE = 10;

    /** A JSON endpoint: the reply gets "errcode":0,"errmsg":"ok" unless it sets errcode. */
    public interface Handler {
        JsonObject handle(Req req) throws Exception;
    }

    /** A JSON endpoint for the doctor that doctor_id names: 11 医生不存在 when it names nobody. */
    public abstract static class DoctorHandler implements Handler {
        @Override
        public final JsonObject handle(Req req) throws Exception {
            JsonObject doctor = req.data().doctor(req.s("doctor_id"));
            return doctor == null ? err(11, "医生不存在") : handle(req, doctor);
        }

        protected abstract JsonObject handle(Req req, JsonObject doctor) throws Exception;
    }

    /** A page, a file, or a JSON body that must go out exactly as built (e.g. "{}" or "[]"). */
    public interface RawHandler {
        Reply handle(Req req) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private volatile Data data;
    private final Map<String, Route> routes = new LinkedHashMap<String, Route>();
    private final List<Route> prefixRoutes = new ArrayList<Route>();
    private final Map<String, Route> seededRoutes = new LinkedHashMap<String, Route>();

    private BackendServer(HttpServer http, Data data) {
        this.http = http;
        this.data = data;
        this.executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatch(exchange);
            }
        });
    }

    /** Starts a server with fresh data on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer server = new BackendServer(http, Data.load());
        LoginApi.register(server);
        PatientApi.register(server);
        TeamApi.register(server);
        MineApi.register(server);
        WebPages.register(server);
        UploadApi.register(server);
        server.seededRoutes.putAll(server.routes);
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", what the app's base.url is set to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** This server's own data; handlers and tests share it (lock on it to change it from outside). */
    public Data data() {
        return data;
    }

    /** Drops every change and every replaced endpoint, and starts again from the seed (tests call it before each test). */
    public void reset() {
        data = Data.load();
        routes.clear();
        routes.putAll(seededRoutes);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- routes --------------------------------------------------------------------------------

    /** A JSON endpoint reached by POST. */
    public void post(String path, Handler h) {
        add(new Route(path, false, true, h, null));
    }

    /** A POST endpoint whose reply goes out exactly as the handler builds it. */
    public void postRaw(String path, RawHandler h) {
        add(new Route(path, false, true, null, h));
    }

    /** Reached by GET. A path ending in "/" matches every path under it (e.g. "/upload/"). */
    public void get(String path, RawHandler h) {
        add(new Route(path, true, false, null, h));
    }

    /** A web page (/web/...): the WebView may GET or POST it. Parameters come as query or body. */
    public void web(String path, RawHandler h) {
        add(new Route(path, true, true, null, h));
    }

    private void add(Route route) {
        if (route.path.endsWith("/")) {
            prefixRoutes.add(route);
        } else {
            routes.put(route.path, route);
        }
    }

    private Route find(String path) {
        Route route = routes.get(path);
        if (route != null) {
            return route;
        }
        for (Route r : prefixRoutes) {
            if (path.startsWith(r.path)) {
                return r;
            }
        }
        return null;
    }

    // ---- replies -------------------------------------------------------------------------------

    /** {"errcode":0,"errmsg":"ok"}, to add reply fields to. */
    public static JsonObject ok() {
        return err(0, "ok");
    }

    /** {"errcode":code,"errmsg":msg}; RequestCallBack.showErrorMsg toasts the codes the app knows. */
    public static JsonObject err(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    /** Makes the reply row of one listed item. */
    public interface Row {
        JsonObject of(JsonObject item);
    }

    /** A Row of the given fields of the item, as Data.pick copies them. */
    public static Row fields(final String... keys) {
        return new Row() {
            @Override
            public JsonObject of(JsonObject item) {
                return Data.pick(item, keys);
            }
        };
    }

    /** A JSON array of the items' rows, in order (replies always send lists as arrays). */
    public static JsonArray rows(List<JsonObject> items, Row row) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) {
            a.add(row.of(item));
        }
        return a;
    }

    /**
     * Adds a paged list to a reply: "pagesum" over all the items, then under key the rows of the
     * request's page (PAGE_SIZE items a page). Returns the items of that page.
     */
    public static List<JsonObject> addPage(JsonObject reply, String key, List<JsonObject> all, Req req, Row row) {
        List<JsonObject> page = page(all, req.s("page"), PAGE_SIZE);
        reply.addProperty("pagesum", pagesum(all.size(), PAGE_SIZE));
        reply.add(key, rows(page, row));
        return page;
    }

    /** One page (1-based) of a list. A page past the end is empty; an empty or unparsable page is 1. */
    private static <T> List<T> page(List<T> all, String page, int size) {
        int p = 1;
        try {
            p = Integer.parseInt(page == null ? "" : page.trim());
        } catch (NumberFormatException e) {
            // not a number: page 1
        }
        if (p < 1) {
            p = 1;
        }
        long from = (long) (p - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        int to = (int) Math.min(all.size(), from + size);
        return new ArrayList<T>(all.subList((int) from, to));
    }

    /** The number of pages, as the numeric string the app parses: "0" for an empty list. */
    private static String pagesum(int total, int size) {
        return String.valueOf((total + size - 1) / size);
    }

    /** A reply body with its content type and HTTP status. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        private Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        /** The JSON as it is: nothing is added. */
        public static Reply json(JsonElement json) {
            return new Reply(200, "application/json; charset=utf-8",
                    GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        public static Reply notFound() {
            return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- requests ------------------------------------------------------------------------------

    /** One request: its JSON body (whatever its content type), its query, and its raw bytes. */
    public static final class Req {
        private final BackendServer server;
        private final String path;
        private final Map<String, String> query;
        private final byte[] body;
        private final JsonObject json;

        Req(BackendServer server, String path, Map<String, String> query, byte[] body, JsonObject json) {
            this.server = server;
            this.path = path;
            this.query = query;
            this.body = body;
            this.json = json;
        }

        public Data data() {
            return server.data;
        }

        public String path() {
            return path;
        }

        /**
         * A parameter as a string: the body's key first (form fields too), then the query's; ""
         * when missing or null. Numbers come as their text, arrays and objects as their JSON.
         */
        public String s(String key) {
            JsonElement e = json.get(key);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            String q = query.get(key);
            return q == null ? "" : q;
        }

        /** Whether the body or the query has the key with a non-null value. */
        public boolean has(String key) {
            JsonElement e = json.get(key);
            return (e != null && !e.isJsonNull()) || query.containsKey(key);
        }

        /**
         * A list parameter: a JSON array, or a comma-separated string (which may start with a
         * comma); empty parts are skipped.
         */
        public List<String> list(String key) {
            List<String> out = new ArrayList<String>();
            JsonElement e = json.get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    if (item != null && !item.isJsonNull()) {
                        String v = item.isJsonPrimitive() ? item.getAsString() : item.toString();
                        if (v.trim().length() > 0) {
                            out.add(v.trim());
                        }
                    }
                }
                return out;
            }
            return Data.split(s(key));
        }

        /** The body's bytes as sent, e.g. an uploaded file. */
        public byte[] body() {
            return body;
        }
    }

    // ---- dispatch ------------------------------------------------------------------------------

    private static final class Route {
        final String path;
        final boolean getOk;
        final boolean postOk;
        final Handler json;
        final RawHandler raw;

        Route(String path, boolean getOk, boolean postOk, Handler json, RawHandler raw) {
            this.path = path;
            this.getOk = getOk;
            this.postOk = postOk;
            this.json = json;
            this.raw = raw;
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            Route route = find(path);
            if (route == null) {
                send(exchange, Reply.notFound());
                return;
            }
            boolean allowed = ("GET".equals(method) && route.getOk) || ("POST".equals(method) && route.postOk);
            if (!allowed) {
                send(exchange, new Reply(405, "text/plain; charset=utf-8",
                        "method not allowed".getBytes(StandardCharsets.UTF_8)));
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = parseBody(body, contentType);
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            Req req = new Req(this, path, query, body, json);
            Reply reply;
            try {
                synchronized (data) {
                    if (route.json != null) {
                        reply = Reply.json(withCode(route.json.handle(req)));
                    } else {
                        reply = route.raw.handle(req);
                        if (reply == null) {
                            reply = Reply.notFound();
                        }
                    }
                }
            } catch (Exception e) {
                System.err.println("backend stand-in: " + method + " " + path + " failed");
                e.printStackTrace();
                JsonObject o = err(4, "请求失败: " + e);
                reply = new Reply(500, "application/json; charset=utf-8",
                        GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            }
            send(exchange, reply);
        } finally {
            exchange.close();
        }
    }

    /** Puts errcode and errmsg first; keeps a handler's own errcode. */
    private static JsonObject withCode(JsonObject handled) {
        if (handled == null) {
            return ok();
        }
        JsonObject out = new JsonObject();
        int code = 0;
        if (handled.has("errcode") && !handled.get("errcode").isJsonNull()) {
            code = handled.get("errcode").getAsInt();
        }
        out.addProperty("errcode", code);
        if (handled.has("errmsg") && !handled.get("errmsg").isJsonNull()) {
            out.add("errmsg", handled.get("errmsg"));
        } else {
            out.addProperty("errmsg", code == 0 ? "ok" : "failed");
        }
        for (Map.Entry<String, JsonElement> entry : handled.entrySet()) {
            if (!"errcode".equals(entry.getKey()) && !"errmsg".equals(entry.getKey())) {
                out.add(entry.getKey(), entry.getValue());
            }
        }
        return out;
    }

    private static JsonObject parseBody(byte[] body, String contentType) {
        int i = 0;
        while (i < body.length && (body[i] == ' ' || body[i] == '\n' || body[i] == '\r' || body[i] == '\t')) {
            i++;
        }
        if (i < body.length && body[i] == '{') {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
        JsonObject o = new JsonObject();
        if (contentType != null && contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            for (Map.Entry<String, String> entry
                    : parseForm(new String(body, StandardCharsets.UTF_8)).entrySet()) {
                o.addProperty(entry.getKey(), entry.getValue());
            }
        }
        return o;
    }

    private static Map<String, String> parseForm(String raw) {
        if (raw == null || raw.length() == 0) {
            return Collections.emptyMap();
        }
        Map<String, String> out = new LinkedHashMap<String, String>();
        for (String pair : raw.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decode(key), decode(value));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(reply.body);
            out.close();
        }
    }

    /** Runs the stand-in on its own: port from args[0] (default 8080), until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
