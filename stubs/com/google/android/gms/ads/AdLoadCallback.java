// Stand-in for Google Mobile Ads (not served here): an ad never fills. Only the members the app calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Answers a load the way the SDK answers an unfilled request: later, on the main thread. */
    public static void failLater(AdLoadCallback<?> callback, String adUnitId) {
        // No such helper exists in the SDK's AdLoadCallback.
        Log.i("Ads", "No fill for ad unit " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
