package app.binding.screens;

import android.view.View;

import iptv.smarters.youtivi.R;

public final class FragmentCatchUpBinding extends CatchUpFragmentBinding {

    public FragmentCatchUpBinding(View root) {
        super(root, root.findViewById(R.id.titleText), root.findViewById(R.id.categoriesGrid), root.findViewById(R.id.channelsGrid), root.findViewById(R.id.daysGrid), root.findViewById(R.id.programsGrid), root.findViewById(R.id.loadingFlipper), root.findViewById(R.id.channelNameText), root.findViewById(R.id.detailsLayout), root.findViewById(R.id.programTitleText), root.findViewById(R.id.startTimeText), root.findViewById(R.id.timeSeparator), root.findViewById(R.id.endTimeText), root.findViewById(R.id.durationText), root.findViewById(R.id.descriptionText));
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
