/*
 * Handles row events from the season and episode lists, given the row's item, its position and a
 * flag. Mode 0 serves season rows and any other mode serves episode rows. A true flag acts on the
 * row: a season swaps its episodes into the episode adapter and is shown, and an episode goes to
 * selectEpisode. A false flag only records the row position and clears MainActivity's
 * pendingFragmentSwap.
 */
package iptv.smarters.youtivi.pages.series;

import callbacks.Callback3;

import iptv.smarters.youtivi.models.EpisodeModel;
import iptv.smarters.youtivi.models.Season;
import iptv.smarters.youtivi.pages.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.lists.EpisodeAdapter;

public final class SeasonSelectionFunction implements Callback3 {
    public final int mode;
    public final SeriesFragment fragment;

    public SeasonSelectionFunction(SeriesFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object dispatch(Object item, Object index, Serializable flag) {
        switch(this.mode) {
            case 0: {
                Season season = (Season)item;
                Integer position = (Integer)index;
                boolean selected = ((Boolean)flag).booleanValue();
                SeriesFragment owner = this.fragment;
                if (selected) {
                    // Builds one progress id per episode, in episode order, from the series name,
                    // season name and episode title joined with no separator. For example, series
                    // "Alpha", season "S1" and episode "Pilot" give stableId("AlphaS1Pilot").
                    final ArrayList epList = new ArrayList();
                    for (EpisodeModel episodeModel : season.getEpisodeModels()) {
                        final StringBuilder key = new StringBuilder();
                        key.append(owner.seriesModel.getName());
                        key.append(season.getName());
                        key.append(episodeModel.getTitle());
                        epList.add(Integer.valueOf(owner.stableId(key.toString())));
                    }

                    final EpisodeAdapter adapter = owner.episodeAdapter;
                    List<EpisodeModel> episodes = season.getEpisodeModels();
                    season.getName();
                    int seasonNumber = position.intValue();
                    // All three adapter fields are replaced before notifyDataSetChanged, so the
                    // redraw reads episodes, season number and progress ids that belong together;
                    // progressList lines up with episodes by index.
                    adapter.episodes = episodes;
                    adapter.seasonNumber = seasonNumber;
                    adapter.progressList = epList;
                    adapter.notifyDataSetChanged();
                    owner.showSeason(season, position.intValue());
                } else {
                    // FocusRequestRunnable reads this seasonPosition to find the season whose last
                    // episode should get focus.
                    owner.seasonPosition = position.intValue();
                    ((MainActivity)owner.activity).pendingFragmentSwap = false;
                }

                return null;
            }
            default: {
                EpisodeModel episode = (EpisodeModel)item;
                Integer position = (Integer)index;
                boolean selected = ((Boolean)flag).booleanValue();
                if (selected) {
                    this.fragment.selectEpisode(position.intValue(), episode);
                } else {
                    ((MainActivity)this.fragment.activity).pendingFragmentSwap = false;
                    this.fragment.episodePosition = position.intValue();
                }

                return null;
            }
        }
    }
}
