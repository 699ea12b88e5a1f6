package api;

import android.os.Handler;
import android.os.Looper;

import iptv.smarters.youtivi.models.CastResponse;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.MovieCreditResponse;
import iptv.smarters.youtivi.models.MovieInfoResponse;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiClient {
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();

    interface Service {
        @GET("player_api.php?action=get_live_categories")
        Call<List<CategoryModel>> getLiveCategories(@Query("username") String username, @Query("password") String password);

        @GET("player_api.php?action=get_vod_categories")
        Call<List<CategoryModel>> getVodCategories(@Query("username") String username, @Query("password") String password);

        @GET("player_api.php?action=get_series_categories")
        Call<List<CategoryModel>> getSeriesCategories(@Query("username") String username, @Query("password") String password);

        @GET("player_api.php?action=get_live_streams")
        Call<List<EPGChannel>> getLiveStreams(@Query("username") String username, @Query("password") String password);

        @GET("player_api.php?action=get_vod_streams")
        Call<List<MovieModel>> getVodStreams(@Query("username") String username, @Query("password") String password);

        @GET("player_api.php?action=get_series")
        Call<List<SeriesModel>> getSeries(@Query("username") String username, @Query("password") String password);

        @GET("player_api.php?action=get_short_epg")
        Call<ResponseBody> getShortEpg(@Query("username") String username, @Query("password") String password, @Query("stream_id") String streamId);

        @GET("player_api.php?action=get_simple_data_table")
        Call<ResponseBody> getCatchupEpg(@Query("username") String username, @Query("password") String password, @Query("stream_id") String streamId);

        @GET("player_api.php?action=get_vod_info")
        Call<MovieInfoResponse> getVodInfo(@Query("username") String username, @Query("password") String password, @Query("vod_id") String vodId);

        @GET("player_api.php?action=get_series_info")
        Call<ResponseBody> getSeriesInfo(@Query("username") String username, @Query("password") String password, @Query("series_id") String seriesId);

        @GET("player_api.php")
        Call<ResponseBody> login(@Query("username") String username, @Query("password") String password);

        @GET
        Call<ResponseBody> checkUrl(@Url String url);

        @GET
        Call<CastResponse> getCredits(@Url String path);

        @GET
        Call<MovieCreditResponse> getMovieCredits(@Url String path);

        @POST("{path}")
        Call<ResponseBody> authenticate(@Path(value = "path", encoded = true) String path, @Body RequestBody body,
                                        @Header("Authorization") String token, @Header("User-Agent") String userAgent);
    }

    static Service create(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return new Retrofit.Builder().baseUrl(url).client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(Service.class);
    }
}
