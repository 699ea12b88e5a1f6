package iptv.smarters.youtivi.base.helper;

import android.os.Handler;
import android.os.Looper;

import app.dialog.ActivationFragment;
import app.dialog.AddPlaylistFragment;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import subtitles.SubtitleDownloadListener;
import subtitles.SubtitleSearchListener;

import tasks.ResultListener;

public class ActionCallback implements Callback {
    public static final OkHttpClient client = new OkHttpClient();
    public final int index;
    public final Object target;
    public Object listener;

    public ActionCallback() {
        this(-1, null);
    }

    public ActionCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    public void onPurchased() {
        if (index == 22) {
            ((ActivationFragment) target).sendPaymentRequest();
        }
    }

    public void onConfirm() {
        if (index == 21) {
            ((AddPlaylistFragment) target).closeCallback.run();
        }
    }

    public void onCancel() {
        onConfirm();
    }

    public void onReset() {
    }

    public void showMessage(String message) {
    }

    public final void request(String url, String language) {
        Handler handler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url + (url.contains("?") ? "&" : "?") + "languages=" + language)
                .header("User-Agent", "IPTV v1.0").build();
        new Thread(() -> {
            JSONObject json = null;
            try (okhttp3.Response response = client.newCall(request).execute()) {
                json = new JSONObject(response.body().string());
            } catch (Exception ignored) {
            }
            JSONObject result = json;
            handler.post(() -> deliver(result));
        }).start();
    }

    public final void deliver(JSONObject json) {
        if (Boolean.TRUE.equals(target)) {
            ((SubtitleDownloadListener) listener).onSubtitleLinkLoaded(json);
        } else {
            ((SubtitleSearchListener) listener).onSubtitlesLoaded(json);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = null;
        try {
            if (response.body() != null) {
                body = ((ResponseBody) response.body()).string();
            }
        } catch (IOException ignored) {
        }
        ((ResultListener) target).onResult(body);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ((ResultListener) target).onResult(null);
    }
}
