package subtitles;

import org.json.JSONObject;

public interface SubtitleDownloadListener {
    void onSubtitleLinkLoaded(JSONObject response);
}
