/*
 * Reacts to the full-screen lifecycle of an interstitial. Showing it, dismissing it and failing to
 * show it all clear InterstitialAdsManager.interstitialAd, so a shown ad is not offered again.
 * Dismissal and a failed show both notify InterstitialAdsManager.callback when one is set, so the
 * caller can go on as if the ad had closed.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("InterstitialAdsManager", "onAdDismissedFullScreenContent");
        InterstitialAdsManager.interstitialAd = null;
        // Copied into a local so that the null check and the call use the same reference.
        InterstitialAdsManager.Callback callback = InterstitialAdsManager.callback;
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("InterstitialAdsManager", "onAdFailedToShowFullScreenContent");
        InterstitialAdsManager.interstitialAd = null;
        InterstitialAdsManager.Callback callback = InterstitialAdsManager.callback;
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("InterstitialAdsManager", "onAdShowedFullScreenContent");
        // Cleared as soon as the ad shows, so the field is already empty while the ad is on
        // screen.
        InterstitialAdsManager.interstitialAd = null;
    }

    @Override
    public void onAdImpression() {
        Log.d("InterstitialAdsManager", "onAdImpression");
    }
}
