package app.binding.screens;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import iptv.smarters.youtivi.base.view.LiveVerticalGridView;

public abstract class CatchUpFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LiveVerticalGridView categoriesGrid;

    @NonNull
    public final LiveVerticalGridView channelsGrid;

    @NonNull
    public final LiveVerticalGridView daysGrid;

    @NonNull
    public final LiveVerticalGridView programsGrid;

    @NonNull
    public final ViewFlipper loadingFlipper;

    @NonNull
    public final TextView channelNameText;

    @NonNull
    public final View detailsLayout;

    @NonNull
    public final TextView programTitleText;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final View timeSeparator;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView descriptionText;

    public CatchUpFragmentBinding(View _root, @NonNull TextView titleText, @NonNull LiveVerticalGridView categoriesGrid, @NonNull LiveVerticalGridView channelsGrid, @NonNull LiveVerticalGridView daysGrid, @NonNull LiveVerticalGridView programsGrid, @NonNull ViewFlipper loadingFlipper, @NonNull TextView channelNameText, @NonNull View detailsLayout, @NonNull TextView programTitleText, @NonNull TextView startTimeText, @NonNull View timeSeparator, @NonNull TextView endTimeText, @NonNull TextView durationText, @NonNull TextView descriptionText) {
        super(null, _root, 0);
        this.titleText = titleText;
        this.categoriesGrid = categoriesGrid;
        this.channelsGrid = channelsGrid;
        this.daysGrid = daysGrid;
        this.programsGrid = programsGrid;
        this.loadingFlipper = loadingFlipper;
        this.channelNameText = channelNameText;
        this.detailsLayout = detailsLayout;
        this.programTitleText = programTitleText;
        this.startTimeText = startTimeText;
        this.timeSeparator = timeSeparator;
        this.endTimeText = endTimeText;
        this.durationText = durationText;
        this.descriptionText = descriptionText;
    }
}
