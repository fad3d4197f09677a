/*
 * A shared, stateless paid listener that ignores every event; InterstitialAdLoadCallback attaches
 * it to each loaded interstitial.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class NoOpPaidEventListener implements OnPaidEventListener {
    public static final NoOpPaidEventListener INSTANCE = new NoOpPaidEventListener();

    @Override
    public final void onPaidEvent(AdValue adValue) {
    }
}
