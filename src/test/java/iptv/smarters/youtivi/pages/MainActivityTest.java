package iptv.smarters.youtivi.pages;

import static home.HomeFragmentTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.player.listeners.MovieListFragment;
import app.settings.UpdateFragment;

import dialog.ConfirmDialog;

import home.HomeFragment;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.pages.catchup.CatchUpFragment;
import iptv.smarters.youtivi.pages.futebol.FutebolActivity;
import iptv.smarters.youtivi.pages.series.SeriesListFragment;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import live.TvLiveStreamFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import search.SearchFragment;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final class Exit extends Error {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    private static List<String> labels(RecyclerView menu) {
        List<String> labels = new ArrayList<>();
        for (Object item : ((MenuAdapter) menu.getAdapter()).items) {
            labels.add(((MenuItem) item).label);
        }
        return labels;
    }

    private static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void key(MainActivity main, int code) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        Host.settle(300);
    }

    private static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theMenusOpenWithTheKeysAndEachEntryOpensItsScreen() throws Exception {
        MainActivity main = Host.openMain(0);
        Host.settle(300);
        assertEquals(1, StubServers.panel.auths.size());
        JSONObject credentials = new JSONObject(StubServers.panel.auths.get(0));
        assertTrue(credentials.has("username") && credentials.has("password"));

        HomeFragment home = (HomeFragment) screen(main);
        assertEquals(8, main.menuRecycler.getChildCount());
        assertEquals(View.INVISIBLE, main.menuGrid.getVisibility());
        key(main, KeyEvent.KEYCODE_BACK);
        assertTrue(main.menuOpen);
        assertEquals(View.VISIBLE, main.menuGrid.getVisibility());
        assertEquals(View.INVISIBLE, main.menuRecycler.getVisibility());
        assertEquals(Arrays.asList("Search", "Home", "Live TV", "Movies", "Series", "Catch up", "Settings", "Reload portal", "Account", "Sports", "Exit"), labels(main.menuGrid));
        key(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertFalse(main.menuOpen);
        assertEquals(View.VISIBLE, main.menuRecycler.getVisibility());

        View firstMovie = home.binding.movieRows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(firstMovie.requestFocus());
        key(main, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(main.menuOpen);
        key(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertFalse(main.menuOpen);
        assertTrue(firstMovie.hasFocus());

        String[] keys = {"search", "live_tv", "films", "series", "catch_up", "settings", "home"};
        Class<?>[] screens = {SearchFragment.class, TvLiveStreamFragment.class, MovieListFragment.class, SeriesListFragment.class,
                CatchUpFragment.class, UpdateFragment.class, HomeFragment.class};
        for (int i = 0; i < keys.length; i++) {
            Host.openMenu(main, keys[i]);
            assertFalse(main.menuOpen);
            assertEquals(keys[i], screens[i], screen(main).getClass());
            assertEquals(keys[i], main.listAdapter.selectedKey);
        }
        assertEquals(home, screen(main));

        Host.openMenu(main, "account");
        assertEquals(FutebolActivity.class.getName(), started());
        Host.click(main.menuRecycler, 3);
        assertEquals(SeriesListFragment.class, screen(main).getClass());
        Host.click(main.menuRecycler, 6);
        assertEquals(FutebolActivity.class.getName(), started());

        Host.openMenu(main, "exit");
        ConfirmDialog exit = (ConfirmDialog) main.getSupportFragmentManager().findFragmentByTag("fragment_exit");
        assertEquals("Exit", ((TextView) exit.getView().findViewById(R.id.confirm_title)).getText().toString());
        exit.noButton.performClick();
        Host.settle(200);
        assertFalse(main.isFinishing());
        Host.openMenu(main, "exit");
        ((ConfirmDialog) main.getSupportFragmentManager().findFragmentByTag("fragment_exit")).yesButton.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void anM3uPlaylistWithoutSeriesCategoriesFillsHomeAndHasNoCatchUp() {
        MainActivity main = Host.openMain(1);
        HomeFragment home = (HomeFragment) screen(main);
        assertTrue(Host.waitFor(() -> home.seriesLoaded, 5000));
        assertEquals(Arrays.asList("Fight Club", "The Matrix", "Night Runner", "Private Room"), names(home.movieAdapter));

        Host.openMenu(main, "catch_up");
        assertEquals("No Catch up categories", ShadowToast.getTextOfLatestToast());
        assertEquals(home, screen(main));
    }

    @Test
    public void theEntriesTheSettingsHideStayHidden() {
        new AppPreferences(RuntimeEnvironment.getApplication(), 0).sharedPreferences.edit()
                .putBoolean("hide_live", true).putBoolean("hide_series", true).apply();
        MainActivity main = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.settle(300);

        assertEquals(5, main.menuRecycler.getChildCount());
        main.toggleMenu();
        Host.settle(300);
        assertEquals(Arrays.asList("Search", "Home", "Movies", "Settings", "Reload portal", "Account", "Sports", "Exit"), labels(main.menuGrid));
    }

    @Test
    public void reloadAsksThePanelAgainAndLeavesOnTheRefusedLicence() {
        MainActivity main = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.settle(300);
        assertFalse(StubServers.panel.requests.contains("POST /device_info"));

        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        Integer status = null;
        try {
            Host.openMenu(main, "reload");
            Host.settle(5000);
        } catch (Throwable thrown) {
            for (Throwable cause = thrown; cause != null && status == null; cause = cause.getCause()) {
                status = cause instanceof Exit ? ((Exit) cause).status : null;
            }
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(Integer.valueOf(0), status);
        assertEquals(1, StubServers.panel.requests.stream().filter(r -> r.startsWith("POST /device_info")).count());
        assertEquals(main.words.getAccount_expired(), ShadowToast.getTextOfLatestToast());
    }
}
