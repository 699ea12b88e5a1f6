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
    public final int dispatcher__id;

    public ButtonClickListener(LanguageSelectDialog target, int dispatcher__id) {
        this.dispatcher__id = dispatcher__id;
        this.owner = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.dispatcher__id) {

            case 0: {
                LanguageSelectDialog owner = this.owner;
                ValuePair selector = owner.selector;
                int selection = owner.selectedIndex;
                UpdateFragment settingsFragment = (UpdateFragment) selector.first;
                List list = (List) selector.second;
                settingsFragment.prefs.setLanguage(((LanguageModel) list.get(selection)).getCode());
                MainActivity activity = settingsFragment.mainActivity;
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
