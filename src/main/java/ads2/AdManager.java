/*
 * A single ads facade that every screen uses to load and show interstitials and to load native
 * ads. All five static names point at one AdDisplay, and Companion forwards to that same object,
 * so every caller shares the same state in InterstitialAdsManager. A screen has to call
 * loadInterstitial first for showInterstitial to find an ad. Otherwise showInterstitial simply
 * runs the caller's continuation. showInterstitial hands its callback to InterstitialAdsManager
 * through a static field, so only the most recent show's callback is kept there.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;

import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;
import com.cyravio.xstreamplayer.utils.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.InterstitialAdLoadCallback;
import ads.InterstitialAdsManager;
import ads.NativeAdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The ads facade every screen goes through. interstitialInstance, instance, INSTANCE,
 * displayHelper and Companion are the one implementation under the names its callers use.
 */
public final class AdManager {
    public static final AdDisplay interstitialInstance = new AdDisplay();
    public static final AdDisplay instance = interstitialInstance;
    public static final AdDisplay INSTANCE = interstitialInstance;
    public static final AdDisplay displayHelper = interstitialInstance;
    public static final Companion Companion = new Companion();

    public static class AdDisplay {

        /** Loads an interstitial into InterstitialAdsManager, unless one is already held. */
        public void loadInterstitial(Activity activity) {
            // A missing remote config gives a null id, which the check below treats like an empty
            // id.
            RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
            String adId = remoteConfig == null ? null : remoteConfig.getAdInterstitialAdId1();
            // A load that is already held is not replaced, and no request is made without an ad
            // unit id.
            if (InterstitialAdsManager.interstitialAd != null || TextUtils.isEmpty(adId)) {
                return;
            }
            // showInterstitial never reads the result of this call directly; it only looks at
            // InterstitialAdsManager.interstitialAd.
            InterstitialAd.load(activity, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback());
        }

        /**
         * Shows the loaded interstitial, and calls back once it is closed or fails to show. With
         * no ad loaded the callback runs at once, so the caller goes on.
         */
        public void showInterstitial(Activity activity, boolean isBackOrExit, AdCompletionCallback callback) {
            InterstitialAd ad = InterstitialAdsManager.interstitialAd;
            if (ad == null) {
                callback.onAdClosed();
                return;
            }
            // The callback is stored in the shared static field before show, so a later
            // showInterstitial call overwrites the earlier continuation.
            InterstitialAdsManager.callback = callback::onAdClosed;
            ad.show(activity);
        }

        /** The callback gets the native ad, or onAdFailed when none loads. */
        public void loadNative(Activity activity, AdLoadCallback callback) {
            // Adapts the Kotlin Function1 result to the two-method Java callback. A null ad maps
            // to onAdFailed, and Unit.INSTANCE is returned because Function1 needs a value.
            Function1<NativeAd, Unit> onResult = nativeAd -> {
                if (nativeAd == null) {
                    callback.onAdFailed();
                } else {
                    callback.onAdLoaded(nativeAd);
                }
                return Unit.INSTANCE;
            };
            NativeAdManager.loadNativeAd(activity, false, onResult);
        }

        public interface AdCompletionCallback {
            void onAdClosed();
        }

        public interface AdLoadCallback {
            void onAdLoaded(NativeAd nativeAd);

            void onAdFailed();
        }
    }

    /**
     * Forwards each call to interstitialInstance, so code that goes through Companion shares the
     * same state as code that uses the static fields.
     */
    public static final class Companion {
        public void loadInterstitial(Activity activity) {
            interstitialInstance.loadInterstitial(activity);
        }

        public void loadNativeAd(Activity activity, AdLoadCallback callback) {
            interstitialInstance.loadNative(activity, callback);
        }

        public void showInterstitial(Activity activity, boolean isBackOrExit, AdCompletionCallback callback) {
            interstitialInstance.showInterstitial(activity, isBackOrExit, callback);
        }

        /**
         * Extends the AdDisplay interface, so a Companion callback can be passed straight to the
         * AdDisplay methods.
         */
        public interface AdLoadCallback extends AdDisplay.AdLoadCallback {
        }

        public interface AdCompletionCallback extends AdDisplay.AdCompletionCallback {
        }
    }
}
