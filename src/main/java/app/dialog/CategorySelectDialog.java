/*
 * Dialog that lets the user pick which VOD or series category the home page shows. The caller sets
 * context, tabType (1 for VOD, 2 for series) and target before the view is created. onCreateView
 * loads that tab's categories and the stored index from shared preferences and marks that index in
 * a list. OK writes the index back and posts a refresh result for the target fragment, while
 * Cancel just dismisses.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.WordModels;

import app.lists.MultiTypeMediaAdapter;

import settings.RefreshRequest;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectDialog  extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    public TextView title_text;
    public Button ok_button, cancel_button,hidden_button;
    public Context context;
    public RefreshRequest target;
    public List categories;
    public String[] category_names,category_ids;
    public boolean[] checked;
    public AppPreferences settings;
    public RecyclerView category_list;
    /**
     * Starts empty and is replaced with the localized words once the view is built.
     */
    public WordModels words = new WordModels();
    public MultiTypeMediaAdapter adapter;
    /**
     * selectedCategory is a position in categories, not a category id; it starts as the stored
     * index and is the value OK saves.
     */
    public int tabType,selectedCategory;


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_select_category, container, false);
        title_text = v.findViewById(R.id.txtTitle);
        category_list = v.findViewById(R.id.category_list);
        ok_button = v.findViewById(R.id.btnOk);
        cancel_button = v.findViewById(R.id.btnCancel);
        hidden_button = v.findViewById(R.id.btnHidden);

        ok_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
        hidden_button.setOnClickListener(this);

        // context is read here, so it must be assigned before the dialog is shown.
        settings = new AppPreferences(context, 0);
        words = LocaleHelper.loadWords(context);

        title_text.setText(words.getSelect_category_you_want_to_show_in_home_page());
        ok_button.setText(words.getOk());
        // The hidden button keeps its click listener, but it is removed from the layout and
        // onClick does nothing for its id.
        hidden_button.setVisibility(View.GONE);
        cancel_button.setText(words.getCancel());



        if(tabType == 1) {
            categories = new ArrayList<>();
            categories = settings.getVodCategories();
            int index = 1;
            try {
                // The key is a fixed prefix plus the preferences' key suffix, the same key OK
                // writes; a missing value or a read failure leaves position 1.
                index = settings.sharedPreferences.getInt("home_vod_category" + settings.getKeySuffix(), 1);
            } catch (Exception e) {
                // keeps the default index
            }
            selectedCategory = index;
        } else if(tabType == 2) {
            categories = new ArrayList<>();
            categories = settings.getSeriesCategories();
            int index = 1;
            try {
                index = settings.sharedPreferences.getInt("home_series_category" + settings.getKeySuffix(), 1);
            } catch (Exception e) {
                // keeps the default index
            }
            selectedCategory = index;
        }

        category_names = new String[categories.size()];
        category_ids = new String[categories.size()];
        // checked runs parallel to category_names, with only the entry at selectedCategory set; if
        // the stored index is past the end of the list, no entry is checked.
        checked = new boolean[category_names.length];

        for(int i = 0; i < categories.size(); i++) {
            CategoryModel category = (CategoryModel) categories.get(i);
            category_names[i] = category.getName();
            category_ids[i] = category.getId();
            checked[i] = selectedCategory == i;
        }

        // Names and checked flags go to the adapter together, so their indices must stay aligned
        // with categories.
        adapter = new  MultiTypeMediaAdapter(category_names, checked, new SwitchDispatcher(4,this));
        category_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        category_list.setAdapter(adapter);


        getDialog().setOnKeyListener(new KeyListener(this,5));



        return v;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnOk) {
            if(tabType == 1) {
                SharedPreferences.Editor editor = settings.sharedPreferences.edit();
                editor.putInt("home_vod_category" + settings.getKeySuffix(), selectedCategory);
                // apply() updates the in-memory preference at once and writes to disk in the
                // background, so the new value is already readable when the refresh result below
                // is handled.
                editor.apply();
            } else if(tabType == 2) {
                SharedPreferences.Editor editor = settings.sharedPreferences.edit();
                editor.putInt("home_series_category" + settings.getKeySuffix(), selectedCategory);
                editor.apply();
            }
            RefreshRequest request = target;
            androidx.fragment.app.Fragment fragment = request.fragment;
            int type = request.fragment_code;
            // The result carries the target's fragment_code as type and refresh=true, and it is
            // posted under requestKey on the target's parent fragment manager, so a listener
            // registered for that key there receives it.
            Bundle result = new Bundle();
            result.putInt("type", type);
            result.putBoolean("refresh", true);
            fragment.getParentFragmentManager().setFragmentResult("requestKey", result);

            dismiss();
            return;
        }
        // Any other view, including the hidden button, leaves the dialog open.
        if (v.getId() == R.id.btnCancel){
            dismiss();
        }
    }

}
