/*
 * Applies the result of a native ad load to one live channel row: it hides the row's shimmer in
 * every case and shows the ad template with the ad only when a non-null NativeAd arrives,
 * returning null as the Function1 result.
 */
package app.adapters;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.functions.Function1;

public final class TvNativeAdCallback implements Function1<Object, Object> {

    public final LiveChannelAdapter.LiveChannelViewHolder holder;

    public  TvNativeAdCallback(LiveChannelAdapter.LiveChannelViewHolder holder) {
        this.holder = holder;
    }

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
