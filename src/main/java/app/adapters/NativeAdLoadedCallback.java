/*
 * Receives the result of a native ad load for one ad row. The shimmer is hidden on every call, and
 * the template is shown and filled only when an ad came back.
 */
package app.adapters;

import android.view.View;

public final class NativeAdLoadedCallback implements kotlin.jvm.functions.Function1<Object, Object> {
    public final MovieAdapter.AdViewHolder holder;

    // Constructor to inject holder
    public NativeAdLoadedCallback(MovieAdapter.AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object result) {
        // The result must be a NativeAd or null, or this cast throws.
        com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) result;

        // Hide shimmer and show ad UI
        holder.shimmerLayout.setVisibility(View.GONE);
        if (nativeAd != null) {
            holder.adTemplate.setVisibility(View.VISIBLE);
            holder.adTemplate.setNativeAd(nativeAd);
        }

        return null;
    }
}
