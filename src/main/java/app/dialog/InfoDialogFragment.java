/*
 * Shows a translucent details dialog for a title, with a subtitle, one combined info line and a
 * poster. newInstance copies all seven strings into fields, and onCreateView binds them to the
 * layout and loads the poster with Glide. The close view gets a ClickListener with mode 4.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import iptv.smarters.youtivi.R;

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
    /**
     * These defaults matter only when the fragment is built without newInstance, which overwrites
     * them with the passed values, nulls included.
     */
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
        View rootView = inflater.inflate(R.layout.dia_movie_info, container, false);

        titleView = rootView.findViewById(R.id.txt_title);
        subtitleView = rootView.findViewById(R.id.txt_message);
        detailsView = rootView.findViewById(R.id.txt_info_details);
        posterView = rootView.findViewById(R.id.img_poster);
        clickTarget = rootView.findViewById(R.id.view_close);

        clickTarget.setOnClickListener(new ClickListener(4, this));

        titleView.setText(title);
        subtitleView.setText(subtitle);
        // The parts are joined with single spaces in the order date, duration, genre, year, and a
        // null part prints as the text null; e.g. "", "90 min", "Drama", "" gives " 90 min Drama
        // ".
        detailsView.setText(date + " " + duration + " " + genre + " " + year);

        // The placeholder shows while loading and the error image if the load fails; the image is
        // requested at 670 by 1000 pixels and scaled to fit inside the view.
        Glide.with(getContext())
                .load(imageUrl)
                .placeholder(R.drawable.no_image_credit_header)
                .error(R.drawable.no_image_credit)
                .override(670, 1000)
                .fitCenter()
                .into(posterView);

        return rootView;
    }
}
