package actions;

import app.dialog.PinEntryListener;
import app.player.listeners.MoviePageListener;

import iptv.smarters.youtivi.models.MovieModel;

public final class ConfirmCallback implements PinEntryListener {
    public final int kind;
    public final MoviePageListener owner;
    public final int position;
    public final MovieModel movie;

    public ConfirmCallback(MoviePageListener owner, int position, MovieModel movie, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.movie = movie;
    }

    @Override
    public final void onPinConfirmed() {
        owner.selectedPositions[1] = position;
        MoviePageListener.openMovie(owner, movie);
    }

    @Override
    public final void onPinCancelled() {
    }

    @Override
    public final void onPinChanged() {
    }
}
