/*
 * Dialog for entering a PIN of at most four characters. newInstance stores the given PIN in a
 * field, and onCreateView caps the input length and gives the submit button a ClickListener with
 * mode 3. The caller sets the listener field.
 */
package app.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import iptv.smarters.youtivi.R;

public class PinEntryFragment extends androidx.fragment.app.DialogFragment {
    public EditText pinField;
    public String pin;
    public Button submitButton;
    public PinEntryListener listener;

    public static PinEntryFragment newInstance(String pin) {
        PinEntryFragment fragment = new PinEntryFragment();
        fragment.pin = pin;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_pin_entry, container, false);

        pinField = rootView.findViewById(R.id.et_pin);
        submitButton = rootView.findViewById(R.id.btn_ok);

        // LengthFilter rejects edits beyond four characters, so longer typed or pasted input is
        // cut to four.
        pinField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        submitButton.setOnClickListener(new ClickListener(3, this));

        return rootView;
    }
}
