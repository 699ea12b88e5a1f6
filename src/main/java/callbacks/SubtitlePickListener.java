package callbacks;

import android.view.View;

import app.dialog.OnIndexSelectedListener;

import com.renvavo.ibo4k._PanelURL;

import iptv.smarters.youtivi.base.ApiConfig;
import iptv.smarters.youtivi.base.helper.ActionCallback;
import iptv.smarters.youtivi.models.SubtitleModel;
import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;

import java.util.ArrayList;

public final class SubtitlePickListener implements OnIndexSelectedListener {
    public final Object owner;
    public final int kind;
    public final ArrayList tracks;

    public SubtitlePickListener(Object owner, int kind, ArrayList tracks) {
        this.owner = owner;
        this.kind = kind;
        this.tracks = tracks;
    }

    @Override
    public final void onIndexSelected(int index) {
        switch (kind) {
            case 3:
                MovieMobilePlayerActivity activity = (MovieMobilePlayerActivity) owner;
                activity.selectedSub = index;
                if (index == 0) {
                    activity.subtitleView.setVisibility(View.GONE);
                    return;
                }
                ActionCallback actionCallback = new ActionCallback(8, true);
                actionCallback.request(_PanelURL.setting("subtitle_download_url", ApiConfig.subtitleDownloadUrl) + ((SubtitleModel.DataModel) tracks.get(index - 1)).getId(), ApiConfig.subtitleLanguage);
                actionCallback.listener = activity;
                break;
        }
    }
}
