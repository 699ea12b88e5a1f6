package app.home;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.HostActivity;

public class ContentFragment extends BaseFragment {
    public HostActivity host;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        throw new UnsupportedOperationException("not built yet");
    }

    @Override
    public void setupViews() {
        throw new UnsupportedOperationException("not built yet");
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        throw new UnsupportedOperationException("not built yet");
    }
}
