/*
 * Checks that Robolectric starts the manifest's `MyApplication`, that `getRemoteConfig` reads the
 * JSON stored under `KEY_REMOTECONFIG`, and that `AppOpenManager` requests an app-open ad for the
 * unit id in `adAppOpenAdId1`. The request is seen in the "Ads" log as a "No fill" line for that
 * id. It happens when the app comes back to the foreground and after an ad fails to show. Static
 * `configManager` and `Database.instance` are cleared where a fresh start is needed.
 */
package com.cyravio.xstreamplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyravio.xstreamplayer.activities.LoginActivity;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import host.StartApp;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void manifestApplicationStartsAndReadsTheStoredRemoteConfig() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MyApplication app = MyApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        // Runs the work the application's start posted to the main looper before the config is
        // written over.
        ShadowLooper.idleMainLooper();

        // Only three keys are given. `getRemoteConfig` builds the model from this JSON on each
        // call, so the stored version code, name and ad unit read straight back.
        app.getConfigManager().editor.putString("KEY_REMOTECONFIG",
                "{\"versionCode\":7,\"versionName\":\"1.7\",\"adAppOpenAdId1\":\"open-1\"}").commit();
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        assertEquals(7, config.getVersionCode());
        assertEquals("1.7", config.getVersionName());
        assertEquals("open-1", config.getAdAppOpenAdId1());
    }

    @Test
    public void appOpenAdLoadsWhenTheAppComesBackToTheForeground() throws Exception {
        // Clearing both statics makes the second start create its config manager and database anew
        // instead of reusing earlier ones.
        MyApplication.configManager = null;
        Database.instance = null;
        MyApplication app = MyApplication.getInstance();
        app.getConfigManager().editor.putString("KEY_REMOTECONFIG", "{\"adAppOpenAdId1\":\"open-1\"}").commit();
        // A second start, after the splash stored the config: the manifest's providers, then the application.
        StartApp.setUpManifestProviders(app);
        // The providers are set up first and `onCreate` runs after, the same order as a process
        // start.
        app.onCreate();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();

        // Stopping the only activity and letting 1 s pass puts the app in the background. The log
        // is cleared so that only lines from the return count.
        login.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLog.clear();
        // Coming back to the foreground triggers the ad request, whose no-fill line names unit
        // open-1. The login screen must stay open.
        login.restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("No fill for ad unit open-1")));
        assertFalse(login.get().isFinishing());
    }

    @Test
    public void anAppOpenAdThatFailsToShowIsDroppedAndANewOneLoads() {
        MyApplication app = MyApplication.getInstance();
        app.getConfigManager().editor.putString("KEY_REMOTECONFIG", "{\"adAppOpenAdId1\":\"open-2\"}").commit();
        AppOpenManager manager = new AppOpenManager(app);
        // The stub keeps the callback it is given and reports a show failure at once, so
        // `showAdIfAvailable` goes straight down the failure path.
        manager.appOpenAd = new AppOpenAd() {
            FullScreenContentCallback callback;
            @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
            @Override public void show(Activity activity) { callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test")); }
        };
        ShadowLog.clear();
        manager.showAdIfAvailable();
        // After the failure the manager requests a new ad for unit open-2, which the "No fill"
        // line shows.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("No fill for ad unit open-2")));
    }
}
