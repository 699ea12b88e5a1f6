/*
 * Runs live checks on the PIN dialog's text fields after each edit. Mode 0 watches the current-PIN
 * field, and any other mode watches the confirm field. The before-change and on-change hooks do
 * nothing.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class PasswordTextWatcher implements TextWatcher {
    public final int mode;
    public final PasswordChangeFragment owner;

    public PasswordTextWatcher(PasswordChangeFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }

    // Unused change hooks for the two watched fields.
    private final void beforeParentPassChanged(int start, int count, int after, CharSequence s) {}

    private final void beforeConfirmPassChanged(int start, int count, int after, CharSequence s) {}

    private final void onParentPassChanged(int start, int before, int count, CharSequence s) {}

    private final void onConfirmPassChanged(int start, int before, int count, CharSequence s) {}

    @Override
    public final void afterTextChanged(Editable s) {
        switch(mode){
            case 0:
                int passwordLength = s.toString().length();
                PasswordChangeFragment fragment = owner;

                // With stored PIN 1234: typing 12 shows no error, 1234 sets none, 1299 is flagged,
                // and any five or more characters are flagged without a comparison.
                if (passwordLength == 4) {
                    if (!s.toString().equalsIgnoreCase(fragment.expectedPass)) {
                        fragment.parentPassField.setError(fragment.words.getPass_incorrect());
                    }
                } else if (s.toString().length() > 4) {
                    fragment.parentPassField.setError(fragment.words.getPass_incorrect());
                }
                break;
            default:
                PasswordChangeFragment fragment2 = owner;

                // The confirm field is compared only when it is exactly four characters long,
                // case-insensitively, against the new-PIN field's current text; other lengths show
                // nothing.
                if (s.toString().length() == 4) {
                    if (!s.toString().equalsIgnoreCase(fragment2.newPassField.getText().toString())) {
                        fragment2.confirmPassField.setError(fragment2.words.getConfirm_pass_not_matched());
                    }
                }
        }
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch(mode){}
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch(mode){}
    }
}
