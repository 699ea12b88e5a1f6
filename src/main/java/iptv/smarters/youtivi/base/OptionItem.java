package iptv.smarters.youtivi.base;

public class OptionItem {
    public String title;

    public OptionItem(String title) {
        this.title = title;
    }
}
