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

import iptv.smarters.youtivi.R;



public class TvLiveStreamFragment extends LiveStreamPlayerFragment implements ResolutionSelectListener {
    public static final float[] ASPECT_RATIOS = {0f, 0f, 16f / 9f, 16f / 10f, 4f / 3f, 3f / 2f};
    public ImageButton searchButton, audioButton, captionButton, aspectButton;
    public int aspectRatioIndex = 0;

    public int layoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, layoutId(), container, false, null);
    }

    @Override
    public final void initViews() {
        View root = binding.getRoot();
        rootLayout = (ConstraintLayout) root;
        categoryGrid = root.findViewById(R.id.categoryGrid);
        channelGrid = root.findViewById(R.id.channelGrid);
        catchUpList = root.findViewById(R.id.catchUpList);
        channelNumberText = root.findViewById(R.id.channelNumberText);
        currentTimeText = root.findViewById(R.id.currentTimeText);
        channelNameText = root.findViewById(R.id.channelNameText);
        channelTitleText = root.findViewById(R.id.channelTitleText);
        epgTitleText = root.findViewById(R.id.epgTitleText);
        categoryInfoText = root.findViewById(R.id.categoryInfoText);
        liveLabel = root.findViewById(R.id.liveLabel);
        watchingLabel = root.findViewById(R.id.watchingLabel);
        programDescriptionText = root.findViewById(R.id.programDescriptionText);
        programRatingText = root.findViewById(R.id.programRatingText);
        programDurationText = root.findViewById(R.id.programDurationText);
        currentTitleText = root.findViewById(R.id.currentTitleText);
        nextTimeText = root.findViewById(R.id.nextTimeText);
        nextTitleText = root.findViewById(R.id.nextTitleText);
        channelIcon = root.findViewById(R.id.channelIcon);
        favoriteIcon = root.findViewById(R.id.favoriteIcon);
        favoriteStar = root.findViewById(R.id.favoriteStar);
        subtitleButton = root.findViewById(R.id.subtitleButton);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        playerContainer = root.findViewById(R.id.playerContainer);
        playerView = root.findViewById(R.id.playerView);
        infoPanel = root.findViewById(R.id.infoPanel);
        breadcrumbText = root.findViewById(R.id.breadcrumbText);
        thumbnailView = root.findViewById(R.id.thumbnailView);
        channelSearch = root.findViewById(R.id.channelSearch);
        categorySearch = root.findViewById(R.id.categorySearch);
        progressBar = root.findViewById(R.id.progressBar);
        lockButton = root.findViewById(R.id.lockButton);
        searchButton = root.findViewById(R.id.img_search);
        audioButton = root.findViewById(R.id.exo_audio_track);
        captionButton = root.findViewById(R.id.exo_subtitle);
        aspectButton = root.findViewById(R.id.exo_resize);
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
        ((AspectRatioFrameLayout) playerView.findViewById(R.id.exo_content_frame)).setAspectRatio(ASPECT_RATIOS[index]);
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
        Fragment epg = getChildFragmentManager().findFragmentById(R.id.liveStreamContainer);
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
