/*
 * Tests the movie detail screen against the base class's local server and stored account.
 * openMovie creates the screen with the extras the grids send: stream 201 gets an info reply that
 * fills the text views, while 999 gets an answer the screen does not use. Tests wait with await on
 * the loading animation or the loaded movie, then check the texts, the stored favourite flag and
 * its icon, the player intent, and partial or failed replies. Two tests skip the screen: one
 * round-trips a MovieDetails through Gson, one feeds MovieInfoCallback a hand-built Retrofit
 * response.
 */
package com.cyravio.xstreamplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.modelclasses.MovieDetails;
import com.cyravio.xstreamplayer.modelclasses.Movies;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import app.seriesdetail.MovieInfoCallback;
import app.seriesdetail.MovieInfoLoadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsTest extends DetailsTestBase {

    MovieDetailActivity openMovie(int id) throws Exception {
        // name and pos are not shown by the panel reply but are passed on to the player intent.
        return create(MovieDetailActivity.class, new Intent().putExtra("id", id).putExtra("type", "movie")
                .putExtra("extension", "mp4").putExtra("name", "The Long Road").putExtra("pos", 2));
    }

    @Test
    public void detailShowsTheMovieInfoFromThePanel() throws Exception {
        MovieDetailActivity detail = openMovie(201);
        // The loading animation turns INVISIBLE once the reply has been handled, so the texts are
        // read after that.
        await(5000, () -> detail.loadingAnimation.getVisibility() == View.INVISIBLE);

        assertEquals("The Long Road", detail.titleView.getText().toString());
        assertEquals("Two brothers cross the country.", detail.infoView.getText().toString());
        assertEquals("Actor One, Actor Two", detail.castView.getText().toString());
        assertEquals("A. Director", detail.directedView.getText().toString());
        assertEquals("Drama", detail.genreView.getText().toString());
        // The duration is shown as hours, minutes and seconds, each as two digits.
        assertEquals("01:52:00", detail.durationView.getText().toString());
        assertEquals("2019-04-12", detail.releaseView.getText().toString());
        assertEquals("3.7", detail.ratingView.getText().toString());
    }

    @Test
    public void favouriteFlipsTheStoredFlagAndIconAndASecondTapFlipsBack() throws Exception {
        // The row is stored before the screen opens so the favourite tap has a movie to update.
        // Waiting on detail.movie makes sure the screen has loaded it.
        Movies stored = new Movies();
        stored.setStreamId(201);
        stored.setStreamType("movie");
        stored.setIsFavorites("false");
        onWorker(() -> { db.getDao().insertMovies(Collections.singletonList(stored)); return null; });
        MovieDetailActivity detail = openMovie(201);
        await(5000, () -> detail.movie != null);

        detail.favoriteIcon.performClick();
        // onIdle lets the database write finish before the flag is read back on the worker.
        onIdle();
        assertEquals("true", onWorker(() -> db.getDao().getMovie(201).get(0).getIsFavorites()));
        assertEquals(R.drawable.ic_favorite_fill_orange, iconOf(detail.favoriteIcon));
        detail.favoriteIcon.performClick();
        onIdle();
        assertEquals("false", onWorker(() -> db.getDao().getMovie(201).get(0).getIsFavorites()));
        assertEquals(R.drawable.ic_favorite_white, iconOf(detail.favoriteIcon));
    }

    @Test
    public void playOpensThePlayerWithTheMovieExtras() throws Exception {
        // Play is clicked without waiting for the info reply; the intent carries only the extras
        // the screen was opened with.
        MovieDetailActivity detail = openMovie(201);
        detail.playButton.performClick();
        Intent toPlayer = next(detail);
        assertEquals(MoviePlayActivity.class.getName(), toPlayer.getComponent().getClassName());
        assertEquals(201, toPlayer.getIntExtra("id", -1));
        assertEquals("mp4", toPlayer.getStringExtra("extension"));
        assertEquals("movie", toPlayer.getStringExtra("type"));
        assertEquals(2, toPlayer.getIntExtra("pos", -1));
    }

    @Test
    public void anUnknownMovieLeavesTheNotAvailableTextsAndPlayStillWorks() throws Exception {
        MovieDetailActivity detail = openMovie(999);
        await(5000, () -> detail.loadingAnimation.getVisibility() == View.INVISIBLE);
        // await returns silently on timeout, so the end state is asserted here.
        assertEquals(View.INVISIBLE, detail.loadingAnimation.getVisibility());
        // With no usable info every text keeps the N_A string, yet play still passes the id along.
        String na = detail.getString(R.string.N_A);
        assertEquals(na, detail.titleView.getText().toString());
        assertEquals(na, detail.infoView.getText().toString());
        detail.playButton.performClick();
        assertEquals(999, next(detail).getIntExtra("id", -1));
    }

    @Test
    public void theStreamDetailsOfAMovieInfoReplyAreKept() {
        // The nested video and audio objects must survive parsing and writing back unchanged.
        MovieDetails info = new Gson().fromJson("{\"name\":\"Film\",\"video\":{\"codec_name\":\"h264\",\"width\":1920},"
                + "\"audio\":{\"codec_name\":\"aac\",\"channels\":2}}", MovieDetails.class);
        String kept = new Gson().toJson(info);
        assertTrue(kept, kept.contains("\"video\":{\"codec_name\":\"h264\",\"width\":1920}"));
        assertTrue(kept, kept.contains("\"audio\":{\"codec_name\":\"aac\",\"channels\":2}"));
    }

    @Test
    public void infoWithoutSomeKeysOrWithAWordForRatingStillFillsTheScreen() throws Exception {
        MovieDetailActivity detail = openMovie(999); // unknown to the panel: its answer is not parsed
        // The reply has a name and a word as rating but no genre. The screen shows the name, N_A
        // for the genre and 0.0 for the rating, and hides the loading animation.
        new MovieInfoCallback(new MovieInfoLoadTask(detail)).onResponse(null,
                Response.success(JsonParser.parseString("{\"info\":{\"name\":\"Night Train\",\"rating\":\"n/a\"}}")));

        assertEquals("Night Train", detail.titleView.getText().toString());
        assertEquals(detail.getString(R.string.N_A), detail.genreView.getText().toString());
        assertEquals("0.0", detail.ratingView.getText().toString());
        assertEquals(View.INVISIBLE, detail.loadingAnimation.getVisibility());
    }

    @Test
    public void aFailedRequestHidesTheLoadingAnimation() throws Exception {
        // Stopping the server first makes the info request fail; the failure path must still hide
        // the animation.
        server.stop();
        MovieDetailActivity detail = openMovie(201);
        await(5000, () -> detail.loadingAnimation.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, detail.loadingAnimation.getVisibility());
    }
}
