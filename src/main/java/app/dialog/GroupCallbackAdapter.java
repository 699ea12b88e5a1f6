/*
 * Implements EventCallback, holding the AddPlaylistFragment it was built for and adding nothing
 * beyond its constructor.
 */
package app.dialog;

import events.EventCallback;

public final class GroupCallbackAdapter
implements EventCallback {

    /** Fragment this callback belongs to. */
    public final AddPlaylistFragment fragment;

    public GroupCallbackAdapter(AddPlaylistFragment fragment) {
        this.fragment = fragment;
    }

}
