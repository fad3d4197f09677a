/*
 * Holds shared interstitial state: the remote config read once at class load, the loaded ad that
 * the callbacks set and clear, and the listener told when an ad closes.
 */
package ads;

import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;
import com.cyravio.xstreamplayer.utils.MyApplication;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdsManager {
    public static final InterstitialAdsManager INSTANCE = null;
    public static RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    public static InterstitialAd interstitialAd = null;
    public static InterstitialAdsManager.Callback callback;

    public interface Callback {
        void onDismissed();
    }
}
