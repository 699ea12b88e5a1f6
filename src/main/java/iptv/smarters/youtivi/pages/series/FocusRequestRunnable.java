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
                X_2 seasonHolder = this.fragment.binding.rightGrid.F(0);
                if (seasonHolder != null) {
                    seasonHolder.a.requestFocus();
                }

                return;
            case 1:
                X_2 episodeHolder = this.fragment.binding.leftGrid.F(0);
                if (episodeHolder != null) {
                    episodeHolder.a.requestFocus();
                }

                return;
            case 2:
                SeriesFragment seasonOwner = this.fragment;
                seasonHolder = seasonOwner.binding.rightGrid.F(seasonOwner.series.getSeasons().size() - 1);
                if (seasonHolder != null) {
                    seasonHolder.a.requestFocus();
                }

                return;
            case 3:
                SeriesFragment episodeOwner = this.fragment;
                X_2 lastEpisodeHolder = episodeOwner.binding.leftGrid.F(((Season)episodeOwner.series.getSeasons().get(episodeOwner.seasonPosition)).getEpisodeModels().size() - 1);
                if (lastEpisodeHolder != null) {
                    lastEpisodeHolder.a.requestFocus();
                }

                return;
            default:
                X_2 currentHolder = this.fragment.binding.leftGrid.F(this.fragment.episodePosition);
                if (currentHolder != null) {
                    currentHolder.a.requestFocus();
                }
        }
    }
}
