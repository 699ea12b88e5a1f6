/*
 * Fetches one URL on a background thread with a GET request and hands the body text, or null, to a
 * listener on the main thread. doInBackground opens an HTTP or HTTPS connection and reads the body
 * only when the status is 200. It returns null for any other status, an unsupported scheme or an
 * exception, and onPostExecute forwards that value to OnTaskCompleted.
 */
package com.renvavo.ibo4k.sport.task;

import android.os.AsyncTask;
import android.util.Log;

import com.renvavo.ibo4k._PanelURL;
import com.renvavo.ibo4k.twake.NukeSSLCerts;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class SportsAsyncTask extends AsyncTask<Void, Void, String> {
    /**
     * May be null, in which case the result is dropped after the request finishes.
     */
    private OnTaskCompleted listener;
    private String url;

    /**
     * Receives the body on the main thread; a null argument means the request failed for any
     * reason.
     */
    public interface OnTaskCompleted {
        void onTaskCompleted(String response);
    }

    public SportsAsyncTask(String url, OnTaskCompleted listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        StringBuilder response = new StringBuilder();
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;

        try {
            URL urlObj = new URL(url);
            if (urlObj.getProtocol().equalsIgnoreCase("https")) {
                HttpsURLConnection connection = (HttpsURLConnection) urlObj.openConnection();

                // enable the trust manager
                if (_PanelURL.TrustManagerEnable) {
                    NukeSSLCerts.setUpTrustManager(connection);
                }

                urlConnection = connection;
            } else if (urlObj.getProtocol().equalsIgnoreCase("http")) {
                urlConnection = (HttpURLConnection) urlObj.openConnection();
            } else {
                Log.d("error**", "Unsupported protocol: " + urlObj.getProtocol());
                return null;
            }

            // Set up the connection
            urlConnection.setRequestMethod("GET");
            // HttpURLConnection follows redirects only within the same protocol, so a redirect
            // from http to https arrives here as a 3xx code and ends in null.
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setConnectTimeout(5000); // 5 seconds timeout
            urlConnection.setReadTimeout(10000); // 10 seconds read timeout

            // getResponseCode sends the request; only 200 counts as success, so 204 or an
            // unfollowed 3xx also return null.
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));

                String line;
                // readLine drops line breaks, so lines are joined without separators: a body
                // "a\nb" comes back as "ab".
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block also runs on the early null returns, so an opened connection is
            // released on every path.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // A 200 response with an empty body returns "" rather than null, so callers can tell an
        // empty success from a failure.
        return response.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        if (listener != null) {
            // If the listener itself throws, it is called a second time with null, so its code
            // must cope with being invoked twice.
            try {
                if (result != null) {

                    listener.onTaskCompleted(result);
                } else {

                    listener.onTaskCompleted(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                listener.onTaskCompleted(null);
            }
        }
    }

}
