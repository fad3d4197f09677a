/*
 * Receives the result of a native ad load for one series ad row: the shimmer always hides, and the
 * template becomes visible and shows the ad only when an ad arrived, so a failed load leaves the
 * row with neither.
 */
package app.adapters;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.functions.Function1;

public final class SeriesNativeAdCallback implements Function1<Object, Object> {
    public final SeriesAdapter.AdViewHolder holder;

    public SeriesNativeAdCallback(SeriesAdapter.AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
    }

    /**
     * Called with the loaded ad, or with null.
     */
    @Override
    public final Object invoke(Object obj) {
        NativeAd nativeAd = (NativeAd) obj;
        this.holder.shimmer.setVisibility(View.GONE);
        if (nativeAd != null) {
            this.holder.adTemplate.setVisibility(View.VISIBLE);
            this.holder.adTemplate.setNativeAd(nativeAd);
        }
        return null;
    }
}
