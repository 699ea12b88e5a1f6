package actions;

import app.dialog.PinEntryListener;
import app.player.listeners.MovieListFragment;

import iptv.smarters.youtivi.models.MovieModel;

public final class ConfirmCallback implements PinEntryListener {
    public final int kind;
    public final MovieListFragment owner;
    public final int position;
    public final MovieModel movie;

    public ConfirmCallback(MovieListFragment owner, int position, MovieModel movie, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.movie = movie;
    }

    @Override
    public final void onPinConfirmed() {
        owner.selectedPositions[1] = position;
        MovieListFragment.openMovie(owner, movie);
    }

    @Override
    public final void onPinCancelled() {
    }

    @Override
    public final void onPinChanged() {
    }
}
