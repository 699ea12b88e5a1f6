// Stand-in for TheMovieDB API v3 (a movie's credits, a person's movie credits) and its image server (solid-colour PNGs).
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TmdbServer extends StubServer {
    private static final Pattern CREDITS = Pattern.compile("/3/movie/(\\d+)/credits");
    private static final Pattern PERSON = Pattern.compile("/3/person/(\\d+)/movie_credits");
    private static final Pattern IMAGE = Pattern.compile("/t/p/\\w+(/[^/]+)");
    private static final JsonObject DATA = JsonParser.parseString(data("tmdb.json")).getAsJsonObject();
    private static final JsonObject PEOPLE = DATA.getAsJsonObject("people");
    private static final JsonObject MOVIES = DATA.getAsJsonObject("movies");

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher image = IMAGE.matcher(path);
        if (image.matches()) {
            if (DATA.toString().contains("\"" + image.group(1) + "\"")) {
                send(exchange, 200, "image/png", png(200, 300, path));
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
            return;
        }
        if (query(exchange).getOrDefault("api_key", "").isEmpty()) {
            send(exchange, 401, "application/json;charset=utf-8", "{\"success\":false,\"status_code\":7,\"status_message\":\"Invalid API key: You must be granted a valid key.\"}");
            return;
        }
        Matcher credits = CREDITS.matcher(path);
        Matcher person = PERSON.matcher(path);
        if (credits.matches() && MOVIES.has(credits.group(1))) {
            JsonArray cast = new JsonArray();
            for (JsonElement element : MOVIES.getAsJsonObject(credits.group(1)).getAsJsonArray("cast")) {
                JsonObject role = element.getAsJsonObject();
                JsonObject who = PEOPLE.getAsJsonObject(role.get("person").getAsString());
                JsonObject item = new JsonObject();
                item.add("id", role.get("person"));
                item.addProperty("known_for_department", "Acting");
                item.add("name", who.get("name"));
                item.add("original_name", who.get("name"));
                item.add("profile_path", who.get("profile_path"));
                item.add("character", role.get("character"));
                item.addProperty("credit_id", credits.group(1) + "-" + role.get("person").getAsString());
                item.addProperty("order", cast.size());
                cast.add(item);
            }
            json(exchange, answer(credits.group(1), cast));
        } else if (person.matches() && PEOPLE.has(person.group(1))) {
            JsonArray cast = new JsonArray();
            for (Map.Entry<String, JsonElement> movie : MOVIES.entrySet()) {
                for (JsonElement element : movie.getValue().getAsJsonObject().getAsJsonArray("cast")) {
                    JsonObject role = element.getAsJsonObject();
                    if (role.get("person").getAsString().equals(person.group(1))) {
                        JsonObject film = movie.getValue().getAsJsonObject();
                        JsonObject item = new JsonObject();
                        item.addProperty("id", Integer.parseInt(movie.getKey()));
                        item.add("title", film.get("title"));
                        item.add("original_title", film.get("title"));
                        item.add("release_date", film.get("release_date"));
                        item.add("poster_path", film.get("poster_path"));
                        item.add("character", role.get("character"));
                        item.addProperty("credit_id", movie.getKey() + "-" + person.group(1));
                        cast.add(item);
                    }
                }
            }
            json(exchange, answer(person.group(1), cast));
        } else {
            send(exchange, 404, "application/json;charset=utf-8", "{\"success\":false,\"status_code\":34,\"status_message\":\"The resource you requested could not be found.\"}");
        }
    }

    private static String answer(String id, JsonArray cast) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Integer.parseInt(id));
        answer.add("cast", cast);
        answer.add("crew", new JsonArray());
        return answer.toString();
    }
}
