/*
 * Handles the update dialog's update button by opening the download link from the remote config.
 * The dialog is closed first. The link is then opened with a VIEW intent under the activity's
 * update request code, falling back to the store listing if no app can open it.
 */
package app.seriesdetail;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyravio.xstreamplayer.activities.SplashActivity;
import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;

public final class SplashUpdateClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashUpdateClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.activity.updateDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        RemoteConfigModel remoteConfig = this.activity.remoteConfig;
        // With no remote config, the click only closes the dialog.
        if (remoteConfig != null) {
            String downloadUrl = remoteConfig.getVersionDownloadUrl();
            // A null, blank or empty link skips both intents and goes on to the login check
            // instead.
            if (downloadUrl != null && !kotlin.text.StringsKt.isBlank(downloadUrl)) {
                String url = remoteConfig.getVersionDownloadUrl();
                if (url.length() > 0) {
                    try {
                        this.activity.startActivityForResult(new Intent("android.intent.action.VIEW",
                                Uri.parse(remoteConfig.getVersionDownloadUrl())), this.activity.updateRequestCode);
                        // Returning here skips checkLoginAndNavigate.
                        return;
                    } catch (ActivityNotFoundException e) {
                        // No app can open the download link; fall back to the store listing
                        this.activity.startActivityForResult(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + "com.cyravio.xstreamplayer")),
                                this.activity.updateRequestCode);
                        return;
                    }
                }
            }
            this.activity.checkLoginAndNavigate();
        }
    }
}
