package app.seriesdetail;

import android.view.View;

import com.cyravio.xstreamplayer.activities.SplashActivity;

import ads.InterstitialAdsManager;

public final class SplashAdLoadedCallback implements InterstitialAdsManager.Callback {
    public final SplashActivity activity;
    public final ca.a_2<t9.h_2> callback;

    public SplashAdLoadedCallback(SplashActivity splashActivity, ca.a_2<t9.h_2> callback) {
        this.activity = splashActivity;
        this.callback = callback;
    }

    /**
     * Once the ad is dismissed, this hides the loading view if present, then runs the stored
     * continuation.
     */
    @Override
    public void onDismissed() {
        View view = this.activity.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        this.callback.a();
    }
}
