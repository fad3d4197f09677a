/*
 * Chooses between an ad and going straight on by reading the interstitial InterstitialAdsManager
 * holds statically; the version check runs either here at once or later from the callback.
 */
package lambdas;

import com.cyravio.xstreamplayer.activities.SplashActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.InterstitialAdsManager;
import app.seriesdetail.SplashAdLoadedCallback;
import app.seriesdetail.SplashVersionCheckTask;

/**
 * Posted by the splash once its config is stored: shows the splash interstitial when one is
 * loaded and runs the version check when it is dismissed, else runs the check at once.
 */
public final class DelayedTaskRunnable implements Runnable {
    public final SplashActivity activity;
    public final SplashVersionCheckTask task;

    public DelayedTaskRunnable(SplashActivity activity, SplashVersionCheckTask task, int type) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public final void run() {
        InterstitialAd ad = InterstitialAdsManager.interstitialAd;
        if (ad == null) {
            task.invoke();
            return;
        }
        // The callback is stored before show so it is in place when the ad reports its dismissal.
        InterstitialAdsManager.callback = new SplashAdLoadedCallback(activity, task);
        ad.show(activity);
    }
}
