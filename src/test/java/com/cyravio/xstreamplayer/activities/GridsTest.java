/*
 * Checks the favourites and search grids against a catalogue written straight into the database:
 * two movies, two series and two live channels, with only the first of each marked favourite by
 * the string "true". No server is contacted here. Each test builds a screen and calls settle so
 * its chained AsyncTasks and delayed posts finish. It then lays out a grid with row to reach a
 * bound item view and read or click it. After each test the database singleton is closed and
 * cleared, so the next test starts from a new catalogue.
 */
package com.cyravio.xstreamplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;
import com.cyravio.xstreamplayer.modelclasses.Movies;
import com.cyravio.xstreamplayer.modelclasses.Series;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class GridsTest {
    /**
     * One worker per test instance, also installed as the AsyncTask executor. Submitting an empty
     * job therefore waits for all queued database work.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void storeCatalog() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(background);
        Database.instance = null;
        Database db = Database.getInstance(RuntimeEnvironment.getApplication());
        // get blocks until every insert has finished, so the screen built next reads the whole
        // catalogue.
        background.submit(() -> {
            db.getDao().insertAll(Collections.singletonList(
                    new UserInfo("u", "p", "list", "http://iptv.test", "Active", "", 0, 1, "", 1)));
            // The tap test later expects 42 and "mkv" in the detail intent, both taken from this
            // first movie.
            db.getDao().insertMovies(Arrays.asList(
                    new Movies(1, "The Matrix", "movie", 42, null, "7", 3.5, null, "c", "mkv", null, null, "Action", 0, "true"),
                    new Movies(2, "Heat", "movie", 43, null, "7", 3.5, null, "c", "mp4", null, null, "Action", 0, "false")));
            db.getDao().insertSeries(Arrays.asList(series(9, "Breaking Bad", "true"), series(10, "Lost", "false")));
            db.getDao().insertLiveChannels(Arrays.asList(channel("5", "News 24", "true"), channel("6", "Sport", "false")));
        }).get();
    }

    @After
    public void closeDatabase() {
        // Closing releases the current database before the next test's getInstance builds another.
        Database.instance.close();
        Database.instance = null;
    }

    /**
     * Sets only the id, name, category and the favourite flag, which is a string, as the grids and
     * search read them.
     */
    private static Series series(int id, String name, String favourite) {
        Series series = new Series();
        series.setSeriesId(id);
        series.setName(name);
        series.setCategoryId("3");
        series.setIsFavorites(favourite);
        return series;
    }

    private static LiveTvChannels channel(String id, String name, String favourite) {
        // The favourite flag is set after construction; id is the string the player intent later
        // carries as its "id" extra.
        LiveTvChannels channel = new LiveTvChannels(1, name, "live", id, null, null, null, "1", null, 0, null, 0, "News", 0);
        channel.setIsFavorites(favourite);
        return channel;
    }

    /** Lets delayed runs, the AsyncTasks and their onPostExecute finish (twice for chained tasks). */
    private void settle() throws Exception {
        // Two rounds are needed because a task's onPostExecute may start a second task: round one
        // finishes the first task and queues the second, and round two runs it. Each round
        // advances the main clock one second to fire delayed posts, waits for the worker, then
        // runs what it posted back.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            background.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
        }
    }

    private static View row(RecyclerView grid, int position) {
        // An exact 900 by 1200 measure and layout bind the visible rows.
        // findViewHolderForAdapterPosition returns null for a position that is not bound, and
        // reading itemView would then throw.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 1200);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView grid, int position, int nameId) {
        return ((TextView) row(grid, position).findViewById(nameId)).getText().toString();
    }

    @Test
    public void favouritesListEachKindAndUnmarkingTakesItOff() throws Exception {
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        settle();
        assertEquals(1, favorites.moviesRecycler.getAdapter().getItemCount());
        assertEquals("The Matrix", name(favorites.moviesRecycler, 0, R.id.movieNameTV));
        assertEquals("Breaking Bad", name(favorites.seriesRecycler, 0, R.id.movieNameTV));
        assertEquals("News 24", name(favorites.tvRecycler, 0, R.id.channelNameTV));
        assertEquals(View.GONE, favorites.emptyMovieLabel.getVisibility());

        // A tap on each heart clears that item's favourite flag; the grids refill only after
        // settle.
        row(favorites.moviesRecycler, 0).findViewById(R.id.favIV).performClick();
        row(favorites.seriesRecycler, 0).findViewById(R.id.favIV).performClick();
        row(favorites.tvRecycler, 0).findViewById(R.id.favIV).performClick();
        settle();
        assertEquals(0, favorites.moviesRecycler.getAdapter().getItemCount());
        assertEquals(0, favorites.seriesRecycler.getAdapter().getItemCount());
        assertEquals(0, favorites.tvRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, favorites.emptyMovieLabel.getVisibility());
        assertEquals(View.VISIBLE, favorites.emptySeriesLabel.getVisibility());
        assertEquals(View.VISIBLE, favorites.emptyTvLabel.getVisibility());
    }

    @Test
    public void aQuickSecondTapOnAFavouriteKeepsItListed() throws Exception {
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        settle();
        // Only the movie and series grids are checked here; the channel grid is not tapped.
        for (RecyclerView grid : Arrays.asList(favorites.moviesRecycler, favorites.seriesRecycler)) {
            row(grid, 0).findViewById(R.id.favIV).performClick();
            row(grid, 0).findViewById(R.id.favIV).performClick();
        }
        settle();
        assertEquals(1, favorites.moviesRecycler.getAdapter().getItemCount());
        assertEquals(1, favorites.seriesRecycler.getAdapter().getItemCount());
    }

    /**
     * As the assertions show, tab 0 lists channels, 1 movies and 2 series. settle lets the search
     * work finish before the grid is read.
     */
    private void search(SearchActivity screen, int tab, String text) throws Exception {
        screen.tbLayout.getTabAt(tab).select();
        screen.et_search.setText(text);
        settle();
    }

    @Test
    public void searchFindsEachKindByPartOfItsNameUnderItsTab() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Matching ignores case and takes any part of the name: "news" finds "News 24", "bad"
        // finds "Breaking Bad".
        search(screen, 0, "news");
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("News 24", name(screen.recyclerView, 0, R.id.channelNameTV));
        search(screen, 1, "matr");
        assertEquals("The Matrix", name(screen.recyclerView, 0, R.id.movieNameTV));
        search(screen, 2, "bad");
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("Breaking Bad", name(screen.recyclerView, 0, R.id.movieNameTV));
        // With results, the empty layout is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, screen.emptyLayout.getVisibility());

        // No stored name contains "zzz", so the grid empties and emptyLayout becomes VISIBLE.
        search(screen, 2, "zzz");
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
    }

    @Test
    public void gridTapsOpenTheDetailScreensAndThePlayer() throws Exception {
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        settle();
        // Clicking the whole row, not its heart, opens the next screen. getNextStartedActivity
        // removes each intent, so every check sees only the latest one.
        row(favorites.moviesRecycler, 0).performClick();
        Intent movie = shadowOf(favorites).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), movie.getComponent().getClassName());
        // 42 and "mkv" are values stored with The Matrix, carried into the detail intent.
        assertEquals(42, movie.getIntExtra("id", 0));
        assertEquals("mkv", movie.getStringExtra("extension"));

        row(favorites.seriesRecycler, 0).performClick();
        Intent series = shadowOf(favorites).getNextStartedActivity();
        assertEquals(SeriesDetailActivity.class.getName(), series.getComponent().getClassName());
        assertEquals(9, series.getIntExtra("id", 0));

        row(favorites.tvRecycler, 0).performClick();
        Intent tv = shadowOf(favorites).getNextStartedActivity();
        assertEquals(TvPlayActivity.class.getName(), tv.getComponent().getClassName());
        // The channel id goes as a string extra, while movies and series send int ids; type and
        // name also come from the stored channel.
        assertEquals("5", tv.getStringExtra("id"));
        assertEquals("live", tv.getStringExtra("type"));
        assertEquals("News 24", tv.getStringExtra("name"));
    }
}
