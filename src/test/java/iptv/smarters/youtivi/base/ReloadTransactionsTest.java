package iptv.smarters.youtivi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.EpisodeModel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.ResumeModel;
import iptv.smarters.youtivi.models.ResumeSeriesModel;
import iptv.smarters.youtivi.models.SeriesModel;

import java.lang.reflect.Type;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ReloadTransactionsTest {
    private final Gson gson = new Gson();
    private final Realm realm = Realm.getDefaultInstance();

    private <T> List<T> parse(String json, Type type) {
        return gson.fromJson(json, type);
    }

    private <T> T find(Class<T> clazz, String name) {
        return realm.where(clazz).equalTo("name", name).findFirst();
    }

    @Test
    public void reloadingMoviesReplacesTheTableAndKeepsFavouritesAndResumePositions() {
        List<MovieModel> old = parse("[{\"name\":\"Old\",\"stream_id\":\"1\"}]", new TypeToken<List<MovieModel>>() {}.getType());
        realm.executeTransaction(new ClearAndInsertTransaction(0, old));
        List<MovieModel> body = parse("[{\"name\":\"Alien\",\"stream_id\":\"7\"},{\"name\":\"Heat\",\"stream_id\":\"8\"}]",
                new TypeToken<List<MovieModel>>() {}.getType());
        ResumeModel resume = gson.fromJson("{\"name\":\"Heat\",\"tmdb_id\":\"949\",\"last_position\":61000,\"pro\":40}", ResumeModel.class);

        realm.executeTransaction(new ResponseSaveTransaction(Response.success(body), 0));
        realm.executeTransaction(new FavoriteMarker("Alien", 4));
        realm.executeTransaction(new RecentMovieUpdater(resume, 1));

        assertNull(find(MovieModel.class, "Old"));
        assertEquals(2, realm.where(MovieModel.class).findAll().size());
        assertTrue(find(MovieModel.class, "Alien").isIs_favorite());
        assertFalse(find(MovieModel.class, "Heat").isIs_favorite());
        MovieModel heat = find(MovieModel.class, "Heat");
        assertEquals(61000L, heat.getTime());
        assertSame(heat, realm.where(MovieModel.class).equalTo("is_recent", true).findFirst());
    }

    @Test
    public void reloadingChannelsKeepsFavouritesAndLocks() {
        List<EPGChannel> body = parse("[{\"name\":\"News\",\"stream_id\":\"1\"},{\"name\":\"Kids\",\"stream_id\":\"2\"}]",
                new TypeToken<List<EPGChannel>>() {}.getType());

        realm.executeTransaction(new ResponseSaveTransaction(Response.success(body), 3));
        realm.executeTransaction(new FavoriteMarker("News", 7));
        realm.executeTransaction(new FavoriteMarker("Kids", 8));

        assertTrue(find(EPGChannel.class, "News").is_favorite());
        assertFalse(find(EPGChannel.class, "News").is_locked());
        assertTrue(find(EPGChannel.class, "Kids").is_locked());
        assertFalse(find(EPGChannel.class, "Kids").is_favorite());
    }

    @Test
    public void reloadingSeriesKeepsTheEpisodeToResume() {
        List<SeriesModel> body = parse("[{\"name\":\"Dark\",\"series_id\":\"3\"}]", new TypeToken<List<SeriesModel>>() {}.getType());
        ResumeSeriesModel resume = gson.fromJson("{\"name\":\"Dark\",\"season_pos\":2,\"episode_pos\":5}", ResumeSeriesModel.class);

        realm.executeTransaction(new ResponseSaveTransaction(Response.success(body), 1));
        realm.executeTransaction(new RecentSeriesUpdater(resume, 1));

        SeriesModel dark = find(SeriesModel.class, "Dark");
        assertEquals(2, dark.getSeason_pos());
        assertEquals(5, dark.getEpisode_pos());
    }

    @Test
    public void clearingSeriesAlsoDropsTheirEpisodes() {
        List<EpisodeModel> episodes = parse("[{\"title\":\"Pilot\"}]", new TypeToken<List<EpisodeModel>>() {}.getType());
        realm.insert(episodes);

        realm.executeTransaction(new ClearAndInsertTransaction(1,
                parse("[{\"name\":\"Dark\"}]", new TypeToken<List<SeriesModel>>() {}.getType())));

        assertEquals(0, realm.where(EpisodeModel.class).findAll().size());
        assertEquals(1, realm.where(SeriesModel.class).findAll().size());
    }
}
