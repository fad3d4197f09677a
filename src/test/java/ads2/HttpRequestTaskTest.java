/*
 * Runs HttpRequestTask against a local IPTV server and a bare panel, recording each callback as a
 * string in events so a test can check their order: start, then a response and complete, or an
 * error.
 */
package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.cyravio.xstreamplayer.R;

import com.cyravio.xstreamplayer.activities.DashboardTest;
import com.sun.net.httpserver.HttpServer;
import iptvserver.IptvServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTaskTest {
    private IptvServer server;
    /**
     * Filled in callback order; tests clear it between fetches.
     */
    private final List<String> events = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back through baseUrl.
        server = IptvServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void fetch(String url) throws Exception {
        fetch(url, null);
    }

    /**
     * A body returned by buildRequestBody is sent as a POST, as aBodyFromTheCallbackIsPosted
     * checks.
     */
    private void fetch(String url, RequestBody body) throws Exception {
        HttpRequestTask task = new HttpRequestTask(context, 11011, url, null, new HttpRequestTask.Callback() {
            public void onStart() { events.add("start"); }
            public void onResponse(String response) { events.add(response); }
            public void onComplete() { events.add("complete"); }
            public void onError(String errorMsg, int httpCode) { events.add("error " + httpCode + " " + errorMsg); }
            public HashMap<String, String> getHeaders() { return null; }
            public RequestBody buildRequestBody() { return body; }
        });
        // execute runs the request on AsyncTask's background thread; get waits up to ten seconds
        // for it and throws on timeout, and idling the main looper then delivers the callbacks
        // posted back to it.
        task.execute();
        task.get(10, TimeUnit.SECONDS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fetchesTheRemoteConfigAndItsCustomAdIds() throws Exception {
        fetch(server.baseUrl() + "api.php?id=22");
        assertEquals("start", events.get(0));
        assertEquals("complete", events.get(2));
        // The response string is the config JSON itself, parsed here to check its fields.
        JSONObject config = new JSONObject(events.get(1));
        assertEquals("2.1", config.getString("versionName"));
        assertEquals("stand-in-banner-1", config.getJSONArray("adBanner").getJSONObject(0).getString("adId"));

        events.clear();
        // The config names a second endpoint, fetched to check that its answer carries an
        // intrestial key.
        fetch(config.getString("externalThirdAPI"));
        assertTrue(new JSONObject(events.get(1)).has("intrestial"));
    }

    @Test
    public void aBodyFromTheCallbackIsPosted() throws Exception {
        List<String> asked = new ArrayList<>();
        HttpServer panel = DashboardTest.panel(asked, query -> "{}");
        fetch("http://127.0.0.1:" + panel.getAddress().getPort() + "/api.php?id=22", RequestBody.create(null, "id=22"));
        panel.stop(0);
        // The non-null body turned the request into a POST; the noted query is the URL's own.
        assertEquals("POST id=22", asked.get(0));
        assertEquals("complete", events.get(2));
    }

    @Test
    public void unknownConfigIdAndServerDownEndInOnError() throws Exception {
        String serverError = context.getString(R.string.str_error_internal_server_error);
        fetch(server.baseUrl() + "api.php?id=23");
        // An unknown id answers 404, reported with the app's internal-server-error text.
        assertEquals("error 404 " + serverError, events.get(1));

        events.clear();
        server.stop();
        fetch(server.baseUrl() + "api.php?id=22");
        // With nothing listening no HTTP code exists, so -1 comes back with the same text.
        assertEquals("error -1 " + serverError, events.get(1));
    }
}
