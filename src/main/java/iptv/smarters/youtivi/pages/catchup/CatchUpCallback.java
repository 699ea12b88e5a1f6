package iptv.smarters.youtivi.pages.catchup;

public final class CatchUpCallback implements Runnable {
    public final CatchUpFragment fragment;
    public final int position;
    public final int kind;

    public CatchUpCallback(CatchUpFragment fragment, int position, int kind) {
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.channelAdapter.notifyItemChanged(position);
    }
}
