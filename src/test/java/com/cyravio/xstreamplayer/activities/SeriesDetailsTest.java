package com.cyravio.xstreamplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.Series;
import com.cyravio.xstreamplayer.modelclasses.SeriesInfoModel;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;
import com.cyravio.xstreamplayer.utils.MyApplication;
import com.google.gson.JsonParser;

import app.seriesdetail.SeriesDetailCallback;
import app.seriesdetail.SeriesDetailLoadTask;
import iptvserver.IptvServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

/** Series detail, seasons and episodes against the stand-in panel, with a stored account. */
@RunWith(RobolectricTestRunner.class)
public class SeriesDetailsTest {
    static final ExecutorService background = Executors.newSingleThreadExecutor();
    IptvServer server;
    Database db;

    @Before
    public void storeAccount() throws Exception {
        server = IptvServer.start(0);
        ShadowPausedAsyncTask.overrideExecutor(background);
        Database.instance = null;
        MyApplication.seriesInfo = null;
        db = Database.getInstance(RuntimeEnvironment.getApplication());
        onWorker(() -> { db.getDao().insertAll(Collections.singletonList(new UserInfo("alice", "alice123",
                "list", server.baseUrl(), "Active", "", 0, 1, "", 1))); return null; });
    }

    @After
    public void stop() {
        server.stop();
    }

    <T> T onWorker(Callable<T> job) throws Exception {
        return background.submit(job).get();
    }

    /** Idles the main looper until the check holds or 5 s pass. */
    static void await(Callable<Boolean> check) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        do {
            onIdle();
            if (check.call()) return;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    static void onIdle() throws Exception {
        background.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        onIdle();
        return activity;
    }

    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static void tap(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(row).performClick();
    }

    /**
     * Retrofit finds a JVM here, not Dalvik, so its callbacks run on OkHttp's thread: the screen is
     * created but not attached to a window, so that thread may fill its views.
     */
    static <T extends Activity> T create(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).create().get();
        onIdle();
        return activity;
    }

    SeriesDetailActivity openSeries(int id) throws Exception {
        return create(SeriesDetailActivity.class, new Intent().putExtra("id", id)
                .putExtra("name", "Lighthouse Keepers").putExtra("categoryId", "21").putExtra("pos", 3));
    }

    @Test
    public void detailShowsTheSeriesInfoAndFavouriteFlipsTheStoredFlag() throws Exception {
        Series stored = new Series();
        stored.setSeriesId(301);
        stored.setName("Lighthouse Keepers");
        stored.setIsFavorites("false");
        onWorker(() -> { db.getDao().insertSeries(Collections.singletonList(stored)); return null; });
        SeriesDetailActivity detail = openSeries(301);
        await(() -> MyApplication.seriesInfo != null);

        assertEquals("Lighthouse Keepers", detail.titleView.getText().toString());
        assertEquals("Keepers of a remote light find old letters.", detail.infoView.getText().toString());
        assertEquals("Actor Six, Actor Seven", detail.castView.getText().toString());
        assertEquals("D. Director", detail.directedView.getText().toString());
        assertEquals("Mystery", detail.genreView.getText().toString());
        assertEquals("2018-03-01", detail.releaseView.getText().toString());
        assertEquals("4.1", detail.ratingTextView.getText().toString());

        detail.favoriteButton.performClick();
        onIdle();
        assertEquals("true", onWorker(() -> db.getDao().getSeriesById(301).get(0).getIsFavorites()));
        assertEquals(R.drawable.ic_favorite_fill_orange, shadowOf(detail.favoriteButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playListsSeasonsASeasonListsItsEpisodesAndAnEpisodeOpensItsPlayer() throws Exception {
        SeriesDetailActivity detail = openSeries(301);
        await(() -> MyApplication.seriesInfo != null);
        detail.playButton.performClick();
        Intent toSeasons = next(detail);
        assertEquals(301, toSeasons.getIntExtra("id", -1));

        SeriesSeasonActivity seasons = open(SeriesSeasonActivity.class, toSeasons);
        assertEquals(2, seasons.seasonList.size());
        tap(seasons.recyclerView, 1);
        Intent toEpisodes = next(seasons);
        assertEquals("Season 2", toEpisodes.getStringExtra("season_name"));

        SeriesEpisodeActivity episodes = open(SeriesEpisodeActivity.class, toEpisodes);
        assertEquals("Season 2", episodes.seasonNameTextView.getText().toString());
        assertEquals(3, episodes.episodesList.size());
        tap(episodes.episodesRecyclerView, 0);
        Intent toPlayer = next(episodes);
        assertEquals(SeriesEpisodePlayActivity.class.getName(), toPlayer.getComponent().getClassName());
        assertEquals("3021", toPlayer.getStringExtra("id"));
        assertEquals("mkv", toPlayer.getStringExtra("extension"));
        assertEquals("Storm Warning", toPlayer.getStringExtra("name"));
    }

    SeriesDetailActivity parse(String json) throws Exception {
        SeriesDetailActivity detail = openSeries(999); // unknown to the panel: its answer is not parsed
        assertNull(MyApplication.seriesInfo);
        new SeriesDetailCallback(new SeriesDetailLoadTask(detail))
                .onResponse(null, Response.success(JsonParser.parseString(json)));
        assertEquals(View.INVISIBLE, detail.loadingAnim.getVisibility());
        return detail;
    }

    static final String INFO = "\"info\":{\"name\":\"S\",\"cover\":\"\",\"plot\":\"null\",\"cast\":\"\",\"director\":\"D\","
            + "\"genre\":\"G\",\"releaseDate\":\"R\",\"rating\":\"7\"}";

    @Test
    public void episodesKeyedBySeasonMakeTheSeasonsAndEpisodesKeepTheirSeason() throws Exception {
        parse("{" + INFO + ",\"seasons\":[{\"season_number\":\"3\",\"episode_count\":\"9\","
                + "\"name\":\"Third\"}],\"episodes\":{\"1\":[{\"id\":\"a\",\"season\":\"1\"},{\"id\":\"b\",\"season\":\"1\"}],"
                + "\"2\":[{\"id\":\"c\",\"season\":\"2\",\"title\":\"T\",\"info\":{\"movie_image\":\"m\"}}]}}");

        SeriesInfoModel model = MyApplication.seriesInfo;
        List<SeriesInfoModel.Seasons> seasons = model.getSeasonList();
        assertEquals(2, seasons.size()); // only season "0" of the seasons array is kept
        assertEquals("Season 1", seasons.get(0).getName());
        assertEquals("2", seasons.get(0).getEpisode_count());
        assertEquals("1", seasons.get(1).getEpisode_count());
        List<SeriesInfoModel.Episodes> episodes = model.getEpisodesList();
        assertEquals(3, episodes.size());
        assertEquals("2", episodes.get(2).getSeason());
        assertEquals("m", episodes.get(2).getMovie_image());
        assertEquals("999", episodes.get(0).getSeries_id());
        assertNull(episodes.get(0).getTitle());
    }

    @Test
    public void emptyOrNullTextsShowNotAvailableAndArrayEpisodesMakeTheirSeasons() throws Exception {
        SeriesDetailActivity detail = parse("{" + INFO + ",\"episodes\":[[{\"id\":\"x\",\"season\":\"4\"}]]}");

        assertEquals("S", detail.titleView.getText().toString());
        assertEquals(detail.getString(R.string.N_A), detail.infoView.getText().toString());
        assertEquals(detail.getString(R.string.N_A), detail.castView.getText().toString());
        assertEquals("3.5", detail.ratingTextView.getText().toString());
        assertEquals("Season 4", MyApplication.seriesInfo.getSeasonList().get(0).getName());
        assertEquals("x", MyApplication.seriesInfo.getEpisodesList().get(0).getId());
    }
}
