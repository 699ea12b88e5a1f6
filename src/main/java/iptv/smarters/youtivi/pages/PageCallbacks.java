package iptv.smarters.youtivi.pages;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.dialog.DialogCallback;

import callbacks.Callback3;

import com.google.gson.Gson;

import iptv.smarters.youtivi.models.EpisodeModel;
import iptv.smarters.youtivi.models.Season;
import iptv.smarters.youtivi.models.SeriesModel;
import iptv.smarters.youtivi.pages.catchup.CatchUpEpgListToken;
import iptv.smarters.youtivi.pages.catchup.CatchUpFragment;
import iptv.smarters.youtivi.pages.series.SeriesFragment;
import iptv.smarters.youtivi.pages.series.SeriesListFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.DateTimeUtils;

public final class PageCallbacks implements DialogCallback, Runnable, Callback, Callback3, View.OnClickListener, Realm.Transaction {
    public final int index;
    public final Object target;

    public PageCallbacks(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        ((MainActivity) target).finishAffinity();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        CatchUpFragment fragment = (CatchUpFragment) target;
        try {
            JSONObject json = new JSONObject(((ResponseBody) response.body()).string());
            fragment.epgList = new Gson().fromJson(json.getJSONArray("epg_listings").toString(), new CatchUpEpgListToken().getType());
        } catch (Exception e) {
            fragment.epgList = new ArrayList();
        }
        fragment.buildDayGroups(fragment.epgList);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        CatchUpFragment fragment = (CatchUpFragment) target;
        fragment.epgList = new ArrayList();
        fragment.buildDayGroups(fragment.epgList);
    }

    @Override
    public final Object dispatch(Object item, Object index, Serializable flag) {
        SeriesListFragment fragment = (SeriesListFragment) target;
        int position = (Integer) index;
        if ((Boolean) flag) {
            SeriesModel series = (SeriesModel) item;
            fragment.selectedPositions[1] = position;
            String category = fragment.preferences.isM3uMode() ? series.getCategory_name() : DateTimeUtils.getSeriesCategoryName(series.getCategory_id());
            SeriesFragment details = SeriesFragment.newInstance(series.getName(), series.getSeries_id(), category, fragment.mainActivity);
            FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
            transaction.replace(2131427708, details, null);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            fragment.focusPositions[1] = position;
            fragment.focusedRow = 1;
            fragment.mainActivity.pendingFragmentSwap = false;
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
        SeriesFragment fragment = (SeriesFragment) target;
        switch (index) {
            case 19:
                fragment.getParentFragmentManager().popBackStack();
                return;
            case 20: {
                if (fragment.seriesInfo == null || fragment.seriesInfo.getSeasons().isEmpty()) return;
                List episodes = ((Season) fragment.seriesInfo.getSeasons().get(fragment.seasonPosition)).getEpisodeModels();
                if (episodes.isEmpty()) return;
                int position = fragment.episodePosition < episodes.size() ? fragment.episodePosition : 0;
                fragment.selectEpisode(position, (EpisodeModel) episodes.get(position));
                return;
            }
            default:
                fragment.toggleFavorite();
        }
    }

    @Override
    public final void execute(Realm realm) {
        SeriesFragment fragment = (SeriesFragment) target;
        fragment.seriesModel.setIs_favorite(fragment.isFavorite);
    }
}
