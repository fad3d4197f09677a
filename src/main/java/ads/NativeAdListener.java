/*
 * Reports a failed native load to the supplied callback as null and then logs the error. A success
 * is only logged here, because the loaded ad reaches the same callback through
 * NativeAdLoadedListener.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdListener extends AdListener {
    public final Function1<NativeAd, Unit> callback;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        this.callback.invoke(null);

        Log.e("NativeAdManager", "onAdFailedToLoad:message=" + loadAdError.getMessage() + " code=" + loadAdError.getCode());
    }

    @Override
    public void onAdLoaded() {
        Log.e("NativeAdManager", "onAdLoaded: ");
    }

    public NativeAdListener(Function1<? super NativeAd, Unit> callback) {
        // An unchecked cast narrows the wildcard type of the callback.
        this.callback = (Function1<NativeAd, Unit>) callback;
    }
}
