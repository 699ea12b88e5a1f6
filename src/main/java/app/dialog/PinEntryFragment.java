package app.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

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
        View rootView = inflater.inflate(2131624017, container, false);

        pinField = rootView.findViewById(2131427625);
        submitButton = rootView.findViewById(2131427484);

        pinField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        submitButton.setOnClickListener(new ClickListener(3, this));

        return rootView;
    }
}
