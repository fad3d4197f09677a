/*
 * login sends only the credentials, with no action parameter; getM3uPlaylist's @Url replaces the
 * relative path and returns the raw ResponseBody, which the caller must read and close.
 */
package data;

import com.google.gson.JsonElement;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** Login against the Xtream panel, and the download of an M3U playlist from its full URL. */
public interface AuthApi {

    @GET("player_api.php")
    Call<JsonElement> login(@Query("username") String username, @Query("password") String password);

    @GET
    Call<ResponseBody> getM3uPlaylist(@Url String url);
}
