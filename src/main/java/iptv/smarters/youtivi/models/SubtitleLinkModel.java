package iptv.smarters.youtivi.models;

public class SubtitleLinkModel {
    private String link;

    public String getLink() {
        return link;
    }
}
