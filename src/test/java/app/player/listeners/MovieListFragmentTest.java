package app.player.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PinEntryFragment;
import app.lists.MovieCardHolder;
import app.lists.MovieViewHolder;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.MenuItem;
import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MovieListFragmentTest {

    public static MovieListFragment openMovies(String deviceType, boolean grid) {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication(), 0);
        prefs.setDeviceType(deviceType);
        prefs.sharedPreferences.edit().putBoolean("is_grid", grid).commit();
        MainActivity main = Host.openMain(0);
        int films = 0;
        while (!((MenuItem) main.listAdapter.items.get(films)).key.equals("films")) {
            films++;
        }
        Host.click(main.findViewById(R.id.grid), films);
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof MovieListFragment
                && ((MovieListFragment) main.getCurrentFragment()).movieAdapter.getItemCount() > 0, 10000));
        return (MovieListFragment) main.getCurrentFragment();
    }

    public static List<String> texts(RecyclerView list, int id) {
        Host.settle(300);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.settle(50);
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        list.scrollToPosition(0);
        Host.settle(50);
        return texts;
    }

    @Test
    public void categoriesListTheirMoviesSortedAndSearchedAndAMovieOpensItsDetails() {
        MovieListFragment list = openMovies("tv", false);
        RecyclerView categories = list.binding.leftGrid;
        RecyclerView movies = list.binding.rightGrid;

        assertEquals(List.of("Resume to watch", "All", "Favorite", "Action", "Drama", "Adult Movies"), texts(categories, R.id.titleText));
        assertEquals(List.of("Fight Club", "Night Runner", "Private Room", "The Matrix"), texts(movies, R.id.txt_title));
        assertTrue(movies.findViewHolderForAdapterPosition(0) instanceof MovieViewHolder);

        Host.click(categories, 3);
        assertEquals(List.of("Night Runner", "The Matrix"), texts(movies, R.id.txt_title));
        list.binding.sortSpinner.setSelection(2);
        assertEquals(List.of("The Matrix", "Night Runner"), texts(movies, R.id.txt_title));
        assertEquals(2, new AppPreferences(list.getContext(), 0).sharedPreferences.getInt("vod_order", 1));

        list.binding.searchInput.setText("MAT");
        assertEquals(List.of("The Matrix"), texts(movies, R.id.txt_title));
        list.binding.filterInput.setText("dra");
        assertEquals(List.of("Action", "Drama"), texts(categories, R.id.titleText));

        Host.click(movies, 0);
        Host.settle(500);
        Fragment details = list.getParentFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(details instanceof MovieInfoFragment);
        assertEquals("202", details.getArguments().getString("stream_id"));
        assertEquals("Action", details.getArguments().getString("category_name"));
    }

    @Test
    public void adultMoviesAskForTheParentalPinInTheGridLayout() {
        MovieListFragment list = openMovies("mobile", true);
        RecyclerView movies = list.binding.rightGrid;
        assertEquals(5, ((GridLayoutManager) movies.getLayoutManager()).getSpanCount());
        assertTrue(movies.findViewHolderForAdapterPosition(0) instanceof MovieCardHolder);
        String pin = new AppPreferences(list.getContext(), 0).getParentalPin();

        Host.click(list.binding.leftGrid, 5);
        PinEntryFragment lock = (PinEntryFragment) list.getParentFragmentManager().findFragmentByTag("fragment_lock");
        assertNotNull(lock);
        lock.pinField.setText("9999");
        lock.submitButton.performClick();
        Host.settle(300);
        assertEquals(List.of("Fight Club", "Night Runner", "Private Room", "The Matrix"), texts(movies, R.id.name));
        lock.pinField.setText(pin);
        lock.submitButton.performClick();
        assertEquals(List.of("Private Room"), texts(movies, R.id.name));

        Host.click(list.binding.leftGrid, 1);
        Host.click(movies, 2);
        PinEntryFragment movieLock = (PinEntryFragment) list.getChildFragmentManager().findFragmentByTag("fragment_lock");
        assertNotNull(movieLock);
        ((EditText) movieLock.pinField).setText(pin);
        movieLock.submitButton.performClick();
        Host.settle(500);
        Fragment details = list.getParentFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("209", details.getArguments().getString("stream_id"));
    }

    @Test
    public void aMovieToResumePlaysStraightFromItsCategoryOrPromptsForTheMissingExternalPlayer() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication(), 0);
        prefs.sharedPreferences.edit().putInt("external_player", 2).commit();
        MovieListFragment list = openMovies("mobile", true);
        AppPreferences.getInstance(list.getContext()).saveResumePosition("202", "603", true, 300000, 5, () -> { });
        Host.settle(200);

        Host.click(list.binding.leftGrid, 0);
        assertEquals(List.of("The Matrix"), texts(list.binding.rightGrid, R.id.name));
        Host.click(list.binding.rightGrid, 0);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(list.wordModels.getInstall_external_player(), ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(100);
        assertEquals("market://details?id=com.mxtech.videoplayer.ad", shadowOf(list.requireActivity()).getNextStartedActivity().getDataString());

        prefs.sharedPreferences.edit().putInt("external_player", 0).commit();
        Host.click(list.binding.rightGrid, 0);
        Intent play = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(MovieMobilePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("202", play.getStringExtra("stream_id"));
    }
}
