package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.lists.MultiTypeMediaAdapter;
import app.settings.UpdateFragment;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.ResumeModel;
import iptv.smarters.youtivi.models.ResumeSeriesModel;
import iptv.smarters.youtivi.models.WordModels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public class ClearHistoryDialog extends ListSelectDialog {
    public int type;
    public UpdateFragment host;
    public AppPreferences prefs;
    public WordModels strings = new WordModels();
    public Object[] items = new Object[0];
    public ArrayList selectedItems = new ArrayList();
    public MultiTypeMediaAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prefs = AppPreferences.getInstance(context);
        strings = LocaleHelper.loadWords(context);
        String title;
        if (type == 0) {
            items = prefs.getRecentChannels().toArray();
            title = strings.getClear_history_channels();
        } else if (type == 1) {
            items = prefs.getRecentMovies().toArray();
            title = strings.getClear_history_movies();
        } else {
            items = prefs.getRecentSeries().toArray();
            title = strings.getClear_history_series();
        }
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            Object item = items[i];
            names[i] = type == 0 ? (String) item : type == 1 ? ((ResumeModel) item).getName() : ((ResumeSeriesModel) item).getName();
        }
        selectedItems.addAll(Arrays.asList(items));
        adapter = new MultiTypeMediaAdapter(names, new boolean[names.length], new SwitchDispatcher(0, this));
        return listView(inflater, container, title, adapter, strings);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() != R.id.btn_ok || selectedItems.size() == items.length) {
            dismiss();
            return;
        }
        AtomicInteger counter = new AtomicInteger(0);
        if (type == 0) {
            ArrayList<String> removed = new ArrayList<>();
            for (Object item : items) {
                if (!selectedItems.contains(item)) {
                    removed.add((String) item);
                }
            }
            TaskAdapter done = new TaskAdapter(this, removed.size(), counter);
            for (String name : removed) {
                prefs.updateChannel(name, false, done::onComplete);
            }
        } else if (type == 1) {
            for (Object item : items) {
                ResumeModel movie = (ResumeModel) item;
                prefs.updateMovieResume(movie.getStream_id(), movie.getTmdb_id(), false, movie.getLast_position(), movie.getPro(),
                        new CompletionCounter(this, counter, items.length, selectedItems, 1));
            }
        } else {
            for (Object item : items) {
                ResumeSeriesModel series = (ResumeSeriesModel) item;
                prefs.updateSeriesResume(series.getName(), false, series.getSeason_pos(), series.getEpisode_pos(),
                        new CompletionCounter(this, counter, items.length, selectedItems, 0));
            }
        }
    }
}
