/*
 * Runs when the splash screen's interstitial is dismissed. It hides the ads loading layout if that
 * view exists, then calls the stored Kotlin function, so the work that follows the ad waits for
 * the dismissal.
 */
package app.seriesdetail;

import android.view.View;

import com.cyravio.xstreamplayer.activities.SplashActivity;

import ads.InterstitialAdsManager;

public final class SplashAdLoadedCallback implements InterstitialAdsManager.Callback {
    public final SplashActivity activity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public SplashAdLoadedCallback(SplashActivity splashActivity, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.activity = splashActivity;
        this.callback = callback;
    }

    @Override
    public void onDismissed() {
        View view = this.activity.adsLoadingLayout;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        this.callback.invoke();
    }
}
