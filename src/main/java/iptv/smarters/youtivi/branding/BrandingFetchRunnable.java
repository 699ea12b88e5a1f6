/*
 * Downloads branding settings off the main thread. It sends a GET for branding.php under the
 * address from _PanelURL.PanelURL(), reads the body and parses it as JSON. It hands the result to
 * BrandingHelper.saveFromDeviceResponse and then posts BrandingFetchCompleteRunnable to the main
 * looper so the screen is repainted there.
 */
package iptv.smarters.youtivi.branding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renvavo.ibo4k._PanelURL;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class BrandingFetchRunnable implements Runnable {
    private final Context context;

    public BrandingFetchRunnable(Context ctx) {
        // Keeps the application context, so the background thread holds no Activity reference.
        context = ctx.getApplicationContext();
    }

    public void run() {
        try {
            String urlStr = _PanelURL.PanelURL() + "branding.php";
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);

            InputStream is = conn.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            conn.disconnect();

            String response = sb.toString();
            // An empty body skips both the save and the callback. Malformed JSON or an HTTP error
            // throws, is swallowed, and leaves the stored branding unchanged.
            if (response.length() > 0) {
                JSONObject json = new JSONObject(response);
                BrandingHelper.saveFromDeviceResponse(context, json);
                new Handler(Looper.getMainLooper()).post(new BrandingFetchCompleteRunnable());
            }
        } catch (Throwable ignored) {}
    }
}
