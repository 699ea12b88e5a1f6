/*
 * Handles key presses for a set of dialogs through one DialogInterface.OnKeyListener. Its mode
 * picks the dialog type that target is cast to. Every branch returns false for anything but
 * ACTION_DOWN, so key-up events go to the default handling. Returning true consumes a press and
 * stops the framework's own focus search or back handling; returning false lets them run. Some
 * modes consume a press without moving focus, which holds focus in place at an edge of the layout.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import dialog.ConfirmDialog;

/**
 * Shared key-down listener used across multiple dialogs to intercept
 * remote-control key events for D-pad navigation within the dialog.
 *
 * <p>Arrow keys move focus between the dialog's views.</p>
 *
 * <p>Back key (on key-down) dismisses the dialog.</p>
 *
 * <p>Down key in {@link SubtitleColorFragment}: if focus is on the color
 * grid and the selected index is near the end of the list, focus moves
 * to the OK button.</p>
 */
public final class KeyListener implements DialogInterface.OnKeyListener {
    public final int mode;
    public final DialogFragment target;

    /**
     * Arguments are target then mode, the reverse of ClickListener's constructor order.
     */
    public KeyListener(DialogFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (this.mode) {
            case 0: {
                AddPlaylistFragment fragment = (AddPlaylistFragment) this.target;
                fragment.getClass();
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // No focus is moved here. A press is consumed whenever focus sits on a view at
                // that edge: left is blocked on the name, username and submit views, and right on
                // the m3u link, password and submit views, which keeps focus inside the form.
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        return fragment.playlistNameInput.hasFocus()
                                || fragment.usernameInput.hasFocus()
                                || fragment.submitButton.hasFocus();
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        return fragment.m3uLinkInput.hasFocus()
                                || fragment.passwordInput.hasFocus()
                                || fragment.submitButton.hasFocus();
                    default:
                        return false;
                }
            }
            case 1: {
                ButtonRowDialog fragment = (ButtonRowDialog) this.target;
                fragment.getClass();
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // From the middle button, left and right jump to the outer buttons and consume the
                // press. From any other button the default focus search decides.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (fragment.middleButton.hasFocus()) {
                            fragment.leftButton.requestFocus();
                            return true;
                        }
                        return false;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (fragment.middleButton.hasFocus()) {
                            fragment.rightButton.requestFocus();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
            // Back dismisses on key-down and consumes that press; modes 3, 8 and 9 repeat this for
            // their own dialog types.
            case 2: {
                ConfirmDialog fragment = (ConfirmDialog) this.target;
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                fragment.dismiss();
                return true;
            }
            case 3: {
                MessageDialog fragment = (MessageDialog) this.target;
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                fragment.dismiss();
                return true;
            }
            case 4: {
                ThreeButtonDialog fragment = (ThreeButtonDialog) this.target;
                fragment.getClass();
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // Focus leaves the first button in both directions: left goes to the second button
                // and right to the third.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (fragment.firstButton.hasFocus()) {
                            fragment.secondButton.requestFocus();
                            return true;
                        }
                        return false;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (fragment.firstButton.hasFocus()) {
                            fragment.thirdButton.requestFocus();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
            case 5: {
                CategorySelectDialog fragment = (CategorySelectDialog) this.target;
                fragment.getClass();
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // From the category list, left goes to OK and right goes to Cancel; mode 6 does
                // the same for the language list.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (fragment.category_list.hasFocus()) {
                            fragment.ok_button.requestFocus();
                            return true;
                        }
                        return false;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (fragment.category_list.hasFocus()) {
                            fragment.cancel_button.requestFocus();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
            case 6: {
                LanguageSelectDialog fragment = (LanguageSelectDialog) this.target;
                fragment.getClass();
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (fragment.languageList.hasFocus()) {
                            fragment.okButton.requestFocus();
                            return true;
                        }
                        return false;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (fragment.languageList.hasFocus()) {
                            fragment.cancelButton.requestFocus();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
            case 7: {
                LiveSearchFragment fragment = (LiveSearchFragment) this.target;
                fragment.getClass();
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                switch (event.getKeyCode()) {
                    // Up leaves the channel grid for the search field only from index 0, and the
                    // field is made focusable first so it can take focus. Down makes the field
                    // unfocusable again before focusing the grid, so later default focus moves
                    // skip the field.
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (!fragment.channelGrid.hasFocus()
                                || fragment.lastFocusedIndex != 0) {
                            return false;
                        }
                        fragment.searchField.setFocusable(true);
                        fragment.searchField.requestFocus();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (!fragment.searchField.hasFocus()) {
                            return false;
                        }
                        fragment.searchField.setFocusable(false);
                        fragment.channelGrid.requestFocus();
                        return true;
                    default:
                        return false;
                }
            }
            case 8: {
                NoConnectionFragment fragment = (NoConnectionFragment) this.target;
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                fragment.dismiss();
                return true;
            }
            case 9: {
                PasswordChangeFragment fragment = (PasswordChangeFragment) this.target;
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                fragment.dismiss();
                return true;
            }
            default: {
                SubtitleColorFragment fragment = (SubtitleColorFragment) this.target;
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    fragment.dismiss();
                    return true;
                }
                // Down on the color grid jumps to OK when the selection is among the last five
                // items. With 24 colors the limit is 24 − 6 = 18, so indices 19 to 23 move focus.
                // The press is still returned as unhandled, so the default key handling runs after
                // the focus request.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
                        && fragment.colorGrid.hasFocus()
                        && fragment.selectedIndex
                                > fragment.colorAdapter.getItemCount() - 6) {
                    fragment.okButton.requestFocus();
                }
                return false;
            }
        }
    }
}
