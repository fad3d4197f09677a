package com.cyravio.xstreamplayer.utils;

import android.app.Application;
import android.os.RemoteException;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;
import com.cyravio.xstreamplayer.modelclasses.SeriesInfoModel;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.onesignal.e3_2;

import app.settings.LoginPreferences;

import i4.b_2;

import i5.d20;
import i5.g20;
import i5.jr;
import i5.kr;
import i5.lr;
import i5.na0;
import i5.os;
import i5.ts;
import i5.w9_2;
import i5.wo;

import j8.j_2;

import java.util.Objects;

import l4.h1_2;

import p7.h_2;

import r7.k_2;

import y.d_2;

public class MyApplication extends Application {
    public static MyApplication instance;
    public static SeriesInfoModel seriesInfo;
    public static LoginPreferences configManager;

    /**
     * The result is cast to the type registered in k_2.a for RemoteConfigModel, or to
     * RemoteConfigModel itself when none is registered.
     */
    public static RemoteConfigModel getRemoteConfig(){
        h_2 gson1 = new h_2();
        Object parsed = gson1.b(getInstance().getConfigManager().getRemoteConfig(), RemoteConfigModel.class);
        Class wrapperType = k_2.a.get(RemoteConfigModel.class);
        return (RemoteConfigModel) (wrapperType != null ? wrapperType : RemoteConfigModel.class).cast(parsed);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because AppOpenManager's constructor and getRemoteConfig use getInstance.
        instance = this;

        b_2 initializationCompleteCallback =
                new b_2() {
                    @Override
                    public void a(i4.a_2 initializationStatus) {

                    }
                };

        // Initialize the mobile ads SDK.
        lr settingManager = lr.b();
        // If initialization is already in progress, only the callback is queued. d is set to true
        // before the work starts, so a second call queues its callback instead of starting again.
        synchronized (settingManager.b) {
            if (settingManager.d) {
                lr.b().a.add(initializationCompleteCallback);
            } else if (settingManager.e) {
                settingManager.a();
            } else {
                settingManager.d = true;
                lr.b().a.add(initializationCompleteCallback);
                try {
                    // Created lazily on first use and then reused.
                    if (d20.b == null) {
                        d20.b = new d20();
                    }
                    d20.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c.s0(new kr(settingManager));
                    settingManager.c.G0(new g20());
                    settingManager.c.i();
                    settingManager.c.U1(null, new g5.b_2<>(null));
                    Objects.requireNonNull(settingManager.f);
                    Objects.requireNonNull(settingManager.f);
                    ts.c(this);
                    os<Boolean> initFlag = ts.n3;
                    // In this case it logs that initialization is unavailable and posts the
                    // completion callback on the na0.b handler.
                    if (!wo.d.c.a(initFlag).booleanValue() && !settingManager.c().endsWith("0")) {
                        h1_2.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new w9_2(settingManager, 1);
                        na0.b.post(new jr(settingManager, initializationCompleteCallback, 0));
                    }
                } catch (RemoteException e) {
                    // Only logged. d stays true, so later calls only queue their callbacks.
                    h1_2.k("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // The instance is not stored. Its constructor registers it for activity and process
        // lifecycle callbacks.
        new AppOpenManager(MyApplication.this);

            String APP_SECRET = getString(R.string.strAppCenterKey);
            Class[] services = {Analytics.class, Crashes.class};
            j_2 appCenter = j_2.c();
            synchronized (appCenter) {
                // App Center starts only with a non-empty secret; otherwise the problem is logged.
                if (APP_SECRET != null && !APP_SECRET.isEmpty()) {
                    appCenter.a(this, APP_SECRET, true, services);
                } else {
                    d_2.d("AppCenter", "appSecret may not be null or empty.");
                }
            }

                e3_2.g = 7;
                e3_2.f = 1;
                e3_2.B(this);
                e3_2.S(getString(R.string.oneSignalAppId));


    }

    /**
     * Null until onCreate sets the instance.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    /**
     * Created on first use and kept in a static field for all later calls.
     */
    public LoginPreferences getConfigManager() {
        if (configManager == null)
            configManager = new LoginPreferences(this);
        return configManager;
    }

    public static void setSeriesInfo(SeriesInfoModel seriesInfo) {
        MyApplication.seriesInfo = seriesInfo;
    }
}
