package iptv.smarters.youtivi.pages.catchup;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class CategoryLoadedCallback implements RealmChangeListener {
    public final CatchUpFragment fragment;
    public final int mode;

    public CategoryLoadedCallback(CatchUpFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onChange(Object results) {
        ((RealmResults) results).removeAllChangeListeners();
        fragment.selectInitialChannel();
    }
}
