package common;

import app.dialog.PinEntryListener;

import home.HomeFragment;

import iptv.smarters.youtivi.models.MovieModel;

public final class ModelCallback implements PinEntryListener {
    public final int kind;
    public final Object owner;
    public final Object model;
    public final boolean flag;

    public ModelCallback(Object owner, Object model, int kind, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.model = model;
        this.flag = flag;
    }

    @Override
    public final void onPinConfirmed() {
        ((HomeFragment) owner).openMovieDetails((MovieModel) model);
    }

    @Override
    public final void onPinCancelled() {
    }

    @Override
    public final void onPinChanged() {
    }
}
