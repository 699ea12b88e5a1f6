package network;

import android.os.Handler;
import android.os.Looper;

import callbacks.PaymentListener;

import com.google.gson.Gson;

import iptv.smarters.youtivi.models.DataRequestBody;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class RequestSender {
    public static final String[] HEADERS = {"X-Encrypt", "X-App-Token", "X-Timed-App-Token", "X-Timed-Device-Token", "X-Device-Token", "X-Raw-Device-Token"};
    public static final OkHttpClient client = new OkHttpClient();

    public static void send(PaymentListener listener, int requestCode, DataRequestBody body, String url, String... tokens) {
        Gson gson = new Gson();
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(gson.toJson(body), MediaType.get("application/json; charset=utf-8")));
        for (int i = 0; i < tokens.length && i < HEADERS.length; i++) {
            builder.header(HEADERS[i], tokens[i]);
        }
        Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> listener.onResponse(null, requestCode));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                DataRequestBody result = null;
                try {
                    result = gson.fromJson(response.body().string(), DataRequestBody.class);
                } catch (RuntimeException ignored) {
                }
                DataRequestBody answer = result;
                handler.post(() -> listener.onResponse(answer, requestCode));
            }
        });
    }
}
