package selection;

import androidx.media3.common.C;

import app.dialog.OnIndexSelectedListener;
import app.live.LiveStreamFragment;

import iptv.smarters.youtivi.models.TrackInfoObj;
import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;

import java.util.ArrayList;

public final class TrackSelectionCallback implements OnIndexSelectedListener {
    public final Object owner;
    public final boolean isSubtitle;
    public final ArrayList tracks;
    public final int kind;

    public TrackSelectionCallback(Object owner, boolean isSubtitle, ArrayList tracks, int kind) {
        this.owner = owner;
        this.isSubtitle = isSubtitle;
        this.tracks = tracks;
        this.kind = kind;
    }

    @Override
    public final void onIndexSelected(int index) {
        TrackInfoObj track = index == 0 ? null : (TrackInfoObj) tracks.get(index);
        int trackType = isSubtitle ? C.TRACK_TYPE_TEXT : C.TRACK_TYPE_AUDIO;
        switch (kind) {
            case 0:
                LiveStreamFragment fragment = (LiveStreamFragment) owner;
                if (isSubtitle) {
                    fragment.subtitleTrackIndex = index;
                } else {
                    fragment.audioTrackIndex = index;
                }
                fragment.applyTrackSelection(track, trackType);
                break;
            case 1:
                MovieMobilePlayerActivity activity = (MovieMobilePlayerActivity) owner;
                if (isSubtitle) {
                    activity.selectedSub = index;
                } else {
                    activity.selectedAudio = index;
                }
                activity.applyTrackSelection(track, trackType);
                break;
        }
    }
}
