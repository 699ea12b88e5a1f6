package iptv.smarters.youtivi.pages.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import app.dialog.ConfirmDialogFragment;
import app.dialog.ExitNextDialogFragment;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.EpisodeModel;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

    private static SeriesListFragment openSeries(String device) {
        new AppPreferences(RuntimeEnvironment.getApplication(), 0).setDeviceType(device);
        SeriesListFragment list = (SeriesListFragment) Host.openMenu(Host.openMain(0), "series");
        assertTrue(Host.waitFor(() -> !shown(list).isEmpty(), 5000));
        return list;
    }

    private static List<String> shown(SeriesListFragment list) {
        Host.settle(200);
        return Host.texts(list.binding.rightGrid, R.id.name);
    }

    private static SeriesFragment openDetails(SeriesListFragment list, int position) {
        Host.click(list.binding.rightGrid, position);
        Host.waitFor(() -> details(list) != null && details(list).seriesInfo != null, 5000);
        return details(list);
    }

    private static SeriesFragment details(SeriesListFragment list) {
        Fragment shown = list.getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return shown instanceof SeriesFragment ? (SeriesFragment) shown : null;
    }

    private static List<String> episodes(SeriesFragment details) {
        List<String> titles = new ArrayList<>();
        for (Object episode : details.episodeAdapter.episodes) {
            titles.add(((EpisodeModel) episode).getTitle());
        }
        return titles;
    }

    private static <T extends SeriesPlayerBase> T playEpisode(SeriesListFragment list, SeriesFragment details, int position) {
        details.binding.leftGrid.scrollToPosition(position);
        Host.click(details.binding.leftGrid, position);
        return (T) Host.follow(list.getActivity());
    }

    private static void assertPlays(SeriesPlayerBase player, String episodeId, String title) {
        String path = "series/tester/pass123/" + episodeId + ".mkv";
        assertEquals(StubServers.xtream.url() + path, player.streamUrl);
        assertEquals(title, player.episodeText.getText().toString());
        assertTrue(Host.waitFor(() -> StubServers.xtream.requests.contains("/" + path), 5000));
    }

    private static Fragment playNextAfterTheError(SeriesPlayerBase player, Fragment previous) {
        assertTrue(Host.waitFor(() -> {
            Fragment error = player.getSupportFragmentManager().findFragmentByTag("fragment_error");
            return error != previous && error != null && error.isResumed();
        }, 10000));
        ExitNextDialogFragment error = (ExitNextDialogFragment) player.getSupportFragmentManager().findFragmentByTag("fragment_error");
        error.playNextButton.performClick();
        Host.settle(200);
        return error;
    }

    @Test
    public void theBrowserShowsCategoriesFavouritesSortAndSearchOnMobile() {
        SeriesListFragment list = openSeries("mobile");
        assertEquals(List.of("Recently viewed", "All", "Favorite", "Drama Series", "Comedy Series"),
                Host.texts(list.binding.leftGrid, R.id.titleText));
        assertEquals(List.of("Harbour Lights", "Office Hours"), shown(list));

        SeriesFragment details = openDetails(list, 0);
        details.binding.cancelButton.performClick();
        assertEquals(details.wordModels.getRemove_favorites(), details.binding.cancelButton.getText().toString());
        details.binding.backButton.performClick();
        Host.click(list.binding.leftGrid, 2);
        assertEquals(List.of("Harbour Lights"), shown(list));

        Host.click(list.binding.leftGrid, 4);
        assertEquals(List.of("Office Hours"), shown(list));
        Host.click(list.binding.leftGrid, 1);
        list.binding.sortSpinner.setSelection(2);
        assertEquals(List.of("Office Hours", "Harbour Lights"), shown(list));
        list.binding.searchInput.setText("HARB");
        assertEquals(List.of("Harbour Lights"), shown(list));
        list.binding.filterInput.setText("comedy");
        Host.settle(200);
        assertEquals(List.of("Comedy Series"), Host.texts(list.binding.leftGrid, R.id.titleText));
    }

    @Test
    public void theDetailsShowSeasonsEpisodesAndPlotAndTheChosenEpisodePlaysOnTv() {
        SeriesListFragment list = openSeries("tv");
        SeriesFragment details = openDetails(list, 0);
        assertTrue(StubServers.xtream.requests.contains("/player_api.php?action=get_series_info&username=tester&password=pass123&series_id=301"));
        assertEquals("Harbour Lights", details.binding.nameText.getText().toString());
        assertEquals("Life in a small fishing town.", details.binding.plotText.getText().toString());
        assertEquals("Mia Stone, Tom Hale", details.binding.castText.getText().toString());
        assertEquals("Season 1", details.binding.countText.getText().toString());
        assertEquals(List.of("Arrival", "The Storm", "Low Tide"), episodes(details));

        Host.click(details.binding.rightGrid, 1);
        assertEquals("Season 2", details.binding.countText.getText().toString());
        assertEquals(List.of("Return", "New Nets", "Lighthouse"), episodes(details));

        SeriesPlayerActivity player = playEpisode(list, details, 1);
        assertPlays(player, "4022", "New Nets");
    }

    @Test
    public void theMobilePlayerGoesOnToTheNextEpisodeAndIntoTheNextSeason() {
        SeriesListFragment list = openSeries("mobile");
        SeriesMobilePlayerActivity player = playEpisode(list, openDetails(list, 0), 1);
        assertPlays(player, "4012", "The Storm");

        Fragment error = playNextAfterTheError(player, null);
        assertPlays(player, "4013", "Low Tide");
        playNextAfterTheError(player, error);
        assertPlays(player, "4021", "Return");
        assertEquals(1, player.seasonPosition);
    }

    @Test
    public void thePositionIsSavedAndOfferedAndTheSeriesReopensWhereItWasLeftOnTv() {
        SeriesListFragment list = openSeries("tv");
        SeriesFragment details = openDetails(list, 0);
        Host.click(details.binding.rightGrid, 1);
        SeriesPlayerActivity player = playEpisode(list, details, 1);
        assertTrue(Host.waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("fragment_error") != null, 10000));
        SharedPreferences prefs = player.settings.sharedPreferences;
        player.savePosition(90000, 2700000);
        assertEquals(0, prefs.getLong("Harbour LightsSeason 2New Nets_time", -1));
        player.savePosition(600000, 2700000);
        assertEquals(600000, prefs.getLong("Harbour LightsSeason 2New Nets_time", 0));
        player.savePosition(2680000, 2700000);
        assertEquals(0, prefs.getLong("Harbour LightsSeason 2New Nets_time", -1));
        player.savePosition(600000, 2700000);
        player.finish();

        details.binding.backButton.performClick();
        Host.click(list.binding.leftGrid, 0);
        assertEquals(List.of("Harbour Lights"), shown(list));
        SeriesFragment reopened = openDetails(list, 0);
        assertEquals("Season 2", reopened.binding.countText.getText().toString());
        assertEquals(22, reopened.episodeAdapter.progressList.get(1));

        reopened.binding.searchButton.performClick();
        SeriesPlayerActivity resumed = (SeriesPlayerActivity) Host.follow(list.getActivity());
        ConfirmDialogFragment offer = (ConfirmDialogFragment) resumed.getSupportFragmentManager().findFragmentByTag("fragment_resume");
        Host.waitFor(() -> offer.isResumed(), 2000);
        offer.yesButton.performClick();
        assertEquals(600000, resumed.player.getCurrentPosition());
        assertPlays(resumed, "4022", "New Nets");
    }

    @Test
    public void theMobilePlayerPlaysOnFromWhereItStoodWhenItComesBackAfterAnotherScreen() throws IOException {
        SeriesListFragment list = openSeries("mobile");
        SeriesFragment details = openDetails(list, 0);
        try (ServerSocket silent = new ServerSocket(0)) {
            new AppPreferences(list.getActivity(), 0).sharedPreferences.edit().putString("server_url", "http://127.0.0.1:" + silent.getLocalPort()).commit();
            Host.click(details.binding.leftGrid, 1);
            SeriesMobilePlayerActivity player = Host.comeBackAfterAnotherScreen(Robolectric.buildActivity(SeriesMobilePlayerActivity.class,
                    shadowOf(list.getActivity()).getNextStartedActivity()).setup());
            assertEquals(player.streamUrl, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        }
    }
}
