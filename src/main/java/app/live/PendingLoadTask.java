package app.live;

import io.realm.Realm;

import iptv.smarters.youtivi.base.helper.ChannelFlagUpdate;

public final class PendingLoadTask implements Runnable {
    public final LiveStreamFragment fragment;
    public final String value;
    public final int kind;

    public PendingLoadTask(LiveStreamFragment fragment, String value, int kind) {
        this.fragment = fragment;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fragment.fetchStreamEpg(value);
                return;
            default:
                if (value.equals(fragment.streamUrl) && fragment.currentChannel != null && fragment.currentChannel.isValid()) {
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new ChannelFlagUpdate(2, fragment.currentChannel.getName(), true));
                    realm.close();
                }
        }
    }
}
