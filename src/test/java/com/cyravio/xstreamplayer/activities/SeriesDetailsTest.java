/*
 * Drives the series detail screen and the screens it leads to under Robolectric, against the panel
 * server the tests inherit as `server`. Each test works on the static `MyApplication.seriesInfo`.
 * The load tests wait until a network answer fills it. The `parse` tests first check it is still
 * empty, then feed a JSON body straight into `SeriesDetailCallback`. Navigation is followed by
 * taking each started intent with `next` and opening the named screen with `open`.
 */
package com.cyravio.xstreamplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.modelclasses.SeriesInfoModel;
import com.cyravio.xstreamplayer.utils.MyApplication;
import com.google.gson.JsonParser;

import app.seriesdetail.SeriesDetailCallback;
import app.seriesdetail.SeriesDetailLoadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SeriesDetailsTest extends DetailsTestBase {

    /**
     * Only the id changes between tests. The server knows 301 and answers 999 with an empty array,
     * which leaves `seriesInfo` unset.
     */
    SeriesDetailActivity openSeries(int id) throws Exception {
        return create(SeriesDetailActivity.class, new Intent().putExtra("id", id)
                .putExtra("name", "Lighthouse Keepers").putExtra("categoryId", "21").putExtra("pos", 3));
    }

    @Test
    public void detailShowsTheSeriesInfo() throws Exception {
        SeriesDetailActivity detail = openSeries(301);
        // The views stay empty until the background load has stored the series, so every assertion
        // waits here for at most 5000 ms.
        await(5000, () -> MyApplication.seriesInfo != null);

        assertEquals("Lighthouse Keepers", detail.titleView.getText().toString());
        assertEquals("Keepers of a remote light find old letters.", detail.infoView.getText().toString());
        assertEquals("2018-03-01", detail.releaseView.getText().toString());
        assertEquals("4.1", detail.ratingTextView.getText().toString());
    }

    @Test
    public void playListsSeasonsASeasonListsItsEpisodesAndAnEpisodeOpensItsPlayer() throws Exception {
        SeriesDetailActivity detail = openSeries(301);
        await(5000, () -> MyApplication.seriesInfo != null);
        detail.playButton.performClick();
        Intent toSeasons = next(detail);
        assertEquals(301, toSeasons.getIntExtra("id", -1));

        SeriesSeasonActivity seasons = open(SeriesSeasonActivity.class, toSeasons);
        assertEquals(2, seasons.seasonList.size());
        // Index 1 is the second season. Its episodes are the three the server lists under key "2",
        // which is why the next screen shows "Season 2" with 3 episodes.
        tap(seasons.recyclerView, 1);
        SeriesEpisodeActivity episodes = open(SeriesEpisodeActivity.class, next(seasons));
        assertEquals("Season 2", episodes.seasonNameTextView.getText().toString());
        assertEquals(3, episodes.episodesList.size());

        tap(episodes.episodesRecyclerView, 0);
        Intent toPlayer = next(episodes);
        assertEquals(SeriesEpisodePlayActivity.class.getName(), toPlayer.getComponent().getClassName());
        // The player gets the episode id as a String extra, not an int as the seasons screen does.
        assertEquals("3021", toPlayer.getStringExtra("id"));
        assertEquals("mkv", toPlayer.getStringExtra("extension"));
    }

    /**
     * Opening with 999 keeps the network answer from filling `seriesInfo`, so only the JSON passed
     * in here is parsed. The callback is invoked with a null call, and it must hide the loading
     * animation once it has parsed the body.
     */
    SeriesDetailActivity parse(String json) throws Exception {
        SeriesDetailActivity detail = openSeries(999); // unknown to the panel: its answer is not parsed
        assertNull(MyApplication.seriesInfo);
        new SeriesDetailCallback(new SeriesDetailLoadTask(detail))
                .onResponse(null, Response.success(JsonParser.parseString(json)));
        assertEquals(View.INVISIBLE, detail.loadingAnim.getVisibility());
        return detail;
    }

    /**
     * The plot is the literal text "null" and the rating is "7". The other optional keys are empty
     * strings.
     */
    static final String INFO = "\"info\":{\"name\":\"S\",\"cover\":\"\",\"plot\":\"null\",\"cast\":\"\","
            + "\"director\":\"\",\"genre\":\"\",\"releaseDate\":\"\",\"rating\":\"7\"}";

    @Test
    public void theSeasonsArrayKeepsItsNumberedSeasonsAndEpisodesKeyedBySeasonAddTheRest() throws Exception {
        // Worked case: numbered season 3 keeps its count of 9, and the season with no number is
        // dropped. Episode keys "1" and "2" each add a season, counted from their entries as 2 and
        // 1, giving counts 9, 2 and 1. The three episodes keep their order. The nested
        // `info.movie_image` surfaces on the episode, and a missing title stays null.
        parse("{" + INFO + ",\"seasons\":[{\"season_number\":\"3\",\"episode_count\":\"9\"},{\"episode_count\":\"4\"}],"
                + "\"episodes\":{\"1\":[{\"id\":\"a\",\"season\":\"1\"},{\"id\":\"b\",\"season\":\"1\"}],"
                + "\"2\":[{\"id\":\"c\",\"season\":\"2\",\"info\":{\"movie_image\":\"m\"}}]}}");

        List<SeriesInfoModel.Seasons> seasons = MyApplication.seriesInfo.getSeasonList();
        assertEquals(3, seasons.size()); // a season without a number is left out
        assertEquals("9", seasons.get(0).getEpisode_count());
        assertEquals("2", seasons.get(1).getEpisode_count());
        assertEquals("1", seasons.get(2).getEpisode_count());
        List<SeriesInfoModel.Episodes> episodes = MyApplication.seriesInfo.getEpisodesList();
        assertEquals(3, episodes.size());
        assertEquals("2", episodes.get(2).getSeason());
        assertEquals("m", episodes.get(2).getMovie_image());
        assertNull(episodes.get(0).getTitle());
    }

    @Test
    public void emptyOrNullTextsShowNotAvailableAndArrayEpisodesMakeTheirSeasons() throws Exception {
        // A plot of "null" shows N/A, and rating "7" is shown halved as 3.5. With no seasons
        // array, the episodes given as an array of arrays create "Season 4" from their season
        // field.
        SeriesDetailActivity detail = parse("{" + INFO + ",\"episodes\":[[{\"id\":\"x\",\"season\":\"4\"}]]}");

        assertEquals(detail.getString(R.string.N_A), detail.infoView.getText().toString());
        assertEquals("3.5", detail.ratingTextView.getText().toString());
        assertEquals("Season 4", MyApplication.seriesInfo.getSeasonList().get(0).getName());
        assertEquals("x", MyApplication.seriesInfo.getEpisodesList().get(0).getId());
    }

    @Test
    public void infoWithoutOptionalKeysOrWithAnEmptyRatingStillLoadsTheSeasons() throws Exception {
        // The info object lacks plot, genre and the other keys, and the rating is empty. Genre
        // falls back to N/A, the rating to 0.0, and the episodes are still read.
        SeriesDetailActivity detail = parse("{\"info\":{\"name\":\"S\",\"rating\":\"\"},"
                + "\"episodes\":[[{\"id\":\"x\",\"season\":\"4\"}]]}");

        assertEquals(detail.getString(R.string.N_A), detail.genreView.getText().toString());
        assertEquals("0.0", detail.ratingTextView.getText().toString());
        assertEquals("x", MyApplication.seriesInfo.getEpisodesList().get(0).getId());
    }

    @Test
    public void aRatingThatIsNotANumberShowsNoStars() throws Exception {
        // A rating that does not parse as a number shows 0.0, the same as an empty one.
        assertEquals("0.0", parse("{\"info\":{\"name\":\"S\",\"rating\":\"n/a\"}}").ratingTextView.getText().toString());
    }

    @Test
    public void aFailedRequestHidesTheLoadingAnimation() throws Exception {
        // With the server stopped before the screen opens, the request fails and `seriesInfo`
        // never fills. The test therefore waits on the animation, which the failure path must
        // hide.
        server.stop();
        SeriesDetailActivity detail = openSeries(301);
        await(5000, () -> detail.loadingAnim.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, detail.loadingAnim.getVisibility());
    }
}
