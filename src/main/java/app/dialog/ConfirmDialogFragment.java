package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import iptv.smarters.youtivi.R;

public class ConfirmDialogFragment extends BaseDialog implements View.OnClickListener {
    public String title = "";
    public String message = "";
    public String yesText = "";
    public String noText = "";
    public DialogDismissListener listener;
    public Button yesButton;
    public Button noButton;

    public static ConfirmDialogFragment newInstance(String title, String message, String yes, String no) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.title = title;
        fragment.message = message;
        fragment.yesText = yes;
        fragment.noText = no;
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dia_confirm_fragment, container, false);
        ((TextView) view.findViewById(R.id.txt_title)).setText(title);
        ((TextView) view.findViewById(R.id.txt_message)).setText(message);
        yesButton = view.findViewById(R.id.btn_ok);
        noButton = view.findViewById(R.id.btn_cancel);
        yesButton.setText(yesText);
        noButton.setText(noText);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        noButton.requestFocus();
        return view;
    }

    @Override
    public final void onClick(View view) {
        dismiss();
        if (view == yesButton) {
            listener.onConfirm();
        } else {
            listener.onDecline();
        }
    }
}
