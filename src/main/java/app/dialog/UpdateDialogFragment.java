/*
 * Shows a two-button confirmation whose title, message and button labels come from fields the
 * caller sets before showing it. When isUpdateAvailable is true, OK starts an update through the
 * UpdateFragment reached from updateHost: a direct APK download on non-Play builds, or the store
 * listing on Play builds. Otherwise OK, like Cancel, just dismisses.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import utils.DateTimeUtils;
import update.ApkDownloadTask;
import app.settings.UpdateFragment;
import app.settings.UpdateHost;

import iptv.smarters.youtivi.R;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {
    public TextView titleView;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;

    /**
     * Empty by default, so any label the caller leaves unset shows blank.
     */
    public String titleText = "";
    public String messageText = "";
    public String positiveText = "";
    public String negativeText = "";
    /**
     * When true, updateHost must be set, since OK reads its fragment.
     */
    public boolean isUpdateAvailable = false;
    public UpdateHost updateHost;

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            // The update path does not dismiss this dialog; it stays open while the download or
            // store page starts.
            if (isUpdateAvailable) {
                final UpdateFragment fragment = updateHost.fragment;
                if (!DateTimeUtils.isGooglePlayBuild()) {
                    // Reads the APK link from latestInfo on the UpdateFragment, which must be
                    // non-null here.
                    new ApkDownloadTask(fragment).execute(fragment.latestInfo.getApk_link());
                } else {
                    final String packageName = fragment.getContext().getPackageName();
                    try {
                        fragment.startActivity(new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + packageName)
                        ));
                    } catch (ActivityNotFoundException unused) {
                        fragment.startActivity(new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                        ));
                    }
                }
            } else {
                dismiss();
            }
        } else if (view.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        // The text fields are copied into the views only here, so changing them after the view
        // exists does not change the screen.
        final View view = inflater.inflate(R.layout.dia_confirmation, rootView, false);
        this.messageView = view.findViewById(R.id.message);
        this.positiveButton = view.findViewById(R.id.btn_ok);
        this.negativeButton = view.findViewById(R.id.btn_cancel);
        this.titleView = view.findViewById(R.id.title);
        this.positiveButton.setOnClickListener(this);
        this.negativeButton.setOnClickListener(this);
        this.titleView.setText(titleText);
        this.messageView.setText(messageText);

        this.positiveButton.setText(positiveText);
        this.negativeButton.setText(negativeText);
        return view;
    }
}
