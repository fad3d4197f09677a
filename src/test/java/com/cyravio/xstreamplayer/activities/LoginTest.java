/*
 * Drives the login screen end to end against a local IptvServer started for each test; one test
 * uses a bare HttpServer panel from DashboardTest instead. The login forms live in ViewPager2
 * fragments: tab switches the page and waits for its fragment, then loginAt fills the fields,
 * clicks, and waits until a toast appears or a screen is started. Results are read from the next
 * started intent, toasts, the config manager's login mode and the database on the worker.
 * configManager and the Database singleton are reset before each test so saved logins do not carry
 * over.
 */
package com.cyravio.xstreamplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.utils.MyApplication;

import com.sun.net.httpserver.HttpServer;
import iptvserver.IptvServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Also installed as the AsyncTask executor; tests read the database through onWorker on this
     * same thread.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private IptvServer server;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(background);
        Database.instance = null;
        MyApplication.configManager = null;
        server = IptvServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T> T onWorker(Callable<T> work) throws Exception {
        return background.submit(work).get();
    }

    private void waitUntil(BooleanSupplier done) throws Exception {
        // At most 500 rounds with a 10 ms sleep, so about five seconds plus each round's own work.
        // The assert after the loop fails the test on timeout instead of returning silently.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Each round runs main-looper posts, drains the worker, then sleeps to give callbacks
            // on other threads time to arrive.
            ShadowLooper.idleMainLooper();
            onWorker(() -> null);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private LoginActivity openLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The form is only driven once loginLayout has turned visible, after the screen's startup
        // work.
        waitUntil(() -> login.loginLayout.getVisibility() == View.VISIBLE);
        return login;
    }

    private View tab(LoginActivity login, int page) throws Exception {
        ((ViewPager2) login.findViewById(R.id.loginPager)).setCurrentItem(page, false);
        // Waits until the fragment manager holds more fragments than the page index, then takes
        // the fragment at that index as the page's form.
        waitUntil(() -> login.getSupportFragmentManager().getFragments().size() > page);
        Fragment fragment = login.getSupportFragmentManager().getFragments().get(page);
        ShadowLooper.idleMainLooper();
        return fragment.requireView();
    }

    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    private Intent loginWith(LoginActivity login, String user, String pass) throws Exception {
        return loginAt(login, server.baseUrl(), user, pass);
    }

    private Intent loginAt(LoginActivity login, String url, String user, String pass) throws Exception {
        View form = tab(login, 0);
        type(form, R.id.playlistET, "Home");
        type(form, R.id.userET, user);
        type(form, R.id.passET, pass);
        type(form, R.id.urlET, url);
        form.findViewById(R.id.loginBtn).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > 0 || shadowOf(login).peekNextStartedActivity() != null);
        // Null means the login failed and no screen was started, which the failure tests assert.
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void xtreamLoginSavesTheAccountAndOpensTheDashboard() throws Exception {
        Intent next = loginWith(openLogin(), "alice", "alice123");

        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // A successful login records "Xstream" as the mode and keeps the playlist name typed in
        // the form.
        assertEquals("Xstream", MyApplication.getInstance().getConfigManager().getLoginMode());
        assertEquals("Home", MyApplication.getInstance().getConfigManager().getLoginInfo().get(0).playlist);
        assertEquals("Active", onWorker(() -> Database.getInstance(RuntimeEnvironment.getApplication())
                .getDao().getAllUsers().get(0).getStatus()));
    }

    @Test
    public void wrongPasswordEmptyFieldAndExpiredAccountStayOnTheLoginScreen() throws Exception {
        LoginActivity login = openLogin();
        assertNull(loginWith(login, "alice", "wrong"));
        assertEquals("Invalid User", ShadowToast.getTextOfLatestToast());
        assertNull(loginWith(login, "bob", "bob123"));
        assertEquals("Invalid User", ShadowToast.getTextOfLatestToast());
        assertNull(loginWith(login, "", "alice123"));
        assertEquals("All Fields Are Mandatory", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyWithoutUserInfoSaysInvalidUserAndClosesTheDialog() throws Exception {
        // The panel answers every query with an empty JSON object, so the reply has no user info;
        // the progress dialog must still be dismissed.
        HttpServer panel = DashboardTest.panel(new ArrayList<>(), query -> "{}");
        LoginActivity login = openLogin();
        // The panel binds its port at runtime, so the URL is built from its bound address.
        assertNull(loginAt(login, "http://127.0.0.1:" + panel.getAddress().getPort() + "/", "alice", "alice123"));
        panel.stop(0);
        assertEquals("Invalid User", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void m3uLoginImportsTheChannelsAndTheSavedPlaylistLogsInAgain() throws Exception {
        LoginActivity login = openLogin();
        View form = tab(login, 1);
        type(form, R.id.playlistET, "Tv");
        // The M3U tab takes one playlist URL with the credentials in its query instead of separate
        // user and password fields.
        type(form, R.id.urlET, server.baseUrl() + "get.php?username=alice&password=alice123&type=m3u_plus");
        form.findViewById(R.id.loginBtn).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("M3U", MyApplication.getInstance().getConfigManager().getLoginMode());
        // The playlist served by the local server imports three live channels, and the same count
        // must return when logging in again from the saved row.
        assertEquals(3, (int) onWorker(() -> Database.getInstance(login).getDao().getAllLiveChannels().size()));

        // Logged out: the tables are empty, and the saved playlist is listed on the login screen.
        onWorker(() -> { Database.getInstance(login).clearAllTables(); return null; });
        LoginActivity again = openLogin();
        RecyclerView saved = again.findViewById(R.id.playlistRecycler);
        // Lays out the saved-playlist list so getChildAt(0) returns the stored "Tv" row.
        ShadowLooper.idleMainLooper();
        View row = saved.getChildAt(0);
        assertEquals("Tv", ((TextView) row.findViewById(R.id.txtPlaylistName)).getText().toString());
        row.performClick();
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        List<?> channels = onWorker(() -> Database.getInstance(again).getDao().getAllLiveChannels());
        assertEquals(3, channels.size());
    }

    @Test
    public void logoutFromTheDrawerEmptiesTheTablesAndOpensTheLoginScreen() throws Exception {
        loginWith(openLogin(), "alice", "alice123");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Waits until the live tab has a selected category before opening the drawer.
        waitUntil(() -> dashboard.tvFragment.selectedCategory != null);
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.logoutItem, 0);
        // Logout asks for confirmation, and yesBtn in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        waitUntil(dashboard::isFinishing);

        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // The sum is zero only if both the users and the live-channel tables were emptied.
        assertEquals(0, (int) onWorker(() -> Database.getInstance(dashboard).getDao().getAllUsers().size()
                + Database.getInstance(dashboard).getDao().getAllLiveChannels().size()));
    }
}
