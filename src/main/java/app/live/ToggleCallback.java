package app.live;

public final class ToggleCallback implements Runnable {
    public final LiveStreamFragment fragment;
    public final int position;
    public final int kind;

    public ToggleCallback(LiveStreamFragment fragment, int position, int kind) {
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.channelAdapter.notifyItemChanged(position);
        if (fragment.currentChannel == null) {
            return;
        }
        switch (kind) {
            case 0:
                fragment.updateFavoriteButton(fragment.currentChannel.is_favorite());
                return;
            default:
                fragment.setLockIcon(fragment.currentChannel.is_locked());
        }
    }
}
