package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import iptv.smarters.youtivi.R;

public class InfoDialogFragment extends androidx.fragment.app.m_2 {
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
    public final void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        R();
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.dia_movie_info, container, false);

        titleView = rootView.findViewById(R.id.txt_title);
        subtitleView = rootView.findViewById(R.id.txt_message);
        detailsView = rootView.findViewById(R.id.txt_info_details);
        posterView = rootView.findViewById(R.id.img_poster);
        clickTarget = rootView.findViewById(R.id.view_close);

        clickTarget.setOnClickListener(new ClickListener(4, this));

        titleView.setText(title);
        subtitleView.setText(subtitle);
        detailsView.setText(date + " " + duration + " " + genre + " " + year);

        com.bumptech.glide.c_2.m(j(), posterView, imageUrl,
                R.drawable.no_image_credit_header, R.drawable.no_image_credit, 670, 1000);

        return rootView;
    }
}
