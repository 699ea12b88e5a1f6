/*
 * Applies a chosen subtitle color to the settings screen when a color dialog button is clicked.
 * Mode 0 copies the selected hex value into SubtitleSettingsFragment and updates its preview
 * swatch, then closes the dialog; any other mode only closes it.
 */
package app.dialog;

import android.graphics.Color;
import android.view.View;

import iptv.smarters.youtivi.base.helper.ColorSelectListener;

public final class ColorPickClickListener implements View.OnClickListener {
    public final int mode;

    public final SubtitleColorFragment owner;
    public ColorPickClickListener(SubtitleColorFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch(mode){
            case 0:
                SubtitleColorFragment fragment = owner;
                ColorSelectListener selection = fragment.colorSelectListener;

                // isTextColorMode picks the source array for the index, while the separate
                // selection.isTextColor flag below picks which setting receives the value.
                String color = fragment.isTextColorMode
                        ? fragment.colorValues[fragment.selectedIndex]
                        : fragment.bgColorValues[fragment.selectedIndex];

                SubtitleSettingsFragment settings = (SubtitleSettingsFragment) selection.target;
                if (selection.isTextColor) {
                    settings.textColorHex = color;
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, and dismiss is then not reached.
                    settings.textColorPreview.setBackgroundColor(Color.parseColor(color));
                } else {
                    settings.bgColorHex = color;
                    settings.bgColorPreview.setBackgroundColor(Color.parseColor(color));
                }
                fragment.dismiss();
                break;
            default:
                owner.dismiss();
        }
    }
}
