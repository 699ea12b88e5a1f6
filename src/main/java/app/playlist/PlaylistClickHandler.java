/*
 * Dispatches clicks from PlaylistActivity views by an action code fixed at construction, so one
 * class serves several buttons. Codes 0 to 4 toggle the menu, open a login screen by class name,
 * reload playlists, open an external link, or copy the user text; any other code copies the
 * password text. Each branch does one action and returns.
 */
package app.playlist;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.renvavo.ibo4k._PanelURL;
import com.renvavo.ibo4k.ibotwake.ibo;

import iptv.smarters.youtivi.pages.playlist.PlaylistActivity;

public final class PlaylistClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; negative values and values above 4 all reach the default
     * branch.
     */
    public final int action;
    public final PlaylistActivity activity;

    public PlaylistClickHandler(PlaylistActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.action) {
            case 0:
                activity.menuController.toggle();
                return;
            case 1:
                ibo.OpenActivity_without_contex("com.renvavo.ibo4k.login.activity.login");
                return;
            case 2:
                activity.loadPlaylists();
                return;
            case 3:

                // Any exception here, such as no app able to handle the link, is caught and the
                // click then does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(_PanelURL.my_connect_link));
                    // NEW_TASK lets the view intent start in its own task; CLEAR_TASK clears that
                    // task first and EXCLUDE_FROM_RECENTS keeps it out of the recent apps list.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
                return;
            case 4:
                final String user = activity.userText.getText().toString();
                final ClipboardManager clipboard =
                        (ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                // getSystemService may return null; in that case nothing is copied and no toast
                // appears.
                if (clipboard != null) {
                    final ClipData clip = ClipData.newPlainText("Copied Text", user);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                }
                return;


            default:
                // Same steps as the user-text branch, but reading passText, so any unlisted action
                // code copies the password field.
                final String pass = activity.passText.getText().toString();
                final ClipboardManager passClipboard =
                        (ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                if (passClipboard != null) {
                    final ClipData passClip = ClipData.newPlainText("Copied Text", pass);
                    passClipboard.setPrimaryClip(passClip);
                    Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                }
                return;

        }
    }
}
