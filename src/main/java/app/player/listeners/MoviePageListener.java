package app.player.listeners;

import androidx.fragment.app.FragmentTransaction;

import iptv.smarters.youtivi.base.HostActivity;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.MovieModel;

import java.util.ArrayList;
import java.util.List;

import utils.DateTimeUtils;

public abstract class MoviePageListener extends androidx.fragment.app.t_2 {
    public AppPreferences preferences;
    public HostActivity activity;
    public final int[] selectedPositions = {0, 0};
    public List categories = new ArrayList();

    public static void openMovie(MoviePageListener listener, MovieModel movie) {
        MovieInfoFragment fragment = MovieInfoFragment.newInstance(movie.getName(), movie.getStream_id(), listener.preferences.isPlaylistMode() ? movie.getCategory_name() : DateTimeUtils.getMovieCategoryName(movie.getCategory_id()), listener.activity);
        FragmentTransaction transaction = listener.l().beginTransaction();
        transaction.replace(iptv.smarters.youtivi.R.id.fragment_container, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public final void showPlayerMissing(int player) {
        throw new UnsupportedOperationException("not built yet");
    }
}
