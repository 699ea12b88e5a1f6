package search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.SearchTextWatcher;

import home.HomeBinding;
import home.HomeFragment;

import iptv.smarters.youtivi.base.helper.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends HomeFragment {
    public AppPreferences dataHelper;
    public final List focusableViews = new ArrayList();
    public String searchKey = "";

    @Override
    public void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        dataHelper = preferences;
        if (u != null && u.getString("search_key") != null) {
            searchKey = u.getString("search_key");
        }
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        if (binding != null) return binding.r;
        binding = HomeBinding.inflate(inflater, iptv.smarters.youtivi.R.layout.search_screen, container);
        setupViews();
        loadRows();
        binding.searchInput.setHint(wordModels.getSearch());
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(1, this));
        binding.searchInput.setText(searchKey);
        binding.searchInput.requestFocus();
        return binding.r;
    }

    @Override
    public void loadRows() {
        binding.liveTitle.setVisibility(View.GONE);
        binding.liveRows.setVisibility(View.GONE);
        binding.movieTitle.setVisibility(View.GONE);
        binding.movieRows.setVisibility(View.GONE);
        binding.seriesTitle.setVisibility(View.GONE);
        binding.seriesRows.setVisibility(View.GONE);
    }
}
