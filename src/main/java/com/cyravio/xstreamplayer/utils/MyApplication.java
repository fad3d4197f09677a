/*
 * Sets up process-wide services when the application starts and gives static access to the
 * application object, its lazily created LoginPreferences and a parsed RemoteConfigModel. onCreate
 * must assign instance before building AppOpenManager, because that constructor reads the stored
 * config through getInstance.
 */
package com.cyravio.xstreamplayer.utils;

import android.app.Application;
import android.os.RemoteException;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;
import com.cyravio.xstreamplayer.modelclasses.SeriesInfoModel;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.utils.AppCenterLog;
import com.onesignal.OneSignal;

import app.settings.LoginPreferences;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate and null before it, so static helpers that go through getInstance work
     * only afterwards.
     */
    public static MyApplication instance;
    public static SeriesInfoModel seriesInfo;
    public static LoginPreferences configManager;

    /**
     * The result is cast to the type Gson's Primitives.wrap gives for RemoteConfigModel, which
     * is RemoteConfigModel itself, as it is not a primitive type.
     */
    public static RemoteConfigModel getRemoteConfig(){
        Gson gson = new Gson();
        // The JSON stored in LoginPreferences is parsed on every call, so each call returns a new
        // object built from the current stored value.
        Object parsed = gson.fromJson(getInstance().getConfigManager().getRemoteConfig(), RemoteConfigModel.class);
        Class wrapperType = Primitives.wrap(RemoteConfigModel.class);
        return (RemoteConfigModel) (wrapperType != null ? wrapperType : RemoteConfigModel.class).cast(parsed);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        OnInitializationCompleteListener initializationCompleteCallback =
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                };

        // Initialize the mobile ads SDK.
        MobileAds.initialize(this, initializationCompleteCallback);

        // The manager is not stored; it stays reachable through the activity callbacks and
        // lifecycle observer that its constructor registers.
        new AppOpenManager(MyApplication.this);

            String APP_SECRET = getString(R.string.strAppCenterKey);
            Class[] services = {Analytics.class, Crashes.class};
            {
                // Analytics and crash reporting start only when the key resource is non-empty;
                // otherwise an error is logged and App Center is not started.
                if (APP_SECRET != null && !APP_SECRET.isEmpty()) {
                    AppCenter.start(this, APP_SECRET, services);
                } else {
                    AppCenterLog.error("AppCenter", "appSecret may not be null or empty.");
                }
            }

                // Logcat gets verbose output and no on-screen alerts are shown; the context is
                // given before the app id is set.
                OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
                OneSignal.initWithContext(this);
                OneSignal.setAppId(getString(R.string.oneSignalAppId));


    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public LoginPreferences getConfigManager() {
        // The manager is created on first call and reused after that. The field is static, so all
        // callers share one LoginPreferences.
        if (configManager == null)
            configManager = new LoginPreferences(this);
        return configManager;
    }

    public static void setSeriesInfo(SeriesInfoModel seriesInfo) {
        MyApplication.seriesInfo = seriesInfo;
    }
}
