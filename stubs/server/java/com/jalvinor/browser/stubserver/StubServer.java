/*
 * Stand-in replacement for the browser app's own backend (the "server/..." API that
 * data/remote/NetworkClient.kt talks to), which cannot be had. It keeps users' bookmarks, share
 * groups and tunnel stats in memory, and reads config entries, nav sites and tunnel node groups
 * from a small data file at start. Written from the app's callers.
 */
package com.jalvinor.browser.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every request goes through handle. It returns the easylist.txt file that sits beside the data
 * file as plain text, and sends all other requests to route while holding this object's lock.
 * route's result or an ApiError is wrapped in a code/msg/data/extra JSON envelope, and any other
 * RuntimeException becomes HTTP 400. Login, token refresh, config and nav need no token; every
 * bookmark path needs a live access token as the whole Authorization value. A refresh token is
 * removed when used, so it works once. Bookmark and share ids share the lastId counter, and new
 * items go to the front of their list. Share codes are 8 characters from CODE_CHARS, drawn again
 * while taken, and fillShare upper-cases the code it looks up. start must run before baseUrl,
 * which reads the bound port; start also writes that URL into the data file's {base} placeholders.
 */
public final class StubServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final int port;
    private final Path dataFile;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<String, Share> sharesByCode = new HashMap<>();
    private long accessTtlMs = Long.getLong("stubserver.accessTtl", 7200) * 1000;
    private long refreshTtlMs = Long.getLong("stubserver.refreshTtl", 30 * 86400) * 1000;
    private long lastId;
    private HttpServer server;
    private JsonObject data;

    /** users are "name:password"; more may come from the data file's "users" list. Port 0 picks a free port. */
    public StubServer(int port, Path dataFile, String... users) {
        this.port = port;
        this.dataFile = dataFile != null ? dataFile : Paths.get("stubs/server/data.json");
        for (String u : users) {
            int i = u.indexOf(':');
            if (i <= 0) throw new IllegalArgumentException("user must be name:password: " + u);
            addUser(u.substring(0, i), u.substring(i + 1));
        }
    }

    private void addUser(String name, String password) {
        users.put(name, new User(users.size() + 1, name, password));
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String text = Files.readString(dataFile).replace("{base}", baseUrl());
        data = JsonParser.parseString(text).getAsJsonObject();
        if (data.has("users")) {
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!users.containsKey(u.get("username").getAsString()))
                    addUser(u.get("username").getAsString(), u.get("password").getAsString());
            }
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** "http://127.0.0.1:PORT/", the value to use in place of the app's BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---- hooks for tests ----

    public synchronized void setTokenLifetimes(long accessSeconds, long refreshSeconds) {
        accessTtlMs = accessSeconds * 1000;
        refreshTtlMs = refreshSeconds * 1000;
    }

    /** Makes every access token (and, if asked, refresh token) issued to this user expired. */
    public synchronized void expireTokens(String username, boolean refreshToo) {
        long past = System.currentTimeMillis() - 1;
        accessTokens.values().forEach(t -> { if (t.user.username.equals(username)) t.expiresAt = past; });
        if (refreshToo) refreshTokens.values().forEach(t -> { if (t.user.username.equals(username)) t.expiresAt = past; });
    }

    /** While true every request is dropped unanswered, as by a server that cannot be reached. */
    public volatile boolean offline;

    /** How often this user reported the tunnel node with this id through server/bookmark/tunnel/stat. */
    public synchronized int statCount(String username, int nodeId) {
        User u = users.get(username);
        return u == null ? 0 : u.stats.getOrDefault(nodeId, 0);
    }

    /** Saves one bookmark for this user and shares it as a new group (as server/bookmark/share/save does); returns its share code. */
    public synchronized String share(String username, String title, String url) {
        User u = users.get(username);
        JsonObject b = new JsonObject(), req = new JsonObject();
        b.addProperty("title", title);
        b.addProperty("url", url);
        req.addProperty("name", title);
        req.add("bookmarkIds", new JsonArray());
        req.getAsJsonArray("bookmarkIds").add(saveBookmark(u, b).id);
        return saveShare(u, req).shareCode;
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        if (offline) { ex.close(); return; }
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (ex.getRequestMethod().equals("GET") && path.equals("adblock/easylist.txt")) {
                Path rules = dataFile.toAbsolutePath().getParent().resolve("easylist.txt");
                if (!Files.isRegularFile(rules)) throw new ApiError(404, 404, "no rule list at " + rules);
                out = Files.readAllBytes(rules);
                type = "text/plain; charset=utf-8";
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Object result;
                synchronized (this) {
                    result = route(ex.getRequestMethod() + " " + path, query(ex.getRequestURI().getRawQuery()),
                            body, ex.getRequestHeaders().getFirst("Authorization"));
                }
                out = envelope(0, null, result);
            }
        } catch (ApiError e) {
            status = e.http;
            out = envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 400;
            out = envelope(400, "bad request: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private byte[] envelope(int code, String msg, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", result);
        m.put("extra", null);
        return gson.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private Object route(String key, Map<String, String> q, String body, String auth) {
        switch (key) {
            case "POST server/auth/login/password": return login(json(body));
            case "GET server/auth/accessToken": return refresh(q.get("refreshToken"));
            case "GET server/config/list": return data.get("config");
            case "GET server/bookmark/index/nav": return data.get("nav");
            default: break;
        }
        if (!key.startsWith("GET server/bookmark/") && !key.startsWith("POST server/bookmark/"))
            throw new ApiError(404, 404, "no such endpoint: " + key);
        User user = authorize(auth);
        switch (key) {
            case "GET server/bookmark/page": return page(user.bookmarks, q);
            case "POST server/bookmark/save": return saveBookmark(user, json(body));
            case "POST server/bookmark/delete": return deleteBookmarks(user, json(body).getAsJsonArray("ids"));
            case "GET server/bookmark/share/page": return page(user.shares, q);
            case "POST server/bookmark/share/save": return saveShare(user, json(body));
            case "POST server/bookmark/share/delete": return deleteShare(user, json(body).get("id").getAsLong());
            case "POST server/bookmark/share/fill": return fillShare(json(body));
            case "GET server/bookmark/tunnel/list": return data.get("tunnels");
            case "POST server/bookmark/tunnel/stat": return stat(user, json(body).get("id").getAsInt());
            default: throw new ApiError(404, 404, "no such endpoint: " + key);
        }
    }

    private static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- auth ----

    private LoginData login(JsonObject req) {
        User u = users.get(str(req, "username"));
        if (u == null || !u.password.equals(req.has("password") ? req.get("password").getAsString() : null))
            throw new ApiError(200, 1001, "wrong username or password");
        return issue(u);
    }

    private LoginData refresh(String refreshToken) {
        Token t = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (t == null || t.expired()) throw new ApiError(200, 1002, "refresh token invalid or expired");
        return issue(t.user);
    }

    private LoginData issue(User u) {
        long nowMs = System.currentTimeMillis();
        Token access = new Token(u, nowMs + accessTtlMs), refresh = new Token(u, nowMs + refreshTtlMs);
        accessTokens.put(access.value, access);
        refreshTokens.put(refresh.value, refresh);
        return new LoginData(u, access, refresh);
    }

    private User authorize(String header) {
        Token t = header == null ? null : accessTokens.get(header.trim());
        if (t == null || t.expired()) {
            if (t != null) accessTokens.remove(t.value);
            throw new ApiError(401, 401, "access token invalid or expired");
        }
        return t.user;
    }

    // ---- bookmarks, shares, stats ----

    private static Map<String, Object> page(List<?> all, Map<String, String> q) {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int limit = Math.max(1, Integer.parseInt(q.getOrDefault("limit", "20")));
        int from = Math.min(all.size(), (page - 1) * limit);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size());
        m.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))));
        return m;
    }

    private Bookmark saveBookmark(User user, JsonObject req) {
        long id = req.has("id") ? req.get("id").getAsLong() : 0;
        String title = str(req, "title"), url = str(req, "url");
        if (title.isEmpty() || url.isEmpty()) throw new ApiError(200, 400, "title and url are required");
        Bookmark b;
        if (id == 0) {
            b = new Bookmark(++lastId, now());
            user.bookmarks.add(0, b);
        } else {
            b = user.bookmarks.stream().filter(x -> x.id == id).findFirst()
                    .orElseThrow(() -> new ApiError(200, 1003, "no such bookmark: " + id));
        }
        b.title = title;
        b.url = url;
        return b;
    }

    private boolean deleteBookmarks(User user, JsonArray ids) {
        List<Long> wanted = new ArrayList<>();
        ids.forEach(e -> wanted.add(e.getAsLong()));
        if (!user.bookmarks.removeIf(b -> wanted.contains(b.id)))
            throw new ApiError(200, 1003, "no such bookmark");
        return true;
    }

    private Share saveShare(User user, JsonObject req) {
        String name = str(req, "name");
        List<Long> ids = new ArrayList<>();
        if (req.has("bookmarkIds")) req.getAsJsonArray("bookmarkIds").forEach(e -> ids.add(e.getAsLong()));
        List<Bookmark> picked = new ArrayList<>();
        for (Bookmark b : user.bookmarks) if (ids.contains(b.id)) picked.add(b.copy());
        if (name.isEmpty() || picked.isEmpty()) throw new ApiError(200, 1004, "a name and at least one of your bookmarks are required");
        picked.sort(Comparator.comparingInt(b -> ids.indexOf(b.id)));
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            code = sb.toString();
        } while (sharesByCode.containsKey(code));
        // The tunnel tree travels with the group: a root node whose children are the node groups.
        JsonObject root = json("{id:0,name:'tunnels',icon:'',host:'',port:'',username:'',password:'',remark:'',sort:0,pid:null}");
        root.add("children", data.has("tunnels") ? data.get("tunnels").deepCopy() : new JsonArray());
        Share s = new Share(++lastId, user, code, name, picked, root, now());
        user.shares.add(0, s);
        sharesByCode.put(code, s);
        return s;
    }

    private Object deleteShare(User user, long id) {
        Share s = user.shares.stream().filter(x -> x.id == id).findFirst()
                .orElseThrow(() -> new ApiError(200, 1005, "no such share group: " + id));
        user.shares.remove(s);
        sharesByCode.remove(s.shareCode);
        return true;
    }

    private Share fillShare(JsonObject req) {
        Share s = sharesByCode.get(str(req, "shareCode").toUpperCase());
        if (s == null) throw new ApiError(200, 1006, "share code not found");
        return s;
    }

    private Object stat(User user, int nodeId) {
        boolean known = false;
        if (data.has("tunnels"))
            for (JsonElement g : data.getAsJsonArray("tunnels"))
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("children"))
                    known |= c.getAsJsonObject().get("id").getAsInt() == nodeId;
        if (!known) throw new ApiError(200, 1007, "no such tunnel node: " + nodeId);
        return user.stats.merge(nodeId, 1, Integer::sum);
    }

    // ---- models (field names are the app's DTO field names) ----

    private static final class User {
        final long userId;
        final String username, password;
        final List<Bookmark> bookmarks = new ArrayList<>();
        final List<Share> shares = new ArrayList<>();
        final Map<Integer, Integer> stats = new HashMap<>();
        User(long userId, String username, String password) { this.userId = userId; this.username = username; this.password = password; }
    }

    private static final class Token {
        final String value = UUID.randomUUID().toString().replace("-", "");
        final User user;
        long expiresAt;
        Token(User user, long expiresAt) { this.user = user; this.expiresAt = expiresAt; }
        boolean expired() { return System.currentTimeMillis() >= expiresAt; }
        String expiry() { return LocalDateTime.ofInstant(Instant.ofEpochMilli(expiresAt), ZoneId.systemDefault()).format(TIME); }
    }

    private static final class LoginData {
        final long userId;
        final String username, accessToken, refreshToken, accessTokenExpire, refreshTokenExpire;
        LoginData(User u, Token access, Token refresh) {
            userId = u.userId; username = u.username;
            accessToken = access.value; refreshToken = refresh.value;
            accessTokenExpire = access.expiry(); refreshTokenExpire = refresh.expiry();
        }
    }

    private static final class Bookmark {
        final long id;
        String title, url;
        final String createTime;
        Bookmark(long id, String createTime) { this.id = id; this.createTime = createTime; }
        Bookmark copy() { Bookmark b = new Bookmark(id, createTime); b.title = title; b.url = url; return b; }
    }

    private static final class Share {
        final long id;
        final Long userId;
        final String username, shareCode, name;
        final List<Bookmark> bookmarkList;
        final JsonObject tunnelVO;
        final String createTime;
        Share(long id, User u, String shareCode, String name, List<Bookmark> bookmarkList, JsonObject tunnelVO, String createTime) {
            this.id = id; userId = u.userId; username = u.username; this.shareCode = shareCode; this.name = name;
            this.bookmarkList = bookmarkList; this.tunnelVO = tunnelVO; this.createTime = createTime;
        }
    }

    private static final class ApiError extends RuntimeException {
        final int http, code;
        ApiError(int http, int code, String msg) { super(msg); this.http = http; this.code = code; }
    }

    /** Args: [port] name:password... (port defaults to 8088). -Dstubserver.data, .accessTtl, .refreshTtl (seconds). */
    public static void main(String[] args) throws IOException {
        int port = 8088, first = 0;
        if (args.length > 0 && args[0].matches("\\d+")) { port = Integer.parseInt(args[0]); first = 1; }
        String[] users = java.util.Arrays.copyOfRange(args, first, args.length);
        StubServer s = new StubServer(port, Paths.get(System.getProperty("stubserver.data", "stubs/server/data.json")), users);
        s.start();
        System.out.println(s.baseUrl());
    }
}
