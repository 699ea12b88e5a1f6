package iptv.smarters.youtivi.pages.series;

import iptv.smarters.youtivi.models.Season;

import v1.X_2;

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
                X_2 seasonHolder = (X_2) this.fragment.binding.rightGrid.findViewHolderForAdapterPosition(0);
                if (seasonHolder != null) {
                    seasonHolder.a.requestFocus();
                }

                return;
            case 1:
                X_2 episodeHolder = (X_2) this.fragment.binding.leftGrid.findViewHolderForAdapterPosition(0);
                if (episodeHolder != null) {
                    episodeHolder.a.requestFocus();
                }

                return;
            case 2:
                SeriesFragment seasonOwner = this.fragment;
                seasonHolder = (X_2) seasonOwner.binding.rightGrid.findViewHolderForAdapterPosition(seasonOwner.seriesInfo.getSeasons().size() - 1);
                if (seasonHolder != null) {
                    seasonHolder.a.requestFocus();
                }

                return;
            case 3:
                SeriesFragment episodeOwner = this.fragment;
                X_2 lastEpisodeHolder = (X_2) episodeOwner.binding.leftGrid.findViewHolderForAdapterPosition(((Season)episodeOwner.seriesInfo.getSeasons().get(episodeOwner.seasonPosition)).getEpisodeModels().size() - 1);
                if (lastEpisodeHolder != null) {
                    lastEpisodeHolder.a.requestFocus();
                }

                return;
            default:
                X_2 currentHolder = (X_2) this.fragment.binding.leftGrid.findViewHolderForAdapterPosition(this.fragment.episodePosition);
                if (currentHolder != null) {
                    currentHolder.a.requestFocus();
                }
        }
    }
}
