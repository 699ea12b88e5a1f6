package iptv.smarters.youtivi.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import api.ApiClient;

import app.controllers.DialogController;
import app.dialog.ActivationFragment;

import callbacks.PaymentListener;

import codec.StringCodec;

import com.renvavo.ibo4k._PanelURL;
import com.renvavo.ibo4k.twake.XUtilits;

import io.realm.Realm;
import io.realm.RealmResults;

import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.branding.BrandingHelper;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.DataRequestBody;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.ResumeSeriesModel;
import iptv.smarters.youtivi.models.SeriesModel;
import iptv.smarters.youtivi.models.WordModels;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import tasks.LoadTask;
import utils.DateTimeUtils;

public abstract class ContentLoader extends HostActivity implements PaymentListener {
    public static final int APP_INFO_REQUEST = 1000;
    public static boolean forceReload = false;
    public static boolean loading = false;

    public AppPreferences prefs;
    public Realm realm;
    public WordModels wordModel = new WordModels();
    public AppInfoModel appInfo;
    public AppInfoModel.UrlModel currentUrl;
    public LoadTask loadTask;
    public int retryCount = 0;
    public boolean destroyed = false;
    public boolean stopped = false;
    public boolean backPressed = false;
    public boolean reloadRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppPreferences(this, 0);
        realm = Realm.getDefaultInstance();
        wordModel = LocaleHelper.loadWords(this);
        appInfo = prefs.getAppInfo();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        stopped = true;
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    public static void setLoading(boolean value) {
        loading = value;
    }

    public void onLoadFinished(boolean success) {
        setLoading(false);
        if (success) {
            MyApp.liveCategories = new ArrayList<>(prefs.getLiveCategories());
            MyApp.vodCategories = new ArrayList<>(prefs.getVodCategories());
            MyApp.seriesCategories = new ArrayList<>(prefs.getSeriesCategories());
            ArrayList catchUp = new ArrayList<>();
            boolean archived = false;
            for (Object obj : MyApp.liveCategories) {
                CategoryModel category = (CategoryModel) obj;
                boolean hasArchive = !realm.where(EPGChannel.class).equalTo("category_id", category.getId()).equalTo("tv_archive", "1").findAll().isEmpty();
                archived |= hasArchive;
                if (hasArchive || category.getId().endsWith("_id") || prefs.getCustomGroupNames().contains(category.getName())) {
                    catchUp.add(category);
                }
            }
            if (!archived) {
                catchUp.clear();
            }
            MyApp.catchUpCategories = catchUp;
        }
        forceReload = false;
        hideGif();
        if (!backPressed) {
            onPlaylistValidated(success);
        }
    }

    public void onPlaylistValidated(boolean success) {
        onReloadRequested(success);
    }

    public void onReloadRequested(boolean success) {
    }

    public void onAppInfoLoaded(AppInfoModel appInfoModel) {
        onAppInfoReceived(appInfoModel);
    }

    public void onAppInfoReceived(AppInfoModel appInfoModel) {
    }

    public void onNoData() {
        onNothingLoaded();
    }

    public void onNothingLoaded() {
    }

    public void onDataRequest(DataRequestBody requestBody) {
        onRequestPrepared(requestBody);
    }

    public void onRequestPrepared(DataRequestBody requestBody) {
    }

    public void openFirstUrl() {
        connectToPortal();
    }

    public void connectToPortal() {
    }

    public void hideGif() {
        hideLoader();
    }

    public void hideLoader() {
    }

    public void showGif() {
        showLoader();
    }

    public void showLoader() {
    }

    public final void requestAppInfo() {
        showGif();
        String version = prefs.getAppType() + "_" + MyApp.versionName;
        long now = System.currentTimeMillis();
        String key = DateTimeUtils.getDeviceId(this);
        JSONObject payload = new JSONObject();
        try {
            payload.put("mac_address", key);
            payload.put("app_type", prefs.getAppType());
            payload.put("version", MyApp.versionName);
        } catch (Exception ignored) {
        }
        DataRequestBody requestBody = new DataRequestBody(StringCodec.encodeJson(payload));
        onDataRequest(requestBody);
        network.RequestSender.send(this, APP_INFO_REQUEST, requestBody, _PanelURL.PanelURL() + "device_info",
                StringCodec.encode(key + now + 2L * now).replaceAll("[\\n\\r]", ""),
                StringCodec.encode(key + "___" + version).replaceAll("[\\n\\r]", ""),
                StringCodec.encode(key + "___" + version + "__" + now).replaceAll("[\\n\\r]", ""),
                StringCodec.encode(key + now).replaceAll("[\\n\\r]", ""),
                StringCodec.encode(key).replaceAll("[\\n\\r]", ""),
                StringCodec.encodeRaw(key).replaceAll("[\\n\\r]", ""));
    }

    @Override
    public void onResponse(DataRequestBody response, int requestCode) {
        if (requestCode != APP_INFO_REQUEST) {
            PaymentListener.super.onResponse(response, requestCode);
            return;
        }
        if (destroyed) {
            return;
        }
        try {
            JSONObject json = new JSONObject(StringCodec.decode(response.getData()));
            AppInfoModel info = new com.google.gson.Gson().fromJson(json.toString(), new AppInfoRequest().type);
            prefs.sharedPreferences.edit().putString("device_key", json.optString("device_key", "")).apply();
            BrandingHelper.saveFromDeviceResponse(this, json);
            XUtilits.setServers(json.optJSONArray("servers"));
            retryCount = 0;
            appInfo = info;
            prefs.saveAppInfo(info);
            onAppInfoLoaded(info);
        } catch (Exception e) {
            if (retryCount < 2) {
                retryCount++;
                requestAppInfo();
                return;
            }
            hideGif();
            onNoData();
        }
    }

    public final void updateAppInfo(AppInfoModel appInfoModel) {
        appInfo = appInfoModel;
        prefs.saveAppInfo(appInfoModel);
        onAppInfoLoaded(appInfoModel);
    }

    public final void reloadContent() {
        retryCount = 0;
        forceReload = true;
        requestAppInfo();
    }

    public final void stopLoading() {
        stopped = true;
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        finishAffinity();
    }

    public final void showStatusMessage(String message, int playlistCount, String note) {
        hideGif();
        FragmentManager fm = getSupportFragmentManager();
        Fragment existing = fm.findFragmentByTag("fragment_activation");
        if (existing != null) {
            fm.beginTransaction().remove(existing).commit();
        }
        ActivationFragment fragment = new ActivationFragment();
        fragment.controller = new DialogController(playlistCount, 0, this);
        fragment.context = this;
        fragment.name = message;
        fragment.url = note;
        fragment.loginState = playlistCount < 0 ? -1 : 0;
        fragment.show(fm, "fragment_activation");
    }

    public final void showError(String message, int playlistCount, String note) {
        showStatusMessage(message, playlistCount, note);
    }

    public final void connectToUrl(AppInfoModel.UrlModel urlModel) {
        openPlaylist(urlModel);
    }

    public final void reload() {
        forceReload = true;
        if (currentUrl != null) {
            openPlaylist(currentUrl);
        }
    }

    public final void onTaskFailed() {
        onLoadFinished(false);
    }

    public final void openPlaylist(AppInfoModel.UrlModel urlModel) {
        currentUrl = urlModel;
        retryCount = 0;
        setLoading(true);
        showGif();
        String address = urlModel.getUrl() == null ? "" : urlModel.getUrl().trim();
        if (LocaleHelper.containsCredentials(address)) {
            try {
                URL url = new URL(address);
                prefs.sharedPreferences.edit().putBoolean("is_m3u", false)
                        .putString("server_url", url.getProtocol() + "://" + url.getAuthority())
                        .putString("username", LocaleHelper.getUsername(address))
                        .putString("password", LocaleHelper.getPassword(address)).apply();
            } catch (Exception e) {
                onLoadFinished(false);
                return;
            }
            if (!forceReload && isCacheFresh()) {
                onLoadFinished(true);
                return;
            }
            loadLiveCategories(this);
            return;
        }
        prefs.sharedPreferences.edit().putBoolean("is_m3u", true).putString("server_url", address).apply();
        if (loadTask != null && !loadTask.finished) {
            loadTask.cancelRequested = true;
            loadTask.cancel(true);
        }
        loadTask = new LoadTask(this, 2);
        loadTask.url = address;
        loadTask.resultListener = new LoadResultCallback(this, 2);
        loadTask.errorListener = new LoadResultCallback(this, 3);
        loadTask.execute(null, null);
    }

    public final boolean isCacheFresh() {
        if (realm.where(EPGChannel.class).findAll().isEmpty()) {
            return false;
        }
        long nowSeconds = System.currentTimeMillis() / 1000L;
        return nowSeconds <= prefs.getLastUpdateTime() + prefs.getUpdateInterval() * 20L * 60L * 60L;
    }

    public final ApiClient.Service service() {
        return ApiClient.create(prefs.getServerUrl());
    }

    public static void loadLiveCategories(ContentLoader loader) {
        loader.service().getLiveCategories(loader.prefs.getUsername(), loader.prefs.getPassword()).enqueue(new ContentCallback(loader, 0));
    }

    public final void loadVodCategories() {
        service().getVodCategories(prefs.getUsername(), prefs.getPassword()).enqueue(new ContentCallback(this, 1));
    }

    public final void loadSeriesCategories() {
        service().getSeriesCategories(prefs.getUsername(), prefs.getPassword()).enqueue(new ContentCallback(this, 2));
    }

    public final void onCategoriesLoaded() {
        retryCount = 0;
        requestChannels();
    }

    public final void requestChannels() {
        service().getLiveStreams(prefs.getUsername(), prefs.getPassword())
                .enqueue(new ApiCallback(this, prefs.getFavoriteChannels(), prefs.getLockedChannels(), 3));
    }

    public final void requestChannelsFallback() {
        service().getLiveStreams(prefs.getUsername(), prefs.getPassword())
                .enqueue(new ApiCallback(this, prefs.getFavoriteChannels(), prefs.getLockedChannels(), 4));
    }

    public final void requestMovies() {
        service().getVodStreams(prefs.getUsername(), prefs.getPassword())
                .enqueue(new ApiCallback(this, prefs.getFavoriteMovies(), prefs.getRecentMovies(), 5));
    }

    public final void requestMoviesFallback() {
        service().getVodStreams(prefs.getUsername(), prefs.getPassword())
                .enqueue(new ApiCallback(this, prefs.getFavoriteMovies(), prefs.getRecentMovies(), 0));
    }

    public final void requestSeries() {
        service().getSeries(prefs.getUsername(), prefs.getPassword())
                .enqueue(new ApiCallback(this, favoriteSeries(), prefs.getRecentSeries(), 1));
    }

    public final void requestSeriesFallback() {
        service().getSeries(prefs.getUsername(), prefs.getPassword())
                .enqueue(new ApiCallback(this, favoriteSeries(), prefs.getRecentSeries(), 2));
    }

    public final List<String> favoriteSeries() {
        List<String> names = new ArrayList<>();
        for (SeriesModel series : realm.where(SeriesModel.class).equalTo("is_favorite", true).findAll()) {
            names.add(series.getName());
        }
        return names;
    }

    public final void showChannels(List channels) {
        List<CategoryModel> categories = new ArrayList<>();
        categories.add(new CategoryModel("resume_id", wordModel.getRecently_viewed(), ContentType.LIVE));
        categories.add(new CategoryModel("all_id", wordModel.getAll(), ContentType.LIVE));
        categories.add(new CategoryModel("fav_id", wordModel.getFavorite(), ContentType.LIVE));
        categories.add(new CategoryModel("lock_id", wordModel.getLock(), ContentType.LIVE));
        Set<String> groups = new LinkedHashSet<>();
        for (Object obj : channels) {
            EPGChannel channel = (EPGChannel) obj;
            if (groups.add(channel.getCategory_name())) {
                categories.add(new CategoryModel(channel.getCategory_id(), channel.getCategory_name(), ContentType.LIVE));
            }
        }
        prefs.saveLiveCategories(categories);
        RealmResults cachedMovies = realm.where(MovieModel.class).findAll();
        loadTask = new LoadTask(this, 1);
        loadTask.resultListener = new ListUpdateHandler(this, cachedMovies, prefs.getFavoriteMovies(), prefs.getRecentMovies(), 0);
        loadTask.errorListener = new LoadResultCallback(this, 1);
        loadTask.execute(null, null);
    }

    public final void showMovies(List movies) {
        List<CategoryModel> categories = new ArrayList<>();
        categories.add(new CategoryModel("resume_id", wordModel.getResume_to_watch(), ContentType.VOD));
        categories.add(new CategoryModel("all_id", wordModel.getAll(), ContentType.VOD));
        categories.add(new CategoryModel("fav_id", wordModel.getFavorite(), ContentType.VOD));
        Set<String> groups = new LinkedHashSet<>();
        for (Object obj : movies) {
            MovieModel movie = (MovieModel) obj;
            if (groups.add(movie.getCategory_name())) {
                categories.add(new CategoryModel(movie.getCategory_id(), movie.getCategory_name(), ContentType.VOD));
            }
        }
        prefs.saveVodCategories(categories);
        List series = LoadTask.convert(((MyApp) getApplicationContext()).seriesList, SeriesModel.class, "stream_icon");
        List<String> favorites = favoriteSeries();
        List<ResumeSeriesModel> resumes = prefs.getRecentSeries();
        realm.executeTransaction(new ClearAndInsertTransaction(1, series));
        for (String name : favorites) {
            realm.executeTransaction(new FavoriteMarker(name, 3));
        }
        for (ResumeSeriesModel resume : resumes) {
            realm.executeTransaction(new RecentSeriesUpdater(resume, 0));
        }
        List<CategoryModel> seriesCategories = new ArrayList<>();
        seriesCategories.add(new CategoryModel("resume_id", wordModel.getRecently_viewed(), ContentType.SERIES));
        seriesCategories.add(new CategoryModel("all_id", wordModel.getAll(), ContentType.SERIES));
        seriesCategories.add(new CategoryModel("fav_id", wordModel.getFavorite(), ContentType.SERIES));
        groups.clear();
        for (Object obj : series) {
            SeriesModel item = (SeriesModel) obj;
            if (groups.add(item.getCategory_name())) {
                seriesCategories.add(new CategoryModel(item.getCategory_id(), item.getCategory_name(), ContentType.SERIES));
            }
        }
        prefs.saveSeriesCategories(seriesCategories);
        prefs.update(System.currentTimeMillis() / 1000L);
        onLoadFinished(true);
    }
}
