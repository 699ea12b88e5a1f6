package iptv.smarters.youtivi.pages.catchup;

import android.content.Intent;
import android.widget.Toast;

import callbacks.Callback3;

import com.google.gson.Gson;

import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.models.CatchUpEpg;
import iptv.smarters.youtivi.models.CatchupModel;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.EPGChannel;

import java.io.Serializable;

public final class CatchUpEventListener implements Callback3 {
    public final CatchUpFragment fragment;
    public final int mode;

    public CatchUpEventListener(CatchUpFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object dispatch(Object item, Object index, Serializable flag) {
        CatchUpFragment f = this.fragment;
        int position = (Integer) index;
        boolean clicked = (Boolean) flag;
        switch (mode) {
            case 0: {
                CategoryModel category = (CategoryModel) item;
                if (clicked) {
                    if (f.selectedCategory != position) {
                        if (AdultIds.liveIds.contains(category.getId())) {
                            f.showLock(position);
                        } else {
                            f.selectedCategory = position;
                            if (position > MyApp.PAGE_LIMIT - 1 && position < MyApp.PAGE_LIMIT + f.preferences.getCustomGroupNames().size()) {
                                String name = f.preferences.getCustomGroupNames().get(position - MyApp.PAGE_LIMIT);
                                f.channels = iptv.smarters.youtivi.base.helper.AppPreferences.getInstance(f.getContext()).findChannelsIn("", f.preferences.getGroupChannels(name));
                                f.channels.addChangeListener(new CategoryLoadedCallback(f, 0));
                            } else {
                                f.loadChannels(new ChannelsLoadedCallback(f, 2));
                            }
                        }
                    }
                } else {
                    f.focusPositions[0] = position;
                    f.focusColumn = 0;
                    f.mainActivity.pendingFragmentSwap = true;
                }
                return null;
            }
            case 1: {
                CatchupModel day = (CatchupModel) item;
                if (clicked) {
                    f.selectedDay = position;
                    f.epgEvents = day.getEpgEvents();
                    int nowIndex = -1;
                    for (int i = 0; i < f.epgEvents.size(); i++) {
                        if (((CatchUpEpg) f.epgEvents.get(i)).getNow_playing() == 1) {
                            nowIndex = i;
                        }
                    }
                    f.selectedEvent = nowIndex == -1 ? 0 : nowIndex;
                    f.eventAdapter.setItems(f.epgEvents);
                    f.binding.programsGrid.setSelectedPosition(f.selectedEvent);
                    f.eventAdapter.selectedPosition = nowIndex;
                    f.eventAdapter.notifyItemChanged(nowIndex);
                    f.updateEpgDetails();
                } else {
                    f.focusPositions[2] = position;
                    f.focusColumn = 2;
                    f.mainActivity.pendingFragmentSwap = false;
                }
                return null;
            }
            default: {
                CatchUpEpg epg = (CatchUpEpg) item;
                if (clicked) {
                    if (epg.getHas_archive() == 1) {
                        Intent intent = new Intent(f.getContext(), CatchUpPlayerActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("stream_id", ((EPGChannel) f.channels.get(f.selectedChannel)).getStream_id());
                        intent.putExtra("epg_model", new Gson().toJson(f.epgEvents));
                        f.startActivity(intent);
                    } else {
                        Toast.makeText(f.getContext(), "This program can not be play", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    f.selectedEvent = position;
                    f.focusPositions[3] = position;
                    f.focusColumn = 3;
                    f.mainActivity.pendingFragmentSwap = false;
                    f.updateEpgDetails();
                }
                return null;
            }
        }
    }
}
