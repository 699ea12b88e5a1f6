package iptv.smarters.youtivi.pages;

import app.dialog.DialogCallback;

public final class IndexedCallback implements DialogCallback {
    public final int index;
    public final Object target;

    public IndexedCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (index) {
            default:
                ((SplashActivity) target).finishAffinity();
        }
    }
}
