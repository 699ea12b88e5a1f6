package com.renvavo.ibo4k.sport.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvavo.ibo4k.sport.api;
import com.renvavo.ibo4k.sport.utilis.FavoritesManager;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.pages.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RTXSportTest {

    private static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static List<String> titles(ListView list) {
        return texts(list, R.id.sport_item_title);
    }

    private static void waitFor(ListView list, String title) {
        assertTrue(title + " not in " + titles(list), Host.waitFor(() -> titles(list).contains(title), 10000));
    }

    private static void click(ListView list, String title) {
        waitFor(list, title);
        int position = titles(list).indexOf(title);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private static void longClick(ListView list, String title) {
        waitFor(list, title);
        int position = titles(list).indexOf(title);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
    }

    private static RTXSport open(Intent intent) {
        RTXSport sport = Host.start(intent);
        waitFor(sport.findViewById(R.id.portal_leuge_name), "🔥 Spanish La Liga");
        return sport;
    }

    private static RTXSport open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), RTXSport.class));
    }

    private static String today(int days) {
        return LocalDate.now().plusDays(days).toString();
    }

    private static View channelsDialog() {
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.event_name) != null, 10000));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Before
    public void eventsShownInTokyo() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private final TimeZone zone = TimeZone.getDefault();

    @Test
    public void theSportsMenuEntryOpensSportsThenLeaguesThenEventsWithTheirChannels() {
        MainActivity main = Host.openMain(0);
        Host.click(main.findViewById(R.id.grid), 7);
        RTXSport sport = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ListView sports = sport.findViewById(R.id.portal_list_name);
        ListView leagues = sport.findViewById(R.id.portal_leuge_name);
        ListView events = sport.findViewById(R.id.portal_event);
        assertEquals(List.of("🌟 All Sports", "⭐ Favorites", "💫 Events", "🔥 Hot Leagues", "📅 Calendar",
                "Soccer", "Motorsport", "Basketball", "Tennis"), titles(sports));

        click(sports, "Soccer");
        assertTrue(Host.waitFor(() -> titles(leagues).equals(List.of("English Premier League", "Spanish La Liga",
                "🔥 English Premier League", "🔥 Spanish La Liga")), 5000));

        click(leagues, "English Premier League");
        waitFor(events, "Liverpool vs Manchester City");
        assertEquals("English Premier League", text(sport.getWindow().getDecorView(), R.id.lName));
        assertEquals(List.of("Liverpool vs Manchester City", "Chelsea vs Liverpool", "Manchester City vs Arsenal"), titles(events));
        assertEquals(List.of(today(1) + " 02:30 AM", today(2) + " 12:00 AM", today(4) + " 05:00 AM"), texts(events, R.id.sport_item_time));

        click(events, "Liverpool vs Manchester City");
        View channels = channelsDialog();
        assertEquals("Liverpool vs Manchester City", text(channels, R.id.event_name));
        assertEquals("📅 Local Date: " + today(1) + " | ⌚ Local Time: 02:30 AM", text(channels, R.id.event_date));
        assertEquals("🗓️ UTC Date and Time :" + today(0) + "T17:30:00", text(channels, R.id.event_time));
        assertEquals("Channels showing this event", text(channels, R.id.tv_channel));
        GridView grid = channels.findViewById(R.id.channe_lst);
        assertTrue(Host.waitFor(() -> grid.getChildCount() == 2, 5000));
        assertEquals("Sport 1", text(grid.getChildAt(0), R.id.sport_item_title));
        assertEquals("Sport 2", text(grid.getChildAt(1), R.id.sport_item_title));
    }

    @Test
    public void hotLeaguesComeFromThePanelTodaysEventsFromTheTvListingsAndFavouritesAreKept() throws Exception {
        RTXSport sport = open();
        ListView sports = sport.findViewById(R.id.portal_list_name);
        ListView leagues = sport.findViewById(R.id.portal_leuge_name);
        ListView events = sport.findViewById(R.id.portal_event);
        assertTrue(StubServers.panel.requests.contains("GET /hot.php"));
        click(sports, "🔥 Hot Leagues");
        assertTrue(Host.waitFor(() -> titles(leagues).equals(List.of("🔥 English Premier League", "🔥 Spanish La Liga")), 5000));

        click(sports, "💫 Events");
        assertTrue(Host.waitFor(() -> titles(leagues).equals(List.of("💫 Sports On TV today")), 5000));
        click(leagues, "💫 Sports On TV today");
        waitFor(events, "Los Angeles Lakers vs Boston Celtics");
        assertEquals("Sports On TV today", text(sport.getWindow().getDecorView(), R.id.lName));
        assertEquals(List.of("Liverpool vs Manchester City", "Liverpool vs Manchester City", "Real Madrid vs Barcelona",
                "Los Angeles Lakers vs Boston Celtics"), titles(events));
        assertEquals(today(1) + " 08:30 AM", texts(events, R.id.sport_item_time).get(3));

        click(sports, "🌟 All Sports");
        longClick(leagues, "NBA");
        waitFor(leagues, "⭐ NBA");
        click(sports, "⭐ Favorites");
        assertTrue(Host.waitFor(() -> titles(leagues).equals(List.of("⭐ NBA")), 5000));

        sport.finish();
        FavoritesManager.resetInitialization();
        RTXSport again = open();
        ListView sportsAgain = again.findViewById(R.id.portal_list_name);
        ListView leaguesAgain = again.findViewById(R.id.portal_leuge_name);
        click(sportsAgain, "⭐ Favorites");
        assertTrue(Host.waitFor(() -> titles(leaguesAgain).equals(List.of("⭐ NBA")), 5000));
        click(sportsAgain, "🌟 All Sports");
        longClick(leaguesAgain, "Formula 1");
        waitFor(leaguesAgain, "⭐ Formula 1");
        JSONArray stored = new JSONObject(new String(Files.readAllBytes(new File(again.getFilesDir(), "favorites.json").toPath()),
                StandardCharsets.UTF_8)).getJSONArray("leagues");
        assertEquals(" 🌟 NBA", stored.getJSONObject(0).getString("strLeague"));
        longClick(leaguesAgain, "⭐ NBA");
        waitFor(leaguesAgain, "NBA");
        assertFalse(titles(leaguesAgain).contains("⭐ NBA"));

        String hot = api.hot_league;
        api.hot_league = StubServers.panel.url() + "no-hot.php";
        try {
            longClick(leaguesAgain, "⭐ Formula 1");
            waitFor(leaguesAgain, "Formula 1");
        } finally {
            api.hot_league = hot;
        }
    }

    @Test
    public void aLeagueWithNoNameOrNoDetailsAndAnEventWithNoTimeStillOpen() {
        RTXSport sport = open();
        ListView leagues = sport.findViewById(R.id.portal_leuge_name);
        ListView events = sport.findViewById(R.id.portal_event);
        click(sport.findViewById(R.id.portal_list_name), "Tennis");
        assertTrue(Host.waitFor(() -> titles(leagues).equals(List.of("", "ATP World Tour")), 5000));

        click(leagues, "ATP World Tour");
        assertTrue(Host.waitFor(() -> text(sport.getWindow().getDecorView(), R.id.loading_text).equals("No event data available")
                && sport.findViewById(R.id.Loading_base).getVisibility() == View.GONE, 5000));

        click(leagues, "");
        click(events, "Jannik Sinner vs Carlos Alcaraz");
        assertEquals("Jannik Sinner vs Carlos Alcaraz", text(channelsDialog(), R.id.event_name));
    }

    @Test
    public void theCalendarShowsTheDaysAroundTodayAndEachDaysEventsBySport() {
        RTXSport sport = open();
        click(sport.findViewById(R.id.portal_list_name), "📅 Calendar");
        Activity calendar = Host.follow(sport);
        ListView days = calendar.findViewById(R.id.id_date);
        ListView sports = calendar.findViewById(R.id.id_sport);
        ListView events = calendar.findViewById(R.id.id_event);
        waitFor(events, "Real Madrid vs Barcelona");
        List<String> expected = new ArrayList<>();
        for (int day = -5; day <= 15; day++) {
            expected.add(today(day));
        }
        assertEquals(expected, titles(days));
        assertEquals(List.of("Soccer", "Motorsport", "Basketball", "Tennis"), titles(sports));
        assertEquals(List.of("Liverpool vs Manchester City", "Real Madrid vs Barcelona", "Los Angeles Lakers vs Boston Celtics"), titles(events));
        assertEquals("English Premier League Not Started", texts(events, R.id.sport_item_subtitle).get(0));

        click(days, today(-1));
        assertTrue(Host.waitFor(() -> titles(events).equals(List.of("Arsenal vs Chelsea")), 5000));
        assertEquals("English Premier League 2 - 1 Match Finished", texts(events, R.id.sport_item_subtitle).get(0));

        click(sports, "Basketball");
        assertTrue(Host.waitFor(() -> titles(events).isEmpty(), 5000));
        click(days, today(0));
        assertTrue(Host.waitFor(() -> titles(events).equals(List.of("Los Angeles Lakers vs Boston Celtics")), 5000));
    }
}
