package ads;

import android.util.Log;

import d4.j_2;

/**
 * Clears the static ad once it shows or fails to show, so a loaded ad is shown at most once.
 */
public final class InterstitialFullScreenCallback extends j_2 {
    @Override
    public void a() {
        Log.d("InterstitialAdsManager", "onAdDismissedFullScreenContent");
        InterstitialAdsManager.interstitialAd = null;
        InterstitialAdsManager.Callback callback = InterstitialAdsManager.callback;
        // Dismissal and show failure both notify the optional callback, so callers continue either
        // way.
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public void b(d4.a_2 adError) {
        Log.d("InterstitialAdsManager", "onAdFailedToShowFullScreenContent");
        InterstitialAdsManager.interstitialAd = null;
        InterstitialAdsManager.Callback callback = InterstitialAdsManager.callback;
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public void d() {
        Log.d("InterstitialAdsManager", "onAdShowedFullScreenContent");
        // Cleared as soon as it shows, before dismissal.
        InterstitialAdsManager.interstitialAd = null;
    }

    @Override
    public void c() {
        Log.d("InterstitialAdsManager", "onAdImpression");
    }
}
