/*
 * Shows a translucent, untitled dialog that offers to exit or to play the next item. newInstance
 * stores the title, message and the hide-play-next flag in fields, and onCreateView fills the
 * layout from them. Each button gets an ExitNextClickListener whose mode decides the action. The
 * caller must set listener before a button is clicked, because the click handlers call it
 * directly.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import iptv.smarters.youtivi.R;

public class ExitNextDialogFragment extends androidx.fragment.app.DialogFragment {
    public String title;
    public String message;
    public Button exitButton;
    public Button playNextButton;
    public ExitNextListener listener;
    public TextView titleView;
    public TextView subtitleView;
    public boolean hidePlayNext = false;

    public static ExitNextDialogFragment newInstance(String title, String message, boolean hidePlayNext) {

        ExitNextDialogFragment fragment = new ExitNextDialogFragment();
        fragment.title = title;
        fragment.message = message;
        fragment.hidePlayNext = hidePlayNext;
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dia_exit_next, container, false);

        titleView = rootView.findViewById(R.id.txt_dialog_title);
        subtitleView = rootView.findViewById(R.id.txt_message);
        titleView.setText(title);
        subtitleView.setText(message);

        exitButton = rootView.findViewById(R.id.btn_ok);
        // Play-next sits on the layout's cancel button and exit on its OK button; the labels set
        // below replace whatever text the layout held.
        playNextButton = rootView.findViewById(R.id.btn_cancel);
        exitButton.setText("Exit");
        playNextButton.setText("Play Next");
        titleView.setAllCaps(true);

        // Focus goes to exit when play-next is hidden, since a GONE view cannot take focus.
        if (hidePlayNext) {
            playNextButton.setVisibility(View.GONE);
            exitButton.requestFocus();
        } else {
            playNextButton.requestFocus();
        }

        playNextButton.setOnClickListener(new ExitNextClickListener(this, 0));
        exitButton.setOnClickListener(new ExitNextClickListener(this, 1));

        return rootView;
    }
}
