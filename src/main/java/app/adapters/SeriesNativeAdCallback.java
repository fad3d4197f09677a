package app.adapters;

import ca.l_2;
import q4.b_2;

public final class SeriesNativeAdCallback implements l_2 {
    public final SeriesAdapter.AdViewHolder holder;

    public SeriesNativeAdCallback(SeriesAdapter.AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
    }

    /**
     * Called with the loaded ad, or with null. 8 is View.GONE and 0 is View.VISIBLE.
     */
    @Override
    public final Object h(Object obj) {
        b_2 nativeAd = (b_2) obj;
        this.holder.shimmer.setVisibility(8);
        if (nativeAd != null) {
            this.holder.adTemplate.setVisibility(0);
            this.holder.adTemplate.setNativeAd(nativeAd);
        }
        return null;
    }
}
