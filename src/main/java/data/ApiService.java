/*
 * Declares eight Retrofit calls that all GET player_api.php with username and password as query
 * parameters. The six list calls build identical requests, so what the server answers depends only
 * on the action string passed, not on which method is called. Every call yields an unparsed Gson
 * JsonElement, leaving the caller to check whether it got an array or an object.
 */
package data;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The Xtream panel's player_api.php, relative to the stored server URL. Each list action answers a
 * JSON array; the info actions answer one object.
 */
public interface ApiService {

    @GET("player_api.php")
    Call<JsonElement> getLiveCategories(@Query("username") String username, @Query("password") String password, @Query("action") String action);

    @GET("player_api.php")
    Call<JsonElement> getStreams(@Query("username") String username, @Query("password") String password, @Query("action") String action);

    @GET("player_api.php")
    Call<JsonElement> getVodCategories(@Query("username") String username, @Query("password") String password, @Query("action") String action);

    @GET("player_api.php")
    Call<JsonElement> getVodStreams(@Query("username") String username, @Query("password") String password, @Query("action") String action);

    @GET("player_api.php")
    Call<JsonElement> getCategories(@Query("username") String username, @Query("password") String password, @Query("action") String action);

    @GET("player_api.php")
    Call<JsonElement> getSeries(@Query("username") String username, @Query("password") String password, @Query("action") String action);

    /**
     * The only request here that carries vod_id, sent as an int beside the action.
     */
    @GET("player_api.php")
    Call<JsonElement> getInfo(@Query("username") String username, @Query("password") String password, @Query("action") String action, @Query("vod_id") int vodId);

    /**
     * Same shape as getInfo, with series_id in place of vod_id.
     */
    @GET("player_api.php")
    Call<JsonElement> getSeriesInfo(@Query("username") String username, @Query("password") String password, @Query("action") String action, @Query("series_id") int seriesId);
}
