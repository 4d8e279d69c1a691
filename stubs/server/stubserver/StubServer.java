/*
 * Stand-in for the outside servers the app talks to, none of which can be had here: the app's own
 * activation/config API (the paths of APIInterface), the IPTV panel (XC player_api.php, get.php and
 * streams, see Panel) and the playlist host (.m3u files and images). Every answer is computed from the
 * request and the files of the data folder, which are read again on each request so that edits show at
 * once; every URL it returns points at this server. The activation stand-in (add_id) always refuses.
 */
package stubserver;

import com.cz.APlusPlayerTV.API.APIInterface;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

/** The stub server on 127.0.0.1: start(port, dataDir) (port 0 = a free one), baseUrl(), stop(). */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Devices that called add_id: mac_id to device key. */
    final Map<String, String> addedDevices = new ConcurrentHashMap<>();
    final File dataDir;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Panel panel = new Panel(this);

    /** An HTTP answer. */
    record Reply(int code, String type, byte[] body) {
        Reply(int code, String type, String body) {
            this(code, type, body.getBytes(UTF_8));
        }
    }

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port, File dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    /** args: port (default 8080), data folder (default stubs/data). Runs until killed. */
    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    /** "http://127.0.0.1:port/" */
    public String baseUrl() {
        return base() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", which every URL the server writes starts with. */
    String base() {
        return "http://127.0.0.1:" + port();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            JsonObject json = new JsonObject();
            // Retrofit @Body sends JSON, @FormUrlEncoded and Volley send a form (or nothing).
            if (body.startsWith("{")) json = JsonParser.parseString(body).getAsJsonObject();
            else q.putAll(params(body));
            // Repeated slashes count as one, as a web server treats them (a path starting "//" parses
            // as an authority, so the raw request target is read).
            String path = URI.create(ex.getRequestURI().getRawSchemeSpecificPart().replaceAll("/{2,}", "/")).getPath();
            reply = route(path.replaceFirst("^/+", ""), q, json);
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", "stub error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.code(), reply.body().length == 0 ? -1 : reply.body().length);
        ex.getResponseBody().write(reply.body());
        ex.close();
    }

    private Reply route(String path, Map<String, String> q, JsonObject json) throws IOException {
        if (path.equals(APIInterface.PATH_CONFIG)) return json(config(json));
        if (path.equals(APIInterface.PATH_ADD_ID)) return json(addId(q.getOrDefault("mac_id", "")));
        if (path.equals(APIInterface.PATH_USER_LIST)) return json(userList(q.getOrDefault("mac_id", "")));
        if (path.equals(APIInterface.PATH_THEMES)) return json(themes());
        if (path.equals(APIInterface.PATH_LOGOUT)) return json(logout(json));
        String name = path.substring(path.indexOf('/') + 1);
        File file = new File(dataDir, (path.startsWith("images/") ? "images/" : "playlists/") + name);
        if (name.matches("\\w[\\w.-]*") && file.isFile()) {
            if (path.startsWith("images/")) return new Reply(200, "image/png", Files.readAllBytes(file.toPath()));
            if (path.equals(name) && name.endsWith(".m3u"))
                return new Reply(200, "audio/x-mpegurl", Files.readString(file.toPath()).replace("{BASE}", base()));
        }
        return panel.route(path, q);
    }

    /** api/config: branding, icons and the account the data ties to data.device_id ("" when none). */
    private JsonObject config(JsonObject req) throws IOException {
        JsonObject app = load("app.json");
        String device = s(req.get("data") instanceof JsonObject d ? d : null, "device_id");
        JsonObject account = account(s(device(device, false), "account"));
        String user = s(account, "username"), password = s(account, "password");
        return o("status", true, "base_url", baseUrl(), "website_url", base() + s(app, "website_path"),
                "phone", s(app, "phone"), "user_id", user, "user_password", password,
                "userdetails", o("userid", user, "password", password, "base_url_for_icons_and_imgs", base() + "/images",
                        "homepage_icons", app.get("homepage_icons"), "settings_icons", app.get("settings_icons")),
                "data", o("mac_address", device, "device_id", deviceKey(device)));
    }

    /** api/add_id, the licence check: records the device and always refuses activation. */
    private JsonObject addId(String mac) {
        String key = addedDevices.computeIfAbsent(mac, StubServer::deviceKey);
        return o("status", "In-Active", "message", "This device is not activated", "remaining_days", 0,
                "is_allowed", 0, "data", o("device_key", key));
    }

    static String deviceKey(String mac) {
        return String.valueOf(Math.floorMod(mac.hashCode(), 900000) + 100000);
    }

    /** api/user_list: the playlists devices.json gives that device (or its default entry) and the admin ones. */
    private JsonObject userList(String mac) throws IOException {
        JsonObject all = load("devices.json"), device = device(mac, true);
        JsonObject r = o("status", true, "admin_allow_url", playlists(all, all.getAsJsonArray("admin_allow_url"), "admin"));
        for (String key : List.of("data", "allow_playlist_details", "user_added_playlist", "resaller_added_playlist"))
            r.add(key, playlists(all, device.getAsJsonArray(key), mac));
        return r;
    }

    private JsonArray playlists(JsonObject all, JsonArray ids, String mac) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject p = find(all.getAsJsonArray("playlists"), "id", id.getAsString());
            if (p == null) continue;
            JsonObject account = account(s(p, "account"));
            String url = s(p, "playlist_type").equals("general") ? base() + "/" + s(p, "file")
                    : base() + "/get.php?username=" + enc(s(account, "username")) + "&password="
                    + enc(s(account, "password")) + "&type=m3u_plus";
            out.add(o("id", p.get("id").getAsInt(), "playlist_name", s(p, "playlist_name"), "playlist_url", url,
                    "mac_id", mac, "created_at", s(p, "created_at"), "updated_at", s(p, "updated_at"),
                    "playlist_type", s(p, "playlist_type")));
        }
        return out;
    }

    /** The devices.json entry of mac; null, or with orDefault the entry for devices not in the data. */
    private JsonObject device(String mac, boolean orDefault) throws IOException {
        JsonObject all = load("devices.json"), device = find(all.getAsJsonArray("devices"), "mac_id", mac);
        return device != null || !orDefault ? device : all.getAsJsonObject("default_device_for_unknown_ids");
    }

    private JsonObject themes() throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement t : load("app.json").getAsJsonArray("themes")) {
            JsonObject theme = t.getAsJsonObject().deepCopy();
            theme.addProperty("bg_img", img(s(theme, "bg_img")));
            out.add(theme);
        }
        return o("status", true, "themes", out);
    }

    private JsonObject logout(JsonObject req) throws IOException {
        boolean ok = login(s(req, "user_id"), s(req, "password")) != null;
        return o("status", ok, "msg", ok ? "Logged out " + s(req, "user_id") : "Invalid user id or password");
    }

    // ---- helpers shared with Panel ----

    JsonObject load(String file) throws IOException {
        try (Reader r = Files.newBufferedReader(new File(dataDir, file).toPath(), UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    JsonObject account(String username) throws IOException {
        return find(load("accounts.json").getAsJsonArray("accounts"), "username", username);
    }

    /** The account with that username and password, or null (wrong credentials). */
    JsonObject login(String username, String password) throws IOException {
        JsonObject account = account(username);
        return account != null && s(account, "password").equals(password) ? account : null;
    }

    static boolean expired(JsonObject account) {
        return LocalDate.parse(s(account, "expiry")).isBefore(LocalDate.now(ZoneOffset.UTC));
    }

    /** URL of an image of the data folder; "" for none. */
    String img(String file) {
        return file.isEmpty() ? "" : base() + "/images/" + file;
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array == null ? new JsonArray() : array)
            if (e.isJsonObject() && value != null && !value.isEmpty() && value.equals(s(e.getAsJsonObject(), key)))
                return e.getAsJsonObject();
        return null;
    }

    /** The string value of key in o, "" when o or the key is missing. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A JSON object from key/value pairs (values: JsonElement, String, Number or Boolean). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement e ? e : v == null ? JsonNull.INSTANCE
                    : v instanceof Number n ? new JsonPrimitive(n) : v instanceof Boolean b ? new JsonPrimitive(b)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static Reply json(JsonElement e) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(e));
    }

    static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) m.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, UTF_8);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, UTF_8);
    }
}
