package app.settings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AddPlaylistFragment;
import app.dialog.CallbackDispatcher;
import app.dialog.CategorySelectDialog;
import app.dialog.ClearHistoryDialog;
import app.dialog.MultiChoiceDialog;
import app.lists.CatalogAdapter;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.FlagItem;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.models.WordModels;
import iptv.smarters.youtivi.pages.MainActivity;

import settings.RefreshRequest;

import java.util.ArrayList;
import java.util.List;

public class UpdateFragment extends BaseFragment {
    public MainActivity mainActivity;
    public AppInfoModel latestInfo;
    public TextView titleView;
    public RecyclerView settingsList;
    public CatalogAdapter adapter;
    public ArrayList menuItems = new ArrayList();
    public int selectedPosition = 0;
    public AddPlaylistFragment addPlaylistFragment;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        titleView = view.findViewById(R.id.settings_title);
        settingsList = view.findViewById(R.id.settings_list);
        settingsList.setLayoutManager(new LinearLayoutManager(getContext()));
        setupViews();
        return view;
    }

    @Override
    public final void setupViews() {
        wordModels = LocaleHelper.loadWords(getContext());
        latestInfo = preferences.getAppInfo();
        titleView.setText(wordModels.getSettings());
        menuItems = buildMenu(wordModels);
        adapter = new CatalogAdapter(menuItems, "", new CallbackDispatcher(5, this));
        adapter.selectedPosition = selectedPosition;
        settingsList.setAdapter(adapter);
    }

    public final ArrayList buildMenu(WordModels words) {
        int icon = R.drawable.ic_settings_item;
        android.content.SharedPreferences sp = preferences.sharedPreferences;
        ArrayList<FlagItem> items = new ArrayList<>();
        items.add(new FlagItem(icon, words.getAdd_playlist()));
        items.add(new FlagItem(icon, words.getParent_control()));
        items.add(new FlagItem(icon, words.getChange_playlist()));
        items.add(new FlagItem(icon, "Login"));
        items.add(new FlagItem(icon, words.getChange_language()));
        items.add(new FlagItem(icon, words.getChangeLayout()));
        items.add(new FlagItem(icon, words.getHomeVod()));
        items.add(new FlagItem(icon, words.getHomeSeries()));
        items.add(new FlagItem(icon, sp.getBoolean("hide_live", false) ? words.getShow_live() : words.getHide_live()));
        items.add(new FlagItem(icon, sp.getBoolean("hide_vod", false) ? words.getShow_movies() : words.getHide_movies()));
        items.add(new FlagItem(icon, sp.getBoolean("hide_series", false) ? words.getShow_series() : words.getHide_series()));
        items.add(new FlagItem(icon, words.getHide_live_category()));
        items.add(new FlagItem(icon, words.getHide_vod_category()));
        items.add(new FlagItem(icon, words.getHide_series_category()));
        items.add(new FlagItem(icon, words.getClear_history_channels()));
        items.add(new FlagItem(icon, words.getClear_history_movies()));
        items.add(new FlagItem(icon, words.getClear_history_series()));
        items.add(new FlagItem(icon, words.getLive_sort()));
        items.add(new FlagItem(icon, words.getLive_stream_format()));
        items.add(new FlagItem(icon, words.getAllow_protocol()));
        items.add(new FlagItem(icon, words.getExternal_player()));
        items.add(new FlagItem(icon, words.getAutomatic()));
        items.add(new FlagItem(icon, words.getTime_format()));
        items.add(new FlagItem(icon, words.getSubtitle_settings()));
        items.add(new FlagItem(icon, words.getSelect_device_type()));
        items.add(new FlagItem(icon, words.getUpdate_now()));
        items.add(new FlagItem(icon, words.getRate_us()));
        return items;
    }

    public final void setHomeSection(int type) {
        FragmentManager fm = getParentFragmentManager();
        if (fm.findFragmentByTag("fragment_home_category") != null) {
            return;
        }
        CategorySelectDialog dialog = new CategorySelectDialog();
        dialog.context = getContext();
        dialog.tabType = type;
        dialog.target = new RefreshRequest(this, type);
        dialog.show(fm, "fragment_home_category");
    }

    public final void hideCategory(int type) {
        FragmentManager fm = getParentFragmentManager();
        if (fm.findFragmentByTag("fragment_hide_category") != null) {
            return;
        }
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        dialog.context = getContext();
        dialog.type = type;
        dialog.title = type == 0 ? wordModels.getHide_live_category() : type == 1 ? wordModels.getHide_vod_category() : wordModels.getHide_series_category();
        dialog.show(fm, "fragment_hide_category");
    }

    public final void clearHistory(int type) {
        FragmentManager fm = getParentFragmentManager();
        if (fm.findFragmentByTag("fragment_clear_history") != null) {
            return;
        }
        ClearHistoryDialog dialog = new ClearHistoryDialog();
        dialog.context = getContext();
        dialog.type = type;
        dialog.host = this;
        dialog.show(fm, "fragment_clear_history");
    }

    public final void onMovieHistoryCleared(List kept) {
        preferences.saveRecentMovies(kept);
    }

    public final void onSeriesHistoryCleared(List kept) {
        preferences.setRecentSeries(kept);
    }

    @Override
    public final boolean handleBackPressed() {
        return false;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        return false;
    }
}
