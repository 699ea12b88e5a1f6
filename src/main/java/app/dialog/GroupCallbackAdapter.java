package app.dialog;

import events.EventCallback;

public final class GroupCallbackAdapter
implements EventCallback {

    // -- FIELDS ----------------------------------------------------------

    /** Fragment this callback belongs to. */
    public final AddPlaylistFragment group;

    // -- METHODS ---------------------------------------------------------

    public GroupCallbackAdapter(AddPlaylistFragment group) {
        this.group = group;
    }

}
