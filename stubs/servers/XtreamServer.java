// Stand-in for an Xtream Codes IPTV provider: player_api.php, the M3U playlist (get.php), stream URLs and images.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;


public class XtreamServer extends StubServer {
    public final JsonObject content = JsonParser.parseString(data("xtream.json")).getAsJsonObject();
    public final JsonObject account = content.getAsJsonObject("account");
    public final String username = account.get("username").getAsString();
    public final String password = account.get("password").getAsString();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final byte[] ts = ts();

    public XtreamServer() {
    }

    public String playlistUrl() {
        return url() + "get.php?username=" + username + "&password=" + password + "&type=m3u_plus&output=ts";
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String raw = exchange.getRequestURI().getRawQuery();
        requests.add(raw == null ? path : path + "?" + raw);
        Map<String, String> query = query(exchange);
        String[] parts = path.substring(1).split("/");
        if (path.equals("/")) {
            send(exchange, 200, "text/html", "<html><body></body></html>");
        } else if (path.equals("/player_api.php")) {
            json(exchange, api(query).toString());
        } else if (path.equals("/get.php") || parts[0].equals("playlist") && parts.length == 4) {
            boolean byPath = parts[0].equals("playlist");
            String user = byPath ? parts[1] : query.get("username");
            String pass = byPath ? parts[2] : query.get("password");
            if (!valid(user, pass)) {
                send(exchange, 401, "text/plain", "");
                return;
            }
            String type = byPath ? parts[3] : query.getOrDefault("type", "m3u_plus");
            send(exchange, 200, "audio/x-mpegurl", m3u(type, query.getOrDefault("output", "ts")));
        } else if (parts[0].equals("images") && path.endsWith(".png")) {
            boolean logo = content.getAsJsonArray("live").toString().contains("\"" + path.substring(1) + "\"");
            send(exchange, 200, "image/png", logo ? png(160, 120, path) : png(120, 180, path));
        } else {
            stream(exchange, path, parts);
        }
    }

    public boolean valid(String user, String pass) {
        JsonObject guest = content.getAsJsonObject("guest");
        return username.equals(user) && password.equals(pass) || text(guest, "username").equals(user) && text(guest, "password").equals(pass);
    }

    public JsonElement api(Map<String, String> query) {
        long now = System.currentTimeMillis() / 1000L;
        if (!valid(query.get("username"), query.get("password"))) {
            return object("user_info", object("auth", 0));
        }
        String category = query.get("category_id");
        switch (query.getOrDefault("action", "")) {
            case "":
                return login(now);
            case "get_live_categories":
                return categories("live_categories");
            case "get_vod_categories":
                return categories("vod_categories");
            case "get_series_categories":
                return categories("series_categories");
            case "get_live_streams":
                return liveStreams(category);
            case "get_vod_streams":
                return vodStreams(category);
            case "get_series":
                return series(category);
            case "get_short_epg":
                return epg(query.get("stream_id"), now, true, Integer.parseInt(query.getOrDefault("limit", "4")));
            case "get_simple_data_table":
                return epg(query.get("stream_id"), now, false, Integer.MAX_VALUE);
            case "get_vod_info":
                return vodInfo(query.get("vod_id"));
            case "get_series_info":
                return seriesInfo(query.get("series_id"));
            default:
                return new JsonArray();
        }
    }

    public JsonObject login(long now) {
        long day = 86400L;
        JsonObject user = object("username", username, "password", password, "message", "", "auth", 1,
                "status", text(account, "status"), "exp_date", String.valueOf(now + account.get("exp_days").getAsLong() * day),
                "is_trial", text(account, "is_trial"), "active_cons", "0",
                "created_at", String.valueOf(now - account.get("created_days").getAsLong() * day),
                "max_connections", text(account, "max_connections"), "allowed_output_formats", array("m3u8", "ts"));
        JsonObject server = object("url", "127.0.0.1", "port", String.valueOf(http.getAddress().getPort()), "https_port", "",
                "server_protocol", "http", "rtmp_port", "", "timezone", TimeZone.getDefault().getID(),
                "timestamp_now", now, "time_now", format("yyyy-MM-dd HH:mm:ss", now));
        return object("user_info", user, "server_info", server);
    }

    public JsonArray categories(String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement element : content.getAsJsonArray(kind)) {
            list.add(object("category_id", text(element, "id"), "category_name", text(element, "name"), "parent_id", 0));
        }
        return list;
    }

    public JsonArray streams(String kind, String category, BiFunction<JsonElement, Integer, JsonObject> item) {
        JsonArray list = new JsonArray();
        int num = 0;
        for (JsonElement element : content.getAsJsonArray(kind)) {
            num++;
            if (category == null || category.equals(text(element, "category"))) {
                list.add(item.apply(element, num));
            }
        }
        return list;
    }

    public JsonArray liveStreams(String category) {
        return streams("live", category, (element, num) -> {
            int days = element.getAsJsonObject().get("archive_days").getAsInt();
            return object("num", num, "name", text(element, "name"), "stream_type", "live",
                    "stream_id", Integer.parseInt(text(element, "id")), "stream_icon", url() + text(element, "icon"),
                    "epg_channel_id", text(element, "epg_id"), "added", "1700000000", "category_id", text(element, "category"),
                    "custom_sid", "", "tv_archive", days > 0 ? 1 : 0, "direct_source", "", "tv_archive_duration", days);
        });
    }

    public JsonArray vodStreams(String category) {
        return streams("movies", category, (element, num) -> object("num", num, "name", text(element, "name"),
                "stream_type", "movie", "stream_id", Integer.parseInt(text(element, "id")),
                "stream_icon", url() + text(element, "icon"), "rating", text(element, "rating"),
                "rating_5based", Double.parseDouble(text(element, "rating")) / 2, "tmdb_id", text(element, "tmdb"),
                "added", "1700000000", "category_id", text(element, "category"),
                "container_extension", text(element, "ext"), "custom_sid", "", "direct_source", ""));
    }

    public JsonArray series(String category) {
        return streams("series", category, (element, num) -> put(seriesDetails(element), "num", num,
                "series_id", Integer.parseInt(text(element, "id")), "last_modified", "1700000000",
                "rating_5based", Double.parseDouble(text(element, "rating")) / 2));
    }

    public JsonObject seriesDetails(JsonElement element) {
        JsonObject series = object("name", text(element, "name"), "cover", url() + text(element, "icon"));
        for (String key : new String[] {"plot", "cast", "director", "genre", "releaseDate", "rating"}) {
            series.addProperty(key, text(element, key));
        }
        return put(series, "backdrop_path", array(url() + text(element, "icon")), "youtube_trailer", "",
                "episode_run_time", "45", "category_id", text(element, "category"));
    }

    public JsonObject epg(String streamId, long now, boolean upcoming, int limit) {
        JsonArray listings = new JsonArray();
        JsonObject channel = find("live", streamId);
        JsonArray programmes = channel == null ? new JsonArray() : channel.getAsJsonArray("programmes");
        JsonObject clock = content.getAsJsonObject("epg");
        long slot = clock.get("slot_minutes").getAsLong() * 60L;
        long archiveFrom = channel == null ? now : now - channel.get("archive_days").getAsLong() * 86400L;
        for (long k = -clock.get("slots_back").getAsLong(); k < clock.get("slots_ahead").getAsLong(); k++) {
            long start = (now / slot + k) * slot;
            long stop = start + slot;
            if (programmes.size() == 0 || upcoming && stop <= now || listings.size() >= limit) {
                continue;
            }
            JsonElement programme = programmes.get((int) Math.floorMod(start / slot, (long) programmes.size()));
            JsonObject entry = object("id", streamId + (start / slot), "epg_id", streamId,
                    "title", base64(text(programme, "title")), "lang", "en",
                    "start", format("yyyy-MM-dd HH:mm:ss", start), "end", format("yyyy-MM-dd HH:mm:ss", stop),
                    "description", base64(text(programme, "description")), "channel_id", text(channel, "epg_id"),
                    "start_timestamp", String.valueOf(start), "stop_timestamp", String.valueOf(stop));
            if (!upcoming) {
                put(entry, "now_playing", start <= now && now < stop ? 1 : 0,
                        "has_archive", stop <= now && start >= archiveFrom ? 1 : 0);
            }
            listings.add(entry);
        }
        return object("epg_listings", listings);
    }

    public JsonElement vodInfo(String vodId) {
        JsonObject movie = find("movies", vodId);
        if (movie == null) {
            return new JsonArray();
        }
        String icon = url() + text(movie, "icon");
        String[] hms = text(movie, "duration").split(":");
        int seconds = Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
        JsonObject info = object("tmdb_id", text(movie, "tmdb"), "name", text(movie, "name"), "o_name", text(movie, "name"),
                "cover_big", icon, "movie_image", icon, "releasedate", text(movie, "releasedate"),
                "youtube_trailer", text(movie, "trailer"), "director", text(movie, "director"),
                "actors", text(movie, "actors"), "cast", text(movie, "actors"), "description", text(movie, "plot"),
                "plot", text(movie, "plot"), "age", text(movie, "age"), "mpaa_rating", text(movie, "mpaa"),
                "genre", text(movie, "genre"), "duration_secs", seconds, "duration", text(movie, "duration"),
                "rating", text(movie, "rating"), "backdrop_path", array(icon));
        JsonObject data = object("stream_id", Integer.parseInt(vodId), "name", text(movie, "name"), "added", "1700000000",
                "category_id", text(movie, "category"), "container_extension", text(movie, "ext"),
                "custom_sid", "", "direct_source", "");
        return object("info", info, "movie_data", data);
    }

    public JsonElement seriesInfo(String seriesId) {
        JsonObject series = find("series", seriesId);
        if (series == null) {
            return new JsonArray();
        }
        String icon = url() + text(series, "icon");
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (JsonElement element : series.getAsJsonArray("seasons")) {
            int number = element.getAsJsonObject().get("number").getAsInt();
            JsonArray list = element.getAsJsonObject().getAsJsonArray("episodes");
            seasons.add(object("air_date", text(series, "releaseDate"), "episode_count", list.size(),
                    "id", Integer.parseInt(seriesId) * 100 + number, "name", "Season " + number, "overview", "",
                    "season_number", number, "cover", icon, "cover_big", icon));
            JsonArray items = new JsonArray();
            for (JsonElement item : list) {
                JsonObject info = object("movie_image", icon, "plot", text(item, "title"),
                        "releasedate", text(series, "releaseDate"), "rating", text(series, "rating"),
                        "duration_secs", 2700, "duration", "00:45:00");
                items.add(object("id", text(item, "id"), "episode_num", items.size() + 1, "title", text(item, "title"),
                        "container_extension", text(series, "ext"), "info", info, "custom_sid", "",
                        "added", "1700000000", "season", number, "direct_source", ""));
            }
            episodes.add(String.valueOf(number), items);
        }
        return object("seasons", seasons, "info", seriesDetails(series), "episodes", episodes);
    }

    public String m3u(String type, String output) {
        boolean plus = type.equals("m3u_plus");
        String base = url();
        String credentials = username + "/" + password + "/";
        String liveExt = output.equals("m3u8") || output.equals("hls") ? "m3u8" : "ts";
        StringBuilder text = new StringBuilder("#EXTM3U\n");
        for (JsonElement element : content.getAsJsonArray("live")) {
            entry(text, plus, text(element, "epg_id"), text(element, "name"), base + text(element, "icon"),
                    categoryName("live_categories", text(element, "category")),
                    base + "live/" + credentials + text(element, "id") + "." + liveExt);
        }
        for (JsonElement element : content.getAsJsonArray("movies")) {
            entry(text, plus, "", text(element, "name"), base + text(element, "icon"),
                    categoryName("vod_categories", text(element, "category")),
                    base + "movie/" + credentials + text(element, "id") + "." + text(element, "ext"));
        }
        for (JsonElement element : content.getAsJsonArray("series")) {
            for (JsonElement season : element.getAsJsonObject().getAsJsonArray("seasons")) {
                int number = season.getAsJsonObject().get("number").getAsInt();
                int episodeNum = 0;
                for (JsonElement item : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    episodeNum++;
                    String name = String.format(Locale.US, "%s S%02d E%02d", text(element, "name"), number, episodeNum);
                    entry(text, plus, "", name, base + text(element, "icon"),
                            categoryName("series_categories", text(element, "category")),
                            base + "series/" + credentials + text(item, "id") + "." + text(element, "ext"));
                }
            }
        }
        return text.toString();
    }

    public static void entry(StringBuilder text, boolean plus, String id, String name, String logo, String group,
                             String link) {
        text.append("#EXTINF:-1");
        if (plus) {
            text.append(" tvg-id=\"").append(id).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"")
                    .append(logo).append("\" group-title=\"").append(group).append('"');
        }
        text.append(',').append(name).append('\n').append(link).append('\n');
    }

    public void stream(HttpExchange exchange, String path, String[] parts) throws IOException {
        String kind = parts[0];
        int dot = path.lastIndexOf('.');
        boolean known = dot > path.lastIndexOf('/') && parts.length > 2 && valid(parts[1], parts[2]);
        String id = known ? parts[parts.length - 1].substring(0, parts[parts.length - 1].lastIndexOf('.')) : "";
        String ext = known ? path.substring(dot + 1) : "";
        switch (kind) {
            case "live":
                known &= parts.length == 4 && find("live", id) != null && (ext.equals("ts") || ext.equals("m3u8"));
                break;
            case "movie":
                known &= parts.length == 4 && find("movies", id) != null;
                break;
            case "series":
                known &= parts.length == 4 && episode(id) != null;
                break;
            case "timeshift":
                known &= parts.length == 6 && archived(id, parts[3], parts[4]);
                break;
            default:
                known = false;
        }
        if (!known) {
            send(exchange, 404, "text/plain", "Not found");
        } else if (ext.equals("m3u8")) {
            String segment = url() + path.substring(1, dot) + ".ts";
            StringBuilder list = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n");
            long sequence = kind.equals("live") ? System.currentTimeMillis() / 2000L : 0;
            list.append("#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
            for (int i = 0; i < 3; i++) {
                list.append("#EXTINF:2.0,\n").append(segment).append('\n');
            }
            if (!kind.equals("live")) {
                list.append("#EXT-X-ENDLIST\n");
            }
            send(exchange, 200, "application/vnd.apple.mpegurl", list.toString());
        } else {
            send(exchange, 200, "video/mp2t", ts);
        }
    }

    public boolean archived(String id, String minutes, String start) {
        JsonObject channel = find("live", id);
        if (channel == null || channel.get("archive_days").getAsInt() <= 0) {
            return false;
        }
        try {
            long from = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).parse(start).getTime() / 1000L;
            long now = System.currentTimeMillis() / 1000L;
            return Integer.parseInt(minutes) > 0 && from <= now
                    && from >= now - channel.get("archive_days").getAsLong() * 86400L - 3600L;
        } catch (Exception e) {
            return false;
        }
    }

    public JsonObject find(String kind, String id) {
        for (JsonElement element : content.getAsJsonArray(kind)) {
            if (text(element, "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject episode(String id) {
        for (JsonElement series : content.getAsJsonArray("series")) {
            for (JsonElement season : series.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement item : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (text(item, "id").equals(id)) {
                        return item.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    public String categoryName(String kind, String id) {
        JsonObject category = find(kind, id);
        return category == null ? "" : text(category, "name");
    }

    public static String text(JsonElement element, String key) {
        JsonElement value = element.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static JsonObject object(Object... pairs) {
        return put(new JsonObject(), pairs);
    }

    public static JsonObject put(JsonObject object, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            object.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value
                    : value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(String.valueOf(value)));
        }
        return object;
    }

    public static JsonArray array(String... items) {
        JsonArray array = new JsonArray();
        for (String item : items) {
            array.add(item);
        }
        return array;
    }

    public static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(seconds * 1000L));
    }

    public static byte[] ts() {
        byte[] pat = section(new int[] {0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xF0, 0x00});
        byte[] pmt = section(new int[] {0x02, 0xB0, 0x12, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE1, 0x00, 0xF0, 0x00,
                0x1B, 0xE1, 0x00, 0xF0, 0x00});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int cc = 0; cc < 3; cc++) {
            long pts = 90000L + cc * 3003L;
            out.writeBytes(packet(0x0000, cc, null, pat));
            out.writeBytes(packet(0x1000, cc, null, pmt));
            byte[] pcr = {0x50, (byte) (pts >> 25), (byte) (pts >> 17), (byte) (pts >> 9), (byte) (pts >> 1),
                    (byte) (((pts & 1) << 7) | 0x7E), 0};
            byte[] pes = {0, 0, 1, (byte) 0xE0, 0, 0, (byte) 0x80, (byte) 0x80, 5, (byte) (0x21 | ((pts >> 29) & 0x0E)),
                    (byte) (pts >> 22), (byte) (((pts >> 14) & 0xFE) | 1), (byte) (pts >> 7), (byte) (((pts << 1) & 0xFE) | 1),
                    0, 0, 0, 1, 0x09, (byte) 0xF0};
            out.writeBytes(packet(0x0100, cc, pcr, pes));
        }
        return out.toByteArray();
    }

    public static byte[] section(int[] header) {
        byte[] bytes = new byte[header.length + 5];
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < header.length; i++) {
            bytes[i + 1] = (byte) header[i];
            crc ^= header[i] << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        for (int i = 0; i < 4; i++) {
            bytes[header.length + 1 + i] = (byte) (crc >>> (24 - 8 * i));
        }
        return bytes;
    }

    public static byte[] packet(int pid, int cc, byte[] adaptation, byte[] payload) {
        byte[] packet = new byte[188];
        Arrays.fill(packet, (byte) 0xFF);
        packet[0] = 0x47;
        packet[1] = (byte) (0x40 | (pid >> 8));
        packet[2] = (byte) pid;
        packet[3] = (byte) ((adaptation == null ? 0x10 : 0x30) | cc);
        int offset = 4;
        if (adaptation != null) {
            int length = 188 - 5 - payload.length;
            packet[4] = (byte) length;
            System.arraycopy(adaptation, 0, packet, 5, adaptation.length);
            offset = 5 + length;
        }
        System.arraycopy(payload, 0, packet, offset, payload.length);
        return packet;
    }
}
