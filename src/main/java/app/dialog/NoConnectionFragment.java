/*
 * Shows a translucent no-connection dialog with a localized title, an error detail and a retry
 * button. The caller sets context and errorText before the dialog is shown, because onCreateView
 * reads both. The retry button gets a ClickListener with mode 5 and the initial focus, and the
 * dialog's key events go to a KeyListener with mode 8.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import network.NetworkMonitor;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.WordModels;

public class NoConnectionFragment extends androidx.fragment.app.DialogFragment {
    public Context context;
    public WordModels words = new WordModels();
    public TextView titleView;
    public TextView detailView;
    public Button retryButton;
    public String errorText = "";
    public NetworkMonitor networkMonitor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dia_no_connection, container, false);

        // Loading the words here replaces the empty default WordModels, so the title and button
        // text come from the locale data for context.
        words = LocaleHelper.loadWords(context);

        titleView = rootView.findViewById(R.id.txt_no_connection);
        detailView = rootView.findViewById(R.id.txt_error);
        titleView.setText(words.getNo_connection());
        detailView.setText(errorText);

        retryButton = rootView.findViewById(R.id.btn_retry);
        retryButton.setText(words.getRetry());
        retryButton.setOnClickListener(new ClickListener(5, this));
        retryButton.requestFocus();

        getDialog().setOnKeyListener(new KeyListener(this, 8));
        return rootView;
    }
}
