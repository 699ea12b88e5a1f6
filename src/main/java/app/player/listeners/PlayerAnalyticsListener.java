package app.player.listeners;

import android.util.Log;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import helpers.FragmentTransactions;
import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;

import p3.F_2;

public final class PlayerAnalyticsListener implements q0.c_2 {

    public final MovieMobilePlayerActivity activity;

    public PlayerAnalyticsListener(MovieMobilePlayerActivity movieMobilePlayerActivity) {
        activity = movieMobilePlayerActivity;
    }


    @Override
    public final void a(String string) {
        activity.infoCast = string;
    }

    @Override
    public final void d() {
        Log.d("ExoPlayer", "DRM Session Acquired");

        MovieMobilePlayerActivity playerActivity = activity;
        int flag = MovieMobilePlayerActivity.DEFAULT_FLAG;

        // Keep the DRM scheme of the groups whose first track carries DRM information
        F_2 it = playerActivity.player.getCurrentTracks().getGroups().listIterator(0);

        while (it.hasNext()) {
            Tracks.Group group = (Tracks.Group) it.next();

            // Check the first format in the group for DRM data
            DrmInitData drmInitData = group.getTrackFormat(0).drmInitData;

            if (drmInitData != null) {
                String schemeType = drmInitData.schemeType;

                playerActivity.infoDirector = schemeType;

            }
        }
    }

    @Override
    public final void e(q0.b_2 event, int loadTimeMs, long bytesLoaded, long bitrate) {
        if (bitrate > 0L) {
            String s = FragmentTransactions.concat(new StringBuilder(), bitrate / 1000L, " Kb/s");
            activity.infoGenre = s;
        }
    }


    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {

        String s = videoSize.width + "x" + videoSize.height;

        activity.resolution = s;

    }
}
