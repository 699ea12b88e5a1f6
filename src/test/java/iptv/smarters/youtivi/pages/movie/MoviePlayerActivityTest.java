package iptv.smarters.youtivi.pages.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ConfirmDialogFragment;
import app.dialog.ExitNextDialogFragment;
import app.dialog.InfoDialogFragment;
import app.dialog.ResolutionDialogFragment;
import app.dialog.TrackSelectFragment;
import app.player.listeners.MovieInfoFragment;
import app.player.listeners.MovieInfoFragmentTest;
import app.player.listeners.MovieListFragmentTest;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.BasePlayerActivity;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.ResumeModel;
import iptv.smarters.youtivi.pages.MainActivity;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class MoviePlayerActivityTest {
    private ServerSocket silent;

    @After
    public void closeSilentProvider() throws IOException {
        if (silent != null) {
            silent.close();
        }
    }

    private void useSilentProvider(Context context) throws IOException {
        silent = new ServerSocket(0);
        new AppPreferences(context, 0).sharedPreferences.edit().putString("server_url", "http://127.0.0.1:" + silent.getLocalPort()).commit();
    }

    private static <T extends FragmentActivity> T startPlayer(Class<T> type, String deviceType) {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context, 0).setDeviceType(deviceType);
        return Host.start(new Intent(context, type).putExtra("name", "Fight Club").putExtra("stream_id", "201")
                .putExtra("description", "An office worker").putExtra("category_name", "Drama").putExtra("tmdb_id", "550"));
    }

    private static ResumeModel resume(Context context) {
        List<ResumeModel> recent = AppPreferences.getInstance(context).getRecentMovies();
        return recent.isEmpty() ? null : recent.get(0);
    }

    private static void answerResume(FragmentActivity player, boolean resume) {
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) player.getSupportFragmentManager().findFragmentByTag("fragment_resume");
        assertNotNull(dialog);
        (resume ? dialog.yesButton : dialog.noButton).performClick();
    }

    @Test
    public void theTvPlayerLoadsTheProviderStreamOfTheMovieChosenInItsDetails() {
        MovieInfoFragment info = MovieInfoFragmentTest.openDetails(MovieListFragmentTest.openMovies("tv", false), 0);
        info.binding.searchButton.performClick();
        MoviePlayerActivity player = (MoviePlayerActivity) Host.follow(info.requireActivity());

        assertTrue(player.streamUrl, player.streamUrl.endsWith("/movie/tester/pass123/201.mp4"));
        assertTrue(Host.waitFor(() -> StubServers.xtream.requests.contains("/movie/tester/pass123/201.mp4"), 10000));
        assertEquals("Fight Club", player.titleText.getText().toString());
    }

    @Test
    public void theResumePositionIsSavedBetweenTwoMinutesAndTheLastMinuteAndOfferedNextTime() throws IOException {
        MainActivity main = Host.openMain(0);
        useSilentProvider(main);
        MoviePlayerActivity player = startPlayer(MoviePlayerActivity.class, "tv");
        assertEquals(null, player.getSupportFragmentManager().findFragmentByTag("fragment_resume"));

        player.savePosition(60000, 6000000);
        Host.settle(200);
        assertEquals(null, resume(main));
        player.savePosition(300000, 6000000);
        assertTrue(Host.waitFor(() -> resume(main) != null, 3000));
        assertEquals(300000, resume(main).getLast_position());
        assertEquals(5, resume(main).getPro());
        player.savePosition(5950000, 6000000);
        assertTrue(Host.waitFor(() -> resume(main) == null, 3000));
        player.savePosition(300000, 6000000);
        assertTrue(Host.waitFor(() -> resume(main) != null, 3000));

        MoviePlayerActivity again = startPlayer(MoviePlayerActivity.class, "tv");
        answerResume(again, true);
        assertEquals(300000, again.player.getCurrentPosition());
        again.seekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(270000, again.player.getCurrentPosition());

        again.aspectButton.performClick();
        Host.settle(100);
        ResolutionDialogFragment aspect = (ResolutionDialogFragment) again.getSupportFragmentManager().findFragmentByTag("fragment_aspect");
        Host.click(aspect.listView, 2);
        assertEquals("16:9", again.aspectRatioLabel.getText().toString());
        assertEquals(View.VISIBLE, again.aspectRatioLabel.getVisibility());
        assertEquals(2, again.playerView.getResizeMode());
    }

    @Test
    public void theMobilePlayerResumesAndShowsTheChosenDownloadedSubtitleAndTheMovieInfo() throws IOException {
        MainActivity main = Host.openMain(0);
        useSilentProvider(main);
        AppPreferences.getInstance(main).saveResumePosition("201", "550", true, 2000, 1, () -> { });
        Host.settle(200);
        MovieMobilePlayerActivity player = startPlayer(MovieMobilePlayerActivity.class, "mobile");
        answerResume(player, true);
        assertEquals(2000, player.player.getCurrentPosition());

        player.findViewById(R.id.exo_audio).performClick();
        assertEquals(LocaleHelper.loadWords(player).getNo_audio(), ShadowToast.getTextOfLatestToast());

        player.findViewById(R.id.exo_cc_movie).performClick();
        assertTrue(Host.waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("fragment_subtitle") != null, 5000));
        TrackSelectFragment picker = (TrackSelectFragment) player.getSupportFragmentManager().findFragmentByTag("fragment_subtitle");
        assertEquals(List.of("Default", "English", "English"), MovieListFragmentTest.texts(picker.trackList, R.id.titleText));
        Host.click(picker.trackList, 1);
        assertTrue(Host.waitFor(() -> player.subtitleView.getText().toString().equals("The first rule is: you do not talk about it."), 5000));
        assertEquals(View.VISIBLE, player.subtitleView.getVisibility());

        player.findViewById(R.id.exo_info).performClick();
        Host.settle(100);
        InfoDialogFragment info = (InfoDialogFragment) player.getSupportFragmentManager().findFragmentByTag("fragment_info");
        assertEquals("Fight Club", info.titleView.getText().toString());
        assertEquals("An office worker", info.subtitleView.getText().toString());
    }

    @Test
    public void theMobilePlayerKeepsAnAdultMovieOutOfTheFavourites() {
        MainActivity main = Host.openMain(0);
        new AppPreferences(main, 0).setDeviceType("mobile");
        MovieMobilePlayerActivity player = Host.start(new Intent(main, MovieMobilePlayerActivity.class).putExtra("name", "Private Room")
                .putExtra("stream_id", "209").putExtra("description", "For adults only.").putExtra("category_name", "Adult Movies").putExtra("tmdb_id", ""));

        player.findViewById(R.id.exo_movie_add_fav).performClick();
        Host.settle(300);
        assertEquals(player.words.getCant_add_this_movie(), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.getInstance(main).getMovieByStreamId("209").isIs_favorite());
    }

    @Test
    public void aStreamThatKeepsFailingEndsInTheErrorDialogWhoseExitClosesThePlayer() {
        MainActivity main = Host.openMain(0);
        new AppPreferences(main, 0).sharedPreferences.edit().putString("password", "wrong").commit();
        MovieMobilePlayerActivity player = startPlayer(MovieMobilePlayerActivity.class, "mobile");

        assertTrue(Host.waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("fragment_error") != null, 10000));
        assertTrue(StubServers.xtream.requests.contains("/movie/tester/wrong/201.mp4"));
        ExitNextDialogFragment error = (ExitNextDialogFragment) player.getSupportFragmentManager().findFragmentByTag("fragment_error");
        assertEquals(player.words.getPlay_back_error(), error.titleView.getText().toString());
        assertEquals(View.GONE, error.playNextButton.getVisibility());
        error.exitButton.performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void bothPlayersPlayOnFromWhereTheyStoodWhenTheyComeBackAfterAnotherScreen() throws IOException {
        MainActivity main = Host.openMain(0);
        useSilentProvider(main);
        for (Class<? extends BasePlayerActivity> type : List.of(MovieMobilePlayerActivity.class, MoviePlayerActivity.class)) {
            BasePlayerActivity player = Host.comeBackAfterAnotherScreen(Robolectric.buildActivity(type, new Intent(main, type)
                    .putExtra("name", "Fight Club").putExtra("stream_id", "201").putExtra("category_name", "Drama").putExtra("tmdb_id", "550")).setup());
            assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/movie/tester/pass123/201.mp4"));
        }
    }
}
