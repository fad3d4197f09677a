package com.cyravio.xstreamplayer.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.g_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.w_2;
import androidx.lifecycle.x_2;

import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;

import d4.j_2;
import d4.k_2;

import f4.a_2;

import i5.ao;
import i5.fj;
import i5.fr;
import i5.g20;
import i5.go;
import i5.gr;
import i5.no;
import i5.qp;
import i5.to;
import i5.vo;
import i5.zn;

import java.util.Objects;

import l4.h1_2;

/** Prefetches App Open Ads. */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, m_2 {

    /**
     * Holds a loaded ad that has not been shown yet. While it is non-null, loadAd does nothing.
     */
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    public final MyApplication application;
    public Activity currentActivity;
    /**
     * Static, so it is shared by all instances. It is set when the ad is shown and cleared on
     * dismissal or a show failure.
     */
    public static boolean isShowingAd = false;

    public RemoteConfigModel remoteConfig = null;

    /**
     * Constructor.
     */
    public AppOpenManager(MyApplication application) {
        // Activity callbacks keep currentActivity pointing at the last created or resumed
        // activity.
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        x_2.t.q.a(this);

        // If the stored config string is empty, remoteConfig stays null and loadAd never makes a
        // request.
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

        // A new callback is made for each load. On failure appOpenAd stays null, so the next call
        // to showAdIfAvailable tries loading again.
        loadCallback =
                new a_2.a_3() {
                    /** Called when an app open ad has loaded. */
                    @Override
                    public void b(Object ad) {
                        appOpenAd = (a_2) ad;
                    }

                    /** Called when an app open ad has failed to load. */
                    @Override
                    public void a(k_2 loadAdError) {
                        // Handle the error.
                        isShowingAd = false;
                    }
                };

        fr requestBuilder = new fr();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        gr request = new gr(requestBuilder);

        // The ad unit id must be non-null, non-empty and not the text "null" in any case.
        // Otherwise no request is made.
        if (remoteConfig != null && (remoteConfig.getAdAppOpenAdId1() != null) && !remoteConfig.getAdAppOpenAdId1().equalsIgnoreCase("null") && !remoteConfig.getAdAppOpenAdId1().isEmpty()) {
            final String AD_UNIT_ID = remoteConfig.getAdAppOpenAdId1();
            z4.m_2.i(application, "Context cannot be null.");
            z4.m_2.i(AD_UNIT_ID, "adUnitId cannot be null.");
            g20 adapterCreator = new g20();
            zn requestFactory = zn.a;
            try {
                ao adSize = ao.c();
                to clientFactory = vo.f.b;
                Objects.requireNonNull(clientFactory);
                qp adManager = (qp) new no(clientFactory, application, adSize, AD_UNIT_ID, adapterCreator).d(application, false);
                go orientation = new go(1);
                // Configure the ad manager and start loading the ad.
                if (adManager != null) {
                    adManager.O3(orientation);
                    adManager.y1(new fj(loadCallback, AD_UNIT_ID));
                    adManager.V0(requestFactory.a(application, request));
                }
            } catch (RemoteException e) {
                // Only logged. No ad is stored, so a later app start retries the load.
                h1_2.l("#007 Could not call remote method.", e);
            }
        }
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && appOpenAd != null) {
            // Set the fullscreen callback.
            appOpenAd.a(
                    new j_2() {
                        @Override
                        public void a() {
                            // Drop the shown ad and load a new one.
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void b(d4.a_2 adError) {
                            // Showing failed; load a new ad.
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void d() {
                            isShowingAd = true;
                        }
                    });
            appOpenAd.b(currentActivity);
        } else {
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
        // Cleared when any activity is destroyed, so no finished activity is kept.
        currentActivity = null;
    }

    /**
     * Runs when the app comes to the foreground. No ad is shown while the current activity's class
     * name contains "SplashActivity".
     */
    @w_2(g_2.b_2.ON_START)
    public void onStart() {
        if(currentActivity != null && currentActivity.getLocalClassName() !=null && currentActivity.getLocalClassName().contains("SplashActivity")){
        }else {
            showAdIfAvailable();
        }
    }
}
