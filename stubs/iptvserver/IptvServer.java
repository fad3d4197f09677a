/*
 * Stand-in for the outside servers the app talks to: an Xtream-style IPTV panel
 * (player_api.php and the get.php playlist), an M3U playlist host, and the remote-config server
 * the splash screen reads (api.php?id=22, then its externalThirdAPI for custom ad ids).
 * It listens on 127.0.0.1 and computes every answer from stubs/iptvserver/catalog.json and the request.
 * Start: IptvServer.start(port) (0 = any free port), baseUrl(), stop(); or main([port [catalog]]),
 * whose port defaults to the system property iptvserver.port, else 8080.
 */
package iptvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public final class IptvServer {
    public static final String DEFAULT_CATALOG = "stubs/iptvserver/catalog.json";

    private final HttpServer http;
    private final JsonObject catalog;

    private IptvServer(HttpServer http, JsonObject catalog) {
        this.http = http;
        this.catalog = catalog;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with the catalog at DEFAULT_CATALOG. */
    public static IptvServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_CATALOG));
    }

    public static IptvServer start(int port, Path catalogFile) throws IOException {
        JsonObject catalog;
        try (Reader reader = Files.newBufferedReader(catalogFile, StandardCharsets.UTF_8)) {
            catalog = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        IptvServer server = new IptvServer(http, catalog);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the form the app stores as a server URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("iptvserver.port", 8080);
        IptvServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("IPTV stand-in listening on " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
        String path = exchange.getRequestURI().getPath();
        Object answer;
        if (path.equals("/player_api.php")) {
            answer = playerApi(q, base);
        } else if (path.equals("/get.php")) {
            answer = playlist(q, base);
        } else if (path.equals("/api.php") && "22".equals(q.get("id"))) {
            JsonObject config = catalog.getAsJsonObject("remote_config").deepCopy();
            config.addProperty("externalThirdAPI", base + "custom_ads.php");
            answer = config;
        } else if (path.equals("/custom_ads.php")) {
            answer = catalog.get("custom_ads");
        } else {
            // Every other path gets 404, including the live/<user>/<pass>/<id>.ts stream URLs that
            // the playlist lists, which an Xtream panel would stream.
            answer = null;
        }
        byte[] body = answer == null ? "Not Found".getBytes(StandardCharsets.UTF_8)
                : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof JsonElement
                ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    private JsonObject account(Map<String, String> q) {
        for (JsonElement e : catalog.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("username").getAsString().equals(q.get("username"))
                    && a.get("password").getAsString().equals(q.get("password"))) {
                return a;
            }
        }
        return null;
    }

    private static boolean expired(JsonObject account) {
        return account.get("exp_date").getAsLong() * 1000L < System.currentTimeMillis();
    }

    private JsonElement playerApi(Map<String, String> q, String base) {
        JsonObject account = account(q);
        String action = q.get("action");
        if (account == null) {
            // What the panel answers a failed login, with or without an action.
            JsonObject failed = new JsonObject();
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("auth", 0);
            failed.add("user_info", userInfo);
            return failed;
        }
        if (action == null || action.isEmpty()) return login(account, q, base);
        if (expired(account)) return new JsonArray();
        switch (action) {
            case "get_live_categories": return categories("live_categories");
            case "get_vod_categories": return categories("vod_categories");
            case "get_series_categories": return categories("series_categories");
            case "get_live_streams": return streams("live_streams", q.get("category_id"), this::liveStream);
            case "get_vod_streams": return streams("vod_streams", q.get("category_id"), this::vodStream);
            case "get_series": return streams("series", q.get("category_id"), this::seriesItem);
            case "get_vod_info": return vodInfo(q.get("vod_id"));
            case "get_series_info": return seriesInfo(q.get("series_id"));
            default: return new JsonArray();
        }
    }

    private JsonObject login(JsonObject account, Map<String, String> q, String base) {
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("username", q.get("username"));
        userInfo.addProperty("password", q.get("password"));
        userInfo.addProperty("message", "");
        userInfo.addProperty("auth", 1);
        userInfo.addProperty("status", expired(account) ? "Expired" : "Active");
        userInfo.addProperty("exp_date", account.get("exp_date").getAsString());
        userInfo.addProperty("is_trial", account.get("is_trial").getAsString());
        userInfo.addProperty("active_cons", account.get("active_cons").getAsString());
        userInfo.addProperty("created_at", account.get("created_at").getAsString());
        userInfo.addProperty("max_connections", account.get("max_connections").getAsString());
        JsonArray formats = new JsonArray();
        formats.add("m3u8");
        formats.add("ts");
        userInfo.add("allowed_output_formats", formats);

        String hostPort = base.substring("http://".length(), base.length() - 1);
        int colon = hostPort.lastIndexOf(':');
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject serverInfo = new JsonObject();
        serverInfo.addProperty("url", colon < 0 ? hostPort : hostPort.substring(0, colon));
        serverInfo.addProperty("port", colon < 0 ? "80" : hostPort.substring(colon + 1));
        serverInfo.addProperty("https_port", "");
        serverInfo.addProperty("server_protocol", "http");
        serverInfo.addProperty("rtmp_port", "");
        serverInfo.addProperty("timezone", "UTC");
        serverInfo.addProperty("timestamp_now", System.currentTimeMillis() / 1000L);
        serverInfo.addProperty("time_now", format.format(new Date()));

        JsonObject answer = new JsonObject();
        answer.add("user_info", userInfo);
        answer.add("server_info", serverInfo);
        return answer;
    }

    private JsonArray categories(String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray(key)) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("parent_id", 0);
            out.add(c);
        }
        return out;
    }

    private interface Item {
        JsonObject make(JsonObject source, int num);
    }

    private JsonArray streams(String key, String categoryId, Item item) {
        JsonArray out = new JsonArray();
        int num = 0;
        for (JsonElement e : catalog.getAsJsonArray(key)) {
            JsonObject s = e.getAsJsonObject();
            num++;
            if (categoryId == null || categoryId.isEmpty() || categoryId.equals(s.get("category_id").getAsString())) {
                out.add(item.make(s, num));
            }
        }
        return out;
    }

    private JsonObject liveStream(JsonObject s, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        o.addProperty("name", s.get("name").getAsString());
        o.addProperty("stream_type", "live");
        o.addProperty("stream_id", s.get("stream_id").getAsInt());
        // Always empty here, where a panel returns the logo URL it holds for the channel.
        o.addProperty("stream_icon", "");
        o.addProperty("epg_channel_id", s.get("epg_channel_id").getAsString());
        o.addProperty("added", s.get("added").getAsString());
        o.addProperty("category_id", s.get("category_id").getAsString());
        o.addProperty("custom_sid", "");
        // Catch-up is always reported off here, so no channel shows an archive; a panel sets
        // tv_archive and its duration per channel.
        o.addProperty("tv_archive", 0);
        o.addProperty("direct_source", "");
        o.addProperty("tv_archive_duration", 0);
        return o;
    }

    private JsonObject vodStream(JsonObject s, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        o.addProperty("name", s.get("name").getAsString());
        o.addProperty("stream_type", "movie");
        o.addProperty("stream_id", s.get("stream_id").getAsInt());
        o.addProperty("stream_icon", "");
        o.addProperty("rating", s.get("rating").getAsString());
        o.addProperty("rating_5based", s.get("rating").getAsDouble() / 2.0);
        o.addProperty("added", s.get("added").getAsString());
        o.addProperty("category_id", s.get("category_id").getAsString());
        o.addProperty("container_extension", s.get("container_extension").getAsString());
        o.addProperty("custom_sid", "");
        o.addProperty("direct_source", "");
        return o;
    }

    private JsonObject seriesItem(JsonObject s, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        o.addProperty("series_id", s.get("series_id").getAsInt());
        for (String key : new String[] {"name", "plot", "cast", "director", "genre", "releaseDate",
                "rating", "episode_run_time", "category_id"}) {
            o.addProperty(key, s.get(key).getAsString());
        }
        o.addProperty("cover", "");
        o.addProperty("last_modified", s.get("last_modified").getAsString());
        o.addProperty("rating_5based", s.get("rating").getAsDouble() / 2.0);
        o.addProperty("youtube_trailer", "");
        o.add("backdrop_path", new JsonArray());
        return o;
    }

    private JsonObject find(String key, String idKey, String id) {
        for (JsonElement e : catalog.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonElement vodInfo(String vodId) {
        JsonObject s = find("vod_streams", "stream_id", vodId);
        if (s == null) return new JsonArray();
        JsonObject info = s.getAsJsonObject("info").deepCopy();
        info.addProperty("name", s.get("name").getAsString());
        info.addProperty("movie_image", "");
        info.addProperty("plot", info.get("description").getAsString());
        info.addProperty("rating", s.get("rating").getAsString());
        info.addProperty("youtube_trailer", "");
        info.add("backdrop_path", new JsonArray());
        JsonObject data = new JsonObject();
        data.addProperty("stream_id", s.get("stream_id").getAsInt());
        data.addProperty("name", s.get("name").getAsString());
        data.addProperty("added", s.get("added").getAsString());
        data.addProperty("category_id", s.get("category_id").getAsString());
        data.addProperty("container_extension", s.get("container_extension").getAsString());
        data.addProperty("custom_sid", "");
        data.addProperty("direct_source", "");
        JsonObject answer = new JsonObject();
        answer.add("info", info);
        answer.add("movie_data", data);
        return answer;
    }

    private JsonElement seriesInfo(String seriesId) {
        JsonObject s = find("series", "series_id", seriesId);
        if (s == null) return new JsonArray();
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (JsonElement e : s.getAsJsonArray("seasons")) {
            JsonObject season = e.getAsJsonObject();
            String number = season.get("season_number").getAsString();
            JsonArray list = new JsonArray();
            int episodeNum = 0;
            for (JsonElement ep : season.getAsJsonArray("episodes")) {
                JsonObject source = ep.getAsJsonObject();
                int secs = source.get("duration_secs").getAsInt();
                JsonObject info = new JsonObject();
                info.addProperty("movie_image", "");
                info.addProperty("plot", source.get("plot").getAsString());
                info.addProperty("releasedate", source.get("releasedate").getAsString());
                info.addProperty("rating", s.get("rating").getAsString());
                info.addProperty("name", source.get("title").getAsString());
                info.addProperty("duration_secs", secs);
                info.addProperty("duration", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
                info.addProperty("bitrate", 0);
                JsonObject episode = new JsonObject();
                episode.addProperty("id", source.get("id").getAsString());
                episode.addProperty("episode_num", ++episodeNum);
                episode.addProperty("title", source.get("title").getAsString());
                episode.addProperty("container_extension", source.get("container_extension").getAsString());
                episode.add("info", info);
                episode.addProperty("custom_sid", "");
                episode.addProperty("added", s.get("last_modified").getAsString());
                episode.addProperty("season", season.get("season_number").getAsInt());
                episode.addProperty("direct_source", "");
                list.add(episode);
            }
            episodes.add(number, list);
            JsonObject out = new JsonObject();
            out.addProperty("air_date", season.get("air_date").getAsString());
            out.addProperty("episode_count", list.size());
            out.addProperty("id", s.get("series_id").getAsInt() * 100 + season.get("season_number").getAsInt());
            out.addProperty("name", "Season " + number);
            out.addProperty("overview", season.get("overview").getAsString());
            out.addProperty("season_number", season.get("season_number").getAsInt());
            out.addProperty("cover", "");
            out.addProperty("cover_big", "");
            seasons.add(out);
        }
        JsonObject info = seriesItem(s, 0);
        info.remove("num");
        info.remove("series_id");
        JsonObject answer = new JsonObject();
        answer.add("seasons", seasons);
        answer.add("info", info);
        answer.add("episodes", episodes);
        return answer;
    }

    /** The account's live channels as an M3U playlist; null (404) for a failed login. */
    private String playlist(Map<String, String> q, String base) {
        JsonObject account = account(q);
        if (account == null || expired(account)) return null;
        Map<String, String> categoryNames = new HashMap<>();
        for (JsonElement e : catalog.getAsJsonArray("live_categories")) {
            JsonObject c = e.getAsJsonObject();
            categoryNames.put(c.get("category_id").getAsString(), c.get("category_name").getAsString());
        }
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        for (JsonElement e : catalog.getAsJsonArray("live_streams")) {
            JsonObject s = e.getAsJsonObject();
            String name = s.get("name").getAsString();
            // The type and output query parameters are never read, so every entry gets an empty
            // tvg-logo and a .ts URL, where a panel's get.php picks the stream extension from
            // output.
            m3u.append("#EXTINF:-1 tvg-id=\"").append(s.get("epg_channel_id").getAsString())
                    .append("\" tvg-name=\"").append(name)
                    .append("\" tvg-logo=\"\" group-title=\"").append(categoryNames.get(s.get("category_id").getAsString()))
                    .append("\",").append(name).append('\n')
                    .append(base).append("live/").append(q.get("username")).append('/').append(q.get("password"))
                    .append('/').append(s.get("stream_id").getAsString()).append(".ts\n");
        }
        return m3u.toString();
    }
}
