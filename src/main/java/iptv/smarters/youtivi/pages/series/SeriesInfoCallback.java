/*
 * Turns the series-info HTTP response into an InfoSerie and hands it to the ResultCallback, or
 * hands null on network failure, an unsuccessful or empty response, or a parse error. Parsing runs
 * in two phases: first the info block's backdrops and the optional seasons metadata, then the
 * episodes. The episodes arrive either as an array of per-season arrays or as an object keyed by
 * season. Each episode group becomes one Season, taken from the metadata when any was parsed or
 * built from the fragment's season label otherwise, and the collected list replaces the metadata
 * seasons before delivery.
 */
package iptv.smarters.youtivi.pages.series;

import iptv.smarters.youtivi.models.EpisodeInfoModel;
import iptv.smarters.youtivi.models.EpisodeModel;
import iptv.smarters.youtivi.models.InfoSerie;
import iptv.smarters.youtivi.models.Season;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.player.listeners.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public final class SeriesInfoCallback implements Callback {
    public final SeriesFragment fragment;
    public final ResultCallback callback;

    public SeriesInfoCallback(SeriesFragment fragment, ResultCallback resultCallback) {
        super();
        this.fragment = fragment;
        this.callback = resultCallback;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Network failures are reported as null, the same as any parse failure, so callers cannot
        // tell the two apart.
        callback.invoke(null);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            JSONObject jsonObject;
            InfoSerie infoSerie;
            JSONArray episodesArray;
            ArrayList<Season> seasons;
            com.google.gson.Gson gson;
            try {
                // The body is read once into a string and parsed with org.json; any exception in
                // this first phase ends in a null result.
                String body = ((ResponseBody) response.body()).string();
                jsonObject = new JSONObject(body);

                gson = new com.google.gson.Gson();
                infoSerie = new InfoSerie();
                JSONObject infoObject = jsonObject.optJSONObject("info");
                if (infoObject != null) {
                    InfoSerie.Info info = new InfoSerie.Info();
                    ArrayList<String> backdrops = new ArrayList<>();
                    // backdrop_path is read as an array first, and the catch below handles the
                    // single-string form, so backdrops gets one entry per URL either way.
                    if (infoObject.has("backdrop_path")) {
                        try {
                            JSONArray backdropArray = infoObject.getJSONArray("backdrop_path");

                            for(int i = 0; i < backdropArray.length(); ++i) {
                                backdrops.add(backdropArray.getString(i));
                            }
                        } catch (Exception e) {
                            // backdrop_path may also come as a single string
                            String backdrop = infoObject.getString("backdrop_path");
                            backdrops.add(backdrop);
                        }
                    }

                    info.setBackdrop_path(backdrops);
                    infoSerie.setInfo(info);
                }

                JSONArray seasonsArray = jsonObject.optJSONArray("seasons");
                seasons = new ArrayList<>();
                // Metadata seasons are set only when the array exists and is non-empty; below they
                // serve only for lookup by season number.
                if (seasonsArray != null && seasonsArray.length() > 0) {
                    infoSerie.setSeasons(new ArrayList<>((Collection) gson.fromJson(seasonsArray.toString(), new SeasonListTypeToken().getType())));
                }
                // optJSONArray returns null when episodes is an object or missing, which sends
                // parsing to the keyed-object branch below.
                episodesArray = jsonObject.optJSONArray("episodes");
            } catch (Exception e) {
                this.callback.invoke(null);
                return;
            }

            try {
                if (episodesArray != null) {
                    for(int i = 0; i < episodesArray.length(); ++i) {
                        Season season;
                        if (!infoSerie.getSeasons().isEmpty()) {
                            // In the array form the group index gives the season number, so index
                            // 0 looks up "1" and index 2 looks up "3".
                            season = SeriesFragment.findSeason(this.fragment, new ArrayList<Season>(infoSerie.getSeasons()), String.valueOf(i + 1));
                        } else {
                            // Without metadata the name is the fragment's season label, a space
                            // and the number; for example, label "Season" with index 1 gives
                            // "Season 2" with number 2.
                            final StringBuilder name = new StringBuilder();
                            name.append(this.fragment.wordModels.getSeason());
                            name.append(' ');
                            name.append(i + 1);
                            season = new Season(name.toString(), i + 1, "");
                        }

                        // Each group must be an array of objects. A missing or non-array group, or
                        // a non-object episode, raises an exception caught below, and the whole
                        // result becomes null.
                        final JSONArray episodeArray = episodesArray.optJSONArray(i);
                        ArrayList<EpisodeModel> episodes = new ArrayList<>();

                        for(int j = 0; j < episodeArray.length(); ++j) {
                            JSONObject episodeObject = episodeArray.optJSONObject(j);
                            EpisodeModel episodeModel = (EpisodeModel) gson.fromJson(episodeObject.toString(), EpisodeModel.class);
                            // Episode info is parsed again on its own and set on the model; a
                            // JSONException from a non-object info value is ignored and the
                            // episode is still kept.
                            if (episodeObject.has("info")) {
                                try {
                                    episodeModel.setInfo((EpisodeInfoModel) gson.fromJson(episodeObject.getJSONObject("info").toString(), EpisodeInfoModel.class));
                                } catch (JSONException e) {
                                }
                            }
                            episodes.add(episodeModel);
                        }
                        season.setEpisodeModels(episodes);
                        seasons.add(season);
                    }
                }
                else{
                    JSONObject episodesObject = jsonObject.optJSONObject("episodes");
                    if (episodesObject != null) {
                        Iterator<String> keys = episodesObject.keys();
                        // number counts keys in iteration order and is the season number only when
                        // no metadata exists. The name uses the key itself, so keys "1" and "3"
                        // give names ending in 1 and 3 but numbers 1 and 2.
                        int number = 1;

                        while(keys.hasNext()) {
                            String key = keys.next();
                            Season season;
                            if (!infoSerie.getSeasons().isEmpty()) {
                                season = SeriesFragment.findSeason(this.fragment, new ArrayList<Season>(infoSerie.getSeasons()), key);
                            } else {
                                final StringBuilder name = new StringBuilder();
                                name.append(this.fragment.wordModels.getSeason());
                                name.append(' ');
                                name.append(key);
                                season = new Season(name.toString(), number, "");
                            }

                            // In this form a missing group yields a season with no episodes, and
                            // an unreadable episode is skipped on its own without voiding the
                            // whole response.
                            JSONArray episodeArray = episodesObject.optJSONArray(key);
                            ArrayList<EpisodeModel> episodes = new ArrayList<>();
                            if (episodeArray != null) {
                                for (int j = 0; j < episodeArray.length(); j++) {
                                    try {
                                        JSONObject episodeObject = episodeArray.getJSONObject(j);
                                        final EpisodeModel episodeModel = (EpisodeModel) gson.fromJson(episodeObject.toString(), EpisodeModel.class);
                                        if (episodeObject.has("info")) {
                                            try {
                                                EpisodeInfoModel episodeInfo = (EpisodeInfoModel) gson.fromJson(episodeObject.getJSONObject("info").toString(), EpisodeInfoModel.class);
                                                episodeModel.setInfo(episodeInfo);
                                            } catch (JSONException e) {
                                            }
                                        }
                                        episodes.add(episodeModel);
                                    } catch (JSONException e) {
                                    }
                                }
                            }
                            season.setEpisodeModels(episodes);
                            seasons.add(season);
                            ++number;
                        }
                    }
                }

                // The output holds one Season per episode group, in group order; metadata seasons
                // with no episode group are dropped.
                infoSerie.setSeasons(seasons);
                this.callback.invoke(infoSerie);
                return;
            } catch (Exception e) {
            }
            this.callback.invoke(null);
        } else {
            this.callback.invoke(null);
        }
    }
}
