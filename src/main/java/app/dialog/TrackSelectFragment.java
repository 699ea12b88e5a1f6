/*
 * Lists subtitle or audio tracks in a single-column dialog, with the current one marked and
 * scrolled into view. Build it through newInstance, which fills the plain fields the view code
 * reads. Choices from the list go to SwitchDispatcher code 9 with this fragment.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lists.OptionsAdapter;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.WordModels;

import java.util.ArrayList;

public class TrackSelectFragment extends DialogFragment {
    public OptionsAdapter trackAdapter;
    public Context context;
    public OnIndexSelectedListener listener;
    public TextView titleView;
    public RecyclerView trackList;
    public ArrayList tracks;

    public int selectedIndex = 0;
    /**
     * True titles the dialog as subtitles, false as audio tracks; in both modes the rows come from
     * tracks.
     */
    public boolean isSubtitleMode = true;
    public WordModels words = new WordModels();

    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dia_option_selector, root, false);
        words = LocaleHelper.loadWords(context);
        titleView = view.findViewById(R.id.title);
        trackList = view.findViewById(R.id.list_options);

        if (isSubtitleMode) {
            titleView.setText(words.getSubtitle());
        } else {
            titleView.setText(words.getAudio_track());
        }

        trackAdapter = new OptionsAdapter(
                tracks, selectedIndex,
                new SwitchDispatcher(9, this)
        );
        trackList.setLayoutManager(new LinearLayoutManager(getContext()));
        trackList.setAdapter(trackAdapter);
        // Scrolling to the selected row and taking focus lets key navigation start at the current
        // track.
        trackList.scrollToPosition(selectedIndex);
        trackList.requestFocus();

        return view;
    }

    /**
     * Values are held in plain fields rather than fragment arguments, so they exist only on this
     * object.
     */
    public static TrackSelectFragment newInstance(Context context, ArrayList tracks, int selectedIndex, boolean isSubtitle, OnIndexSelectedListener listener) {
        TrackSelectFragment fragment = new TrackSelectFragment();
        fragment.context = context;
        fragment.tracks = tracks;
        fragment.selectedIndex = selectedIndex;
        fragment.listener = listener;
        fragment.isSubtitleMode = isSubtitle;
        return fragment;
    }
}
