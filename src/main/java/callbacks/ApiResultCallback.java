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
                JSONObject userInfo = new JSONObject(((ResponseBody) response.body()).string()).getJSONObject("user_info");
                valid = userInfo.optInt("auth", 0) == 1;
                if (valid) {
                    handler.fragment.storage.sharedPreferences.edit().putString("login_model", userInfo.toString()).apply();
                }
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
