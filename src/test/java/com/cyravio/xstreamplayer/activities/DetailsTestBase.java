/*
 * Before each test, this base starts a local IptvServer on a free port, builds a fresh Database
 * singleton and stores one account whose URL points at that server. It also sends all AsyncTask
 * work to one shared single-thread executor, so tests can wait for that work in a fixed order.
 * Subclasses build screens with create or open, then move them forward with onIdle or await, which
 * drain the worker queue and then the main looper. tap lays out a list before clicking a row, and
 * next and iconOf read back what a screen started or drew.
 */
package com.cyravio.xstreamplayer.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;
import com.cyravio.xstreamplayer.utils.MyApplication;

import iptvserver.IptvServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The stand-in panel, an account stored with its address, and ways to open and drive screens. */
abstract class DetailsTestBase {
    /**
     * Static and single-threaded, so AsyncTasks and onWorker jobs run one at a time in submission
     * order. Waiting on a newly submitted job therefore proves that every earlier job has
     * finished.
     */
    static final ExecutorService background = Executors.newSingleThreadExecutor();
    IptvServer server;
    Database db;

    @Before
    public void storeAccount() throws Exception {
        // Port 0 lets the server pick any free port, and baseUrl carries that port into the stored
        // account.
        server = IptvServer.start(0);
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Clearing these statics makes getInstance build a new database for this test rather than
        // reuse one left by an earlier test.
        Database.instance = null;
        MyApplication.seriesInfo = null;
        db = Database.getInstance(RuntimeEnvironment.getApplication());
        // The insert runs on the same worker the screens' AsyncTasks use, and get blocks until it
        // is stored, so any screen built afterwards finds the account.
        onWorker(() -> { db.getDao().insertAll(Collections.singletonList(new UserInfo("alice", "alice123",
                "list", server.baseUrl(), "Active", "", 0, 1, "", 1))); return null; });
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Blocks the caller until the job ends and returns its result; an exception thrown by the job
     * comes back wrapped by get.
     */
    static <T> T onWorker(Callable<T> job) throws Exception {
        return background.submit(job).get();
    }

    /**
     * The order matters: draining the worker first lets any onPostExecute it posts reach the main
     * looper, and idling the looper then runs it. In the reverse order those posts would stay
     * queued.
     */
    static void onIdle() throws Exception {
        background.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls roughly every 10 ms until check is true or millis have passed; the do-while runs check
     * at least once. On timeout it returns without failing, so callers assert the state
     * themselves.
     */
    static void await(long millis, Callable<Boolean> check) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            onIdle();
            if (check.call()) return;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    // Retrofit finds a JVM, not Dalvik, so its callbacks run on OkHttp's thread: screens that load
    // are only created, not attached to a window, so that thread may fill their views.
    static <T extends Activity> T create(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).create().get();
        onIdle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // setup runs create, start and resume and attaches the screen to a window, unlike create
        // above.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        onIdle();
        return activity;
    }

    static Intent next(Activity from) {
        // Removes and returns the oldest intent not yet read, or null if nothing was started.
        return shadowOf(from).getNextStartedActivity();
    }

    static void tap(RecyclerView list, int row) {
        // An exact 1000 by 2000 measure followed by layout makes the RecyclerView bind child
        // views; without layout getChildAt returns null. row indexes laid-out children, so it only
        // reaches rows that fit in the 2000 px height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(row).performClick();
    }

    static int iconOf(android.widget.ImageView view) {
        // Gives the resource id the drawable was created from, so tests compare it with R.drawable
        // ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
