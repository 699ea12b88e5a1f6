package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CategorySelectDialog;
import app.lists.MultiTypeMediaAdapter;
import app.player.listeners.MovieInfoFragment;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.series.SeriesFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import live.TvLiveStreamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    public static List<String> names(MultiTypeMediaAdapter row) {
        List<String> names = new ArrayList<>();
        for (Object item : row.items) {
            names.add(item instanceof EPGChannel ? ((EPGChannel) item).getName()
                    : item instanceof MovieModel ? ((MovieModel) item).getName() : ((SeriesModel) item).getName());
        }
        return names;
    }

    private static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void open(RecyclerView row, int position) {
        row.scrollToPosition(position);
        Host.click(row, position);
    }

    private static void clickText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (((TextView) view).getText().toString().equals(text)) {
                    list.getChildAt(i).performClick();
                    Host.settle(300);
                    return;
                }
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void theRowsShowTheLoadedContentAndEachItemOpensItsScreen() {
        MainActivity main = Host.openMain(0);
        HomeFragment home = (HomeFragment) screen(main);
        assertTrue(Host.waitFor(() -> home.seriesLoaded, 5000));
        assertEquals(View.GONE, home.binding.liveRows.getVisibility());
        assertEquals(View.VISIBLE, home.binding.movieRows.getVisibility());
        assertEquals(Arrays.asList("Fight Club", "The Matrix", "Night Runner", "Private Room"), names(home.movieAdapter));
        assertEquals(Arrays.asList("Harbour Lights", "Office Hours"), names(home.seriesAdapter));

        AppPreferences.getInstance(main).updateChannel("Goal TV", true, () -> { });
        assertTrue(Host.waitFor(() -> home.binding.liveRows.getVisibility() == View.VISIBLE, 5000));
        assertEquals(Arrays.asList("Goal TV"), names(home.liveAdapter));
        open(home.binding.liveRows, 0);
        assertEquals(TvLiveStreamFragment.class, screen(main).getClass());
        assertTrue(screen(main).getArguments().getBoolean("is_full"));
        AppPreferences prefs = AppPreferences.getInstance(main);
        assertEquals(5, prefs.sharedPreferences.getInt("category_pos" + prefs.getKeySuffix(), -1));
        assertEquals(1, prefs.getLastChannelIndex());

        Host.openMenu(main, "home");
        open(home.binding.movieRows, 0);
        assertEquals(MovieInfoFragment.class, screen(main).getClass());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.settle(300);
        assertEquals(home, screen(main));
        open(home.binding.movieRows, 3);
        DialogFragment lock = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("fragment_lock");
        assertTrue(lock.getDialog().isShowing());
        assertEquals(home, screen(main));
        lock.dismiss();
        open(home.binding.seriesRows, 0);
        assertEquals(SeriesFragment.class, screen(main).getClass());
    }

    @Test
    public void anM3uPlaylistsAdultMovieAsksForThePinOnTheHomeRow() {
        MainActivity main = Host.openMain(1);
        HomeFragment home = (HomeFragment) screen(main);
        assertTrue(Host.waitFor(() -> home.seriesLoaded, 5000));
        open(home.binding.movieRows, names(home.movieAdapter).indexOf("Private Room"));
        assertTrue(home.getChildFragmentManager().findFragmentByTag("fragment_lock") != null);
        assertEquals(home, screen(main));
    }

    @Test
    public void theMovieAndSeriesRowsFollowTheCategoriesChosenInTheSettings() {
        MainActivity main = Host.openMain(0);
        HomeFragment home = (HomeFragment) screen(main);
        Host.openMenu(main, "settings");
        RecyclerView settings = main.findViewById(R.id.settings_list);
        clickText(settings, "Movies");
        CategorySelectDialog choice = (CategorySelectDialog) main.getSupportFragmentManager().findFragmentByTag("fragment_home_category");
        clickText(choice.category_list, "Drama");
        choice.ok_button.performClick();
        Host.settle(300);
        clickText(settings, "Series");
        choice = (CategorySelectDialog) main.getSupportFragmentManager().findFragmentByTag("fragment_home_category");
        clickText(choice.category_list, "Favorite");
        choice.ok_button.performClick();
        Host.settle(300);

        Host.openMenu(main, "home");
        assertEquals(home, screen(main));
        assertTrue(Host.waitFor(() -> home.binding.seriesRows.getVisibility() == View.GONE, 5000));
        assertEquals(Arrays.asList("Fight Club"), names(home.movieAdapter));
        assertEquals(View.GONE, home.binding.seriesTitle.getVisibility());
    }
}
