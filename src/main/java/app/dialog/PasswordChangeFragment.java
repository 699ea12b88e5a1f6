/*
 * Dialog for changing the four-character parental PIN, which also receives the server's reply.
 * onCreateView binds the views, loads the stored PIN, builds versionKey from preferences and
 * localizes the labels. It also attaches PasswordChangeClickListener to the buttons and
 * PasswordTextWatcher to the current-PIN and confirm fields. A valid OK click sends a request with
 * this fragment as its target, and onResponse then saves expectedPass locally and closes the
 * dialog.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import callbacks.PaymentListener;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.DataRequestBody;
import iptv.smarters.youtivi.models.WordModels;

public class PasswordChangeFragment extends androidx.fragment.app.DialogFragment implements PaymentListener {
    public AppPreferences prefsHelper;
    /**
     * Built in onCreateView as the app type, an underscore and the app version name; it is mixed
     * into two of the encoded request values.
     */
    public String versionKey = "";
    public WordModels words = new WordModels();
    /**
     * Starts as the stored PIN so that input can be checked against it; a valid submit overwrites
     * it with the new PIN, which onResponse then saves.
     */
    public String expectedPass = "";
    public EditText parentPassField;
    public EditText newPassField;
    public EditText confirmPassField;
    public Button okButton;
    public Button cancelButton;
    public TextView parentControlLabel;
    public TextView passwordLabel;
    public TextView netPassLabel;
    public TextView confirmLabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_password_change, container, false);

        parentControlLabel = rootView.findViewById(R.id.txt_title);
        passwordLabel = rootView.findViewById(R.id.txt_password_label);
        netPassLabel = rootView.findViewById(R.id.txt_new_password);
        confirmLabel = rootView.findViewById(R.id.txt_confirm_password);

        parentPassField = rootView.findViewById(R.id.et_parent_password);
        newPassField = rootView.findViewById(R.id.et_new_password);
        confirmPassField = rootView.findViewById(R.id.et_confirm_password);
        okButton = rootView.findViewById(R.id.btn_ok);
        cancelButton = rootView.findViewById(R.id.btn_cancel);

        okButton.setOnClickListener(new PasswordChangeClickListener(this, 0));
        cancelButton.setOnClickListener(new PasswordChangeClickListener(this, 1));

        // Preferences are loaded here, before the stored PIN and app type are read just below.
        prefsHelper = new AppPreferences(getContext(), 0);
        prefsHelper.load();
        expectedPass = prefsHelper.getParentalPin();
        versionKey = prefsHelper.getAppType() + "_" + MyApp.versionName;

        words = LocaleHelper.loadWords(getContext());
        parentControlLabel.setText(words.getParent_control());
        passwordLabel.setText(words.getPassword());
        netPassLabel.setText(words.getNet_pass());
        confirmLabel.setText(words.getConfirm_password());
        okButton.setText(words.getOk());
        cancelButton.setText(words.getCancel());

        // Only the current-PIN and confirm fields are watched; modes 0 and 1 select which check
        // the watcher runs.
        parentPassField.addTextChangedListener(new PasswordTextWatcher(this, 0));
        confirmPassField.addTextChangedListener(new PasswordTextWatcher(this, 1));

        getDialog().setOnKeyListener(new KeyListener(this, 9));
        return rootView;
    }

    @Override
    public final void onResponse(DataRequestBody response, int requestCode) {
        try {
            // Any non-null status counts as success, and its value is not examined; a null
            // response or status leaves the dialog open with nothing saved.
            if (response != null && response.getStatus() != null) {
                // The PIN is written under the "parent_control" key with apply, which updates
                // memory at once and writes to disk in the background.
                SharedPreferences.Editor editor = prefsHelper.sharedPreferences.edit();
                editor.putString("parent_control", expectedPass);
                editor.apply();
                Toast.makeText(getContext(), words.getParent_pass_changed(), Toast.LENGTH_SHORT).show();
                parentPassField.setText("");
                newPassField.setText("");
                confirmPassField.setText("");
                dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
