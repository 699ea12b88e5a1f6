package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lists.CatchUpAdapter;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.OptionItem;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.WordModels;
import iptv.smarters.youtivi.pages.playlist.PlaylistActivity;

import java.util.ArrayList;

public class ConnectFragment extends BaseDialog {
    public PlaylistActivity activity;
    public String name = "";
    public TaskAdapter listener;
    public CatchUpAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dia_connect, container, false);
        WordModels words = LocaleHelper.loadWords(activity);
        ((TextView) view.findViewById(R.id.connect_title)).setText(name);
        ArrayList<OptionItem> options = new ArrayList<>();
        options.add(new OptionItem("Connect"));
        options.add(new OptionItem(words.getStr_edit_playlist()));
        options.add(new OptionItem(words.getDelete_playlist()));
        adapter = new CatchUpAdapter(0);
        adapter.data = options;
        adapter.epgs = new CallbackDispatcher(0, this);
        RecyclerView list = view.findViewById(R.id.connect_options);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.requestFocus();
        return view;
    }
}
