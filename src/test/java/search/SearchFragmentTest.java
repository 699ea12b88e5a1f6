package search;

import static home.HomeFragmentTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.player.listeners.MovieInfoFragment;

import home.HomeFragment;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.movie.MovieCreditActivity;
import iptv.smarters.youtivi.pages.series.SeriesFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static boolean shown(SearchFragment search, boolean live, boolean movies, boolean series) {
        return (search.binding.liveRows.getVisibility() == View.VISIBLE) == live
                && (search.binding.movieRows.getVisibility() == View.VISIBLE) == movies
                && (search.binding.seriesRows.getVisibility() == View.VISIBLE) == series;
    }

    @Test
    public void typingANameShowsTheMatchingChannelsMoviesAndSeries() {
        MainActivity main = Host.openMain(0);
        Host.openMenu(main, "search");
        SearchFragment search = (SearchFragment) screen(main);
        Host.settle(300);
        assertTrue(shown(search, false, false, false));

        search.binding.searchInput.setText("ne");
        assertTrue(Host.waitFor(() -> shown(search, true, true, false), 5000));
        assertEquals(Arrays.asList("News One"), names(search.liveAdapter));
        assertEquals(Arrays.asList("Night Runner"), names(search.movieAdapter));

        search.binding.searchInput.setText("ri");
        assertTrue(Host.waitFor(() -> shown(search, false, true, false), 5000));
        assertEquals(Arrays.asList("The Matrix"), names(search.movieAdapter));

        search.binding.searchInput.setText("ight");
        assertTrue(Host.waitFor(() -> shown(search, false, true, true), 5000));
        assertEquals(Arrays.asList("Fight Club", "Night Runner"), names(search.movieAdapter));
        assertEquals(Arrays.asList("Harbour Lights"), names(search.seriesAdapter));

        Host.click(search.binding.seriesRows, 0);
        assertEquals(SeriesFragment.class, screen(main).getClass());
    }

    @Test
    public void anM3uPlaylistsSearchMatchesNamesInAnyCaseAndLeavesOutAdultCategories() {
        MainActivity main = Host.openMain(1);
        Host.openMenu(main, "search");
        SearchFragment search = (SearchFragment) screen(main);
        Host.settle(300);

        search.binding.searchInput.setText("night");
        assertTrue(Host.waitFor(() -> shown(search, false, true, false), 5000));
        Host.settle(300);
        assertTrue(shown(search, false, true, false));
        assertEquals(Arrays.asList("Night Runner"), names(search.movieAdapter));

        search.binding.searchInput.setText("news");
        assertTrue(Host.waitFor(() -> shown(search, true, false, false), 5000));
        assertEquals(Arrays.asList("News One"), names(search.liveAdapter));
    }

    @Test
    public void anActorsFilmChosenFromTheMovieDetailsOpensItsSearchResults() {
        MainActivity main = Host.openMain(0);
        HomeFragment home = (HomeFragment) screen(main);
        Host.click(home.binding.movieRows, 0);
        MovieInfoFragment info = (MovieInfoFragment) screen(main);
        info.activityLauncher.launch(new Intent(main, MovieCreditActivity.class));
        ShadowActivity.IntentForResult credits = shadowOf(main).getNextStartedActivityForResult();

        shadowOf(main).receiveResult(credits.intent, Activity.RESULT_OK, new Intent().putExtra("search_key", "The Matrix"));
        Host.settle(300);
        SearchFragment search = (SearchFragment) screen(main);
        assertEquals("The Matrix", search.binding.searchInput.getText().toString());
        assertTrue(Host.waitFor(() -> shown(search, false, true, false), 5000));
        assertEquals(Arrays.asList("The Matrix"), names(search.movieAdapter));
    }
}
