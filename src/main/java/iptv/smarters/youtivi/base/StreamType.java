package iptv.smarters.youtivi.base;

public final class StreamType {
    public static final ContentType LIVE = ContentType.LIVE;
}
