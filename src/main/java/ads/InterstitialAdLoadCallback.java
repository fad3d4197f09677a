package ads;

import android.util.Log;

import d4.k_2;

public final class InterstitialAdLoadCallback extends m4.b_2 {
    @Override
    public void a(k_2 loadAdError) {
        Log.d("InterstitialAdsManager", "onAdFailedToLoad code=" + loadAdError.a + "   info=" + loadAdError.c());
        // A failed load drops any earlier loaded ad.
        InterstitialAdsManager.interstitialAd = null;
    }

    @Override
    public void b(Object obj) {
        // Any loaded object that is not an m4.a_2 throws ClassCastException here.
        m4.a_2 ad = (m4.a_2) obj;
        Log.d("InterstitialAdsManager", "onAdLoaded");
        InterstitialAdsManager.interstitialAd = ad;
        // The paid listener and full screen callback are attached only after the ad is stored.
        ad.d(NoOpPaidEventListener.INSTANCE);
        m4.a_2 loadedAd = InterstitialAdsManager.interstitialAd;
        if (loadedAd != null) {
            loadedAd.b(new InterstitialFullScreenCallback());
        }
    }
}
