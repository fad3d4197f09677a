/*
 * Checks the three player screens with only a stored account and no server. Each screen builds its
 * stream URL from the account's URL, user and password plus the stream id and extension, sends a
 * fixed User-Agent header and shows the media name. open builds a screen and waits for the worker
 * and the main looper. The screen is then driven by back presses and the exit popup, synthetic
 * swipes, the player's end callback and lifecycle steps. The wake lock is checked through
 * ShadowPowerManager.
 */
package com.cyravio.xstreamplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    /**
     * Also installed as the AsyncTask executor. The lock tests submit an empty job at the end, so
     * queued tasks finish before the test returns.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void storeAccount() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(background);
        Database.instance = null;
        Database db = Database.getInstance(RuntimeEnvironment.getApplication());
        // The expected stream URLs below are built from this account's URL, user "u" and password
        // "p".
        background.submit(() -> db.getDao().insertAll(Collections.singletonList(
                new UserInfo("u", "p", "list", "http://iptv.test", "Active", "", 0, 1, "", 1)))).get();
    }

    private <T extends Activity> T open(Class<T> screen, Intent extras) throws Exception {
        T activity = Robolectric.buildActivity(screen, extras).setup().get();
        background.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void leaveThroughExitPopup(Activity activity) {
        // Back shows an exit popup; its positive button confirms, and idling the looper runs any
        // post so the screen is finishing.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    private static void swipeUp(View view, float x) {
        // All four events share down time t and are 50 ms apart. y goes from 90% to 60% to 40% of
        // the height, an upward move of half the view, while x picks the side of the screen.
        long t = SystemClock.uptimeMillis();
        float h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 0.9f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, h * 0.6f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, h * 0.4f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, h * 0.4f, 0));
    }

    @Test
    public void liveChannelPlaysTheAccountStreamAndBackLeaves() throws Exception {
        TvPlayActivity tv = open(TvPlayActivity.class,
                new Intent().putExtra("id", "42").putExtra("type", "live").putExtra("name", "News"));

        // A live stream path is the account URL, "live", user, password and the id, ending in
        // ".ts".
        assertEquals("http://iptv.test/live/u/p/42.ts", tv.player.source.toString());
        assertEquals("PurplePlayer", tv.player.headers.get("User-Agent"));
        assertEquals("News", tv.player.getMediaNameTextView().getText().toString());
        leaveThroughExitPopup(tv);
    }

    @Test
    public void moviePlaysTheAccountStreamSwipeSetsVolumeAndEndCloses() throws Exception {
        MoviePlayActivity movie = open(MoviePlayActivity.class, new Intent().putExtra("id", 7)
                .putExtra("type", "movie").putExtra("extension", "mkv").putExtra("name", "Film").putExtra("pos", 2));

        assertEquals("http://iptv.test/movie/u/p/7.mkv", movie.vlcPlayer.source.toString());
        assertEquals("PurplePlayer", movie.vlcPlayer.headers.get("User-Agent"));
        assertEquals("Film", movie.vlcPlayer.getMediaNameTextView().getText().toString());

        AudioManager audio = (AudioManager) movie.getSystemService(Context.AUDIO_SERVICE);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        View info = movie.vlcPlayer.rl_info_vlc_player;
        // An upward swipe at 75% of the width, the right side, raises the music volume.
        swipeUp(info, info.getWidth() * 0.75f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > before);

        // Calling the listener directly acts as the end of the stream, which finishes the screen.
        movie.vlcPlayer.listener.onEndReached();
        assertTrue(movie.isFinishing());
    }

    @Test
    public void episodePlaysTheSeriesStreamSwipeSetsBrightnessAndBackLeaves() throws Exception {
        SeriesEpisodePlayActivity episode = open(SeriesEpisodePlayActivity.class,
                new Intent().putExtra("id", "99").putExtra("name", "Pilot").putExtra("extension", "mp4"));

        assertEquals("http://iptv.test/series/u/p/99.mp4", episode.vlcPlayer.source.toString());
        assertEquals("PurplePlayer", episode.vlcPlayer.headers.get("User-Agent"));
        assertEquals("Pilot", episode.vlcPlayer.getMediaNameTextView().getText().toString());

        View info = episode.vlcPlayer.rl_info_vlc_player;
        // The same swipe at 25% of the width, the left side, sets window brightness, here to full
        // 1.0.
        swipeUp(info, info.getWidth() * 0.25f);
        assertEquals(1f, episode.getWindow().getAttributes().screenBrightness, 0.01f);

        // the first back only hides the controls
        episode.onBackPressed();
        assertFalse(episode.isFinishing());
        leaveThroughExitPopup(episode);
    }

    @Test
    public void m3uChannelPlaysItsOwnUrl() throws Exception {
        // An M3U channel's id is already a full URL, and the player uses it as it is.
        TvPlayActivity tv = open(TvPlayActivity.class, new Intent()
                .putExtra("id", "http://cdn.test/ch/5.m3u8").putExtra("type", "live").putExtra("name", "M3U"));

        assertEquals("http://cdn.test/ch/5.m3u8", tv.player.source.toString());
    }

    @Test
    public void eachPlayerHoldsTheScreenOnLockOnlyWhileInFront() throws Exception {
        for (ActivityController<? extends Activity> player : Arrays.asList(
                Robolectric.buildActivity(TvPlayActivity.class, new Intent().putExtra("id", "42").putExtra("type", "live")),
                Robolectric.buildActivity(MoviePlayActivity.class, new Intent().putExtra("id", 7).putExtra("extension", "mkv")),
                Robolectric.buildActivity(SeriesEpisodePlayActivity.class, new Intent().putExtra("id", "99").putExtra("extension", "mp4")))) {
            player.setup();
            // The latest wake lock is the one this player took during setup.
            PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
            assertTrue(lock.isHeld());
            // Pause and stop must release the lock, and restart, start and resume take it back;
            // the class name in the message shows which player failed.
            player.pause().stop();
            assertFalse(player.get().getClass().getSimpleName(), lock.isHeld());
            player.restart().start().resume();
            assertTrue(player.get().getClass().getSimpleName(), lock.isHeld());
            background.submit(() -> { }).get();
        }
    }

    @Test
    public void aSecondLiveScreenKeepsItsLockWhenTheFirstCloses() throws Exception {
        Intent channel = new Intent().putExtra("id", "42").putExtra("type", "live").putExtra("name", "News");
        // The first screen is paused and a second is set up; destroying the first must not release
        // the second screen's lock.
        ActivityController<TvPlayActivity> first = Robolectric.buildActivity(TvPlayActivity.class, channel).setup().pause();
        Robolectric.buildActivity(TvPlayActivity.class, channel).setup();
        PowerManager.WakeLock second = ShadowPowerManager.getLatestWakeLock();
        first.stop().destroy();
        assertTrue(second.isHeld());
        background.submit(() -> { }).get();
    }
}
