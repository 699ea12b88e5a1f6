package iptv.smarters.youtivi.base;

import android.app.PictureInPictureParams;
import android.os.Build;
import android.util.Rational;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import subtitles.SubtitleTextView;

public abstract class BasePlayerActivity extends BaseActivity {
    public ExoPlayer player;
    public PlayerView playerView;
    public View contentFrame;
    public SubtitleTextView subtitleView;
    public View root;
    public long stoppedPosition = -1;

    @Override
    protected void onStop() {
        super.onStop();
        stoppedPosition = player != null ? player.getCurrentPosition() : -1;
    }

    public void enterPipMode() {
        if (Build.VERSION.SDK_INT >= 26) {
            enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(new Rational(16, 9)).build());
        }
    }
}
