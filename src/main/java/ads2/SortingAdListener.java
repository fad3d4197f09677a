/*
 * Fills a native ad template once a load finishes, with the same logic as `ExitAdListener`. A
 * loaded ad is styled with a new `StyleOptions`, bound and shown. The shimmer placeholder is
 * hidden either way, so a failure leaves both views gone.
 */
package ads2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyravio.xstreamplayer.nativeTemplate.TemplateView;

import com.google.android.gms.ads.nativead.NativeAd;
import templatestyle.StyleOptions;

public class SortingAdListener implements AdManager.AdDisplay.AdLoadCallback {
    public final TemplateView adView;
    public final ShimmerFrameLayout shimmerLayout;

    public SortingAdListener(DialogHelper helper, TemplateView adView, ShimmerFrameLayout shimmerLayout) {
        this.adView = adView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        adView.setVisibility(View.VISIBLE);
        shimmerLayout.setVisibility(View.GONE);

        StyleOptions styles = new StyleOptions();
        adView.setStyles(styles);
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onAdFailed() {
        adView.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
    }
}
