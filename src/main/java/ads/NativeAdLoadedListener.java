package ads;

import android.util.Log;

import ca.l_2;

import d4.m_2;

import t9.h_2;

public final class NativeAdLoadedListener implements q4.b_2.c_2 {
    public final l_2<q4.b_2, h_2> callback;

    @Override
    public void a(q4.b_2 nativeAds) {
        Log.e("NativeAdManager", "onNativeAdLoaded: ");

        // The callback runs before the paid event listener is attached.
        this.callback.h(nativeAds);

        nativeAds.h(new NativeAdPaidEventListener());
    }

    public static final class NativeAdPaidEventListener implements m_2 {
        @Override
        public void a(f5.a_2 adValue) {
            Log.e("NativeAdManager", "onPaidEvent:adValue=" + adValue + " ");
        }
    }

    public NativeAdLoadedListener(l_2<? super q4.b_2, h_2> callback) {
        // Unchecked cast; any callback typed on q4.b_2 or a supertype is accepted.
        this.callback = (l_2<q4.b_2, h_2>) callback;
    }
}
