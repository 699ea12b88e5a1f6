package iptv.smarters.youtivi.base;

public final class FlagItem extends OptionItem {
    public final int imageRes;
    public final String label;

    public FlagItem(int imageRes, String label) {
        super(label);
        this.imageRes = imageRes;
        this.label = label;
    }
}
