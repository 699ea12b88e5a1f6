package iptv.smarters.youtivi.base.helper;

import io.realm.Realm;

import iptv.smarters.youtivi.models.EPGChannel;

public final class ColorSelectListener implements Realm.Transaction {
    public final int kind;
    public final Object target;
    public final boolean isTextColor;

    public ColorSelectListener(int kind, Object target, boolean isTextColor) {
        this.kind = kind;
        this.target = target;
        this.isTextColor = isTextColor;
    }

    @Override
    public final void execute(Realm realm) {
        if (kind == 1) {
            EPGChannel channel = realm.where(EPGChannel.class).equalTo("name", (String) target).findFirst();
            if (channel != null) {
                channel.setIs_favorite(isTextColor);
            }
        }
    }
}
