package app.player.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog.PinEntryFragment;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.movie.MoviePlayerActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MovieInfoFragmentTest {

    public static MovieInfoFragment openDetails(MovieListFragment list, int position) {
        Host.click(list.binding.rightGrid, position);
        MainActivity main = (MainActivity) list.requireActivity();
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof MovieInfoFragment
                && ((MovieInfoFragment) main.getCurrentFragment()).castAdapter.getItemCount() > 0, 10000));
        return (MovieInfoFragment) main.getCurrentFragment();
    }

    @Test
    public void detailsShowTheProviderInfoAndTheTmdbCastAndTheirButtonsWork() {
        MovieListFragment list = MovieListFragmentTest.openMovies("tv", false);
        MainActivity main = (MainActivity) list.requireActivity();
        MovieInfoFragment info = openDetails(list, 0);

        assertEquals("Fight Club", ((TextView) info.getView().findViewById(R.id.txt_movie_title)).getText().toString());
        String screen = Host.screen(main);
        assertTrue(screen, screen.contains("\"An office worker and a soap maker start an underground club.\""));
        assertTrue(screen, screen.contains("\"Drama\"") && screen.contains("\"8.4\"") && screen.contains("\"2h 19m\"") && screen.contains("\"David Fincher\""));
        assertEquals(List.of("Mara Quill", "Dev Okafor", "Lena Hartwig"), MovieListFragmentTest.texts(info.binding.channelGrid, R.id.name));

        info.binding.cancelButton.performClick();
        assertEquals("vnd.youtube:SUXWAEX2jlg", shadowOf(main).getNextStartedActivity().getDataString());

        info.binding.iconImage.performClick();
        assertTrue(Host.waitFor(() -> AppPreferences.getInstance(main).getMovieByStreamId("201").isIs_favorite(), 5000));

        info.binding.searchButton.performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("201", play.getStringExtra("stream_id"));
        assertEquals("550", play.getStringExtra("tmdb_id"));

        main.getSupportFragmentManager().popBackStack();
        Host.settle(300);
        Host.click(list.binding.leftGrid, 2);
        assertEquals(List.of("Fight Club"), MovieListFragmentTest.texts(list.binding.rightGrid, R.id.txt_title));
    }

    @Test
    public void aMovieOfTheAdultCategoryCannotBeAddedToTheFavourites() {
        MovieListFragment list = MovieListFragmentTest.openMovies("mobile", true);
        MainActivity main = (MainActivity) list.requireActivity();
        Host.click(list.binding.rightGrid, 2);
        PinEntryFragment lock = (PinEntryFragment) list.getChildFragmentManager().findFragmentByTag("fragment_lock");
        lock.pinField.setText(new AppPreferences(main, 0).getParentalPin());
        lock.submitButton.performClick();
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof MovieInfoFragment, 5000));
        MovieInfoFragment info = (MovieInfoFragment) main.getCurrentFragment();

        info.binding.iconImage.performClick();
        Host.settle(300);
        assertEquals(info.wordModels.getCant_add_this_movie(), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.getInstance(main).getMovieByStreamId("209").isIs_favorite());
    }

    @Test
    public void theExternalPlayerChosenInTheSettingsOpensByIntentOrPromptsItsInstall() {
        MovieListFragment list = MovieListFragmentTest.openMovies("mobile", true);
        MainActivity main = (MainActivity) list.requireActivity();
        new AppPreferences(main, 0).sharedPreferences.edit().putInt("external_player", 1).commit();
        MovieInfoFragment info = openDetails(list, 3);

        info.binding.searchButton.performClick();
        Host.settle(100);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(info.wordModels.getWant_external_player(), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(100);
        assertEquals("market://details?id=org.videolan.vlc", shadowOf(main).getNextStartedActivity().getDataString());

        PackageInfo vlc = new PackageInfo();
        vlc.packageName = "org.videolan.vlc";
        shadowOf(main.getPackageManager()).installPackage(vlc);
        info.binding.searchButton.performClick();
        Intent external = shadowOf(main).getNextStartedActivity();
        assertEquals("org.videolan.vlc", external.getPackage());
        assertTrue(external.getDataString(), external.getDataString().matches("http://127\\.0\\.0\\.1:\\d+/+movie/tester/pass123/202\\.mkv"));
    }
}
