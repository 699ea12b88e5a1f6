package app.dialog;

import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;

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

    // FIELDS --------------------------------------------------------

    public final int mode; // selects the action performed on click
    public final Object target; // object the action is performed on

    // METHODS -------------------------------------------------------

    public ClickListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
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

            case 0: {
                AddPlaylistFragment fragment =
                        (AddPlaylistFragment) target;
                fragment.tabHolder.run();
                break;
            }

            case 1: {
                // Dismiss dialog (cancel button)
                ((BaseDialog) target).P(
                        false, false);
                break;
            }

            case 2: {
                // Close live search
                LiveSearchFragment fragment = (LiveSearchFragment) target;
                fragment.P(false, false);
                break;
            }

            case 3: {
                // Validate PIN
                PinEntryFragment fragment = (PinEntryFragment) target;
                if (fragment.pinField.getText().toString()
                        .isEmpty()) {
                    fragment.listener.onPinCancelled();
                } else if (fragment.pin.equalsIgnoreCase(
                        fragment.pinField.getText()
                                .toString())) {
                    fragment.P(false, false);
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
                dialog.P(false, false);
                break;
            }

            case 5: {
                // Dismiss and notify the owner of the retry callback
                NoConnectionFragment dialog =
                        (NoConnectionFragment) target;
                dialog.P(false, false);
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

            case 7: {
                ((CatchUpFragment) target)
                        .l()
                        .popBackStack();
                break;
            }

            case 8: {
                // PiP toggle (movie player)
                MoviePlayerActivity activity =
                        (MoviePlayerActivity) target;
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

            case 9: {
                ((DetailFragment) target)
                        .I()
                        .getSupportFragmentManager()
                        .popBackStack();
                break;
            }

            case 10: {
                ((com.google.android.material.datepicker.MaterialDatePicker) target).getSelection();
                throw null;
            }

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
                ClearTextDelegate fragment =
                        (ClearTextDelegate) target;
                if (fragment.editText != null) {
                    Editable editable =
                            fragment.editText
                                    .getText();
                    if (editable != null)
                        editable.clear();
                    fragment.refreshIconState();
                }
                break;
            }

            case 14: {
                IconDelegate fragment =
                        (IconDelegate) target;
                fragment.onIconClicked();
                break;
            }

            case 15: {
                // Toggle password visibility
                PasswordToggleDelegate fragment =
                        (PasswordToggleDelegate) target;
                if (fragment.editText != null) {
                    int selectionEnd =
                            fragment.editText
                                    .getSelectionEnd();
                    TransformationMethod current =
                            fragment.editText
                                    .getTransformationMethod();
                    if (current
                            instanceof PasswordTransformationMethod) {
                        fragment.editText
                                .setTransformationMethod(null);
                    } else {
                        fragment.editText.setTransformationMethod(
                                PasswordTransformationMethod
                                        .getInstance());
                    }
                    if (selectionEnd >= 0) {
                        fragment.editText.setSelection(
                                selectionEnd);
                    }
                    fragment.refreshIconState();
                }
                break;
            }

            case 16: {
                ControlsView fragment =
                        (ControlsView) target;
                boolean enabled = fragment.toggled;
                fragment.setToggled(!enabled);
                break;
            }

            case 17: {
                // Clear audio track overrides
                ControlsView fragment =
                        ((AudioTrackAdapter) target).controls;
                if (fragment.player != null) {
                    Player player =
                            fragment.player;
                    if (player != null
                            && player.isCommandAvailable(
                            Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                        TrackSelectionParameters params =
                                fragment.player
                                        .getTrackSelectionParameters();
                        Player player1 =
                                fragment.player;
                        player1.setTrackSelectionParameters(
                                params.buildUpon()
                                        .clearOverridesOfType(1)
                                        .setTrackTypeDisabled(
                                                1,
                                                false)
                                        .build());
                        // Update adapter label
                        SettingsAdapter adapter =
                                fragment.settingsAdapter;
                        String label =
                                fragment.getResources()
                                        .getString(
                                                2131951735);
                        adapter.subtexts[1] = label;
                        fragment.settingsWindow.dismiss();
                    }
                }
                break;
            }

            case 18: {
                // Settings item click
                SettingsViewHolder holder =
                        (SettingsViewHolder) target;
                ControlsView fragment = holder.controls;
                int pos = holder.getItemPosition();
                View anchorBar =
                        fragment.anchorView;
                if (pos == 0) {
                    OptionsAdapter adapter =
                            fragment.optionsAdapter;
                    anchorBar.getClass();
                    fragment.showSettingsWindow(adapter, anchorBar);
                } else if (pos == 1) {
                    AudioTrackAdapter adapter =
                            fragment.audioTrackAdapter;
                    anchorBar.getClass();
                    fragment.showSettingsWindow(adapter, anchorBar);
                } else {
                    // Close popup
                    fragment.settingsWindow.dismiss();
                }
                break;
            }

            case 19: {
                // Clear text track overrides and preferences
                TextTrackAdapter holder =
                        (TextTrackAdapter) target;
                ControlsView fragment =
                        holder.controls;
                if (fragment.player != null) {
                    Player player =
                            fragment.player;
                    if (player != null
                            && player.isCommandAvailable(
                            Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                        TrackSelectionParameters params =
                                fragment.player
                                        .getTrackSelectionParameters();
                        fragment.player.setTrackSelectionParameters(
                                params.buildUpon()
                                        .clearOverridesOfType(3)
                                        .setIgnoredTextSelectionFlags(-3)
                                        .setPreferredTextLanguage(null)
                                        .setPreferredTextRoleFlags(0)
                                        .build());
                        fragment.settingsWindow.dismiss();
                    }
                }
                break;
            }

            default: {
                ButtonAnimator animator = (ButtonAnimator) target;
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
