package app.player.listeners;

import app.credits.MovieCreditHost;

import iptv.smarters.youtivi.pages.movie.MovieCreditActivity;

public final class CreditListener extends MovieCreditHost {

    public CreditListener(MovieCreditActivity activity) {
        super(activity);
    }
}
