package ads;

import android.util.Log;

import ca.l_2;

import d4.k_2;

import t9.h_2;

public final class NativeAdListener extends d4.b_2 {
    public final l_2<q4.b_2, h_2> callback;

    @Override
    public void c(k_2 loadAdError) {
        h3.c_2.k(loadAdError, "loadAdError");
        // On a load failure the callback receives null, so callers must handle a null ad.
        this.callback.h(null);

        Log.e("NativeAdManager", "onAdFailedToLoad:message=" + loadAdError.b + " code=" + loadAdError.a);
    }

    @Override
    public void e() {
        Log.e("NativeAdManager", "onAdLoaded: ");
    }

    public NativeAdListener(l_2<? super q4.b_2, h_2> callback) {
        this.callback = (l_2<q4.b_2, h_2>) callback;
    }
}
