/*
 * The splash screen's callback for its no-connection dialog. It sends the user to the Wi-Fi
 * settings or continues without a connection.
 */
package app.seriesdetail;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.cyravio.xstreamplayer.activities.SplashActivity;

import ads2.DialogHelper;

/** The splash's no-connection dialog: "Go to settings" opens the Wi-Fi settings, "Skip" goes on. */
public final class WifiDialogActionListener implements DialogHelper.DialogCallback {
    public final SplashActivity activity;

    public WifiDialogActionListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAccept(Dialog dialog) {
        // The splash stays open underneath, and the dialog argument is not used.
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    public void onReject(Dialog dialog) {
        // Carries on with the login check as if connected.
        activity.checkLoginAndNavigate();
    }
}
