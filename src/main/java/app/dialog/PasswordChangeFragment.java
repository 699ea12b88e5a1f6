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
import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.DataRequestBody;
import iptv.smarters.youtivi.models.WordModels;

public class PasswordChangeFragment extends androidx.fragment.app.m_2 implements PaymentListener {
    public AppPreferences prefsHelper;
    public String versionKey = "";
    public WordModels words = new WordModels();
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
    public final void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        R();
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(2131624022, container, false);

        parentControlLabel = rootView.findViewById(2131428346);
        passwordLabel = rootView.findViewById(2131428226);
        netPassLabel = rootView.findViewById(2131428225);
        confirmLabel = rootView.findViewById(2131428210);

        parentPassField = rootView.findViewById(2131427626);
        newPassField = rootView.findViewById(2131427624);
        confirmPassField = rootView.findViewById(2131427622);
        okButton = rootView.findViewById(2131427484);
        cancelButton = rootView.findViewById(2131427470);

        okButton.setOnClickListener(new PasswordChangeClickListener(this, 0));
        cancelButton.setOnClickListener(new PasswordChangeClickListener(this, 1));

        prefsHelper = new AppPreferences(j(), 0);
        prefsHelper.load();
        expectedPass = prefsHelper.getParentalPin();
        versionKey = prefsHelper.getAppType() + "_" + MyApp.versionName;

        words = LocaleHelper.loadWords(j());
        parentControlLabel.setText(words.getParent_control());
        passwordLabel.setText(words.getPassword());
        netPassLabel.setText(words.getNet_pass());
        confirmLabel.setText(words.getConfirm_password());
        okButton.setText(words.getOk());
        cancelButton.setText(words.getCancel());

        parentPassField.addTextChangedListener(new PasswordTextWatcher(this, 0));
        confirmPassField.addTextChangedListener(new PasswordTextWatcher(this, 1));

        u0.setOnKeyListener(new DialogKeyListener(this, 9));
        return rootView;
    }

    @Override
    public final void onResponse(DataRequestBody response, int requestCode) {
        try {
            if (response != null && response.getStatus() != null) {
                SharedPreferences.Editor editor = prefsHelper.sharedPreferences.edit();
                editor.putString("parent_control", expectedPass);
                editor.apply();
                Toast.makeText(j(), words.getParent_pass_changed(), Toast.LENGTH_SHORT).show();
                parentPassField.setText("");
                newPassField.setText("");
                confirmPassField.setText("");
                P(false, false);
            }
        } catch (Exception ignored) {
        }
    }
}
