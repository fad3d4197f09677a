package ads2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyravio.xstreamplayer.nativeTemplate.TemplateView;

import q4.b_2;
import styles.TemplateStyle;

public class SortingAdListener implements AdManager.AdDisplay.AdLoadCallback {
    public final TemplateView adView;
    public final ShimmerFrameLayout shimmerLayout;

    public SortingAdListener(DialogHelper helper, TemplateView adView, ShimmerFrameLayout shimmerLayout) {
        this.adView = adView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onAdLoaded(b_2 nativeAd) {
        adView.setVisibility(View.VISIBLE);
        shimmerLayout.setVisibility(View.GONE);

        TemplateStyle styles = new TemplateStyle();
        adView.setStyles(styles);
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onAdFailed() {
        adView.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
    }
}
