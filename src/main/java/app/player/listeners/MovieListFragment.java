package app.player.listeners;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.callbacks.ChannelsCallback;
import app.lists.RealmListAdapter;

import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.pages.MainActivity;

public class MovieListFragment extends BaseFragment {
    public final FocusHelper focusHelper = new FocusHelper();
    public MainActivity mainActivity;
    public AppPreferences prefs;
    public RealmListAdapter q0;
    public final int[] focusPositions = {0, 0};
    public final int[] selectedPositions = {0, 0};
    public final String[] searchTexts = {"", ""};
    public int focusedRow = -1;

    public static final class FocusHelper {
        public boolean locked;
    }

    @Override
    public void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        prefs = loadingDialog;
        if (u != null) {
            tag = u.getString("tag");
        }
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        throw new UnsupportedOperationException("not built yet");
    }

    @Override
    public void setupViews() {
        throw new UnsupportedOperationException("not built yet");
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        throw new UnsupportedOperationException("not built yet");
    }

    public final void resetCategories() {
        throw new UnsupportedOperationException("not built yet");
    }

    public final void loadMovies(ChannelsCallback callback) {
        throw new UnsupportedOperationException("not built yet");
    }

    public final void applySortOrder() {
        loadMovies(null);
    }

    public final void refreshList() {
        loadMovies(null);
    }
}
