package app.player.listeners;

import app.dialog.ExitNextDialogFragment;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.K_2;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import helpers.FragmentTransactions;
import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;

public final class MobilePlayerEventListener implements Player.Listener {

    public final MovieMobilePlayerActivity activity;

    public MobilePlayerEventListener(MovieMobilePlayerActivity movieMobilePlayerActivity) {
        activity = movieMobilePlayerActivity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        MovieMobilePlayerActivity movieMobilePlayerActivity = activity;

        if (playbackState == Player.STATE_ENDED) {

            movieMobilePlayerActivity.releasePlayer();

            Toast.makeText(movieMobilePlayerActivity, movieMobilePlayerActivity.words.getMovie_ended(), Toast.LENGTH_LONG).show();

            movieMobilePlayerActivity.finish();
            return;
        } else if (playbackState == Player.STATE_READY) {
            movieMobilePlayerActivity.skipCount = 0;
            return;
        } else if (playbackState != Player.STATE_BUFFERING) {
            return;
        }
        int flag = MovieMobilePlayerActivity.DEFAULT_FLAG;

        if (movieMobilePlayerActivity.overlayView.getVisibility() == View.VISIBLE) {
            movieMobilePlayerActivity.handler.removeCallbacks(
                    movieMobilePlayerActivity.hideControlsTask);

            movieMobilePlayerActivity.scheduleHideControls();

        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        int errorCode = playbackException.errorCode;

        MovieMobilePlayerActivity movieMobilePlayerActivity = activity;

        if (errorCode == 1002) {
            movieMobilePlayerActivity.releasePlayer();

            movieMobilePlayerActivity.startPlayer(0L, movieMobilePlayerActivity.streamUrl);
            return;
        }

        if (movieMobilePlayerActivity.skipCount > 3) {

            movieMobilePlayerActivity.releasePlayer();

            K_2 fragmentManager = movieMobilePlayerActivity.o();
            fragmentManager.getClass();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            androidx.fragment.app.t_2 existing =
                    fragmentManager.B("fragment_error");
            if (existing != null) {
                FragmentTransactions.removeFragment(transaction, existing, null, false);
                return;
            }
            ExitNextDialogFragment dialogFragment =
                    ExitNextDialogFragment.newInstance(movieMobilePlayerActivity.words.getPlay_back_error(),
                            movieMobilePlayerActivity.words.getPlay_back_error_description(), true);

            dialogFragment.listener =
                    new MobilePlayerDialogListener(movieMobilePlayerActivity, 1);
            dialogFragment.S(fragmentManager, "fragment_error");
            return;
        }
        movieMobilePlayerActivity.skipCount++;
        movieMobilePlayerActivity.releasePlayer();

        movieMobilePlayerActivity.startPlayer(0L, movieMobilePlayerActivity.streamUrl);
    }
}
