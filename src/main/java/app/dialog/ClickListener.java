/*
 * Handles clicks for many screens through one View.OnClickListener. The constructor's mode picks
 * an action, and target is cast to the type that action expects. The actions include closing or
 * dismissing dialogs, checking a PIN, retrying after a lost connection, player overlays and
 * picture-in-picture, text-field clear and password toggles, and the player settings popup with
 * its audio and text track resets. Any mode without its own case runs the button animation branch.
 * A mode paired with a target of the wrong type fails with a ClassCastException on the first
 * click, not at construction.
 */
package app.dialog;

import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import app.catchup.CatchUpFragment;
import network.NetworkMonitor;
import app.detail.DetailFragment;
import app.live.LiveStreamFragment;
import app.live.LiveStreamPlayerFragment;
import app.lists.OptionsAdapter;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.pages.catchup.CatchUpPlayerActivity;
import iptv.smarters.youtivi.pages.movie.MoviePlayerActivity;
import iptv.smarters.youtivi.pages.playlist.PlaylistActivity;
import iptv.smarters.youtivi.pages.series.SeriesPlayerActivity;
import playercontrols.AudioTrackAdapter;
import playercontrols.ButtonAnimator;
import playercontrols.ControlsView;
import playercontrols.SettingsAdapter;
import playercontrols.SettingsViewHolder;
import playercontrols.TextTrackAdapter;
import textfield.ClearTextDelegate;
import textfield.IconDelegate;
import textfield.PasswordToggleDelegate;

public final class ClickListener
implements View.OnClickListener {

    public final int mode; // selects the action performed on click
    public final Object target; // object the action is performed on

    /**
     * Nothing is checked here, so mode and target must already agree on the target's type.
     */
    public ClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Routes a click event to the action selected by the
     * constructor-assigned mode.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {

            // Runs the add-playlist fragment's close callback; any dismissing is left to that
            // callback.
            case 0: {
                AddPlaylistFragment fragment =
                        (AddPlaylistFragment) target;
                fragment.closeCallback.run();
                break;
            }

            case 1: {
                // Dismiss dialog (cancel button)
                ((BaseDialog) target).dismiss();
                break;
            }

            case 2: {
                // Close live search
                LiveSearchFragment fragment = (LiveSearchFragment) target;
                fragment.dismiss();
                break;
            }

            case 3: {
                // Validate PIN
                PinEntryFragment fragment = (PinEntryFragment) target;
                // An empty field cancels. A case-insensitive match dismisses the dialog before
                // reporting confirmation, so with pin "ab12", typing "AB12" confirms. Any other
                // entry reports a change and clears the field for another try.
                if (fragment.pinField.getText().toString()
                        .isEmpty()) {
                    fragment.listener.onPinCancelled();
                } else if (fragment.pin.equalsIgnoreCase(
                        fragment.pinField.getText()
                                .toString())) {
                    fragment.dismiss();
                    fragment.listener.onPinConfirmed();
                } else {
                    fragment.listener.onPinChanged();
                    fragment.pinField.setText("");
                }
                break;
            }

            case 4: {
                // Dismiss dialog
                InfoDialogFragment dialog =
                        (InfoDialogFragment) target;
                dialog.dismiss();
                break;
            }

            case 5: {
                // Dismiss and notify the owner of the retry callback
                NoConnectionFragment dialog =
                        (NoConnectionFragment) target;
                dialog.dismiss();
                // The dialog's NetworkMonitor carries its own mode and target, reused here to pick
                // what to retry. Mode 6 saves the playlist again with its stored id, and every
                // other mode resets the playlist screen's selection to -1.
                NetworkMonitor monitor =
                        dialog.networkMonitor;
                int retryType = monitor.mode;
                Object owner = monitor.target;
                switch (retryType) {
                    case 6: {
                        AddPlaylistFragment callback =
                                (AddPlaylistFragment) owner;
                        callback.savePlaylist(
                                callback.playlistId);
                        break;
                    }
                    default:
                        ((PlaylistActivity) owner)
                                       .selectedPosition = -1;
                        break;
                }
                break;
            }

            // The target is a LiveStreamPlayerFragment used through its LiveStreamFragment type.
            // Outside fullscreen, a tap only enters fullscreen. Inside fullscreen, a tap reveals a
            // hidden info panel, cancels any pending hide and schedules a fresh one so the panel
            // gets the full delay, and it always shows the controls.
            case 6: {
                // Tap on video: enter fullscreen or show overlay
                LiveStreamFragment fragment =
                        (LiveStreamPlayerFragment) target;
                if (fragment.fullscreen) {
                    // Already in fullscreen: show overlay
                    if (fragment.infoPanel.getVisibility()
                            == View.GONE) {
                        fragment.infoPanel
                                .setVisibility(View.VISIBLE);
                        fragment.uiHandler
                                .removeCallbacks(
                                        fragment.hideControlsTask);
                        fragment.scheduleControlsHide();
                    }
                    fragment.setControlsVisible(true);
                } else {
                    // Enter fullscreen
                    fragment.setFullscreen(true);
                }
                break;
            }

            // Leaves the catch-up screen by popping its parent fragment manager's back stack.
            case 7: {
                ((CatchUpFragment) target)
                        .getParentFragmentManager()
                        .popBackStack();
                break;
            }

            case 8: {
                // PiP toggle (movie player)
                MoviePlayerActivity activity =
                        (MoviePlayerActivity) target;
                // Picture-in-picture needs API 26 (O). A tap while already in PiP closes the
                // player; otherwise PiP starts. On older versions the tap does nothing.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.O) {
                    if (activity.isInPictureInPictureMode()) {
                        activity.finish();
                    } else {
                        activity.startPipMode();
                    }
                } else {
                    activity
                            .getClass();
                }
                break;
            }

            // Pops the activity-level back stack, not the fragment's parent manager as mode 7
            // does.
            case 9: {
                ((DetailFragment) target)
                        .requireActivity()
                        .getSupportFragmentManager()
                        .popBackStack();
                break;
            }

            case 10: {
                ((com.google.android.material.datepicker.MaterialDatePicker) target).getSelection();
                throw null;
            }

            // Unlike mode 6, a second tap hides the controls. Showing them restarts the hide timer
            // so they stay up for the full delay.
            case 11: {
                // Tap to show/hide overlay
                CatchUpPlayerActivity activity =
                        (CatchUpPlayerActivity) target;
                if (activity.controlsLayout.getVisibility()
                        == View.GONE) {
                    activity.controlsLayout
                            .setVisibility(View.VISIBLE);
                    activity.handler.removeCallbacks(
                            activity.hideControlsRunnable);
                    activity.scheduleControlsHide();
                } else {
                    activity.controlsLayout
                            .setVisibility(View.GONE);
                }
                break;
            }

            // Same PiP handling as mode 8, for the series player.
            case 12: {
                // PiP toggle (series player)
                SeriesPlayerActivity activity =
                        (SeriesPlayerActivity) target;
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.O) {
                    if (activity.isInPictureInPictureMode()) {
                        activity.finish();
                    } else {
                        activity.startPipMode();
                    }
                } else {
                    activity
                            .getClass();
                }
                break;
            }

            case 13: {
                // Clear the text field
                ClearTextDelegate delegate =
                        (ClearTextDelegate) target;
                // Does nothing when the delegate has no EditText. After clearing, the icon state
                // is refreshed to match the now empty text.
                if (delegate.editText != null) {
                    Editable editable =
                            delegate.editText
                                    .getText();
                    if (editable != null)
                        editable.clear();
                    delegate.refreshIconState();
                }
                break;
            }

            case 14: {
                IconDelegate delegate =
                        (IconDelegate) target;
                delegate.onIconClicked();
                break;
            }

            case 15: {
                // Toggle password visibility
                PasswordToggleDelegate delegate =
                        (PasswordToggleDelegate) target;
                if (delegate.editText != null) {
                    // The cursor position is saved before the swap and restored after it, because
                    // replacing the transformation method can move the cursor. A value of -1 means
                    // there is no selection, so nothing is restored.
                    int selectionEnd =
                            delegate.editText
                                    .getSelectionEnd();
                    TransformationMethod current =
                            delegate.editText
                                    .getTransformationMethod();
                    // Plain text is shown by removing the method (null); hiding puts the shared
                    // password instance back.
                    if (current
                            instanceof PasswordTransformationMethod) {
                        delegate.editText
                                .setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(
                                PasswordTransformationMethod
                                        .getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(
                                selectionEnd);
                    }
                    delegate.refreshIconState();
                }
                break;
            }

            case 16: {
                ControlsView controls =
                        (ControlsView) target;
                boolean enabled = controls.toggled;
                // Flips the state through the setter rather than writing the field directly.
                controls.setToggled(!enabled);
                break;
            }

            case 17: {
                // Clear audio track overrides
                ControlsView controls =
                        ((AudioTrackAdapter) target).controls;
                // Only acts when there is a player that accepts track-selection changes; otherwise
                // the popup stays open. Audio overrides are cleared and audio is re-enabled, so no
                // track choice forces the audio.
                if (controls.player != null) {
                    Player player =
                            controls.player;
                    if (player != null
                            && player.isCommandAvailable(
                            Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                        TrackSelectionParameters params =
                                controls.player
                                        .getTrackSelectionParameters();
                        controls.player.setTrackSelectionParameters(
                                params.buildUpon()
                                        .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                                        .setTrackTypeDisabled(
                                                C.TRACK_TYPE_AUDIO,
                                                false)
                                        .build());
                        // Update adapter label
                        SettingsAdapter adapter =
                                controls.settingsAdapter;
                        String label =
                                controls.getResources()
                                        .getString(
                                                2131951735);
                        // Row 1 of the settings list is the audio entry (see mode 18), so its
                        // subtext is replaced with a string resource.
                        adapter.subtexts[1] = label;
                        controls.settingsWindow.dismiss();
                    }
                }
                break;
            }

            case 18: {
                // Settings item click
                SettingsViewHolder holder =
                        (SettingsViewHolder) target;
                ControlsView controls = holder.controls;
                // Row 0 opens the options list and row 1 the audio track list in the same popup,
                // both anchored to anchorView. Any other row closes the popup.
                int pos = holder.getItemPosition();
                View anchorBar =
                        controls.anchorView;
                if (pos == 0) {
                    OptionsAdapter adapter =
                            controls.optionsAdapter;
                    anchorBar.getClass();
                    controls.showSettingsWindow(adapter, anchorBar);
                } else if (pos == 1) {
                    AudioTrackAdapter adapter =
                            controls.audioTrackAdapter;
                    anchorBar.getClass();
                    controls.showSettingsWindow(adapter, anchorBar);
                } else {
                    // Close popup
                    controls.settingsWindow.dismiss();
                }
                break;
            }

            case 19: {
                // Clear text track overrides and preferences
                TextTrackAdapter adapter =
                        (TextTrackAdapter) target;
                ControlsView controls =
                        adapter.controls;
                if (controls.player != null) {
                    Player player =
                            controls.player;
                    if (player != null
                            && player.isCommandAvailable(
                            Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                        TrackSelectionParameters params =
                                controls.player
                                        .getTrackSelectionParameters();
                        // Clears text overrides and resets the preferred language and role flags.
                        // The popup closes only when the player accepts the change.
                        controls.player.setTrackSelectionParameters(
                                params.buildUpon()
                                        .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                                        .setIgnoredTextSelectionFlags(-3)
                                        .setPreferredTextLanguage(null)
                                        .setPreferredTextRoleFlags(0)
                                        .build());
                        controls.settingsWindow.dismiss();
                    }
                }
                break;
            }

            default: {
                ButtonAnimator animator = (ButtonAnimator) target;
                // Every unmatched mode lands here with a ButtonAnimator target. Animations are
                // reset before the forward or backward one starts, and a view with any other id
                // only gets the reset.
                animator.resetAnimations();
                if (view.getId()
                        == R.id.btnForward) {
                    animator.forwardAnimator.start();
                } else if (view.getId()
                        == R.id.btnBackward) {
                    animator.backwardAnimator.start();
                }
                break;
            }
        }
    }
}
