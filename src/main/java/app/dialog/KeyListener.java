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
                ButtonRowDialog fragment2 = (ButtonRowDialog) this.target;
                fragment2.getClass();
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (fragment2.middleButton.hasFocus()) {
                            fragment2.leftButton.requestFocus();
                            return true;
                        }
                        return false;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (fragment2.middleButton.hasFocus()) {
                            fragment2.rightButton.requestFocus();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
            case 2: {
                ConfirmDialog fragment3 = (ConfirmDialog) this.target;
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                fragment3.dismiss();
                return true;
            }
            case 3: {
                MessageDialog fragment4 = (MessageDialog) this.target;
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                fragment4.dismiss();
                return true;
            }
            case 4: {
                ThreeButtonDialog fragment5 = (ThreeButtonDialog) this.target;
                fragment5.getClass();
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (fragment5.firstButton.hasFocus()) {
                            fragment5.secondButton.requestFocus();
                            return true;
                        }
                        return false;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (fragment5.firstButton.hasFocus()) {
                            fragment5.thirdButton.requestFocus();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
            case 5: {
                CategorySelectDialog fragment6 = (CategorySelectDialog) this.target;
                fragment6.getClass();
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (fragment6.category_list.hasFocus()) {
                            fragment6.ok_button.requestFocus();
                            return true;
                        }
                        return false;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (fragment6.category_list.hasFocus()) {
                            fragment6.cancel_button.requestFocus();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
            case 6: {
                LanguageSelectDialog fragment7 = (LanguageSelectDialog) this.target;
                fragment7.getClass();
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (fragment7.languageList.hasFocus()) {
                            fragment7.okButton.requestFocus();
                            return true;
                        }
                        return false;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (fragment7.languageList.hasFocus()) {
                            fragment7.cancelButton.requestFocus();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
            case 7: {
                LiveSearchFragment fragment8 = (LiveSearchFragment) this.target;
                fragment8.getClass();
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (!fragment8.channelGrid.hasFocus()
                                || fragment8.lastFocusedIndex != 0) {
                            return false;
                        }
                        fragment8.searchField.setFocusable(true);
                        fragment8.searchField.requestFocus();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (!fragment8.searchField.hasFocus()) {
                            return false;
                        }
                        fragment8.searchField.setFocusable(false);
                        fragment8.channelGrid.requestFocus();
                        return true;
                    default:
                        return false;
                }
            }
            case 8: {
                NoConnectionFragment fragment9 = (NoConnectionFragment) this.target;
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                fragment9.dismiss();
                return true;
            }
            case 9: {
                PasswordChangeFragment fragment10 = (PasswordChangeFragment) this.target;
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                fragment10.dismiss();
                return true;
            }
            default: {
                SubtitleColorFragment fragment11 = (SubtitleColorFragment) this.target;
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    fragment11.dismiss();
                    return true;
                }
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
                        && fragment11.colorGrid.hasFocus()
                        && fragment11.selectedIndex
                                > fragment11.colorAdapter.getItemCount() - 6) {
                    fragment11.okButton.requestFocus();
                }
                return false;
            }
        }
    }
}
