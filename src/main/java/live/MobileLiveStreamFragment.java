package live;

import iptv.smarters.youtivi.R;

public final class MobileLiveStreamFragment extends TvLiveStreamFragment {

    @Override
    public final int layoutId() {
        return R.layout.fragment_live_mobile;
    }
}
