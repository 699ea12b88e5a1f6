package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringCodec {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    public static String encodeRaw(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encodeKey(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE);
    }

    public static String encodeLegacy(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING);
    }

    public static String encodeJson(JSONObject json) {
        return encodeRaw(json.toString());
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String stringBuilds(String deviceKey, String price, String appKey) {
        JSONObject json = new JSONObject();
        try {
            json.put("mac_address", deviceKey);
            json.put("price", price);
            json.put("app_type", appKey);
        } catch (JSONException ignored) {
        }
        return encodeJson(json);
    }
}
