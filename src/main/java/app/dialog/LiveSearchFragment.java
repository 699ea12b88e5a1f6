/*
 * Shows a searchable channel list in a dialog and rebuilds it as the query changes. onCreateView
 * loads preferences and localized words, sets up the grid for TV or touch devices, attaches a
 * SearchTextWatcher to the search box and fills the list once with an empty query. filterChannels
 * picks the data source from cursor and installs a fresh CatalogAdapter on each call. The caller
 * must set context, category, showAll and cursor before the view is created, because this class
 * reads them but never assigns them.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import callback.DialogCallback;
import app.lists.CatalogAdapter;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.base.view.LiveVerticalGridView;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.WordModels;

import java.util.List;

public class LiveSearchFragment extends androidx.fragment.app.DialogFragment {
    public Context context;
    public AppPreferences preferences;
    public CategoryModel category;
    public boolean showAll;
    public EditText searchField;
    public LiveVerticalGridView channelGrid;
    public int cursor = 0;
    public int lastFocusedIndex = -1;
    public WordModels words = new WordModels();
    public DialogCallback channelListener;

    public io.realm.RealmResults realmResults;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_live_search, container, false);
        preferences = new AppPreferences(context, 0);
        words = LocaleHelper.loadWords(context);

        rootView.setOnClickListener(new ClickListener(2, this));

        searchField = rootView.findViewById(R.id.et_search);
        channelGrid = rootView.findViewById(R.id.live_search_grid);

        // On TV the grid is a single non-looping column that keeps focus across layout passes; on
        // other devices a plain vertical linear layout is used.
        if (LocaleHelper.isTvDevice(context)) {
            channelGrid.setNumColumns(1);
            channelGrid.setLoop(false);
            channelGrid.setPreserveFocusAfterLayout(true);
        } else {
            channelGrid.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }

        searchField.addTextChangedListener(new SearchTextWatcher(0, this));

        filterChannels("");

        // On TV the search field is made unfocusable, so D-pad focus cannot land on it and goes to
        // the grid instead.
        if (LocaleHelper.isTvDevice(context)) {
            searchField.setFocusable(false);
        }

        channelGrid.requestFocus();
        getDialog().setOnKeyListener(new KeyListener(this, 7));
        return rootView;
    }

    public final void filterChannels(String query) {
        // Cursor positions from 5 on pick a category by name; otherwise the current category is searched.
        if (cursor > 4 && cursor < preferences.getCustomGroupNames().size() + 5) {
            if (preferences.getCustomGroupNames().size() > 0) {
                String selectedCategory = (String) preferences.getCustomGroupNames().get(cursor - 5);
                List channelList = preferences.getGroupChannels(selectedCategory);

                realmResults = AppPreferences.getInstance(context).findChannelsIn(query, channelList);
            }
        } else {
            // findAllAsync returns a Realm result set that loads in the background, so it may
            // still be empty when it is handed to the adapter.
            realmResults = AppPreferences.getInstance(context).channelQuery(category, query, showAll, 0, false).findAllAsync();
        }

        CatalogAdapter channelAdapter = new CatalogAdapter(context, realmResults, -1,
                new ChannelClickHandler(0, this));
        channelGrid.setAdapter(channelAdapter);
    }
}
