package app.player.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class InstallPlayerClickListener implements DialogInterface.OnClickListener {
    public final MovieInfoFragment fragment;
    public final int player;
    public final int kind;

    public InstallPlayerClickListener(MovieInfoFragment fragment, int player, int kind) {
        this.fragment = fragment;
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String packageName = player == 1 ? "org.videolan.vlc" : "com.mxtech.videoplayer.ad";
        try {
            fragment.O(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            fragment.O(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
