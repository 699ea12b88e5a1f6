package app.live;

import app.callbacks.ChannelsCallback;

import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.EPGChannel;

public final class CategoryCallback implements ChannelsCallback {
    public final LiveStreamFragment fragment;
    public final int kind;

    public CategoryCallback(LiveStreamFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        LiveStreamFragment f = fragment;
        int[] selectedPositions = f.selectedPositions;
        f.channelAdapter.updateChannels(selectedPositions[1], f.channels);
        if (selectedPositions[1] < 0 || selectedPositions[1] >= f.channels.size()) {
            return null;
        }
        if (LocaleHelper.isTvDevice(f.getContext())) {
            f.channelGrid.setSelectedPosition(selectedPositions[1]);
        } else {
            f.channelGrid.scrollToPosition(selectedPositions[1]);
        }
        EPGChannel channel = (EPGChannel) f.channels.get(selectedPositions[1]);
        if (!channel.is_locked() && !AdultIds.isAdultCategory(f.preferences, channel.getCategory_id(), channel.getCategory_name())) {
            f.playChannel(channel);
            if (f.preferences.isM3uMode()) {
                f.setCatchUpList(null);
            } else {
                f.scheduleLoad(f.currentStreamId);
            }
            f.showChannelInfo(selectedPositions[1]);
            f.updateChannelTitle();
        }
        return null;
    }
}
