/*
 * Robolectric tests that open the dashboard against a local IPTV catalogue server or an ad hoc
 * panel and check what its live TV, movie, series and profile pages show. Each test stores one
 * account row whose URL picks the server, then waits while app AsyncTasks on a single background
 * executor and the main looper drain. Database work from the test goes through the same executor,
 * so it runs in order with the app's own tasks, and static singletons are cleared so tests share
 * no database or preferences.
 */
package com.cyravio.xstreamplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;
import com.cyravio.xstreamplayer.utils.MyApplication;

import androidx.fragment.app.FragmentActivity;

import app.iptv.LiveTvFragment;
import app.iptv.MovieFragment;
import app.iptv.ProfileFragment;
import app.iptv.SeriesFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import iptvserver.IptvServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Single thread shared by the app's AsyncTasks and onDb; as it runs one job at a time, an
     * empty job submitted to it finishes only after all earlier ones.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private IptvServer server;
    private Database db;

    @Before
    public void storeAccount() throws Exception {
        server = IptvServer.start(0);
        // Sends every AsyncTask's background work to that executor instead of Robolectric's
        // default.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Nulling these statics makes the next getInstance calls build fresh ones, so nothing
        // stored by an earlier test is seen.
        MyApplication.configManager = null;
        Database.instance = null;
        db = Database.getInstance(RuntimeEnvironment.getApplication());
        storeUser();
    }

    private void storeUser() throws Exception {
        storeUser(server.baseUrl());
    }

    /**
     * Clears every table and stores one user with the given server URL; expiry and creation are
     * epoch seconds as text, which the profile test reads back formatted.
     */
    private void storeUser(String url) throws Exception {
        // 2100-01-01 12:00 UTC and 2023-01-01 12:00 UTC
        onDb(() -> { db.clearAllTables(); db.getDao().insertAll(Collections.singletonList(new UserInfo("alice", "alice123", "",
                url, "Active", "4102488000", 0, 1, "1672574400", 2))); return null; });
    }

    /** A panel at a free port that answers every request with answer(query) and notes "METHOD query" in asked. */
    public static HttpServer panel(List<String> asked, Function<String, String> answer) throws IOException {
        HttpServer panel = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        panel.createContext("/", exchange -> {
            // A request without a query yields the text "null" rather than null, so answer always
            // gets a string.
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            asked.add(exchange.getRequestMethod() + " " + query);
            byte[] body = answer.apply(query).getBytes(StandardCharsets.UTF_8);
            // Length is the UTF-8 byte count, not the character count, so multi-byte text is sent
            // whole.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // Started before return; the caller stops it with stop(0).
        panel.start();
        return panel;
    }

    @After
    public void stopServer() {
        server.stop();
        Database.instance = null;
    }

    private <T> T onDb(Callable<T> job) throws Exception {
        // Blocks until the job has run on the background thread; an exception in it comes back
        // wrapped in an ExecutionException.
        return background.submit(job).get();
    }

    private void waitFor(BooleanSupplier done) throws Exception {
        // Polls for up to ten seconds: each round waits out queued background tasks, then runs
        // what they posted to the main looper, and the short sleep lets server threads move on.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            background.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    private static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private static <T> List<String> names(List<T> rows, Function<T, String> name) {
        List<String> out = new ArrayList<>();
        for (T row : rows) out.add(name.apply(row));
        return out;
    }

    /**
     * Ready once live TV has chosen a category and hidden its loading animation, meaning its first
     * channel list has arrived.
     */
    private DashboardActivity open() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> dashboard.tvFragment.selectedCategory != null && dashboard.tvFragment.loadingAnim.getVisibility() != View.VISIBLE);
        return dashboard;
    }

    /**
     * Opens the sort dialog through the menu item, picks the given radio button and submits; the
     * latest dialog is the one just opened.
     */
    private static void sort(DashboardActivity dashboard, int choice) {
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.sortListItem));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        dialog.findViewById(R.id.submitBtn).performClick();
    }

    /**
     * With News preselected its two channels show; tapping the second category loads Sports, which
     * has one channel, and marks position 1 as selected.
     */
    @Test
    public void opensOnLiveTvWithServerCategoriesAndPickingOneShowsItsChannels() throws Exception {
        LiveTvFragment tv = open().tvFragment;
        assertEquals(Arrays.asList("News", "Sports"), names(tv.categories, LiveTvChannels::getCategoryChannel));
        assertEquals(Arrays.asList("World News", "City News"), names(tv.channels, LiveTvChannels::getName));

        tv.categoryRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> tv.channels.size() == 1);
        assertEquals("Football One", tv.channels.get(0).getName());
        assertEquals(1, tv.categoryAdapter.selectedPosition);
    }

    /**
     * Selecting the series item moves the pager to page 2; the second dashboard opens with the
     * server stopped, so its two movies and one series can only come from rows the first run
     * stored.
     */
    @Test
    public void moviesAndSeriesFillFromTheServerThenFromTheDatabase() throws Exception {
        DashboardActivity dashboard = open();
        dashboard.bottomNavigationView.setSelectedItemId(R.id.seriesFragment);
        waitFor(() -> dashboard.moviesFragment.movies.size() == 2 && dashboard.seriesFragment.seriesList.size() == 1);
        assertEquals(2, dashboard.viewPager.getCurrentItem());
        assertEquals(Arrays.asList("Drama", "Comedy"), names(dashboard.moviesFragment.categories, m -> m.getCategoryMovie()));
        assertEquals(Arrays.asList("Mystery", "Family"), names(dashboard.seriesFragment.categories, s -> s.getCategorySeries()));

        server.stop();
        DashboardActivity again = open();
        again.viewPager.setCurrentItem(1);
        waitFor(() -> again.moviesFragment.movies.size() == 2 && again.seriesFragment.seriesList.size() == 1);
    }

    /**
     * A to Z puts City News first and Z to A World News; after a restart with configManager
     * cleared, the Z to A order still holds.
     */
    @Test
    public void sortAToZAndZToAReorderTheGridAndSurviveARestart() throws Exception {
        DashboardActivity dashboard = open();
        sort(dashboard, R.id.aTozRadioBtn);
        waitFor(() -> dashboard.tvFragment.channels.get(0).getName().equals("City News"));
        sort(dashboard, R.id.zToaRadioBtn);
        waitFor(() -> dashboard.tvFragment.channels.get(0).getName().equals("World News"));

        dashboard.finish();
        MyApplication.configManager = null;
        DashboardActivity again = open();
        assertEquals(Arrays.asList("World News", "City News"), names(again.tvFragment.channels, LiveTvChannels::getName));
    }

    /**
     * The stale row makes four live rows; after refresh the table holds three, the server's two
     * News channels and Football One, so the stale row is gone.
     */
    @Test
    public void refreshReadsTheServerAgain() throws Exception {
        DashboardActivity dashboard = open();
        LiveTvChannels stale = new LiveTvChannels();
        stale.setName("Stale");
        stale.setCategoryChannel("News");
        onDb(() -> { db.getDao().insertLiveChannel(stale); return null; });

        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.refreshListItem));
        waitFor(() -> !dashboard.tvFragment.refreshDialog.isShowing());
        waitFor(() -> dashboard.tvFragment.channels.size() == 2);
        assertEquals(3, (int) onDb(() -> db.getDao().getAllLiveChannels().size()));
    }

    /**
     * Waits for expDateFormatted, set once the fragment has read the stored account, before
     * comparing each field's text with the row stored in storeUser.
     */
    @Test
    public void profileShowsTheAccount() throws Exception {
        DashboardActivity dashboard = open();
        dashboard.bottomNavigationView.setSelectedItemId(R.id.profileFragment);
        ProfileFragment p = dashboard.settingsFragment;
        waitFor(() -> p.expDateFormatted != null);
        List<TextView> shown = Arrays.asList(p.userText, p.statusText, p.expiryText, p.trialText, p.connectionText, p.maxText, p.createdText);
        assertEquals(Arrays.asList("alice", "Active", "1, Jan , 2100", "no", "1", "2", "1, Jan , 2023"),
                names(shown, t -> t.getText().toString()));
    }

    @Test
    public void drawerSearchAndBack() throws Exception {
        DashboardActivity dashboard = open();
        // Clicks every ImageButton child of the toolbar, which includes the navigation icon that
        // opens the drawer.
        for (int i = 0; i < dashboard.toolbar.getChildCount(); i++) {
            if (dashboard.toolbar.getChildAt(i) instanceof ImageButton) dashboard.toolbar.getChildAt(i).performClick();
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // Twenty 50 ms steps, one second in all, each followed by a draw so the drawer's slide
        // finishes before it is checked.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            dashboard.getWindow().getDecorView().draw(canvas); // the drawer slides in as it is drawn
        }
        assertTrue(dashboard.drawerLayout.isDrawerOpen(Gravity.START));
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.favoritesItem, 0);
        assertEquals(FavoritesActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.searchMenuItem));
        assertEquals(SearchActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // Back does not finish the dashboard at once but shows the exit dialog.
        dashboard.onBackPressed();
        assertTrue(dashboard.exitDialog.dialog.isShowing());
    }

    /**
     * In M3U mode with the server down, only the imported row appears and the pager and bottom
     * navigation are hidden, while search still opens.
     */
    @Test
    public void m3uModeShowsOnlyTheImportedLiveChannels() throws Exception {
        MyApplication.getInstance().getConfigManager().setLoginMode("M3U");
        LiveTvChannels imported = new LiveTvChannels();
        imported.setName("Imported One");
        imported.setCategoryChannel("Playlist");
        onDb(() -> { db.getDao().insertLiveChannel(imported); return null; });
        server.stop();

        DashboardActivity dashboard = open();
        assertEquals(View.GONE, dashboard.viewPager.getVisibility());
        assertEquals(View.GONE, dashboard.bottomNavigationView.getVisibility());
        assertEquals(Arrays.asList("Imported One"), names(dashboard.tvFragment.channels, LiveTvChannels::getName));
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.searchMenuItem));
        assertEquals(SearchActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void streamsOfAnUnknownCategoryGoLastUnderUnknown() throws Exception {
        // Copies the default catalogue and adds a stream whose category_id matches no category;
        // JsonParser's lenient reading accepts the unquoted names and single quotes.
        JsonObject catalog = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(IptvServer.DEFAULT_CATALOG)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        catalog.getAsJsonArray("live_streams").add(JsonParser.parseString(
                "{stream_id:109,name:Lost,category_id:'9',epg_channel_id:'',added:0}"));
        Path file = Files.createTempFile("catalog", ".json");
        Files.write(file, catalog.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        // A new server on a new port needs the account row stored again with its URL.
        server = IptvServer.start(0, file);
        storeUser();

        LiveTvFragment tv = open().tvFragment;
        assertEquals(Arrays.asList("News", "Sports", "Unknown"), names(tv.categories, LiveTvChannels::getCategoryChannel));
        // Index 2 is the Unknown category added last; its stream keeps the id UnCategorised.
        tv.onCategorySelected(2);
        waitFor(() -> tv.channels.size() == 1 && tv.loadingAnim.getVisibility() != View.VISIBLE);
        assertEquals("Lost", tv.channels.get(0).getName());
        assertEquals("UnCategorised", tv.channels.get(0).getCategoryId());
    }

    @Test
    public void categoriesWithoutParentIdLoadTheirStreamsAndUnreadableStreamsShowTheEmptyLayouts() throws Exception {
        // Written by the panel's thread and read here, so the list must be safe for both.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Category requests get one category with no parent_id; every other request gets a list
        // holding one empty object, which yields no readable stream.
        HttpServer panel = panel(asked, q -> q.contains("categories") ? "[{\"category_id\":\"1\",\"category_name\":\"News\"}]" : "[{}]");
        storeUser("http://127.0.0.1:" + panel.getAddress().getPort() + "/");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.bottomNavigationView.setSelectedItemId(R.id.seriesFragment);
        waitFor(() -> shown(dashboard.tvFragment.emptyLayout) && shown(dashboard.moviesFragment.emptyLayout) && shown(dashboard.seriesFragment.emptyLayout));
        panel.stop(0);
        // The movie page hides its loading animation as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, dashboard.moviesFragment.loadingAnimation.getVisibility());
        // Each stream list was still requested for the category that lacked a parent id.
        for (String action : new String[] {"get_live_streams", "get_vod_streams", "get_series"}) {
            assertTrue(action, asked.stream().anyMatch(q -> q.endsWith("action=" + action)));
        }
    }

    @Test
    public void profileWithNoStoredAccountSaysSo() throws Exception {
        onDb(() -> { db.clearAllTables(); return null; });
        // A bare host activity runs the profile fragment alone, with the account table empty.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragment()).commitNow();
        waitFor(() -> "no user data".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void categoryIdsOfEveryNumberTypeTurnIntoText() {
        // Numbers of any boxed type become text: a short 7, a float 2.5, a BigDecimal 9.
        assertEquals("7", LiveTvFragment.toStringValue((short) 7));
        assertEquals("2.5", MovieFragment.toStringValue(2.5f));
        assertEquals("9", SeriesFragment.valueToString(new BigDecimal("9")));
    }

    @Test
    public void anAdRowFollowsEveryTwelveItems() {
        LiveTvFragment tv = new LiveTvFragment();
        // 25 channels: 12 items, an ad at index 12, 12 more, an ad at 25, then the last item, 27
        // rows in all.
        for (int i = 0; i < 25; i++) tv.channels.add(new LiveTvChannels());
        LiveTvFragment.insertNativeAds(tv);
        assertEquals(27, tv.channels.size());
        for (int i = 0; i < 27; i++) {
            assertEquals(i == 12 || i == 25, "native_ads".equals(tv.channels.get(i).getStreamType()));
        }
    }
}
