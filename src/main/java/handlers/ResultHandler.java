package handlers;

import android.widget.Toast;

import app.dialog.AddPlaylistFragment;

import codec.StringCodec;

import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.ApiEndpoint;
import iptv.smarters.youtivi.models.DataRequestBody;

import network.RequestSender;

import org.json.JSONObject;

import utils.DateTimeUtils;

public final class ResultHandler {
    public final AddPlaylistFragment fragment;
    public final int kind;
    public final String playlistId;

    public ResultHandler(AddPlaylistFragment fragment, int kind, String playlistId) {
        this.fragment = fragment;
        this.kind = kind;
        this.playlistId = playlistId;
    }

    public final void onResult(boolean valid) {
        if (!valid) {
            Toast.makeText(fragment.appContext, fragment.strings.getPlaylist_is_not_working(), Toast.LENGTH_SHORT).show();
            return;
        }
        String key = DateTimeUtils.getKey(fragment.appContext);
        String version = fragment.storage.getAppType() + "_" + MyApp.versionName;
        long now = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put("mac_address", fragment.storage.getMacAddress().toLowerCase());
            payload.put("playlist_id", playlistId);
            payload.put("playlist_name", fragment.playlistName);
            payload.put("playlist_url", fragment.playlistUrl);
            payload.put("app_type", fragment.storage.getAppType());
            payload.put("version", MyApp.versionName);
        } catch (Exception ignored) {
        }
        RequestSender.send(fragment, 1000, new DataRequestBody(StringCodec.encodeJson(payload)), ApiEndpoint.PLAYLIST_SAVE,
                StringCodec.encode(key + now + 2L * now).replaceAll("[\\n\\r]", ""),
                StringCodec.encode(key + "___" + version).replaceAll("[\\n\\r]", ""),
                StringCodec.encode(key + "___" + version + "__" + now).replaceAll("[\\n\\r]", ""),
                StringCodec.encode(key + now).replaceAll("[\\n\\r]", ""),
                StringCodec.encode(key).replaceAll("[\\n\\r]", ""),
                StringCodec.encodeKey(key).replaceAll("[\\n\\r]", ""));
    }
}
