package app.binding.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.view.LiveVerticalGridView;

public class CatchupBinding extends ViewDataBinding {
    public final LiveVerticalGridView dayGrid;
    public final LiveVerticalGridView epgGrid;
    public final TextView titleText;
    public final View timeSeparator;
    public final TextView startTimeText;
    public final TextView endTimeText;
    public final View durationLayout;
    public final TextView durationText;
    public final TextView descriptionText;
    public final View button;
    public final TextView channelNameText;
    public final ImageView channelLogo;
    public final ViewFlipper contentFlipper;

    public CatchupBinding(View root) {
        super(null, root, 0);
        dayGrid = root.findViewById(R.id.dayGrid);
        epgGrid = root.findViewById(R.id.epgGrid);
        titleText = root.findViewById(R.id.titleText);
        timeSeparator = root.findViewById(R.id.timeSeparator);
        startTimeText = root.findViewById(R.id.startTimeText);
        endTimeText = root.findViewById(R.id.endTimeText);
        durationLayout = root.findViewById(R.id.durationLayout);
        durationText = root.findViewById(R.id.durationText);
        descriptionText = root.findViewById(R.id.descriptionText);
        button = root.findViewById(R.id.backButton);
        channelNameText = root.findViewById(R.id.channelNameText);
        channelLogo = root.findViewById(R.id.channelLogo);
        contentFlipper = root.findViewById(R.id.contentFlipper);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
