package home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        liveTitle = root.findViewById(iptv.smarters.youtivi.R.id.liveTitle);
        movieTitle = root.findViewById(iptv.smarters.youtivi.R.id.movieTitle);
        seriesTitle = root.findViewById(iptv.smarters.youtivi.R.id.seriesTitle);
        liveRows = root.findViewById(iptv.smarters.youtivi.R.id.liveRows);
        movieRows = root.findViewById(iptv.smarters.youtivi.R.id.movieRows);
        seriesRows = root.findViewById(iptv.smarters.youtivi.R.id.seriesRows);
        emptyText = root.findViewById(iptv.smarters.youtivi.R.id.emptyText);
        searchInput = root.findViewById(iptv.smarters.youtivi.R.id.searchInput);
        primaryView = root.findViewById(iptv.smarters.youtivi.R.id.primaryView);
        alternateView = root.findViewById(iptv.smarters.youtivi.R.id.alternateView);
    }

    public static HomeBinding inflate(LayoutInflater inflater, int layout, ViewGroup container) {
        return new HomeBinding(inflater.inflate(layout, container, false));
    }
}
