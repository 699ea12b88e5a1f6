package app.live;

import java.util.concurrent.atomic.AtomicInteger;

import app.callbacks.ChannelsCallback;

import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.EPGChannel;

public final class CategoryLoadCallback implements ChannelsCallback {
    public final LiveStreamFragment fragment;
    public final Object value;
    public final int kind;

    public CategoryLoadCallback(LiveStreamFragment fragment, Object value, int kind) {
        this.fragment = fragment;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        LiveStreamFragment f = fragment;
        switch (kind) {
            case 0: {
                AtomicInteger position = (AtomicInteger) value;
                for (int i = 0; i < f.channels.size(); i++) {
                    if (((EPGChannel) f.channels.get(i)).getName().equalsIgnoreCase(f.currentChannel.getName())) {
                        position.set(i);
                        break;
                    }
                }
                f.preferences.saveChannelIndex(position.get());
                return null;
            }
            default: {
                int previous = f.categoryAdapter.selectedPosition;
                f.categoryAdapter.selectedPosition = (Integer) value;
                f.categoryAdapter.notifyItemChanged(previous);
                f.categoryAdapter.notifyItemChanged((Integer) value);
                f.channelAdapter.updateChannels(-1, f.channels);
                f.selectedPositions[1] = 0;
                if (LocaleHelper.isTvDevice(f.getContext())) {
                    f.channelGrid.setSelectedPosition(0);
                } else {
                    f.channelGrid.scrollToPosition(0);
                }
                return null;
            }
        }
    }
}
