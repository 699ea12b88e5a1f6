/*
 * Applies or discards the choice made in a LanguageSelectDialog. Mode 0 saves the selected
 * language and refreshes the running screens in place; any other mode only dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import common.ValuePair;

import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.LanguageModel;
import iptv.smarters.youtivi.pages.MainActivity;

import app.settings.UpdateFragment;

import java.util.List;

public final class ButtonClickListener implements View.OnClickListener {

    public final LanguageSelectDialog owner;
    public final int mode;

    public ButtonClickListener(LanguageSelectDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {

            case 0: {
                // The owner's selector pairs the settings fragment (first) with the language list
                // shown in the dialog (second), and selectedIndex indexes that list, so both must
                // be set before OK is pressed.
                ValuePair selector = owner.selector;
                int selection = owner.selectedIndex;
                UpdateFragment settingsFragment = (UpdateFragment) selector.first;
                List list = (List) selector.second;
                settingsFragment.preferences.setLanguage(((LanguageModel) list.get(selection)).getCode());
                MainActivity activity = settingsFragment.mainActivity;
                // Words are reloaded before the menu and the current fragment are rebuilt, so both
                // pick up the newly stored language.
                activity.words = LocaleHelper.loadWords(activity);
                activity.buildMenuItems();
                activity.getCurrentFragment().setupViews();
                owner.dismiss();
                return;
            }

            default:

                this.owner.dismiss();
                return;

        }
    }
}
