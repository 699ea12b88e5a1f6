/*
 * Base fragment that loads the localized word set and the app preferences in onCreate, and leaves
 * view setup and key handling to subclasses. Its back and focus hooks return false unless a
 * subclass overrides them.
 */
package iptv.smarters.youtivi.base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.WordModels;

public abstract class BaseFragment extends Fragment {
    public AppPreferences preferences;
    /**
     * Replaced in onCreate; until then this is an empty WordModels and preferences is null.
     */
    public WordModels wordModels = new WordModels();

    public String tag = "BaseFragment";

    public abstract void setupViews();

    public boolean handleBackPressed() { return false; }

    public abstract boolean handleKeyEvent(KeyEvent event);
    public boolean isInterceptingBack() { return false; }
    public boolean restoreFocus() { return false; }
    public boolean requestFocus() { return false; }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wordModels = LocaleHelper.loadWords(getContext());
        preferences = new AppPreferences(getContext(), 0);

    }


}
