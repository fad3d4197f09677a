/*
 * Runs `SplashActivity` against a local `IptvServer`, with the remote-config system property
 * pointed at that server. Each test opens the splash and then advances the main looper while
 * background HTTP and database work finishes, until the next screen or dialog appears. The cases
 * are a first run that goes to login, a stored active account that goes to the dashboard, and an
 * update dialog whose Later and Update buttons both end at login. The database singleton is reset
 * before each test. The property and the server are cleared after each test.
 */
package com.cyravio.xstreamplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;
import com.cyravio.xstreamplayer.utils.MyApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import iptvserver.IptvServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private IptvServer server;

    @Before
    public void resetDatabase() {
        // A null singleton makes the next `getInstance` build a fresh database, so no account
        // stays behind from an earlier test.
        Database.instance = null;
    }

    @After
    public void stopServer() {
        System.clearProperty("xstreamplayer.remoteConfigUrl");
        // `server` is only set in `openSplash`, so every test has to open the splash.
        server.stop();
    }

    private SplashActivity openSplash(Path catalog) throws Exception {
        // With a null catalog the server uses its default catalog. Otherwise it serves the given
        // file.
        server = catalog == null ? IptvServer.start(0) : IptvServer.start(0, catalog);
        // The property is set before the activity is built so that the splash sends its config
        // request to this server.
        System.setProperty("xstreamplayer.remoteConfigUrl", server.baseUrl() + "api.php?id=22");
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Lets the main looper's clock run (the splash's 2 s delays) while the HTTP and DB tasks work. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // There are at most 300 rounds, each moving looper time 100 ms and sleeping 20 ms of real
        // time: about 30 s of splash time and 6 s of wall time. The assertion fails if the
        // condition never holds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String nextScreen(SplashActivity splash) throws InterruptedException {
        // The peek leaves the intent queued, and `getNextStartedActivity` then takes it.
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunStoresTheConfigAndOpensLogin() throws Exception {
        SplashActivity splash = openSplash(null);
        assertEquals(LoginActivity.class.getName(), nextScreen(splash));
        // "2.1" is the version name in the default catalog's remote config, which shows the config
        // was stored.
        assertEquals("2.1", MyApplication.getRemoteConfig().getVersionName());
        // The splash starts the next screen and then finishes from its task's background thread.
        runUntil(splash::isFinishing);
    }

    @Test
    public void storedActiveAccountOpensTheDashboard() throws Exception {
        Database db = Database.getInstance(RuntimeEnvironment.getApplication());
        // The insert runs on a worker thread and `get()` waits for it, so the account is stored
        // before the splash reads it. Its status is "Active".
        Executors.newSingleThreadExecutor().submit(() -> db.getDao().insertAll(Collections.singletonList(
                new UserInfo("u", "p", "list", "http://iptv.test", "Active", "", 0, 1, "", 1)))).get();
        assertEquals(DashboardActivity.class.getName(), nextScreen(openSplash(null)));
    }

    /** Opens the splash against a catalog whose remote config names a newer version. */
    private Dialog openUpdateDialog() throws Exception {
        // Copies the default catalog and turns on the version check with code 22 and name 2.2,
        // above the catalog's 2.1, so the splash has a newer version to offer.
        JsonObject catalog = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get(IptvServer.DEFAULT_CATALOG)), "UTF-8")).getAsJsonObject();
        JsonObject config = catalog.getAsJsonObject("remote_config");
        config.addProperty("versionCheck", true);
        config.addProperty("versionCode", "22");
        config.addProperty("versionName", "2.2");
        config.addProperty("versionUpdateMsg", "Version 2.2 is out");
        config.addProperty("versionDownloadUrl", "https://downloads.example/xstreamplayer-2.2.apk");
        Path file = Files.createTempFile("catalog", ".json");
        Files.write(file, catalog.toString().getBytes("UTF-8"));
        splash = openSplash(file);
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The file is deleted only after the dialog is showing, so the server has already served
        // the config from it.
        Files.delete(file);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Set by `openUpdateDialog`, so tests can reach the activity behind the dialog it returns.
     */
    private SplashActivity splash;

    @Test
    public void newerVersionShowsTheUpdateDialogAndLaterGoesOn() throws Exception {
        Dialog update = openUpdateDialog();
        assertEquals("Version 2.2 is out",
                ((android.widget.TextView) update.findViewById(R.id.txt_update_message)).getText().toString());
        View later = update.findViewById(R.id.btn_later_app);
        assertEquals(View.VISIBLE, later.getVisibility());
        later.performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void updateOpensTheDownloadPageAndComingBackGoesOn() throws Exception {
        openUpdateDialog().findViewById(R.id.btn_update_app).performClick();
        // Pressing Update starts an `ACTION_VIEW` intent for the download URL from the config.
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://downloads.example/xstreamplayer-2.2.apk", page.getDataString());

        // Returning from the download page, even with `RESULT_CANCELED`, lets the splash go on to
        // login.
        shadowOf(splash).receiveResult(page, Activity.RESULT_CANCELED, null);
        assertEquals(LoginActivity.class.getName(), nextScreen(splash));
    }
}
