package tasks;

import iptv.smarters.youtivi.base.AdultIds;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultListener {
    public final int index;
    public final Object target;

    public ResultListener() {
        this(-1, null);
    }

    public ResultListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    public void onResult(Object obj) {
        switch (this.index) {
            case 20:
                if (obj instanceof String) {
                    try {
                        JSONObject json = new JSONObject((String) obj);
                        if (json.has("token")) {
                            AdultIds.apiToken = json.getString("token");
                        }
                    } catch (JSONException ignored) {
                    }
                }
                return;
            default:
                return;
        }
    }
}
