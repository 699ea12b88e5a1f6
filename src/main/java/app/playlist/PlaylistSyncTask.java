/*
 * On confirmation, dismisses the held dialog and sends a playlist-delete request for the held
 * playlist. It builds a JSON payload of the lowercased MAC address, playlist id, app type and
 * version, encodes it with StringCodec, and hands it to RequestSender along with six encoded
 * tokens. The tokens combine DateTimeUtils.getKey, one captured timestamp and an app type and
 * version tag. onPrepare and onDecline do nothing.
 */
package app.playlist;

import androidx.fragment.app.DialogFragment;

import app.dialog.DialogDismissListener;

import network.RequestSender;

import codec.StringCodec;

import utils.DateTimeUtils;

import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.ApiEndpoint;
import iptv.smarters.youtivi.base.ContentLoader;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.models.DataRequestBody;
import iptv.smarters.youtivi.pages.playlist.PlaylistActivity;

import org.json.JSONObject;

public final class PlaylistSyncTask implements DialogDismissListener {
    public final PlaylistActivity activity;
    public final DialogFragment callback;
    public final AppInfoModel.UrlModel urlModel;

    public PlaylistSyncTask(PlaylistActivity playlistActivity, DialogFragment requestCallback, AppInfoModel.UrlModel urlModel) {
        this.activity = playlistActivity;
        this.callback = requestCallback;
        this.urlModel = urlModel;
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void onDecline() {
    }

    @Override
    public final void onConfirm() {
        this.callback.dismiss();
        final int i = PlaylistActivity.requestCode;
        ContentLoader base = this.activity;
        StringBuilder sb = new StringBuilder();
        sb.append(base.prefs.getAppType());
        sb.append("_");
        sb.append(MyApp.versionName);
        // The app type and version joined by an underscore, e.g. type "x" and version "1.2" give
        // "x_1.2".
        String appVersionTag = sb.toString();

        long now = System.currentTimeMillis();
        // now and 2*now are appended as decimal digits with no separator, so now = 1000 puts
        // "10002000" after the key.
        long doubledNow = 2*now;
        StringBuilder sbTime = new StringBuilder();
        sbTime.append(DateTimeUtils.getKey(base));
        sbTime.append(now);
        sbTime.append(doubledNow);
        // Line breaks are stripped from every encoded token so wrapped encoder output becomes one
        // single-line value.
        String timeToken =StringCodec.encode(sbTime.toString()).replaceAll("[\\n\\r]", "");

        StringBuilder sbApp = new StringBuilder();
        sbApp.append(DateTimeUtils.getKey(base));
        sbApp.append("___");
        sbApp.append(appVersionTag);
        String appToken = StringCodec.encode(sbApp.toString()).replaceAll("[\\n\\r]", "");

        StringBuilder sbAppTime = new StringBuilder();
        sbAppTime.append(DateTimeUtils.getKey(base));
        sbAppTime.append("___");
        sbAppTime.append(appVersionTag);
        sbAppTime.append("__");
        sbAppTime.append(now);
        // Key, three underscores, the tag, two underscores, then the same now used by the other
        // tokens, so all time-based tokens agree.
        String sets = StringCodec.encode(sbAppTime.toString()).replaceAll("[\\n\\r]", "");

        StringBuilder sbKeyTime = new StringBuilder();
        sbKeyTime.append(DateTimeUtils.getKey(base));
        sbKeyTime.append(now);
        String keyTimeToken = StringCodec.encode(sbKeyTime.toString()).replaceAll("[\\n\\r]", "");
        String keyToken = StringCodec.encode(DateTimeUtils.getKey(base)).replaceAll("[\\n\\r]", "");
        // The same key as keyToken, but passed through encodeKey instead of encode.
        String encodedKey = StringCodec.encodeKey(DateTimeUtils.getKey(base)).replaceAll("[\\n\\r]", "");

        // getMacAddress must not return null here, or toLowerCase throws before any request is
        // built.
        String lowerCase = base.prefs.getMacAddress().toLowerCase();
        String id = this.urlModel.getId();
        String appType = base.prefs.getAppType();
        String version = MyApp.versionName;
        JSONObject payload = new JSONObject();
        // If any put throws, the remaining fields are skipped and the partly filled payload is
        // still sent.
        try {
            payload.put("mac_address", lowerCase);
            payload.put("playlist_id", id);
            payload.put("app_type", appType);
            payload.put("version", version);
        } catch (Exception unused) {
        }

        String body=StringCodec.encodeJson(payload);
        // The six tokens are passed by position in the order built above, so reordering them
        // changes which value RequestSender receives.
        RequestSender.send(base, 2000, new DataRequestBody( body), ApiEndpoint.PLAYLIST_DELETE, timeToken, appToken, sets, keyTimeToken, keyToken, encodedKey);


    }
}
