/*
 * Starts the mobile ads SDK for a screen and reports whether an active network is connected. setup
 * only calls init.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.MobileAds;

/**
 * The setup step each screen runs in onCreate, and the connection check the splash makes.
 */
public class AppSetup {

    /** Makes sure the ads SDK is started before the screen asks it for ads. */
    public static void init(Activity activity) {
        // The completion listener is empty, so nothing waits for initialization to finish before
        // ads are requested.
        MobileAds.initialize(activity, initializationStatus -> {
        });
    }

    public static void setup(Activity activity) {
        init(activity);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both end up as false.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
