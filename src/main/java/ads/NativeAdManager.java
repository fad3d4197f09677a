package ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.o;

import ca.l_2;

import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;
import com.cyravio.xstreamplayer.utils.MyApplication;

import d4.q;

import i5.bv;
import i5.es;
import i5.fr;
import i5.g20;
import i5.gr;
import i5.mp;
import i5.qo;
import i5.rn;
import i5.rr;
import i5.sr;
import i5.to;
import i5.vo;
import i5.x40;
import i5.zn;

import java.util.Objects;

import l4.h1_2;

/**
 * Sends one native ad request; the callback gets the ad on load, or null on load failure.
 */
public final class NativeAdManager {
    public static final NativeAdManager INSTANCE = null;
    public static RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    public static final void loadNativeAd(Activity context, boolean isShowVideo, l_2 callback) {
        h3.c_2.k(context, "context");

        RemoteConfigModel remoteConfigModel = remoteConfig;
        // A missing remote config leaves the id null.
        String adNativeAdId1 = remoteConfigModel == null ? null : remoteConfigModel.getAdNativeAdId1();

        if (o.b(adNativeAdId1)) {
            return;
        }

        to provider = vo.f.b;
        Objects.requireNonNull(provider);
        g20 adapterCreator = new g20();
        qo builderCreator = new qo(provider, context, adNativeAdId1, adapterCreator);
        mp builder = (mp) builderCreator.d(context, false);

        // The same callback goes to both listeners, so it can be called with an ad or with null.
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(callback);

        // Each builder step has its own try, so a failure is logged and the later steps still run.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.o1(new x40(nativeAdLoadedListener));
        } catch (RemoteException e) {
            h1_2.k("Failed to add google native ad listener", e);
        }

        // Video options are added only when isShowVideo is set.
        if (isShowVideo) {
            q.a_2 builder2 = new q.a_2();
            builder2.a = false;

            q videoOptions = new q(builder2);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                builder.G3(new bv(4, false, -1, false, 1, new es(videoOptions), false, 0));
            } catch (RemoteException e2) {
                h1_2.k("Failed to specify native ad options", e2);
            }
            Log.e("NativeAdManager", "native ads with video..........");
        }

        NativeAdListener nativeAdListener = new NativeAdListener(callback);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.q1(new rn(nativeAdListener));
        } catch (RemoteException e3) {
            h1_2.k("Failed to set AdListener.", e3);
        }

        d4.d_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new d4.d_2(context, builder.a(), zn.a);
        } catch (RemoteException e2) {
            // A fallback loader is built so the load call below still has an object to use.
            h1_2.h("Failed to build AdLoader.", e2);
            adLoader = new d4.d_2(context, new rr(new sr()), zn.a);
        }
        fr requestBuilder = new fr();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        gr adRequest = new gr(requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A failure here is logged only; the callback is not told.
            adLoader.c.W1(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e4) {
            h1_2.h("Failed to load ad.", e4);
        }

        Log.e("NativeAdManager", h3.c_2.p("request to load: nativeAdId=", adNativeAdId1));
    }
}
