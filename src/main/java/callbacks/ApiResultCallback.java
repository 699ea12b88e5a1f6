package callbacks;

import handlers.ResultHandler;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiResultCallback implements Callback {
    public final ResultHandler handler;
    public final int kind;

    public ApiResultCallback(ResultHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        boolean valid = response.isSuccessful();
        if (valid && kind == 1) {
            try {
                valid = new JSONObject(((ResponseBody) response.body()).string()).getJSONObject("user_info").optInt("auth", 0) == 1;
            } catch (Exception e) {
                valid = false;
            }
        }
        handler.onResult(valid);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        handler.onResult(false);
    }
}
