package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class InfoDialogFragment extends androidx.fragment.app.DialogFragment {
    public TextView detailsView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView posterView;
    public View clickTarget;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String date;
    public String genre = "";
    public String year = "";
    public String duration = "";

    public static InfoDialogFragment newInstance(String title, String subtitle,
                                                  String imageUrl, String date,
                                                  String duration, String genre, String year) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.title = title;
        fragment.subtitle = subtitle;
        fragment.imageUrl = imageUrl;
        fragment.date = date;
        fragment.genre = genre;
        fragment.year = year;
        fragment.duration = duration;
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131623989, container, false);

        titleView = rootView.findViewById(2131428346);
        subtitleView = rootView.findViewById(2131428327);
        detailsView = rootView.findViewById(2131428359);
        posterView = rootView.findViewById(2131427823);
        clickTarget = rootView.findViewById(2131428400);

        clickTarget.setOnClickListener(new ClickListener(4, this));

        titleView.setText(title);
        subtitleView.setText(subtitle);
        detailsView.setText(date + " " + duration + " " + genre + " " + year);

        Glide.with(getContext())
                .load(imageUrl)
                .placeholder(2131231180)
                .error(2131231179)
                .override(670, 1000)
                .fitCenter()
                .into(posterView);

        return rootView;
    }
}
