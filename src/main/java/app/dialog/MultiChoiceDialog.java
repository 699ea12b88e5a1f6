package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.lists.MultiTypeMediaAdapter;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.WordModels;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiChoiceDialog extends ListSelectDialog {
    public int type;
    public String title = "";
    public String[] items = new String[0];
    public ArrayList selectedItems = new ArrayList();
    public AppPreferences prefs;
    public MultiTypeMediaAdapter adapter;
    public WordModels words = new WordModels();

    public final String hiddenKey() {
        return prefs.hiddenCategoriesKey(type);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prefs = new AppPreferences(context, 0);
        words = LocaleHelper.loadWords(context);
        List<CategoryModel> categories = type == 0 ? prefs.getLiveCategories() : type == 1 ? prefs.getVodCategories() : prefs.getSeriesCategories();
        Set<String> hidden = prefs.sharedPreferences.getStringSet(hiddenKey(), new HashSet<>());
        items = new String[categories.size()];
        boolean[] checked = new boolean[items.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = categories.get(i).getName();
            checked[i] = hidden.contains(items[i]);
            if (checked[i]) {
                selectedItems.add(items[i]);
            }
        }
        adapter = new MultiTypeMediaAdapter(items, checked, new SwitchDispatcher(3, this));
        return listView(inflater, container, title, adapter, words);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            prefs.sharedPreferences.edit().putStringSet(hiddenKey(), new HashSet<String>(selectedItems)).apply();
        }
        dismiss();
    }
}
