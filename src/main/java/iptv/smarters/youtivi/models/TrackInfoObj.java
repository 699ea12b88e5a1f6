package iptv.smarters.youtivi.models;

public class TrackInfoObj {
    private final String langCode;
    private final String language;
    private final String label;

    public TrackInfoObj(String langCode, String language, String label) {
        this.langCode = langCode;
        this.language = language;
        this.label = label;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getLanguage() {
        return language;
    }

    public String getLabel() {
        return label;
    }
}
