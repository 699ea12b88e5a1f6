package app.dialog;

import com.google.android.material.tabs.TabLayout;

public final class PlaylistTabListener implements TabLayout.OnTabSelectedListener {
    public final AddPlaylistFragment fragment;

    public PlaylistTabListener(AddPlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        fragment.useCredentials = tab.getPosition() == 0;
        fragment.toggleCredentialFields();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
