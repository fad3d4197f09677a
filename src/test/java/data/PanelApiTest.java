/*
 * Makes the app's panel calls through Retrofit with the Gson converter against a fresh
 * `IptvServer` in each test, reading every body as a `JsonElement`. The expected counts are those
 * of the server's default catalog. "alice" is an active account and "bob" an expired one. The
 * tests also cover how the panel reports bad credentials, unknown ids, an expired account and a
 * stopped server.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import iptvserver.IptvServer;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The panel calls the app makes, built the way its load tasks build them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PanelApiTest {
    private IptvServer server;
    private ApiService api;
    private AuthApi auth;

    @Before
    public void start() throws IOException {
        // Port 0 is passed, and `baseUrl()` then supplies the address the clients use.
        server = IptvServer.start(0);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create()).build();
        api = retrofit.create(ApiService.class);
        auth = retrofit.create(AuthApi.class);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static JsonObject userInfo(JsonElement body) {
        // Both a good login and a rejected call carry a `user_info` object, so one helper reads
        // both.
        return body.getAsJsonObject().getAsJsonObject("user_info");
    }

    @Test
    public void loginAnswersActiveWrongPasswordAndExpired() throws IOException {
        // `execute()` runs the call on the test thread and returns once the response has arrived.
        JsonElement ok = auth.login("alice", "alice123").execute().body();
        assertEquals("Active", userInfo(ok).get("status").getAsString());
        assertEquals(1, userInfo(ok).get("auth").getAsInt());
        assertTrue(ok.getAsJsonObject().has("server_info"));
        // A wrong password is not an HTTP error: the body still arrives, with `auth` set to 0.
        assertEquals(0, userInfo(auth.login("alice", "nope").execute().body()).get("auth").getAsInt());
        assertEquals("Expired", userInfo(auth.login("bob", "bob123").execute().body()).get("status").getAsString());
    }

    @Test
    public void eachActionReturnsTheCatalogItems() throws IOException {
        // The third argument is the panel's action name. Each action returns a JSON array of
        // catalog items.
        assertEquals(2, api.getLiveCategories("alice", "alice123", "get_live_categories").execute().body().getAsJsonArray().size());
        assertEquals(3, api.getStreams("alice", "alice123", "get_live_streams").execute().body().getAsJsonArray().size());
        assertEquals(2, api.getVodCategories("alice", "alice123", "get_vod_categories").execute().body().getAsJsonArray().size());
        assertEquals(3, api.getVodStreams("alice", "alice123", "get_vod_streams").execute().body().getAsJsonArray().size());
        assertEquals(2, api.getCategories("alice", "alice123", "get_series_categories").execute().body().getAsJsonArray().size());
        assertEquals(2, api.getSeries("alice", "alice123", "get_series").execute().body().getAsJsonArray().size());
        JsonObject movie = api.getInfo("alice", "alice123", "get_vod_info", 201).execute().body().getAsJsonObject();
        assertEquals("The Long Road", movie.getAsJsonObject("info").get("name").getAsString());
        JsonObject series = api.getSeriesInfo("alice", "alice123", "get_series_info", 301).execute().body().getAsJsonObject();
        assertEquals(2, series.getAsJsonArray("seasons").size());
        // `episodes` is an object keyed by season number as a string. Season "2" has 3 episodes.
        assertEquals(3, series.getAsJsonObject("episodes").getAsJsonArray("2").size());
    }

    @Test
    public void badCredentialsUnknownIdsExpiredAccountsAndServerDown() throws IOException {
        // With bad credentials a stream call answers with a `user_info` object instead of the
        // array.
        assertEquals(0, userInfo(api.getStreams("alice", "nope", "get_live_streams").execute().body()).get("auth").getAsInt());
        // Unknown ids give an empty array instead of an info object. `SeriesDetailsTest` relies on
        // this with id 999.
        assertEquals(0, api.getInfo("alice", "alice123", "get_vod_info", 999).execute().body().getAsJsonArray().size());
        assertEquals(0, api.getSeriesInfo("alice", "alice123", "get_series_info", 999).execute().body().getAsJsonArray().size());
        assertEquals(0, api.getStreams("bob", "bob123", "get_live_streams").execute().body().getAsJsonArray().size());
        server.stop();
        try {
            // With the server stopped, `execute()` throws `IOException`. Reaching the next line
            // means an answer came anyway, which fails the test.
            auth.login("alice", "alice123").execute();
            throw new AssertionError("no server, no answer");
        } catch (IOException expected) {
        }
    }
}
