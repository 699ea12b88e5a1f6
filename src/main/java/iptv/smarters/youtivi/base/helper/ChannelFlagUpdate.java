package iptv.smarters.youtivi.base.helper;


import io.realm.Realm;

import iptv.smarters.youtivi.models.EPGChannel;

public final class ChannelFlagUpdate implements Realm.Transaction {
    public final int kind;
    public final String name;
    public final boolean value;

    public ChannelFlagUpdate(int kind, String name, boolean value) {
        this.kind = kind;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void execute(Realm realm) {
        EPGChannel channel = realm.where(EPGChannel.class).equalTo("name", name).findFirst();
        if (channel == null) {
            return;
        }
        switch (kind) {
            case 0:
                channel.setIs_locked(value);
                return;
            case 1:
                channel.setIs_favorite(value);
                return;
            default:
                channel.setIs_recent(value);
        }
    }
}
