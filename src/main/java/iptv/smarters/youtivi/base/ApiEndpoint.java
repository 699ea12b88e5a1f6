package iptv.smarters.youtivi.base;

import com.renvavo.ibo4k._PanelURL;

public final class ApiEndpoint {
    public static final String PLAYLIST_DELETE = _PanelURL.PanelURL() + "playlist_delete";
    public static final String PLAYLIST_SAVE = _PanelURL.PanelURL() + "playlist_save";
}
