package iptv.smarters.youtivi.base;

import com.renvavo.ibo4k._PanelURL;

public final class ApiEndpoint {
    public static final String STATIC_FILES_SYNC = _PanelURL.DEFAULT_URL + "playlist_delete";
    public static final String PLAYLIST_SAVE = _PanelURL.DEFAULT_URL + "playlist_save";
}
