package app.player.listeners;

import android.util.Log;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import iptv.smarters.youtivi.pages.movie.MoviePlayerActivity;

public final class PlayerInfoListener implements q0.c_2 {

    public final MoviePlayerActivity activity;

    public PlayerInfoListener(MoviePlayerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void e(q0.b_2 eventTime, int trackType, long totalBytesLoaded, long bitrateEstimate) {
        if (bitrateEstimate > 0) {
            activity.bitrate = bitrateEstimate / 1000 + " Kb/s";
        }
    }

    @Override
    public void d() {
        Log.d("ExoPlayer", "DRM Session Acquired");

        for (Tracks.Group group : activity.player.getCurrentTracks().getGroups()) {
            androidx.media3.common.Format format = group.getTrackFormat(0);
            DrmInitData drmInitData = format.drmInitData;
            if (drmInitData != null) {
                activity.drmScheme = drmInitData.schemeType;
            }
        }
    }

    @Override
    public void a(String key) {
        activity.drmKey = key;
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        activity.resolution = videoSize.width + "x" + videoSize.height;
    }
}
