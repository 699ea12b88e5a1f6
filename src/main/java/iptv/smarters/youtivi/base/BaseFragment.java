package iptv.smarters.youtivi.base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.t_2;

import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.WordModels;

public abstract class BaseFragment extends t_2 {
    public AppPreferences preferences;
    public WordModels wordModels = new WordModels();

    public String tag = "BaseFragment";

    public abstract void setupViews();

    public boolean handleBackPressed() { return false; }

    public abstract boolean handleKeyEvent(KeyEvent event);
    public boolean isInterceptingBack() { return false; }
    public boolean restoreFocus() { return false; }
    public boolean requestFocus() { return false; }



    @Override
    public void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        wordModels = LocaleHelper.loadWords(j());
        preferences = new AppPreferences(j(), 0);

    }


}
