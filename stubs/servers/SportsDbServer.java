// Stand-in for TheSportsDB v1 JSON API (sports, leagues, league lookup, next events, TV listings, events of a day) and its images.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SportsDbServer extends StubServer {
    private static final Pattern API = Pattern.compile("/api/v1/json/([^/]+)/(\\w+)\\.php");
    private static final JsonObject DATA = JsonParser.parseString(data("sportsdb.json")).getAsJsonObject();

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.matches("/img/[\\w-]+\\.png")) {
            send(exchange, 200, "image/png", png(128, 128, path));
            return;
        }
        Matcher api = API.matcher(path);
        if (!api.matches()) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        Map<String, String> query = query(exchange);
        String id = query.getOrDefault("id", "");
        String day = query.getOrDefault("d", "");
        JsonArray found = new JsonArray();
        String list = "events";
        switch (api.group(2)) {
            case "all_sports":
                list = "sports";
                for (JsonElement element : DATA.getAsJsonArray("sports")) {
                    JsonObject sport = element.getAsJsonObject().deepCopy();
                    String name = sport.get("strSport").getAsString().toLowerCase();
                    sport.addProperty("idSport", sport.get("idSport").getAsString());
                    sport.addProperty("strSportThumb", img("sport-" + name));
                    sport.addProperty("strSportIconGreen", img("sport-icon-" + name));
                    found.add(sport);
                }
                break;
            case "all_leagues":
                list = "leagues";
                for (JsonElement element : DATA.getAsJsonArray("leagues")) {
                    JsonObject league = new JsonObject();
                    for (String key : new String[]{"idLeague", "strLeague", "strSport", "strLeagueAlternate"}) {
                        league.addProperty(key, element.getAsJsonObject().get(key).getAsString());
                    }
                    found.add(league);
                }
                break;
            case "lookupleague":
                list = "leagues";
                JsonObject league = league(id);
                if (league != null) {
                    league = league.deepCopy();
                    league.addProperty("idLeague", id);
                    league.addProperty("strLogo", img("league-logo-" + id));
                    league.addProperty("strBadge", img("league-badge-" + id));
                    league.addProperty("strBanner", img("league-banner-" + id));
                    league.addProperty("strDescriptionEN", "");
                    found.add(league);
                }
                break;
            case "eventsnextleague":
                for (JsonObject event : events()) {
                    if (event.get("idLeague").getAsString().equals(id) && event.get("day").getAsInt() >= 0 && found.size() < 15) {
                        found.add(event(event));
                    }
                }
                break;
            case "eventsday":
                String sport = query.getOrDefault("s", "");
                for (JsonObject event : events()) {
                    JsonObject full = event(event);
                    if (full.get("dateEvent").getAsString().equals(day) && (sport.isEmpty() || sport.equalsIgnoreCase(full.get("strSport").getAsString()))) {
                        found.add(full);
                    }
                }
                break;
            case "lookuptv":
                list = "tvevent";
                for (JsonObject event : events()) {
                    if (event.get("idEvent").getAsString().equals(id)) {
                        found.addAll(listings(event));
                    }
                }
                break;
            case "eventstv":
                list = "tvevents";
                for (JsonObject event : events()) {
                    if (date(event).equals(day)) {
                        found.addAll(listings(event));
                    }
                }
                break;
            default:
                send(exchange, 404, "text/plain", "not found");
                return;
        }
        JsonObject answer = new JsonObject();
        answer.add(list, found.isEmpty() ? JsonNull.INSTANCE : found);
        json(exchange, answer.toString());
    }

    private String img(String name) {
        return url() + "img/" + name.replaceAll("\\W+", "-") + ".png";
    }

    private static List<JsonObject> events() {
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement element : DATA.getAsJsonArray("events")) {
            events.add(element.getAsJsonObject());
        }
        events.sort(Comparator.comparing(event -> date(event) + event.get("time").getAsString()));
        return events;
    }

    private static String date(JsonObject event) {
        return LocalDate.now().plusDays(event.get("day").getAsLong()).toString();
    }

    private static JsonObject league(String id) {
        for (JsonElement element : DATA.getAsJsonArray("leagues")) {
            if (element.getAsJsonObject().get("idLeague").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject event(JsonObject event) {
        JsonObject league = league(event.get("idLeague").getAsString());
        JsonObject home = DATA.getAsJsonObject("teams").getAsJsonObject(event.get("home").getAsString());
        JsonObject away = DATA.getAsJsonObject("teams").getAsJsonObject(event.get("away").getAsString());
        String id = event.get("idEvent").getAsString();
        String date = date(event);
        String time = event.get("time").getAsString();
        String name = home.get("name").getAsString() + " vs " + away.get("name").getAsString();
        boolean played = event.has("score");
        JsonObject full = new JsonObject();
        full.addProperty("idEvent", id);
        full.addProperty("idAPIfootball", String.valueOf(Integer.parseInt(id) % 100000));
        full.addProperty("strEvent", name);
        full.addProperty("strEventAlternate", away.get("name").getAsString() + " @ " + home.get("name").getAsString());
        full.addProperty("strFilename", league.get("strLeague").getAsString() + " " + date + " " + name);
        full.add("strSport", league.get("strSport"));
        full.addProperty("idLeague", league.get("idLeague").getAsString());
        full.add("strLeague", league.get("strLeague"));
        full.addProperty("strLeagueBadge", img("league-badge-" + league.get("idLeague").getAsString()));
        full.add("strSeason", league.get("strCurrentSeason"));
        full.addProperty("strDescriptionEN", "");
        full.add("strHomeTeam", home.get("name"));
        full.add("strAwayTeam", away.get("name"));
        full.add("intHomeScore", played ? event.getAsJsonArray("score").get(0) : JsonNull.INSTANCE);
        full.addProperty("intRound", event.get("round").getAsString());
        full.add("intAwayScore", played ? event.getAsJsonArray("score").get(1) : JsonNull.INSTANCE);
        full.add("intSpectators", JsonNull.INSTANCE);
        full.addProperty("strOfficial", "");
        full.addProperty("strTimestamp", date + "T" + time);
        full.addProperty("dateEvent", date);
        full.addProperty("dateEventLocal", date);
        full.addProperty("strTime", time);
        full.addProperty("strTimeLocal", time);
        full.addProperty("strGroup", "");
        full.addProperty("idHomeTeam", event.get("home").getAsString());
        full.addProperty("strHomeTeamBadge", img("team-badge-" + event.get("home").getAsString()));
        full.addProperty("idAwayTeam", event.get("away").getAsString());
        full.addProperty("strAwayTeamBadge", img("team-badge-" + event.get("away").getAsString()));
        full.add("intScore", JsonNull.INSTANCE);
        full.add("intScoreVotes", JsonNull.INSTANCE);
        full.addProperty("strResult", "");
        full.addProperty("idVenue", event.get("home").getAsString());
        full.add("strVenue", home.get("venue"));
        full.add("strCountry", league.get("strCountry"));
        full.add("strCity", home.get("city"));
        full.addProperty("strPoster", img("event-poster-" + id));
        full.addProperty("strSquare", img("event-square-" + id));
        full.add("strFanart", JsonNull.INSTANCE);
        full.addProperty("strThumb", img("event-thumb-" + id));
        full.addProperty("strBanner", img("event-banner-" + id));
        full.add("strMap", JsonNull.INSTANCE);
        full.addProperty("strTweet1", "");
        full.addProperty("strTweet2", "");
        full.addProperty("strTweet3", "");
        full.addProperty("strVideo", "");
        full.addProperty("strStatus", played ? "Match Finished" : "Not Started");
        full.addProperty("strPostponed", "no");
        full.addProperty("strLocked", "unlocked");
        return full;
    }

    private JsonArray listings(JsonObject event) {
        JsonObject full = event(event);
        JsonArray listings = new JsonArray();
        for (JsonElement name : event.getAsJsonArray("channels")) {
            for (JsonElement element : DATA.getAsJsonArray("channels")) {
                JsonObject channel = element.getAsJsonObject();
                if (channel.get("strChannel").equals(name)) {
                    JsonObject listing = new JsonObject();
                    listing.addProperty("id", full.get("idEvent").getAsString() + channel.get("idChannel").getAsString());
                    listing.add("idEvent", full.get("idEvent"));
                    listing.add("strSport", full.get("strSport"));
                    listing.add("strEvent", full.get("strEvent"));
                    listing.add("strEventThumb", full.get("strThumb"));
                    listing.addProperty("idChannel", channel.get("idChannel").getAsString());
                    listing.add("strCountry", channel.get("strCountry"));
                    listing.addProperty("strLogo", img("channel-" + channel.get("idChannel").getAsString()));
                    listing.add("strChannel", name);
                    listing.add("strSeason", full.get("strSeason"));
                    listing.add("strTime", full.get("strTime"));
                    listing.add("dateEvent", full.get("dateEvent"));
                    listing.add("strTimeStamp", full.get("strTimestamp"));
                    listings.add(listing);
                }
            }
        }
        return listings;
    }
}
