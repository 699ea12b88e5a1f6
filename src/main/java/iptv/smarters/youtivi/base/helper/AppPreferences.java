package iptv.smarters.youtivi.base.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.LanguageModel;
import iptv.smarters.youtivi.models.LoginModel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.ResumeModel;
import iptv.smarters.youtivi.models.ResumeSeriesModel;
import iptv.smarters.youtivi.models.SeriesModel;

import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class AppPreferences {
    public final SharedPreferences sharedPreferences;
    public final Gson gson = new Gson();
    public final Realm realm;

    public AppPreferences(Context context, int mode) {
        sharedPreferences = context.getSharedPreferences("PREF", mode);
        realm = Realm.getDefaultInstance();
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context, 0);
    }

    private <T> T read(String key, Type type, T fallback) {
        String json = sharedPreferences.getString(key, null);
        T value = json == null ? null : gson.fromJson(json, type);
        return value == null ? fallback : value;
    }

    private void write(String key, Object value) {
        sharedPreferences.edit().putString(key, gson.toJson(value)).apply();
    }

    public void load() {
        if (!sharedPreferences.contains("parent_control")) {
            sharedPreferences.edit().putString("parent_control", "0000").apply();
        }
    }

    public String getDeviceType() {
        return sharedPreferences.getString("device_type", null);
    }

    public void setDeviceType(String deviceType) {
        sharedPreferences.edit().putString("device_type", deviceType).apply();
    }

    public String getLanguage() {
        return sharedPreferences.getString("language", null);
    }

    public String getLanguageCode() {
        return sharedPreferences.getString("language", "en");
    }

    public void setLanguage(String language) {
        sharedPreferences.edit().putString("language", language).apply();
    }

    public List<LanguageModel> getLanguages() {
        return read("language_model", new TypeToken<List<LanguageModel>>() {}.getType(), new ArrayList<>());
    }

    public long getParentsControl() {
        return sharedPreferences.getInt("parents_control", 0);
    }

    public void setParentsControl(int age) {
        sharedPreferences.edit().putInt("parents_control", age).apply();
    }

    public String getParentalPin() {
        return sharedPreferences.getString("parent_control", "0000");
    }

    public String getMacAddress() {
        String mac = sharedPreferences.getString("mac_address", null);
        if (mac == null) {
            byte[] bytes = new byte[6];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b & 0xff));
            }
            mac = sb.toString();
            sharedPreferences.edit().putString("mac_address", mac).apply();
        }
        return mac;
    }

    public String getAppType() {
        return sharedPreferences.getString("app_type", "android");
    }

    public String getAppKey() {
        return getAppType();
    }

    public String getToken() {
        return sharedPreferences.getString("token", "");
    }

    public String getDeviceId() {
        return sharedPreferences.getString("device_id", "");
    }

    public String getSessionId() {
        return sharedPreferences.getString("session_id", "");
    }

    public AppInfoModel getAppInfo() {
        return read("app_info", AppInfoModel.class, null);
    }

    public void saveAppInfo(AppInfoModel appInfo) {
        write("app_info", appInfo);
    }

    public String getExpireText() {
        AppInfoModel appInfo = getAppInfo();
        return appInfo == null ? "" : appInfo.getExpiredDate();
    }

    public LoginModel getLoginModel() {
        return read("login_model", LoginModel.class, null);
    }

    public boolean isLoginHidden() {
        return sharedPreferences.getBoolean("hide_login", false);
    }

    public String getServerUrl() {
        return sharedPreferences.getString("server_url", "");
    }

    public String getUsername() {
        return sharedPreferences.getString("username", "");
    }

    public String getPassword() {
        return sharedPreferences.getString("password", "");
    }

    public boolean isM3uMode() {
        return sharedPreferences.getBoolean("is_m3u", false);
    }

    public String getKeySuffix() {
        return "_" + sharedPreferences.getString("playlist_id", "");
    }

    public void saveCategoryIndex(int index) {
        sharedPreferences.edit().putInt("category_pos" + getKeySuffix(), index).apply();
    }

    public void saveChannelIndex(int index) {
        sharedPreferences.edit().putInt("channel_pos" + getKeySuffix(), index).apply();
    }

    public int getLastChannelIndex() {
        return sharedPreferences.getInt("channel_pos" + getKeySuffix(), 0);
    }

    public String getUserAgent() {
        return sharedPreferences.getString("user_agent", "YouTivi");
    }

    public int getLiveSort() {
        return sharedPreferences.getInt("live_sort", 0);
    }

    public boolean isAllowProtocol() {
        return sharedPreferences.getBoolean("allow_protocol", false);
    }

    public int getUpdateInterval() {
        return sharedPreferences.getInt("auto_update", 1);
    }

    public long getLastUpdateTime() {
        return sharedPreferences.getLong("last_playlist_date", 0L);
    }

    public long getData() {
        return System.currentTimeMillis() / 1000L;
    }

    public void update(long time) {
        sharedPreferences.edit().putLong("last_playlist_date", time).apply();
    }

    public int getSubtitleTextSize() {
        return sharedPreferences.getInt("subtitle_size", 20);
    }

    public void setTextSize(int size) {
        sharedPreferences.edit().putInt("subtitle_size", size).apply();
    }

    public String getSubtitleTextColor() {
        return sharedPreferences.getString("subtitle_color", "#FFFFFF");
    }

    public String getSubtitleBackgroundColor() {
        return sharedPreferences.getString("subtitle_bg_color", "#00000000");
    }

    public void saveLiveCategories(List<CategoryModel> categories) {
        write("live_categories", categories);
    }

    public void saveVodCategories(List<CategoryModel> categories) {
        write("vod_categories", categories);
    }

    public void saveSeriesCategories(List<CategoryModel> categories) {
        write("series_categories", categories);
    }

    public List<CategoryModel> getLiveCategories() {
        return read("live_categories", new TypeToken<List<CategoryModel>>() {}.getType(), new ArrayList<>());
    }

    public List<String> getLockedIds() {
        List<String> ids = new ArrayList<>();
        List<CategoryModel> categories = read("live_categories", new TypeToken<List<CategoryModel>>() {}.getType(), new ArrayList<>());
        for (CategoryModel category : categories) {
            if (AdultIds.isAdultName(category.getName())) {
                ids.add(category.getId());
            }
        }
        return ids;
    }

    public List<CategoryModel> getVodCategories() {
        return read("vod_categories", new TypeToken<List<CategoryModel>>() {}.getType(), new ArrayList<>());
    }

    public List<CategoryModel> getSeriesCategories() {
        return read("series_categories", new TypeToken<List<CategoryModel>>() {}.getType(), new ArrayList<>());
    }

    public String hiddenCategoriesKey(int type) {
        return "hidden_categories_" + type + getKeySuffix();
    }

    public ArrayList withoutHidden(List categories, int type) {
        Set<String> hidden = sharedPreferences.getStringSet(hiddenCategoriesKey(type), new HashSet<>());
        ArrayList visible = new ArrayList();
        for (Object category : categories) {
            if (!hidden.contains(((CategoryModel) category).getName())) {
                visible.add(category);
            }
        }
        return visible;
    }

    private Map<String, List<EPGChannel>> customGroups() {
        return read("custom_groups", new TypeToken<LinkedHashMap<String, List<EPGChannel>>>() {}.getType(), new LinkedHashMap<>());
    }

    public List<String> getCustomGroupNames() {
        return new ArrayList<>(customGroups().keySet());
    }

    public List<EPGChannel> getGroupChannels(String group) {
        List<EPGChannel> channels = customGroups().get(group);
        return channels == null ? new ArrayList<>() : channels;
    }

    public RealmQuery<EPGChannel> channelQuery(CategoryModel category, String search, boolean m3u, int sort, boolean archiveOnly) {
        RealmQuery<EPGChannel> query = realm.where(EPGChannel.class);
        String id = category.getId();
        if (id.equals("resume_id")) {
            query.equalTo("is_recent", true);
        } else if (id.equals("fav_id")) {
            query.equalTo("is_favorite", true);
        } else if (id.equals("lock_id")) {
            query.equalTo("is_locked", true);
        } else if (!id.equals("all_id")) {
            query.equalTo(m3u ? "category_name" : "category_id", m3u ? category.getName() : id);
        }
        if (archiveOnly) {
            query.equalTo("tv_archive", "1");
        }
        if (!search.isEmpty()) {
            query.contains("name", search, Case.INSENSITIVE);
        }
        if (sort == 1 || sort == 2) {
            query.sort("name", sort == 1 ? Sort.ASCENDING : Sort.DESCENDING);
        }
        return query;
    }

    public RealmQuery<EPGChannel> queryChannelsIn(String search, List<EPGChannel> channels) {
        String[] names = new String[channels.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = channels.get(i).getName();
        }
        RealmQuery<EPGChannel> query = realm.where(EPGChannel.class).in("name", names);
        if (!search.isEmpty()) {
            query.contains("name", search, Case.INSENSITIVE);
        }
        return query;
    }

    public RealmResults<EPGChannel> findChannelsIn(String search, List<EPGChannel> channels) {
        return queryChannelsIn(search, channels).findAllAsync();
    }

    public RealmQuery<SeriesModel> getSeriesQuery(CategoryModel category, String search, boolean m3u, int order) {
        return contentQuery(realm.where(SeriesModel.class), category, search, m3u, order);
    }

    public RealmQuery<MovieModel> getMovieQuery(CategoryModel category, String search, boolean m3u, int order) {
        return contentQuery(realm.where(MovieModel.class), category, search, m3u, order);
    }

    private static <T> RealmQuery<T> contentQuery(RealmQuery<T> query, CategoryModel category, String search, boolean m3u, int order) {
        String id = category.getId();
        if (id.equals("resume_id")) {
            query.equalTo("is_recent", true);
        } else if (id.equals("fav_id")) {
            query.equalTo("is_favorite", true);
        } else if (!id.equals("all_id")) {
            query.equalTo(m3u ? "category_name" : "category_id", m3u ? category.getName() : id);
        }
        if (!search.isEmpty()) {
            query.contains("name", search, Case.INSENSITIVE);
        }
        if (order == 1 || order == 2) {
            query.sort("name", order == 1 ? Sort.ASCENDING : Sort.DESCENDING);
        }
        return query;
    }

    public MovieModel getMovieByName(String name) {
        return realm.where(MovieModel.class).equalTo("name", name).findFirst();
    }

    public MovieModel getMovieByStreamId(String streamId) {
        return realm.where(MovieModel.class).equalTo("stream_id", streamId).findFirst();
    }

    private <T extends RealmObject> List<String> names(Class<T> clazz, String flag, Function<T, String> name) {
        List<String> names = new ArrayList<>();
        for (T item : realm.where(clazz).equalTo(flag, true).findAll()) {
            names.add(name.apply(item));
        }
        return names;
    }

    public List<String> getFavoriteChannels() {
        return names(EPGChannel.class, "is_favorite", EPGChannel::getName);
    }

    public List<String> getLockedChannels() {
        return names(EPGChannel.class, "is_locked", EPGChannel::getName);
    }

    public List<String> getRecentChannels() {
        return names(EPGChannel.class, "is_recent", EPGChannel::getName);
    }

    public List<String> getFavoriteMovies() {
        return names(MovieModel.class, "is_favorite", MovieModel::getName);
    }

    public List<ResumeModel> getRecentMovies() {
        List<ResumeModel> recents = new ArrayList<>();
        for (MovieModel movie : realm.where(MovieModel.class).equalTo("is_recent", true).findAll()) {
            ResumeModel resume = new ResumeModel();
            resume.setName(movie.getName());
            resume.setStream_id(movie.getStream_id());
            resume.setTmdb_id(movie.getTmdb_id());
            resume.setLast_position(movie.getTime());
            resume.setPro(movie.getPro());
            recents.add(resume);
        }
        return recents;
    }

    public List<ResumeSeriesModel> getRecentSeries() {
        List<ResumeSeriesModel> recents = new ArrayList<>();
        for (SeriesModel series : realm.where(SeriesModel.class).equalTo("is_recent", true).findAll()) {
            ResumeSeriesModel resume = new ResumeSeriesModel();
            resume.setName(series.getName());
            resume.setSeason_pos(series.getSeason_pos());
            resume.setEpisode_pos(series.getEpisode_pos());
            recents.add(resume);
        }
        return recents;
    }

    public void saveFavoriteMovies(List<String> names) {
        write("favorite_movies", names);
    }

    public void saveRecentMovies(List<ResumeModel> recents) {
        write("recent_movies", recents);
    }

    public void setRecentSeries(List<ResumeSeriesModel> recents) {
        write("recent_series", recents);
    }

    public void setFavorite(String name, boolean favorite, ChangeCallback callback) {
        realm.executeTransactionAsync(r -> {
            MovieModel movie = r.where(MovieModel.class).equalTo("name", name).findFirst();
            if (movie != null) {
                movie.setIs_favorite(favorite);
            }
        }, callback::onFavoriteChanged);
    }

    public void saveResumePosition(String streamId, String tmdbId, boolean recent, long position, int pro, ChangeCallback callback) {
        realm.executeTransactionAsync(r -> resumeMovie(r, streamId, tmdbId, recent, position, pro), callback::onFavoriteChanged);
    }

    public void updateMovieResume(String streamId, String tmdbId, boolean recent, long position, int pro, LoadCallback callback) {
        realm.executeTransactionAsync(r -> resumeMovie(r, streamId, tmdbId, recent, position, pro), callback::onComplete);
    }

    private static void resumeMovie(Realm r, String streamId, String tmdbId, boolean recent, long position, int pro) {
        MovieModel movie = r.where(MovieModel.class).equalTo("stream_id", streamId).findFirst();
        if (movie != null) {
            movie.setIs_recent(recent);
            movie.setTmdb_id(tmdbId);
            movie.setTime(position);
            movie.setPro(pro);
        }
    }

    public void updateSeriesResume(String name, boolean recent, int season, int episode, LoadCallback callback) {
        realm.executeTransactionAsync(r -> {
            SeriesModel series = r.where(SeriesModel.class).equalTo("name", name).findFirst();
            if (series != null) {
                series.setIs_recent(recent);
                series.setSeason_pos(season);
                series.setEpisode_pos(episode);
            }
        }, callback::onComplete);
    }

    public void updateChannel(String name, boolean recent, Realm.Transaction.OnSuccess onSuccess) {
        realm.executeTransactionAsync(r -> {
            EPGChannel channel = r.where(EPGChannel.class).equalTo("name", name).findFirst();
            if (channel != null) {
                channel.setIs_recent(recent);
            }
        }, onSuccess);
    }
}
