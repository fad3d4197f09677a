package app.adapters;

import android.view.View;

import ca.l_2;
import q4.b_2;

public final class TvNativeAdCallback implements l_2 {

    public final LiveChannelAdapter.LiveChannelViewHolder holder;

    public  TvNativeAdCallback(LiveChannelAdapter.LiveChannelViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Called with the loaded ad, or with null. The shimmer always hides, and the template is shown
     * only for a non-null ad.
     */
    @Override
    public final Object h(Object obj) {
        b_2 nativeAd = (b_2) obj;

        this.holder.shimmer.setVisibility(View.GONE);
        if (nativeAd != null) {
            this.holder.adTemplate.setVisibility(View.VISIBLE);
            this.holder.adTemplate.setNativeAd(nativeAd);
        }

        return null;

    }
}
