package live;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.viewbinding.ViewBinding;

import app.catchup.CatchUpFragment;
import app.dialog.ClickListener;
import app.dialog.ResolutionDialogFragment;
import app.dialog.ResolutionSelectListener;
import app.live.LiveStreamPlayerFragment;



public class TvLiveStreamFragment extends LiveStreamPlayerFragment implements ResolutionSelectListener {
    public static final float[] ASPECT_RATIOS = {0f, 0f, 16f / 9f, 16f / 10f, 4f / 3f, 3f / 2f};
    public ImageButton searchButton, audioButton, captionButton, aspectButton;
    public int aspectRatioIndex = 0;

    public int layoutId() {
        return iptv.smarters.youtivi.R.layout.fragment_live;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, layoutId(), container, false, null);
    }

    @Override
    public final void initViews() {
        View root = binding.getRoot();
        rootLayout = (ConstraintLayout) root;
        categoryGrid = root.findViewById(iptv.smarters.youtivi.R.id.categoryGrid);
        channelGrid = root.findViewById(iptv.smarters.youtivi.R.id.channelGrid);
        catchUpList = root.findViewById(iptv.smarters.youtivi.R.id.catchUpList);
        channelNumberText = root.findViewById(iptv.smarters.youtivi.R.id.channelNumberText);
        currentTimeText = root.findViewById(iptv.smarters.youtivi.R.id.currentTimeText);
        channelNameText = root.findViewById(iptv.smarters.youtivi.R.id.channelNameText);
        channelTitleText = root.findViewById(iptv.smarters.youtivi.R.id.channelTitleText);
        epgTitleText = root.findViewById(iptv.smarters.youtivi.R.id.epgTitleText);
        categoryInfoText = root.findViewById(iptv.smarters.youtivi.R.id.categoryInfoText);
        liveLabel = root.findViewById(iptv.smarters.youtivi.R.id.liveLabel);
        watchingLabel = root.findViewById(iptv.smarters.youtivi.R.id.watchingLabel);
        programDescriptionText = root.findViewById(iptv.smarters.youtivi.R.id.programDescriptionText);
        programRatingText = root.findViewById(iptv.smarters.youtivi.R.id.programRatingText);
        programDurationText = root.findViewById(iptv.smarters.youtivi.R.id.programDurationText);
        currentTitleText = root.findViewById(iptv.smarters.youtivi.R.id.currentTitleText);
        nextTimeText = root.findViewById(iptv.smarters.youtivi.R.id.nextTimeText);
        nextTitleText = root.findViewById(iptv.smarters.youtivi.R.id.nextTitleText);
        channelIcon = root.findViewById(iptv.smarters.youtivi.R.id.channelIcon);
        favoriteIcon = root.findViewById(iptv.smarters.youtivi.R.id.favoriteIcon);
        favoriteStar = root.findViewById(iptv.smarters.youtivi.R.id.favoriteStar);
        subtitleButton = root.findViewById(iptv.smarters.youtivi.R.id.subtitleButton);
        favoriteButton = root.findViewById(iptv.smarters.youtivi.R.id.favoriteButton);
        playerContainer = root.findViewById(iptv.smarters.youtivi.R.id.playerContainer);
        playerView = root.findViewById(iptv.smarters.youtivi.R.id.playerView);
        infoPanel = root.findViewById(iptv.smarters.youtivi.R.id.infoPanel);
        breadcrumbText = root.findViewById(iptv.smarters.youtivi.R.id.breadcrumbText);
        thumbnailView = root.findViewById(iptv.smarters.youtivi.R.id.thumbnailView);
        channelSearch = root.findViewById(iptv.smarters.youtivi.R.id.channelSearch);
        categorySearch = root.findViewById(iptv.smarters.youtivi.R.id.categorySearch);
        progressBar = root.findViewById(iptv.smarters.youtivi.R.id.progressBar);
        lockButton = root.findViewById(iptv.smarters.youtivi.R.id.lockButton);
        searchButton = root.findViewById(iptv.smarters.youtivi.R.id.img_search);
        audioButton = root.findViewById(iptv.smarters.youtivi.R.id.exo_audio_track);
        captionButton = root.findViewById(iptv.smarters.youtivi.R.id.exo_subtitle);
        aspectButton = root.findViewById(iptv.smarters.youtivi.R.id.exo_resize);
        for (View button : new View[]{favoriteStar, lockButton, searchButton, audioButton, captionButton, aspectButton}) {
            button.setOnClickListener(this);
        }
        playerView.setOnClickListener(new ClickListener(6, this));
    }

    @Override
    public final void setControlsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        for (View button : new View[]{favoriteStar, lockButton, searchButton, audioButton, captionButton, aspectButton}) {
            button.setVisibility(visibility);
        }
    }

    public final void showAspectRatioDialog() {
        ResolutionDialogFragment.showAspectRatios(getChildFragmentManager(), activity, wordModels, aspectRatioIndex, this);
    }

    @Override
    public final void onSelected(int index) {
        aspectRatioIndex = index;
        ((AspectRatioFrameLayout) playerView.findViewById(iptv.smarters.youtivi.R.id.exo_content_frame)).setAspectRatio(ASPECT_RATIOS[index]);
        playerView.setResizeMode(index == 0 ? AspectRatioFrameLayout.RESIZE_MODE_FILL : AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    @Override
    public final void onClick(View view) {
        if (view == subtitleButton) {
            openEpg();
        } else if (view == favoriteButton || view == favoriteStar) {
            toggleFavorite(currentChannel, selectedPositions[1]);
        } else if (view == lockButton) {
            toggleLock(currentChannel, selectedPositions[1]);
        } else if (view == searchButton) {
            openSearch();
        } else if (view == audioButton) {
            showAudioTracks();
        } else if (view == captionButton) {
            showSubtitleTracks();
        } else if (view == aspectButton) {
            showAspectRatioDialog();
        }
    }

    @Override
    public final boolean handleBackPressed() {
        if (fullscreen) {
            setFullscreen(false);
            return true;
        }
        return false;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        Fragment epg = getChildFragmentManager().findFragmentById(iptv.smarters.youtivi.R.id.liveStreamContainer);
        if (epg instanceof CatchUpFragment && ((CatchUpFragment) epg).handleKeyEvent(event)) {
            return true;
        }
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBackPressed();
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            channelNumberInput = channelNumberInput + (keyCode - KeyEvent.KEYCODE_0);
            channelOffset = Integer.parseInt(channelNumberInput) - 1;
            scheduleChannelSwitch();
            return true;
        }
        if (!fullscreen) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_CHANNEL_UP:
                nextChannel();
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                previousChannel();
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                infoPanel.setVisibility(View.VISIBLE);
                setControlsVisible(true);
                uiHandler.removeCallbacks(hideControlsTask);
                scheduleControlsHide();
                return true;
            default:
                return false;
        }
    }
}
