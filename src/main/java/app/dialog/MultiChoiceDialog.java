package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.m_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class MultiChoiceDialog extends m_2 implements View.OnClickListener {
    public Context context;
    public int type;
    public String title = "";
    public String[] items = new String[0];
    public ArrayList selectedItems = new ArrayList();
    public AppPreferences prefs;
    public MultiTypeMediaAdapter adapter;
    public WordModels words = new WordModels();

    public final String hiddenKey() {
        return "hidden_categories_" + type + prefs.getKeySuffix();
    }

    @Override
    public final void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        R();
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dia_list_select, container, false);
        prefs = new AppPreferences(context, 0);
        words = LocaleHelper.getWords(context);
        List<CategoryModel> categories = type == 0 ? prefs.getLiveCategories() : type == 1 ? prefs.getVodCategories() : prefs.getSeriesCategories();
        Set<String> hidden = prefs.preferences.getStringSet(hiddenKey(), new HashSet<>());
        items = new String[categories.size()];
        boolean[] checked = new boolean[items.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = categories.get(i).getName();
            checked[i] = hidden.contains(items[i]);
            if (checked[i]) {
                selectedItems.add(items[i]);
            }
        }
        ((TextView) view.findViewById(R.id.list_title)).setText(title);
        RecyclerView list = view.findViewById(R.id.list_items);
        adapter = new MultiTypeMediaAdapter(items, checked, new SwitchDispatcher(3, this));
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        Button ok = view.findViewById(R.id.btn_ok);
        Button cancel = view.findViewById(R.id.btn_cancel);
        ok.setText(words.getOk());
        cancel.setText(words.getCancel());
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            prefs.preferences.edit().putStringSet(hiddenKey(), new HashSet<String>(selectedItems)).apply();
        }
        P(false, false);
    }
}
