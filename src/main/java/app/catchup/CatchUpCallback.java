/*
 * Turns clicks and focus changes from the catch-up screen's two lists into updates of the
 * CatchUpFragment's shared state. Type 0 handles the day list: choosing a day loads its programmes
 * into the programme adapter and picks a starting programme, while focusing a day only records its
 * position. Any other type handles the programme list: choosing an archived programme opens
 * CatchUpPlayerActivity, and focusing one records its index and refreshes the details panel.
 */
package app.catchup;

import android.content.Intent;
import android.widget.Toast;

import callbacks.Callback3;

import com.google.gson.Gson;

import iptv.smarters.youtivi.models.CatchUpEpg;
import iptv.smarters.youtivi.models.CatchupModel;
import iptv.smarters.youtivi.pages.catchup.CatchUpPlayerActivity;

import java.io.Serializable;

/**
 * The fragment creates one instance per list, type 0 for days and type 1 for programmes, and both
 * write the fragment's public fields directly.
 */
public final class CatchUpCallback implements Callback3 {
    public final int type;
    public final CatchUpFragment fragment;
    
    public CatchUpCallback(CatchUpFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public final Object dispatch(Object item, Object index, Serializable flag) {
        switch (type) {
            case 0:
                CatchupModel model = (CatchupModel) item;
                Integer dayIndex = (Integer)index;
                boolean dayClicked = (Boolean)flag;
                
                if (dayClicked) {
                    // Day chosen: show its programmes, preferring the one now playing
                    fragment.epgEvents = model.getEpgEvents();
                    int firstIndex = -1;
                    // There is no break, so when several entries report now playing the last one
                    // wins; for example, flags 0, 1, 1 give firstIndex 2.
                    for (int i = 0; i < fragment.epgEvents.size(); i++) {
                        if (((CatchUpEpg)fragment.epgEvents.get(i)).getNow_playing() == 1) {
                            firstIndex = i;
                        }
                    }
                    if (firstIndex == -1) {
                        fragment.selectedEpgIndex = 0;
                    } else {
                        fragment.selectedEpgIndex = firstIndex;
                    }
                    fragment.epgAdapter.setItems(fragment.epgEvents);
                    fragment.binding.epgGrid.setSelectedPosition(fragment.selectedEpgIndex);
                    fragment.epgAdapter.notifyItemChanged(fragment.selectedEpgIndex);
                    // The highlight follows firstIndex rather than selectedEpgIndex, so when
                    // nothing is live the grid selects row 0 but no row is marked.
                    fragment.epgAdapter.selectedPosition = firstIndex;
                    fragment.epgAdapter.notifyItemChanged(firstIndex);
                } else {
                    // Day only focused: remember where focus is
                    fragment.focusedPositions[0] = dayIndex;
                    fragment.focusedColumn = 0;
                }
                
                // This is set for both clicks and focus changes, so the fragment's key handling
                // sees the day that currently has focus.
                fragment.selectedDayIndex = dayIndex;
                return null;
                
            default:
                CatchUpEpg epg = (CatchUpEpg)item;
                Integer epgIndex = (Integer)index;
                boolean epgClicked = (Boolean)flag;
                
                if (epgClicked) {
                    // Programme chosen: play it if it is archived
                    if (epg.getHas_archive() == 1) {
                        Intent intent = new Intent(fragment.getContext(), CatchUpPlayerActivity.class);
                        // The player gets the position within the day, the channel's stream id and
                        // the whole day's programme list as JSON, so the position indexes into
                        // that same list.
                        intent.putExtra("position", epgIndex);
                        intent.putExtra("stream_id", fragment.epgChannel.getStream_id());
                        intent.putExtra("epg_model", new Gson().toJson(fragment.epgEvents));
                        fragment.startActivity(intent);
                    } else {
                        Toast.makeText(fragment.getContext(), "This program can not be play", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Programme only focused: remember it and show its details
                    fragment.selectedEpgIndex = epgIndex;
                    fragment.focusedPositions[1] = epgIndex;
                    fragment.focusedColumn = 1;
                    fragment.updateEpgDetails();
                }
                return null;
        }
    }
}
