package iptv.smarters.youtivi.pages.catchup;

import app.callbacks.ChannelsCallback;

public final class ChannelsLoadedCallback implements ChannelsCallback {
    public final CatchUpFragment fragment;
    public final int mode;

    public ChannelsLoadedCallback(CatchUpFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object call() {
        CatchUpFragment f = this.fragment;
        switch (mode) {
            case 2:
                f.selectInitialChannel();
                return null;
            default:
                f.channelAdapter.updateChannels(f.selectedChannel, f.channels);
                f.categoryAdapter.selectedPosition = f.selectedCategory;
                f.categoryAdapter.notifyDataSetChanged();
                return null;
        }
    }
}
