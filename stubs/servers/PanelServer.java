// Stand-in for the app's panel server (_PanelURL.PanelURL()): device info and licence (always refused), playlists,
// parental PIN, payment confirmation (always refused), branding, hot leagues, QR login and the portal's api/auth.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PanelServer extends StubServer {
    public final String xtreamUrl;
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final List<String> payments = new CopyOnWriteArrayList<>();
    public final List<String> auths = new CopyOnWriteArrayList<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, String[]> qrLogins = new LinkedHashMap<>();
    private JsonObject config;

    private static final class Device {
        final String mac;
        final List<JsonObject> playlists = new ArrayList<>();
        String pin;
        int nextId = 1;

        Device(String mac) {
            this.mac = mac;
        }
    }

    public PanelServer(String xtreamUrl) {
        this.xtreamUrl = xtreamUrl;
        reset();
    }

    public synchronized void reset() {
        config = JsonParser.parseString(data("panel.json")).getAsJsonObject();
        devices.clear();
        qrLogins.clear();
        requests.clear();
        payments.clear();
        auths.clear();
    }

    public synchronized List<Map<String, String>> playlists(String mac) {
        List<Map<String, String>> list = new ArrayList<>();
        Device device = devices.get(mac.toLowerCase(Locale.ROOT));
        if (device != null) {
            for (JsonObject playlist : device.playlists) {
                Map<String, String> copy = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> entry : playlist.entrySet()) {
                    copy.put(entry.getKey(), entry.getValue().getAsString());
                }
                list.add(copy);
            }
        }
        return list;
    }

    public synchronized String pin(String mac) {
        Device device = devices.get(mac.toLowerCase(Locale.ROOT));
        return device == null ? null : device.pin;
    }

    public String deviceKey(String mac) {
        int hash = ByteBuffer.wrap(digest(mac.toLowerCase(Locale.ROOT))).getInt() & 0x7fffffff;
        return String.format(Locale.ROOT, "%06d", hash % 1000000);
    }

    @Override
    protected synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " /" + path + (rawQuery == null ? "" : "?" + rawQuery));
        if (path.equals("device_info")) {
            deviceInfo(exchange);
        } else if (path.equals(text(config.getAsJsonObject("pay"), "path"))) {
            payment(exchange);
        } else if (path.equals("parent_control")) {
            parentControl(exchange);
        } else if (path.equals("playlist_save")) {
            playlistSave(exchange);
        } else if (path.equals("playlist_delete")) {
            playlistDelete(exchange);
        } else if (path.equals("branding.php")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "true");
            answer.add("branding", branding());
            json(exchange, answer.toString());
        } else if (path.equals("hot.php")) {
            JsonObject answer = new JsonObject();
            answer.add("leagues", config.getAsJsonArray("hot_leagues"));
            json(exchange, answer.toString());
        } else if (path.startsWith("playlist/add.php/")) {
            qrAdd(exchange, path.substring("playlist/add.php/".length()), query(rawQuery));
        } else if (path.equals("save_playlist.php")) {
            savePlaylist(exchange, query(exchange));
        } else if (path.equals("api/auth")) {
            auth(exchange);
        } else if (path.startsWith("images/") && config.getAsJsonObject("images").has(path.substring(7))) {
            JsonArray size = config.getAsJsonObject("images").getAsJsonArray(path.substring(7));
            send(exchange, 200, "image/png", png(size.get(0).getAsInt(), size.get(1).getAsInt(), path));
        } else if (path.equals(text(config, "apk"))) {
            byte[] emptyZip = new byte[22];
            System.arraycopy(new byte[]{'P', 'K', 5, 6}, 0, emptyZip, 0, 4);
            send(exchange, 200, "application/vnd.android.package-archive", emptyZip);
        } else {
            send(exchange, 404, "text/plain", "Not found: /" + path);
        }
    }

    private void deviceInfo(HttpExchange exchange) throws IOException {
        JsonObject request = deviceRequest(exchange);
        if (request == null) {
            return;
        }
        Device device = device(text(request, "mac_address"));
        JsonObject info = new JsonObject();
        JsonObject licence = config.getAsJsonObject("licence");
        info.addProperty("mac_address", device.mac);
        info.addProperty("device_key", deviceKey(device.mac));
        int daysAgo = Math.max(1, licence.get("expired_days_ago").getAsInt());
        info.addProperty("expiredDate", LocalDate.now().minusDays(daysAgo).toString());
        info.addProperty("is_trial", licence.get("is_trial").getAsInt() == 1 ? 1 : 0);
        info.addProperty("is_google_pay", false);
        info.addProperty("price", text(config, "price"));
        info.add("pay", config.getAsJsonObject("pay").deepCopy());
        info.addProperty("app_version", text(config, "app_version"));
        info.addProperty("apk_link", url() + text(config, "apk"));
        info.addProperty("tmdbKey", text(config, "tmdb_key"));
        JsonArray result = new JsonArray();
        for (JsonObject playlist : device.playlists) {
            result.add(playlist.deepCopy());
        }
        info.add("result", result);
        JsonArray servers = new JsonArray();
        for (JsonElement element : config.getAsJsonArray("servers")) {
            JsonObject server = element.getAsJsonObject().deepCopy();
            server.addProperty("url", resolve(text(server, "url")).replaceAll("/+$", ""));
            servers.add(server);
        }
        info.add("servers", servers);
        info.add("branding", branding());
        answer(exchange, 200, new JsonObject(), info);
    }

    private void payment(HttpExchange exchange) throws IOException {
        JsonObject request = deviceRequest(exchange);
        if (request == null) {
            return;
        }
        payments.add(request.toString());
        String mac = text(request, "mac_address").toLowerCase(Locale.ROOT);
        String message;
        if (!devices.containsKey(mac)) {
            message = "Unknown device " + mac;
        } else if (!text(config, "price").equals(text(request, "price"))) {
            message = "Price " + text(request, "price") + " does not match " + text(config, "price");
        } else {
            message = "No confirmed payment for " + mac;
        }
        refuse(exchange, 200, message);
    }

    private void parentControl(HttpExchange exchange) throws IOException {
        JsonObject request = deviceRequest(exchange);
        if (request == null) {
            return;
        }
        String pin = text(request, "parent_control");
        if (!pin.matches("\\d{4}")) {
            refuse(exchange, 200, "The parental PIN must be 4 digits");
            return;
        }
        device(text(request, "mac_address")).pin = pin;
        JsonObject data = new JsonObject();
        data.addProperty("status", "true");
        data.addProperty("parent_control", pin);
        answer(exchange, 200, status("true"), data);
    }

    private void playlistSave(HttpExchange exchange) throws IOException {
        JsonObject request = deviceRequest(exchange);
        if (request == null) {
            return;
        }
        Device device = device(text(request, "mac_address"));
        String id = text(request, "playlist_id");
        String name = text(request, "playlist_name").trim();
        String url = text(request, "playlist_url").trim();
        if (name.isEmpty() || !url.matches("(?i)https?://.+")) {
            refuse(exchange, 200, "A playlist needs a name and an http(s) address");
            return;
        }
        JsonObject playlist;
        if (id.isEmpty()) {
            playlist = addPlaylist(device, name, url);
        } else {
            playlist = editable(exchange, device, id);
            if (playlist == null) {
                return;
            }
            playlist.addProperty("name", name);
            playlist.addProperty("url", url);
        }
        JsonObject top = status("true");
        for (Map.Entry<String, JsonElement> entry : playlist.entrySet()) {
            top.add(entry.getKey(), entry.getValue().deepCopy());
        }
        JsonObject data = top.deepCopy();
        answer(exchange, 200, top, data);
    }

    private static JsonObject editable(HttpExchange exchange, Device device, String id) throws IOException {
        JsonObject playlist = find(device, id);
        if (playlist == null) {
            refuse(exchange, 200, "No playlist " + id + " on this device");
        } else if (text(playlist, "is_protected").equals("1")) {
            refuse(exchange, 200, "Playlist " + id + " is protected");
            return null;
        }
        return playlist;
    }

    private void playlistDelete(HttpExchange exchange) throws IOException {
        JsonObject request = deviceRequest(exchange);
        if (request == null) {
            return;
        }
        Device device = device(text(request, "mac_address"));
        String id = text(request, "playlist_id");
        JsonObject playlist = editable(exchange, device, id);
        if (playlist == null) {
            return;
        }
        device.playlists.remove(playlist);
        JsonObject data = status("true");
        data.addProperty("id", id);
        answer(exchange, 200, status("true"), data);
    }

    private void qrAdd(HttpExchange exchange, String tag, Map<String, String> query) throws IOException {
        if (tag.isEmpty()) {
            send(exchange, 404, "text/plain", "No code given");
            return;
        }
        JsonObject answer = new JsonObject();
        if (query.containsKey("get")) {
            String[] saved = qrLogins.get(tag);
            if (saved == null) {
                answer.addProperty("status", "waiting");
                answer.addProperty("message", "Nothing submitted for " + tag + " yet");
            } else {
                JsonObject data = new JsonObject();
                data.addProperty("username", saved[0]);
                data.addProperty("password", saved[1]);
                answer.addProperty("status", "success");
                answer.add("data", data);
            }
            json(exchange, answer.toString());
            return;
        }
        if (query.containsKey("delete")) {
            boolean removed = qrLogins.remove(tag) != null;
            answer.addProperty("status", removed ? "success" : "error");
            answer.addProperty("message", removed ? "Deleted " + tag : "Nothing stored for " + tag);
            json(exchange, answer.toString());
            return;
        }
        Map<String, String> form = form(exchange);
        String username = form.getOrDefault("username", "").trim();
        String password = form.getOrDefault("password", "").trim();
        if (username.isEmpty() || password.isEmpty()) {
            send(exchange, 200, "text/html; charset=utf-8", "<html><body><form method=\"post\">"
                    + "<input name=\"username\" value=\"" + username.replace("\"", "&quot;") + "\">"
                    + "<input name=\"password\" type=\"password\"><button>Send to TV " + tag + "</button>"
                    + "</form></body></html>");
            return;
        }
        qrLogins.put(tag, new String[]{username, password});
        send(exchange, 200, "text/html; charset=utf-8", "<html><body>Sent to TV " + tag + "</body></html>");
    }

    private void savePlaylist(HttpExchange exchange, Map<String, String> query) throws IOException {
        String mac = query.getOrDefault("mac", "").trim();
        String username = query.getOrDefault("uname", "");
        String password = query.getOrDefault("pword", "");
        String server = null;
        for (JsonElement element : config.getAsJsonArray("servers")) {
            if (text(element.getAsJsonObject(), "uuid").equals(query.get("uuid"))) {
                server = resolve(text(element.getAsJsonObject(), "url"));
            }
        }
        JsonObject answer = new JsonObject();
        if (mac.isEmpty() || username.isEmpty() || password.isEmpty()) {
            answer.addProperty("status", "error");
            answer.addProperty("message", "mac, uname and pword are required");
        } else if (server == null) {
            answer.addProperty("status", "error");
            answer.addProperty("message", "Unknown server " + query.get("uuid"));
        } else {
            Device device = device(mac);
            String name = query.getOrDefault("name", "").trim();
            if (name.isEmpty() || name.equals("ran")) {
                name = "Playlist" + (device.playlists.size() + 1);
            }
            String url = (server.endsWith("/") ? server : server + "/")
                    + "get.php?username=" + URLEncoder.encode(username, StandardCharsets.UTF_8)
                    + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8) + "&type=m3u_plus&output=ts";
            JsonObject playlist = addPlaylist(device, name, url);
            answer.addProperty("status", "success");
            answer.addProperty("message", "Playlist " + name + " added");
            answer.addProperty("id", text(playlist, "id"));
        }
        json(exchange, answer.toString());
    }

    private void auth(HttpExchange exchange) throws IOException {
        String body = body(exchange);
        auths.add(body);
        JsonObject credentials;
        try {
            credentials = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            credentials = new JsonObject();
        }
        String username = text(credentials, "username");
        String password = text(credentials, "password");
        JsonObject answer = new JsonObject();
        if (username.isEmpty() || password.isEmpty()) {
            answer.addProperty("status", false);
            answer.addProperty("message", "username and password are required");
            send(exchange, 401, "application/json; charset=utf-8", answer.toString());
            return;
        }
        answer.addProperty("status", true);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(digest(username + ":" + password));
        answer.addProperty("token", token);
        json(exchange, answer.toString());
    }

    private JsonObject deviceRequest(HttpExchange exchange) throws IOException {
        JsonObject request;
        try {
            JsonObject body = JsonParser.parseString(body(exchange)).getAsJsonObject();
            request = JsonParser.parseString(decode(body.get("data").getAsString())).getAsJsonObject();
        } catch (RuntimeException e) {
            refuse(exchange, 400, "The request has no base64 JSON data");
            return null;
        }
        String mac = text(request, "mac_address").trim().toLowerCase(Locale.ROOT);
        if (mac.isEmpty()) {
            refuse(exchange, 400, "mac_address is missing");
            return null;
        }
        String token = exchange.getRequestHeaders().getFirst("X-Device-Token");
        if (token == null || !decode(token).equalsIgnoreCase(mac)) {
            refuse(exchange, 403, "X-Device-Token does not name " + mac);
            return null;
        }
        request.addProperty("mac_address", mac);
        return request;
    }

    private Device device(String mac) {
        String key = mac.trim().toLowerCase(Locale.ROOT);
        Device device = devices.get(key);
        if (device == null) {
            device = new Device(key);
            device.pin = text(config, "parent_pin");
            for (JsonElement element : config.getAsJsonArray("starter_playlists")) {
                JsonObject starter = element.getAsJsonObject();
                JsonObject playlist = addPlaylist(device, text(starter, "name"), resolve(text(starter, "url")));
                playlist.addProperty("is_protected", text(starter, "is_protected").equals("1") ? "1" : "0");
            }
            devices.put(key, device);
        }
        return device;
    }

    private static JsonObject addPlaylist(Device device, String name, String url) {
        JsonObject playlist = new JsonObject();
        playlist.addProperty("id", String.valueOf(device.nextId++));
        playlist.addProperty("name", name);
        playlist.addProperty("url", url);
        playlist.addProperty("is_protected", "0");
        device.playlists.add(playlist);
        return playlist;
    }

    private static JsonObject find(Device device, String id) {
        for (JsonObject playlist : device.playlists) {
            if (text(playlist, "id").equals(id)) {
                return playlist;
            }
        }
        return null;
    }

    private JsonObject branding() {
        JsonObject branding = new JsonObject();
        JsonObject images = config.getAsJsonObject("images");
        for (Map.Entry<String, JsonElement> entry : config.getAsJsonObject("branding").entrySet()) {
            String value = entry.getValue().getAsString();
            branding.addProperty(entry.getKey(), images.has(value) ? url() + "images/" + value : value);
        }
        return branding;
    }

    private String resolve(String address) {
        return address.replace("{xtream}", xtreamUrl);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> values = query(exchange);
        if (exchange.getRequestMethod().equalsIgnoreCase("POST")) {
            values.putAll(query(body(exchange).trim()));
        }
        return values;
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static JsonObject status(String status) {
        JsonObject object = new JsonObject();
        object.addProperty("status", status);
        return object;
    }

    private static byte[] digest(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String base64) {
        try {
            return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static void answer(HttpExchange exchange, int code, JsonObject top, JsonObject data) throws IOException {
        top.addProperty("data", Base64.getEncoder().encodeToString(data.toString().getBytes(StandardCharsets.UTF_8)));
        send(exchange, code, "application/json; charset=utf-8", top.toString());
    }

    private static void refuse(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject data = status("false");
        data.addProperty("message", message);
        JsonObject top = new JsonObject();
        top.addProperty("message", message);
        answer(exchange, code, top, data);
    }
}
