/*
 * Builds and starts a native ad request for the id found in the remote config read at class load.
 * A single callback gets the outcome: the loaded ad through NativeAdLoadedListener, or null when
 * the id is missing or the load fails. When isShowVideo is set, video in the ad is asked to start
 * unmuted. loadAd only starts the request, so the listeners call back later.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;
import com.cyravio.xstreamplayer.utils.MyApplication;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdManager {
    public static final NativeAdManager INSTANCE = null;
    public static RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    /**
     * callback must be non-null; it is invoked either at once or later by one of the two listeners
     * built from it.
     */
    public static final void loadNativeAd(Activity context, boolean isShowVideo, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");

        RemoteConfigModel remoteConfigModel = remoteConfig;
        // A missing remote config is handled exactly like a missing id.
        String adNativeAdId1 = remoteConfigModel == null ? null : remoteConfigModel.getAdNativeAdId1();

        // With no ad id there is no request; the callback is told at once, so placeholders go.
        if (TextUtils.isEmpty(adNativeAdId1)) {
            callback.invoke(null);
            return;
        }

        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(callback);

        // The loaded-ad listener must be registered on the builder before build() is called, or a
        // loaded ad would reach nobody.
        AdLoader.Builder builder = new AdLoader.Builder(context, adNativeAdId1).forNativeAd(nativeAdLoadedListener);

        if (isShowVideo) {
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
            Log.e("NativeAdManager", "native ads with video..........");
        }

        NativeAdListener nativeAdListener = new NativeAdListener(callback);
        // The same callback is wrapped a second time, so a failed load also reaches it.
        AdLoader adLoader = builder.withAdListener(nativeAdListener).build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.loadAd(requestBuilder.build());

        Log.e("NativeAdManager", Intrinsics.stringPlus("request to load: nativeAdId=", adNativeAdId1));
    }
}
