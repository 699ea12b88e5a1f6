package app.credits;

import iptv.smarters.youtivi.pages.movie.MovieCreditActivity;

public class MovieCreditHost {
    public final MovieCreditActivity activity;

    public MovieCreditHost(MovieCreditActivity activity) {
        this.activity = activity;
    }
}
