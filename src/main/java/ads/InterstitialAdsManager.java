package ads;

import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;
import com.cyravio.xstreamplayer.utils.MyApplication;

/**
 * Static holder for the loaded interstitial ad and its dismissal callback; INSTANCE is always
 * null.
 */
public final class InterstitialAdsManager {
    public static final InterstitialAdsManager INSTANCE = null;
    /**
     * Captured once, when the class loads.
     */
    public static RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    public static m4.a_2 interstitialAd = null;
    public static InterstitialAdsManager.Callback callback;

    public interface Callback {
        void onDismissed();
    }
}
