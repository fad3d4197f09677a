/*
 * Runs database round trips through `StreamDao` on one worker thread: an M3U import read back by
 * category and order, users, movie and series favourite flags, and clearing all tables. `bg`
 * submits each call and blocks for its result, so failures surface in the test. After each test
 * the database is closed and the singleton is set to null, so the next test's
 * `Database.getInstance` builds a new one.
 */
package com.cyravio.xstreamplayer.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.AsyncTask;

import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;
import com.cyravio.xstreamplayer.modelclasses.Movies;
import com.cyravio.xstreamplayer.modelclasses.Series;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;
import com.cyravio.xstreamplayer.modelclasses.ViewModel;
import com.cyravio.xstreamplayer.modelclasses.m3uparser.M3uParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import data.StreamDao;

/** The app reaches the database from background threads only, so the tests do too. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A single thread runs the submitted calls one after another, in the order the test makes
     * them.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private <T> T bg(Callable<T> work) throws Exception {
        // `get()` blocks until the call finishes. An exception on the worker comes back wrapped in
        // an `ExecutionException` and fails the test.
        return worker.submit(work).get();
    }

    private StreamDao dao() {
        return Database.getInstance(app).getDao();
    }

    private boolean importM3u(String text) throws Exception {
        M3uParser parser = M3uParser.Companion.getInstance();
        // The parser is one shared instance, so its `i` is set to 0 before every import.
        parser.setI(0);
        // The stream holds the playlist text as UTF-8. The call returns true when the import
        // succeeds, and the tests assert that.
        return bg(() -> parser.parseme247(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)),
                app, 0, null, null, null, null));
    }

    private static List<String> names(List<LiveTvChannels> channels) {
        List<String> names = new ArrayList<>();
        for (LiveTvChannels c : channels) names.add(c.getName());
        return names;
    }

    @After
    public void closeDatabase() {
        worker.shutdown();
        if (Database.instance != null) Database.instance.close();
        Database.instance = null;
    }

    @Test
    public void m3uImportIsReadBackByCategoryInBothOrders() throws Exception {
        // Four entries. The channel name comes from tvg-name, so "News, HD" keeps its comma. The
        // entry with no group-title lands in "Unknown", which gives the categories News, Sport and
        // Unknown.
        assertTrue(importM3u("#EXTM3U\n"
                + "#EXTINF:-1 tvg-id=\"n1\" tvg-name=\"News, HD\" tvg-logo=\"n.png\" group-title=\"News\",News HD\nhttp://h/1\n"
                + "#EXTINF:-1 tvg-name=\"Sport 2\" group-title=\"Sport\",S2\nhttp://h/2\n"
                + "#EXTINF:-1 tvg-name=\"Alpha\" group-title=\"News\",A\nhttp://h/3\n"
                + "#EXTINF:-1 tvg-name=\"Sport 1\",S1\nhttp://h/4\n"));
        List<LiveTvChannels> categories = bg(() -> dao().getCategories());
        assertEquals(Arrays.asList("News", "Sport", "Unknown"), Arrays.asList(categories.get(0).getCategoryChannel(),
                categories.get(1).getCategoryChannel(), categories.get(2).getCategoryChannel()));
        // Passing true sorts by name ascending ("Alpha" before "News, HD"). Passing false gives
        // the reverse.
        assertEquals(Arrays.asList("Alpha", "News, HD"), names(bg(() -> dao().getLiveChannelsByCategorySorted("News", true))));
        assertEquals(Arrays.asList("News, HD", "Alpha"), names(bg(() -> dao().getLiveChannelsByCategorySorted("News", false))));
        LiveTvChannels first = bg(() -> dao().getLiveChannelsByCategory("News")).get(0);
        // The URL line is stored as the stream id, and tvg-id becomes the EPG channel id. Imported
        // channels get stream type "24_7", and the first one is numbered 1.
        assertEquals("http://h/1", first.getStreamId());
        assertEquals("n1", first.getEpgChannelId());
        assertEquals("24_7", first.getStreamType());
        assertEquals(Integer.valueOf(1), first.getNum());
    }

    @Test
    public void emptyOrMalformedPlaylistsStoreOnlyCompleteEntries() throws Exception {
        // Empty text and text without an #EXTM3U header both return true and store no channel.
        assertTrue(importM3u(""));
        assertTrue(importM3u("not a playlist"));
        assertEquals(0, bg(() -> dao().getAllLiveChannels()).size());
        // The last entry has no line break, so no URL: it is skipped, the one before it stays.
        assertTrue(importM3u("#EXTM3U\n#EXTINF:-1 group-title=\"G\",Ok\nhttp://h/1\n#EXTINF:-1 group-title=\"G\",Broken"));
        assertEquals(Arrays.asList("Ok"), names(bg(() -> dao().getAllLiveChannels())));
    }

    @Test
    public void usersAreSavedAndReadBack() throws Exception {
        UserInfo user = new UserInfo("u", "p", "My list", "http://h", "Active", "123", 1, 0, "100", 2);
        bg(() -> { dao().insertUsers(Arrays.asList(user)); return null; });
        UserInfo read = bg(() -> dao().getUserInfoList()).get(0);
        assertEquals(Arrays.asList("u", "p", "My list", "http://h", "Active", "123", "100"), Arrays.asList(read.getUsername(),
                read.getPassword(), read.getPlaylist(), read.getUrl(), read.getStatus(), read.getExp_date(), read.getCreatedAt()));
        assertEquals(Arrays.asList(1, 0, 2), Arrays.asList(read.getIsTrial(), read.getActiveConnection(), read.getMaxConnection()));
        assertEquals(1, bg(() -> dao().getAllUsers()).size());
    }

    @Test
    public void favouriteFlagsAreSetAndReadBack() throws Exception {
        // Stream id 42 and rating 3.5 are read back after the movie is marked a favourite.
        Movies movie = new Movies(1, "M", "movie", 42, null, "7", 3.5, null, "c", "mp4", null, null, "Drama", 0, "false");
        Series series = new Series();
        series.setSeriesId(9);
        series.setIsFavorites("false");
        ViewModel viewModel = new ViewModel(app);
        viewModel.insertAllMovie(Arrays.asList(movie));
        viewModel.insertAllSeries(Arrays.asList(series));
        // `SERIAL_EXECUTOR` runs its tasks one at a time in order. A latch counted down by a task
        // queued now therefore opens only after everything queued on it earlier has run.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await();
        // Favourite flags are the strings "true" and "false", keyed by stream id for movies and by
        // series id for series.
        bg(() -> { dao().updateFavorite(42, "true"); dao().updateSeriesFavorite(9, "true"); return null; });
        Movies favourite = bg(() -> dao().getFavoriteMovies()).get(0);
        assertEquals(Integer.valueOf(42), favourite.getStreamId());
        assertEquals(Double.valueOf(3.5), favourite.getRating5based());
        assertEquals(Integer.valueOf(9), bg(() -> dao().getFavoriteSeries()).get(0).getSeriesId());
        // Setting the flag back to "false" drops the movie from the favourites query.
        bg(() -> { dao().updateFavorite(42, "false"); return null; });
        assertEquals(0, bg(() -> dao().getFavoriteMovies()).size());
    }

    @Test
    public void clearingAllTablesEmptiesThem() throws Exception {
        assertTrue(importM3u("#EXTINF:-1 group-title=\"G\",A\nhttp://h/1\n"));
        bg(() -> {
            dao().insertAll(Arrays.asList(new UserInfo("u", "p", null, null, null, null, 0, 0, null, 0)));
            dao().insertSeries(Arrays.asList(new Series()));
            // The clear runs on the worker thread like every other database call here.
            Database.getInstance(app).clearAllTables();
            return null;
        });
        assertEquals(0, bg(() -> dao().getAllLiveChannels()).size());
        assertEquals(0, bg(() -> dao().getAllUsers()).size());
        // On an empty series table `getFirstSeries` returns null, not an empty object.
        assertNull(bg(() -> dao().getFirstSeries()));
    }
}
