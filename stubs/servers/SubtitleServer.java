// Stand-in for the OpenSubtitles REST API v1 (subtitle search by tmdb_id and languages, download link) and the .srt files it links.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SubtitleServer extends StubServer {
    private static final Pattern SRT = Pattern.compile("/files/([^/]+)/([^/]+)");
    private static final JsonArray SUBTITLES = JsonParser.parseString(data("subtitles.json")).getAsJsonObject().getAsJsonArray("subtitles");

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange);
        Matcher srt = SRT.matcher(path);
        if (srt.matches()) {
            JsonObject file = find(srt.group(1));
            if (file == null || !srt.group(2).equals(file.get("file_name").getAsString())) {
                send(exchange, 404, "text/plain", "not found");
            } else {
                send(exchange, 200, "application/x-subrip; charset=utf-8", file.get("srt").getAsString());
            }
            return;
        }
        if (exchange.getRequestHeaders().getFirst("User-Agent") == null) {
            send(exchange, 403, "application/json", "{\"message\":\"Missing User-Agent header\"}");
            return;
        }
        if (path.equals("/api/v1/subtitles")) {
            List<String> languages = Arrays.asList(query.getOrDefault("languages", "").split(","));
            JsonArray found = new JsonArray();
            for (JsonElement element : SUBTITLES) {
                JsonObject subtitle = element.getAsJsonObject();
                String language = subtitle.get("language").getAsString();
                if (subtitle.get("tmdb_id").getAsString().equals(query.get("tmdb_id")) && (languages.contains("") || languages.contains(language))) {
                    found.add(result(subtitle));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total_pages", 1);
            answer.addProperty("total_count", found.size());
            answer.addProperty("per_page", 60);
            answer.addProperty("page", 1);
            answer.add("data", found);
            json(exchange, answer.toString());
        } else if (path.equals("/api/v1/download")) {
            JsonObject file = find(query.get("file_id"));
            if (file == null) {
                send(exchange, 404, "application/json", "{\"message\":\"Invalid file_id\"}");
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("link", url() + "files/" + file.get("file_id").getAsString() + "/" + file.get("file_name").getAsString());
            answer.addProperty("file_name", file.get("file_name").getAsString());
            answer.addProperty("requests", 1);
            answer.addProperty("remaining", 99);
            json(exchange, answer.toString());
        } else {
            send(exchange, 404, "application/json", "{\"message\":\"Not found\"}");
        }
    }

    private static JsonObject find(String fileId) {
        for (JsonElement element : SUBTITLES) {
            if (element.getAsJsonObject().get("file_id").getAsString().equals(fileId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject result(JsonObject subtitle) {
        JsonObject file = new JsonObject();
        file.add("file_id", subtitle.get("file_id"));
        file.add("file_name", subtitle.get("file_name"));
        JsonArray files = new JsonArray();
        files.add(file);
        JsonObject feature = new JsonObject();
        feature.addProperty("tmdb_id", subtitle.get("tmdb_id").getAsInt());
        JsonObject attributes = new JsonObject();
        attributes.addProperty("subtitle_id", subtitle.get("file_id").getAsString());
        attributes.add("language", subtitle.get("language"));
        attributes.add("release", subtitle.get("release"));
        attributes.add("feature_details", feature);
        attributes.add("files", files);
        JsonObject result = new JsonObject();
        result.addProperty("id", subtitle.get("file_id").getAsString());
        result.addProperty("type", "subtitle");
        result.add("attributes", attributes);
        return result;
    }
}
