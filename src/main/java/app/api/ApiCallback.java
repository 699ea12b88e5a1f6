package app.api;

import app.catchup.CatchUpFragment;
import app.live.LiveStreamFragment;
import app.player.listeners.ResultCallback;

import com.google.gson.Gson;

import iptv.smarters.youtivi.pages.catchup.CatchUpEpgListToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallback implements Callback, callbacks.Callback2 {
    public final int index;
    public final Object host;

    public ApiCallback(int index, Object target) {
        this.index = index;
        this.host = target;
    }

    @Override
    public final void run() {
        if (this.index == 13) {
            ((app.settings.UpdateFragment) this.host).addPlaylistFragment.dismiss();
        }
    }

    public static List parseEpg(Response response) {
        try {
            JSONObject json = new JSONObject(((ResponseBody) response.body()).string());
            return new Gson().fromJson(json.getJSONArray("epg_listings").toString(), new CatchUpEpgListToken().getType());
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.index) {
            case 1:
                ((LiveStreamFragment) this.host).setCatchUpList(parseEpg(response));
                return;
            case 5: {
                CatchUpFragment catchUpFragment = (CatchUpFragment) this.host;
                catchUpFragment.epgList = parseEpg(response);
                catchUpFragment.showEpgDays(catchUpFragment.epgList);
                return;
            }
            case 6:
                ((ResultCallback) this.host).invoke(response.isSuccessful() ? response.body() : null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.index) {
            case 1:
                ((LiveStreamFragment) this.host).setCatchUpList(null);
                return;
            case 5: {
                CatchUpFragment catchUpFragment = (CatchUpFragment) this.host;
                catchUpFragment.epgList = new ArrayList();
                catchUpFragment.showEpgDays(catchUpFragment.epgList);
                return;
            }
            case 6:
                ((ResultCallback) this.host).invoke(null);
                return;
            default:
                return;
        }
    }
}
