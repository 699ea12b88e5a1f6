package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import network.NetworkMonitor;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.WordModels;

public class NoConnectionFragment extends androidx.fragment.app.m_2 {
    public Context context;
    public WordModels words = new WordModels();
    public TextView titleView;
    public TextView detailView;
    public Button retryButton;
    public String errorText = "";
    public NetworkMonitor networkMonitor;

    @Override
    public final void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        R();
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(2131624021, container, false);

        words = LocaleHelper.loadWords(context);

        titleView = rootView.findViewById(2131428349);
        detailView = rootView.findViewById(2131428319);
        titleView.setText(words.getNo_connection());
        detailView.setText(errorText);

        retryButton = rootView.findViewById(2131427492);
        retryButton.setText(words.getRetry());
        retryButton.setOnClickListener(new ClickListener(5, this));
        retryButton.requestFocus();

        u0.setOnKeyListener(new DialogKeyListener(this, 8));
        return rootView;
    }
}
