package live;

public final class MobileLiveStreamFragment extends TvLiveStreamFragment {

    @Override
    public final int layoutId() {
        return iptv.smarters.youtivi.R.layout.fragment_live_mobile;
    }
}
