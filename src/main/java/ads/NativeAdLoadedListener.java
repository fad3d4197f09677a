/*
 * Hands each loaded native ad to the supplied callback, then attaches a paid listener that only
 * logs the reported value. NativeAdManager registers it next to NativeAdListener, which reports
 * failures to the same callback as null.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Function1<NativeAd, Unit> callback;

    @Override
    public void onNativeAdLoaded(NativeAd nativeAds) {
        Log.e("NativeAdManager", "onNativeAdLoaded: ");

        this.callback.invoke(nativeAds);

        // This is set after the callback runs, so the callback first sees the ad without this
        // listener.
        nativeAds.setOnPaidEventListener(new NativeAdPaidEventListener());
    }

    public static final class NativeAdPaidEventListener implements OnPaidEventListener {
        @Override
        public void onPaidEvent(AdValue adValue) {
            Log.e("NativeAdManager", "onPaidEvent:adValue=" + adValue + " ");
        }
    }

    public NativeAdLoadedListener(Function1<? super NativeAd, Unit> callback) {
        // Unchecked cast; any callback typed on NativeAd or a supertype is accepted.
        this.callback = (Function1<NativeAd, Unit>) callback;
    }
}
