/*
 * Runs a deferred UI step on a screen, chosen by kind, when the ChannelsCallback is called. Each
 * branch casts target to its own type; kinds 0 and 3 reach the fragment through the
 * DialogController's owner field. The live, movie and series branches set a default grid position
 * only when their data is non-empty. Every branch returns null.
 */
package app.live;

import app.lists.CatalogAdapter;

import app.callbacks.ChannelsCallback;

import app.player.listeners.MovieListFragment;

import app.controllers.DialogController;

import iptv.smarters.youtivi.base.helper.LocaleHelper;

/**
 * Zero-argument deferred UI task.
 *   kind 0 = LiveStreamFragment refresh     target = DialogController holding a LiveStreamFragment
 *   kind 1 = MovieListFragment selection     target = MovieListFragment
 *   kind 2 = reportFullyDrawn               target = androidx.activity.ComponentActivity
 *   kind 3 = CatchUpFragment refresh        target = DialogController holding a CatchUpFragment
 *   other  = SeriesListFragment selection   target = SeriesListFragment
 */
public final class DeferredTask implements ChannelsCallback {

    /**
     * Picks the branch in call; a target of the wrong type fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: { // LiveStreamFragment: channelAdapter.updateChannels(-1, list) + default selection
                LiveStreamFragment f = (LiveStreamFragment) ((DialogController) target).owner;
                CatalogAdapter channelAdapter = f.channelAdapter;
                // This is the fragment's own array, so writing index 1 changes the fragment's
                // stored selection.
                int[] selectedPositions = f.selectedPositions;
                channelAdapter.updateChannels(-1, f.channels);
                // The reset to row 0 only runs when the fragment's channel list has entries.
                if (!f.channels.isEmpty()) {
                    selectedPositions[1] = 0;
                    if (LocaleHelper.isTablet(f.getContext())) {
                        f.channelGrid.setSelectedPosition(selectedPositions[1]);
                    } else {
                        f.channelGrid.scrollToPosition(selectedPositions[1]);
                    }
                }
                return null;
            }
            case 1: { // MovieListFragment: default group selection when results exist
                MovieListFragment host = (MovieListFragment) target;
                if (!host.movieResults.isEmpty()) {
                    // Index 1 is set to -1 here, yet the grid itself moves to position 0.
                    host.selectedPositions[1] = -1;
                    if (LocaleHelper.isTablet(host.getContext())) {
                        host.binding.rightGrid.setSelectedPosition(0);
                    } else {
                        host.binding.rightGrid.scrollToPosition(0);
                    }
                }
                return null;
            }
            case 2: {
                ((androidx.activity.ComponentActivity) target).reportFullyDrawn();
               // Breaks out to the shared return null after the switch.
               break;
            }
            case 3: { // CatchUpFragment: catchUpAdapter.updateChannels(-1, list) + default selection
                var f = (iptv.smarters.youtivi.pages.catchup.CatchUpFragment)
                        ((DialogController) target).owner;
                // Unlike the other branches, this selects position 0 with no emptiness check and
                // no tablet/phone split.
                f.channelAdapter.updateChannels(-1, f.channels);
                f.binding.channelsGrid.setSelectedPosition(0);
                break;
            }
            default: { // SeriesListFragment: default group selection when results exist
                var host = (iptv.smarters.youtivi.pages.series.SeriesListFragment) target;
                if (!host.seriesResult.isEmpty()) {
                    // Same pattern as kind 1, but gated on the series results instead of the movie
                    // results.
                    host.selectedPositions[1] = -1;
                    if (LocaleHelper.isTablet(host.getContext())) {
                        host.binding.rightGrid.setSelectedPosition(0);
                    } else {
                        host.binding.rightGrid.scrollToPosition(0);
                    }
                }
                return null;
            }

            }
        return null;
        }

    }
