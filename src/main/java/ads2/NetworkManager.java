/*
 * Reports whether the device's active network is connected. It runs the same check as
 * AppSetup.isConnected.
 */
package ads2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device has a connected network, to choose between error messages. */
public class NetworkManager {

    public static boolean isConnectToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A null manager, or no active network, gives false rather than throwing.
        return info != null && info.isConnected();
    }
}
