package subtitles;

import org.json.JSONObject;

public interface SubtitleSearchListener {
    void onSubtitlesLoaded(JSONObject response);
}
