/*
 * Immutable menu entry holding a display label, an icon resource (-1 for none) and a lookup key.
 */
package iptv.smarters.youtivi.pages;

public final class MenuItem {
    public final int iconRes;
    public final String label;
    public final String key;

    public MenuItem(String label, int iconRes, String key) {
        this.iconRes = iconRes;
        this.label = label;
        this.key = key;
    }
}
