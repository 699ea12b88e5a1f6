package home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import iptv.smarters.youtivi.R;

public final class HomeBinding {
    public final View root;
    public final TextView liveTitle;
    public final TextView movieTitle;
    public final TextView seriesTitle;
    public final RecyclerView liveRows;
    public final RecyclerView movieRows;
    public final RecyclerView seriesRows;
    public final TextView emptyText;
    public final EditText searchInput;
    public final View primaryView;
    public final View alternateView;

    public HomeBinding(View root) {
        this.root = root;
        liveTitle = root.findViewById(R.id.liveTitle);
        movieTitle = root.findViewById(R.id.movieTitle);
        seriesTitle = root.findViewById(R.id.seriesTitle);
        liveRows = root.findViewById(R.id.liveRows);
        movieRows = root.findViewById(R.id.movieRows);
        seriesRows = root.findViewById(R.id.seriesRows);
        emptyText = root.findViewById(R.id.emptyText);
        searchInput = root.findViewById(R.id.searchInput);
        primaryView = root.findViewById(R.id.primaryView);
        alternateView = root.findViewById(R.id.alternateView);
    }

    public static HomeBinding inflate(LayoutInflater inflater, int layout, ViewGroup container) {
        return new HomeBinding(inflater.inflate(layout, container, false));
    }
}
