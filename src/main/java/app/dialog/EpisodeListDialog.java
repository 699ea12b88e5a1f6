package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lists.PlayerEpisodeAdapter;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.pages.series.SeriesMobilePlayerActivity;
import iptv.smarters.youtivi.pages.series.SeriesMobilePlayerCallback;

import java.util.ArrayList;
import java.util.List;

public class EpisodeListDialog extends BaseDialog {
    public List episodes = new ArrayList();
    public int selectedPosition;
    public SeriesMobilePlayerCallback episodeCallback;
    public PlayerEpisodeAdapter adapter;

    public static EpisodeListDialog newInstance(List episodes, int selectedPosition) {
        EpisodeListDialog dialog = new EpisodeListDialog();
        dialog.episodes = episodes;
        dialog.selectedPosition = selectedPosition;
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dia_episode_list, container, false);
        SeriesMobilePlayerActivity activity = episodeCallback.activity;
        ((TextView) view.findViewById(R.id.episode_title)).setText(LocaleHelper.loadWords(activity).getSeasons());
        adapter = new PlayerEpisodeAdapter(1);
        adapter.context = activity;
        adapter.items = episodes;
        adapter.selectedSeason = activity.seasonPosition;
        adapter.selectedPosition = selectedPosition;
        adapter.callback = new SwitchDispatcher(1, this);
        RecyclerView list = view.findViewById(R.id.episode_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.scrollToPosition(selectedPosition);
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        episodeCallback.onDismiss();
    }
}
