/*
 * Caches a loaded app open ad and shows it when the app comes to the foreground. The constructor
 * registers for activity callbacks, which keep currentActivity up to date, and for process
 * lifecycle events, whose ON_START reaches onStart and then showAdIfAvailable. That call either
 * shows the cached ad or starts loadAd. After the ad is dismissed or fails to show, appOpenAd is
 * cleared and a new load begins, while the static isShowingAd flag blocks a second show.
 */
package com.cyravio.xstreamplayer.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Prefetches App Open Ads. */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Set only by onAdLoaded; while it is non-null, loadAd returns without requesting.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    public Activity currentActivity;
    /**
     * Static, so every instance shares it; it is true from the moment an ad appears until it is
     * dismissed or fails.
     */
    public static boolean isShowingAd = false;

    public RemoteConfigModel remoteConfig = null;

    /**
     * Constructor.
     */
    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // The config is parsed once here into remoteConfig. An empty stored string skips parsing
        // and leaves the field null, so loadAd never requests for the life of this manager.
        if (MyApplication.getInstance().getConfigManager().getRemoteConfig() == null || !MyApplication.getInstance().getConfigManager().getRemoteConfig().isEmpty()) {
            remoteConfig = MyApplication.getRemoteConfig();
        }

    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (appOpenAd != null) {
            return;
        }

        // A new callback is made per request; a successful load caches the ad for
        // showAdIfAvailable.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /** Called when an app open ad has loaded. */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    /** Called when an app open ad has failed to load. */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        isShowingAd = false;
                    }
                };

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest request = requestBuilder.build();

        // No request is made when the ad unit id is null, empty, or the text "null" in any letter
        // case (for example "NULL"). In those cases appOpenAd stays null.
        if (remoteConfig != null && (remoteConfig.getAdAppOpenAdId1() != null) && !remoteConfig.getAdAppOpenAdId1().equalsIgnoreCase("null") && !remoteConfig.getAdAppOpenAdId1().isEmpty()) {
            final String AD_UNIT_ID = remoteConfig.getAdAppOpenAdId1();
            // The ad is requested in portrait orientation, and the result arrives later through
            // loadCallback.
            AppOpenAd.load(application, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && appOpenAd != null) {
            // Set the fullscreen callback.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Drop the shown ad and load a new one.
                            appOpenAd = null;
                            isShowingAd = false;
                            // appOpenAd must be cleared first, or loadAd would return early on the
                            // ad just shown.
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Showing failed; load a new ad.
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    });
            // currentActivity is the activity most recently created or resumed, as tracked by the
            // callbacks below.
            appOpenAd.show(currentActivity);
        } else {
            // Reached when an ad is showing or none is cached; loadAd itself does nothing while an
            // ad is cached.
            loadAd();
        }

    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Also tracking resumes keeps currentActivity on the foreground activity after returning
        // to one that already exists.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when the current activity is destroyed, so no finished activity is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Nothing is shown while the current activity's class name contains SplashActivity; any
        // other activity, or none, leads to showAdIfAvailable.
        if(currentActivity != null && currentActivity.getLocalClassName() !=null && currentActivity.getLocalClassName().contains("SplashActivity")){
        }else {
            showAdIfAvailable();
        }
    }
}
