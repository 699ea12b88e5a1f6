package search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.SearchTextWatcher;

import home.HomeBinding;
import home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import iptv.smarters.youtivi.R;

public class SearchFragment extends HomeFragment {
    public final List focusableViews = new ArrayList();
    public String searchKey = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getString("search_key") != null) {
            searchKey = getArguments().getString("search_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding != null) return binding.root;
        binding = HomeBinding.inflate(inflater, R.layout.search_screen, container);
        setupViews();
        loadRows();
        binding.searchInput.setHint(wordModels.getSearch());
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(1, this));
        binding.searchInput.setText(searchKey);
        binding.searchInput.requestFocus();
        return binding.root;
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
