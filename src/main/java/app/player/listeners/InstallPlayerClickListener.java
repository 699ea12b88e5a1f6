package app.player.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class InstallPlayerClickListener implements DialogInterface.OnClickListener {
    public final androidx.fragment.app.Fragment fragment;
    public final int player;
    public final int kind;

    public InstallPlayerClickListener(androidx.fragment.app.Fragment fragment, int player, int kind) {
        this.fragment = fragment;
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String packageName = player == 1 ? "org.videolan.vlc" : "com.mxtech.videoplayer.ad";
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
