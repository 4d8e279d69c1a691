/*
 * Stand-in for the IPTV panel of the app's "xc" playlists (with StubServer, which also stands in for the
 * app's activation/config API and the playlist host): player_api.php, get.php (M3U export) and the
 * /live, /movie, /series streams, all computed from accounts.json and catalogue.json of the data folder.
 * An unknown or expired account gets what a panel gives wrong credentials (auth 0, empty lists, 401),
 * except that an expired one still reads its own user_info (status "Expired").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.StubServer.find;
import static stubserver.StubServer.o;
import static stubserver.StubServer.s;

final class Panel {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StubServer server;

    Panel(StubServer server) {
        this.server = server;
    }

    StubServer.Reply route(String path, Map<String, String> q) throws IOException {
        if (path.equals("player_api.php")) return StubServer.json(api(q));
        if (path.equals("get.php")) return m3u(q);
        String[] p = path.split("/");
        if (p.length == 4 && List.of("live", "movie", "series").contains(p[0])) return stream(p[0], p[1], p[2], p[3]);
        return new StubServer.Reply(404, "text/plain", "Not found");
    }

    /** The account if username and password match and it has not expired, else null. */
    private JsonObject active(String username, String password) throws IOException {
        JsonObject account = server.login(username, password);
        return account == null || StubServer.expired(account) ? null : account;
    }

    private JsonElement api(Map<String, String> q) throws IOException {
        String action = q.getOrDefault("action", "");
        if (action.isEmpty()) return userInfo(server.login(q.get("username"), q.get("password")));
        boolean list = !action.endsWith("_info") && !action.equals("get_short_epg");
        if (active(q.get("username"), q.get("password")) == null) return list ? new JsonArray() : new JsonObject();
        JsonObject c = server.load("catalogue.json");
        String cat = q.getOrDefault("category_id", "0");
        switch (action) {
            case "get_live_categories": return categories(c.getAsJsonArray("live_categories"));
            case "get_vod_categories": return categories(c.getAsJsonArray("vod_categories"));
            case "get_series_categories": return categories(c.getAsJsonArray("series_categories"));
            case "get_live_streams": case "get_vod_streams": case "get_series": return streams(c, action, cat);
            case "get_vod_info": return vodInfo(find(c.getAsJsonArray("vod"), "stream_id", q.get("vod_id")));
            case "get_series_info": return seriesInfo(find(c.getAsJsonArray("series"), "series_id", q.get("series_id")));
            case "get_short_epg": return epg(c, q.get("stream_id"));
            // Unknown actions get an empty array or object according to the same "_info" and short
            // EPG check, without any error status.
            default: return list ? new JsonArray() : new JsonObject();
        }
    }

    private JsonObject userInfo(JsonObject a) {
        if (a == null) return o("user_info", o("auth", 0));
        long exp = LocalDate.parse(s(a, "expiry")).atTime(23, 59, 59).toEpochSecond(ZoneOffset.UTC);
        return o("user_info", o("username", s(a, "username"), "password", s(a, "password"), "auth", 1,
                        "status", StubServer.expired(a) ? "Expired" : "Active", "exp_date", String.valueOf(exp)),
                "server_info", o("url", "127.0.0.1", "port", String.valueOf(server.port()), "server_protocol", "http"));
    }

    private static JsonArray categories(JsonArray cats) {
        JsonArray out = new JsonArray();
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject();
            out.add(o("category_id", s(c, "category_id"), "category_name", s(c, "category_name")));
        }
        return out;
    }

    private JsonArray streams(JsonObject c, String action, String cat) {
        String kind = action.equals("get_live_streams") ? "live" : action.equals("get_vod_streams") ? "vod" : "series";
        JsonArray out = new JsonArray();
        for (JsonElement e : c.getAsJsonArray(kind)) {
            JsonObject i = e.getAsJsonObject();
            if (!cat.isEmpty() && !cat.equals("0") && !cat.equals(s(i, "category_id"))) continue;
            out.add(kind.equals("live")
                    ? o("name", s(i, "name"), "stream_type", "live", "stream_id", i.get("stream_id"),
                    "stream_icon", server.img(s(i, "icon")), "epg_channel_id", s(i, "epg_channel_id"),
                    "category_id", s(i, "category_id"), "direct_source", "")
                    : kind.equals("vod")
                    ? o("name", s(i, "name"), "stream_type", "movie", "stream_id", i.get("stream_id"),
                    "stream_icon", server.img(s(i, "icon")), "rating", s(i, "rating"), "category_id", s(i, "category_id"),
                    "container_extension", ext(i), "direct_source", "")
                    : o("name", s(i, "name"), "series_id", i.get("series_id"), "cover", server.img(s(i, "cover")),
                    "plot", s(i, "plot"), "rating", s(i, "rating"), "category_id", s(i, "category_id")));
        }
        return out;
    }

    private JsonObject vodInfo(JsonObject f) {
        if (f == null) return new JsonObject();
        JsonObject info = o("movie_image", server.img(s(f, "icon")), "rating", s(f, "rating"));
        for (String k : List.of("cast", "director", "duration", "releasedate", "plot", "mpaa"))
            info.addProperty(k, s(f.getAsJsonObject("info"), k));
        return o("info", info, "movie_data", o("name", s(f, "name"), "stream_id", f.get("stream_id"),
                "container_extension", ext(f), "direct_source", ""));
    }

    private JsonObject seriesInfo(JsonObject sr) {
        if (sr == null) return new JsonObject();
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (JsonElement se : sr.getAsJsonArray("seasons")) {
            int n = se.getAsJsonObject().get("season_number").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonElement ep : se.getAsJsonObject().getAsJsonArray("episodes"))
                list.add(o("id", s(ep.getAsJsonObject(), "id"), "episode_num", list.size() + 1,
                        "title", title(sr, n, list.size() + 1), "container_extension", ext(ep.getAsJsonObject()),
                        "direct_source", "", "season", n));
            seasons.add(o("season_number", n, "name", "Season " + n));
            episodes.add(String.valueOf(n), list);
        }
        return o("seasons", seasons, "episodes", episodes);
    }

    /** The current and next (up to 4) programmes of a channel from its daily schedule (UTC), titles Base64-encoded. */
    private JsonObject epg(JsonObject c, String streamId) {
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        List<JsonObject> found = new ArrayList<>();
        for (int day = -1; day <= 1; day++)
            for (JsonElement e : c.getAsJsonArray("epg")) {
                JsonObject p = e.getAsJsonObject();
                if (!s(p, "stream_id").equals(streamId)) continue;
                LocalDateTime start = now.toLocalDate().plusDays(day).atTime(LocalTime.parse(s(p, "start")));
                LocalDateTime end = start.toLocalDate().atTime(LocalTime.parse(s(p, "end")));
                if (!end.isAfter(start)) end = end.plusDays(1);
                if (end.isAfter(now))
                    found.add(o("title", b64(s(p, "title")), "start", start.format(TIME), "end", end.format(TIME)));
            }
        found.sort(Comparator.comparing(p -> s(p, "start")));
        JsonArray out = new JsonArray();
        found.stream().limit(4).forEach(out::add);
        return o("epg_listings", out);
    }

    /** get.php: the account's catalogue as extended M3U. */
    private StubServer.Reply m3u(Map<String, String> q) throws IOException {
        String u = q.get("username"), p = q.get("password");
        if (active(u, p) == null) return new StubServer.Reply(401, "text/plain", "");
        JsonObject c = server.load("catalogue.json");
        StringBuilder b = new StringBuilder("#EXTM3U\n");
        String path = "/" + u + "/" + p + "/";
        for (JsonElement e : c.getAsJsonArray("live")) {
            JsonObject i = e.getAsJsonObject();
            entry(b, s(i, "epg_channel_id"), s(i, "name"), s(i, "icon"), group(c, "live_categories", i),
                    "/live" + path + s(i, "stream_id") + ".ts");
        }
        for (JsonElement e : c.getAsJsonArray("vod")) {
            JsonObject i = e.getAsJsonObject();
            entry(b, "", s(i, "name"), s(i, "icon"), group(c, "vod_categories", i),
                    "/movie" + path + s(i, "stream_id") + "." + ext(i));
        }
        for (JsonElement e : c.getAsJsonArray("series")) {
            JsonObject sr = e.getAsJsonObject();
            for (JsonElement se : sr.getAsJsonArray("seasons")) {
                int n = se.getAsJsonObject().get("season_number").getAsInt(), k = 0;
                for (JsonElement ep : se.getAsJsonObject().getAsJsonArray("episodes"))
                    entry(b, "", title(sr, n, ++k), s(sr, "cover"), group(c, "series_categories", sr),
                            "/series" + path + s(ep.getAsJsonObject(), "id") + "." + ext(ep.getAsJsonObject()));
            }
        }
        return new StubServer.Reply(200, "audio/x-mpegurl", b.toString());
    }

    private void entry(StringBuilder b, String id, String name, String icon, String group, String url) {
        b.append("#EXTINF:-1 tvg-id=\"").append(id).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"")
                .append(server.img(icon)).append("\" group-title=\"").append(group).append('"');
        b.append(',').append(name).append('\n').append(server.base()).append(url).append('\n');
    }

    /** /live|movie|series/U/P/ID.EXT: an HLS master playlist for .m3u8, else a short body. */
    private StubServer.Reply stream(String kind, String u, String p, String file) throws IOException {
        if (active(u, p) == null) return new StubServer.Reply(401, "text/plain", "");
        int dot = file.lastIndexOf('.');
        String id = dot < 0 ? file : file.substring(0, dot), ext = file.substring(dot + 1);
        JsonObject c = server.load("catalogue.json"), item = kind.equals("live") ? find(c.getAsJsonArray("live"), "stream_id", id)
                : kind.equals("movie") ? find(c.getAsJsonArray("vod"), "stream_id", id) : null;
        if (kind.equals("series"))
            for (JsonElement sr : c.getAsJsonArray("series"))
                for (JsonElement se : sr.getAsJsonObject().getAsJsonArray("seasons"))
                    if (item == null) item = find(se.getAsJsonObject().getAsJsonArray("episodes"), "id", id);
        if (item == null || dot < 0) return new StubServer.Reply(404, "text/plain", "Not found");
        if (!ext.equals("m3u8"))
            return new StubServer.Reply(200, ext.equals("ts") ? "video/mp2t" : "video/" + ext, "stub " + kind + " stream " + id + "\n");
        StringBuilder b = new StringBuilder("#EXTM3U\n");
        JsonArray audio = item.getAsJsonArray("audio"), subs = item.getAsJsonArray("subtitles");
        media(b, "AUDIO", "aud", audio);
        media(b, "SUBTITLES", "subs", subs);
        b.append("#EXT-X-STREAM-INF:BANDWIDTH=800000").append(audio == null || audio.isEmpty() ? "" : ",AUDIO=\"aud\"")
                .append(subs == null || subs.isEmpty() ? "" : ",SUBTITLES=\"subs\"").append("\nvideo.m3u8\n");
        return new StubServer.Reply(200, "application/vnd.apple.mpegurl", b.toString());
    }

    /** #EXT-X-MEDIA lines of the renditions; the first audio one is the default. */
    private static void media(StringBuilder b, String type, String group, JsonArray list) {
        for (int i = 0; list != null && i < list.size(); i++) {
            JsonObject r = list.get(i).getAsJsonObject();
            b.append("#EXT-X-MEDIA:TYPE=").append(type).append(",GROUP-ID=\"").append(group).append("\",NAME=\"")
                    .append(s(r, "name")).append("\",LANGUAGE=\"").append(s(r, "language")).append('"')
                    .append(type.equals("AUDIO") ? (i == 0 ? ",DEFAULT=YES" : ",DEFAULT=NO") : "")
                    .append(",URI=\"").append(group.equals("aud") ? "audio_" : "subs_").append(s(r, "language")).append(".m3u8\"\n");
        }
    }

    private static String title(JsonObject series, int season, int episode) {
        return String.format("%s S%02d E%02d", s(series, "name"), season, episode);
    }

    private static String group(JsonObject c, String categories, JsonObject item) {
        return s(find(c.getAsJsonArray(categories), "category_id", s(item, "category_id")), "category_name");
    }

    private static String ext(JsonObject item) {
        return s(item, "container_extension").isEmpty() ? "mp4" : s(item, "container_extension");
    }

    private static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(UTF_8));
    }
}
