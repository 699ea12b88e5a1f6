package iptv.smarters.youtivi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.live.LiveStreamFragmentTest;
import app.player.listeners.MovieInfoFragment;
import app.player.listeners.MovieListFragment;

import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.movie.MoviePlayerActivity;
import iptv.smarters.youtivi.pages.playlist.PlaylistActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import live.TvLiveStreamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class PlaylistLoadingTest {
    private final Realm realm = Realm.getDefaultInstance();

    private <T> T find(Class<T> type, String name) {
        return realm.where(type).equalTo("name", name).findFirst();
    }

    private <T> int count(Class<T> type) {
        return realm.where(type).findAll().size();
    }

    private static List<String> names(List<CategoryModel> categories) {
        List<String> names = new ArrayList<>();
        for (CategoryModel category : categories) {
            names.add(category.getName());
        }
        return names;
    }

    private static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication(), 0);
    }

    private static PlaylistActivity choose(String url) {
        PlaylistActivity playlists = Host.start(new Intent(RuntimeEnvironment.getApplication(), PlaylistActivity.class));
        AppInfoModel.UrlModel playlist = new AppInfoModel.UrlModel();
        playlist.setId("99");
        playlist.setName("Test");
        playlist.setUrl(url);
        playlists.selectPlaylist(playlist);
        return playlists;
    }

    private static HttpServer serve(String path, String body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Test
    public void xtreamAndM3uPlaylistsLoadIntoTheStoreAndOpenTheMainScreen() {
        MainActivity main = Host.openMain(0);

        assertTrue(main instanceof MainActivity);
        for (String action : new String[] {"get_live_categories", "get_vod_categories", "get_series_categories",
                "get_live_streams", "get_vod_streams", "get_series"}) {
            assertTrue(action, StubServers.xtream.requests.stream().anyMatch(r -> r.contains("action=" + action)));
        }
        assertEquals(List.of("Recently viewed", "All", "Favorite", "Lock", "News", "Sports", "Kids", "XXX Adult"),
                names(prefs().getLiveCategories()));
        assertEquals(List.of("Resume to watch", "All", "Favorite", "Action", "Drama", "Adult Movies"), names(prefs().getVodCategories()));
        assertEquals(List.of("Recently viewed", "All", "Favorite", "Drama Series", "Comedy Series"), names(prefs().getSeriesCategories()));
        assertEquals(6, count(EPGChannel.class));
        assertEquals("2", find(EPGChannel.class, "Sport Arena").getCategory_id());
        assertEquals(4, count(MovieModel.class));
        assertEquals("202", find(MovieModel.class, "The Matrix").getStream_id());
        assertEquals(2, count(SeriesModel.class));

        Host.openMain(1);

        assertEquals(6, count(EPGChannel.class));
        assertEquals(StubServers.xtream.url() + "live/tester/pass123/103.ts", find(EPGChannel.class, "Sport Arena").getUrl());
        assertEquals("Sports", find(EPGChannel.class, "Sport Arena").getCategory_name());
        assertEquals(4, count(MovieModel.class));
        assertEquals(StubServers.xtream.url() + "movie/tester/pass123/202.mkv", find(MovieModel.class, "The Matrix").getUrl());
        assertEquals(8, count(SeriesModel.class));
        assertEquals("Comedy Series", find(SeriesModel.class, "Office Hours S01 E02").getCategory_name());
        assertEquals(List.of("Recently viewed", "All", "Favorite", "Lock", "News", "Sports", "Kids", "XXX Adult"),
                names(prefs().getLiveCategories()));
        assertEquals(List.of("Resume to watch", "All", "Favorite", "Drama", "Action", "Adult Movies"), names(prefs().getVodCategories()));
        assertEquals(List.of("Recently viewed", "All", "Favorite", "Drama Series", "Comedy Series"), names(prefs().getSeriesCategories()));
    }

    @Test
    public void favouritesLocksAndResumePositionsAreKeptOnReload() {
        Host.openMain(0);
        realm.executeTransaction(r -> {
            find(EPGChannel.class, "News One").setIs_favorite(true);
            find(EPGChannel.class, "Goal TV").setIs_locked(true);
            find(MovieModel.class, "Fight Club").setIs_favorite(true);
            MovieModel matrix = find(MovieModel.class, "The Matrix");
            matrix.setIs_recent(true);
            matrix.setTime(61000L);
        });

        Host.openMain(1);
        realm.executeTransaction(r -> {
            SeriesModel episode = find(SeriesModel.class, "Harbour Lights S02 E01");
            episode.setIs_favorite(true);
            episode.setIs_recent(true);
            episode.setEpisode_pos(3);
        });
        Host.openMain(1);

        assertEquals(StubServers.xtream.url() + "live/tester/pass123/101.ts", find(EPGChannel.class, "News One").getUrl());
        assertTrue(find(EPGChannel.class, "News One").is_favorite());
        assertTrue(find(EPGChannel.class, "Goal TV").is_locked());
        assertFalse(find(EPGChannel.class, "Goal TV").is_favorite());
        assertTrue(find(MovieModel.class, "Fight Club").isIs_favorite());
        assertEquals(61000L, find(MovieModel.class, "The Matrix").getTime());
        assertTrue(find(SeriesModel.class, "Harbour Lights S02 E01").isIs_favorite());
        assertEquals(3, find(SeriesModel.class, "Harbour Lights S02 E01").getEpisode_pos());

        Host.openMain(0);

        assertNull(find(EPGChannel.class, "News One").getUrl());
        assertTrue(find(EPGChannel.class, "News One").is_favorite());
        assertTrue(find(EPGChannel.class, "Goal TV").is_locked());
        assertTrue(find(MovieModel.class, "Fight Club").isIs_favorite());
        assertEquals(61000L, find(MovieModel.class, "The Matrix").getTime());
    }

    @Test
    public void anM3uPlaylistsLiveTvListsAndPlaysItsChannels() {
        TvLiveStreamFragment live = (TvLiveStreamFragment) Host.openMenu(Host.openMain(1), "live_tv");
        assertTrue(Host.waitFor(() -> live.getView() != null && live.currentChannel != null, 10000));

        assertEquals(6, LiveStreamFragmentTest.titles(live.channelGrid).size());
        assertTrue(LiveStreamFragmentTest.titles(live.channelGrid).contains("Sport Arena"));
        LiveStreamFragmentTest.play(live, LiveStreamFragmentTest.titles(live.channelGrid).indexOf("Sport Arena"), "103");
    }

    @Test
    public void anM3uPlaylistsFilmPlaysFromItsDetails() {
        MovieListFragment list = (MovieListFragment) Host.openMenu(Host.openMain(1), "films");
        assertTrue(Host.waitFor(() -> list.getView() != null && list.movieAdapter.getItemCount() > 0, 10000));
        Host.click(list.binding.rightGrid, 0);
        MainActivity main = (MainActivity) list.requireActivity();
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof MovieInfoFragment, 10000));
        MovieInfoFragment info = (MovieInfoFragment) main.getCurrentFragment();
        Host.settle(300);

        assertTrue(info.binding.searchButton.isShown());
        info.binding.searchButton.performClick();
        MoviePlayerActivity player = (MoviePlayerActivity) Host.follow(main);
        String path = info.movie.getUrl().substring(StubServers.xtream.url().length() - 1);
        assertTrue(path, path.startsWith("/movie/tester/pass123/"));
        assertEquals(info.movie.getUrl(), player.streamUrl);
        assertTrue(Host.waitFor(() -> StubServers.xtream.requests.contains(path), 10000));
    }

    @Test
    public void m3uEntriesAreSortedByAddressAndNameAndKeepCommasInNames() throws Exception {
        HttpServer server = serve("/list.m3u", "#EXTM3U\n"
                + "#EXTINF:-1 tvg-name=\"Tom, Jerry\" group-title=\"Kids, Family\",Tom, Jerry\nhttp://cdn/live/u/p/1.ts\n"
                + "#EXTINF:-1 group-title=\"Picks\",Weekend VOD Pick\nhttp://cdn/stream/2.ts\n"
                + "#EXTINF:-1 group-title=\"Shows\",Series Premiere\nhttp://cdn/stream/3.ts\n"
                + "#EXTINF:-1 group-title=\"Films\",Heat\nhttp://cdn/movie/u/p/4.mkv\n"
                + "#EXTINF:-1 group-title=\"Films\",No Link\n");
        try {
            PlaylistActivity playlists = choose(base(server) + "/list.m3u");
            assertTrue(Host.waitFor(() -> shadowOf(playlists).peekNextStartedActivity() != null, 20000));
        } finally {
            server.stop(0);
        }

        assertEquals(1, count(EPGChannel.class));
        assertEquals("Kids, Family", find(EPGChannel.class, "Tom, Jerry").getCategory_name());
        assertEquals(2, count(MovieModel.class));
        assertEquals("mkv", find(MovieModel.class, "Heat").getExtension());
        assertEquals("Picks", find(MovieModel.class, "Weekend VOD Pick").getCategory_name());
        assertEquals(1, count(SeriesModel.class));
        assertEquals(List.of("Recently viewed", "All", "Favorite", "Shows"), names(prefs().getSeriesCategories()));
        assertEquals(List.of("Resume to watch", "All", "Favorite", "Picks", "Films"), names(prefs().getVodCategories()));
    }

    @Test
    public void aFailingPlaylistEndsWhereTheCodeSendsIt() throws Exception {
        PlaylistActivity wrongPassword = choose(StubServers.xtream.url() + "playlist/tester/wrong/m3u_plus");
        String notWorking = wrongPassword.wordModel.getPlaylist_is_not_working();
        assertTrue(Host.waitFor(() -> ShadowToast.showedToast(notWorking), 10000));
        assertTrue(ShadowToast.showedToast(wrongPassword.wordModel.getUser_incorrect()));
        assertNull(shadowOf(wrongPassword).getNextStartedActivity());
        assertFalse(wrongPassword.isFinishing());

        HttpServer server = serve("/empty.m3u", "#EXTM3U\n");
        try {
            ShadowToast.reset();
            PlaylistActivity empty = choose(base(server) + "/empty.m3u");
            assertTrue(Host.waitFor(() -> ShadowToast.showedToast(notWorking), 10000));
            assertNull(shadowOf(empty).getNextStartedActivity());
        } finally {
            server.stop(0);
        }

        Host.openMain(0);
        PlaylistActivity unreachable = choose("http://127.0.0.1:1/get.php?username=tester&password=pass123");
        assertTrue(Host.waitFor(() -> shadowOf(unreachable).peekNextStartedActivity() != null, 20000));
        assertEquals(MainActivity.class.getName(), shadowOf(unreachable).getNextStartedActivity().getComponent().getClassName());
        assertEquals(6, count(EPGChannel.class));
    }
}
