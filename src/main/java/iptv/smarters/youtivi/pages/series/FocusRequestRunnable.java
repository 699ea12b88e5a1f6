/*
 * Moves keyboard focus to one row of the series screen's grids, picked by the mode given at
 * construction: the right grid holds seasons and the left grid holds episodes of the selected
 * season. Each case asks a grid for the view holder at one adapter position and focuses its item
 * view. A null holder means that row has no laid-out view, and focus stays where it was.
 */
package iptv.smarters.youtivi.pages.series;

import iptv.smarters.youtivi.models.Season;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusRequestRunnable implements Runnable {
    public final int mode;
    public final SeriesFragment fragment;

    public FocusRequestRunnable(SeriesFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                RecyclerView.ViewHolder seasonHolder = (RecyclerView.ViewHolder) this.fragment.binding.rightGrid.findViewHolderForAdapterPosition(0);
                if (seasonHolder != null) {
                    seasonHolder.itemView.requestFocus();
                }

                return;
            case 1:
                RecyclerView.ViewHolder episodeHolder = (RecyclerView.ViewHolder) this.fragment.binding.leftGrid.findViewHolderForAdapterPosition(0);
                if (episodeHolder != null) {
                    episodeHolder.itemView.requestFocus();
                }

                return;
            // Last season: the position is the season count minus one, so with 4 seasons row 3
            // gets focus.
            case 2:
                SeriesFragment seasonOwner = this.fragment;
                seasonHolder = (RecyclerView.ViewHolder) seasonOwner.binding.rightGrid.findViewHolderForAdapterPosition(seasonOwner.seriesInfo.getSeasons().size() - 1);
                if (seasonHolder != null) {
                    seasonHolder.itemView.requestFocus();
                }

                return;
            // Last episode of the season at seasonPosition; that index must exist in the season
            // list, or get throws IndexOutOfBoundsException.
            case 3:
                SeriesFragment episodeOwner = this.fragment;
                RecyclerView.ViewHolder lastEpisodeHolder = (RecyclerView.ViewHolder) episodeOwner.binding.leftGrid.findViewHolderForAdapterPosition(((Season)episodeOwner.seriesInfo.getSeasons().get(episodeOwner.seasonPosition)).getEpisodeModels().size() - 1);
                if (lastEpisodeHolder != null) {
                    lastEpisodeHolder.itemView.requestFocus();
                }

                return;
            // Any other mode returns focus to the episode row stored in episodePosition.
            default:
                RecyclerView.ViewHolder currentHolder = (RecyclerView.ViewHolder) this.fragment.binding.leftGrid.findViewHolderForAdapterPosition(this.fragment.episodePosition);
                if (currentHolder != null) {
                    currentHolder.itemView.requestFocus();
                }
        }
    }
}
