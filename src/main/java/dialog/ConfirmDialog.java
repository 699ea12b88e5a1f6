package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.dialog.BaseDialog;
import app.dialog.DialogCallback;
import app.dialog.KeyListener;

import iptv.smarters.youtivi.R;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {
    public DialogCallback callback;
    public Button yesButton;
    public Button noButton;

    public static ConfirmDialog newInstance(String title, String message, String yes, String no) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("yes", yes);
        args.putString("no", no);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.confirm_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.confirm_message)).setText(args.getString("message"));
        yesButton = view.findViewById(R.id.btn_yes);
        noButton = view.findViewById(R.id.btn_no);
        yesButton.setText(args.getString("yes"));
        noButton.setText(args.getString("no"));
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        getDialog().setOnKeyListener(new KeyListener(this, 2));
        noButton.requestFocus();
        return view;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view == yesButton) {
            callback.run();
        }
    }
}
