/*
 * Receives the result of an interstitial load and publishes it in
 * InterstitialAdsManager.interstitialAd. A failure clears that field; a success stores the ad,
 * attaches a do-nothing paid listener and installs the full-screen callback that clears the field
 * again.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("InterstitialAdsManager", "onAdFailedToLoad code=" + loadAdError.getCode() + "   info=" + loadAdError.getResponseInfo());
        InterstitialAdsManager.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Log.d("InterstitialAdsManager", "onAdLoaded");
        InterstitialAdsManager.interstitialAd = ad;
        ad.setOnPaidEventListener(NoOpPaidEventListener.INSTANCE);
        // The ad is read back from the shared field before the full-screen callback is attached to
        // it.
        InterstitialAd loadedAd = InterstitialAdsManager.interstitialAd;
        if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(new InterstitialFullScreenCallback());
        }
    }
}
