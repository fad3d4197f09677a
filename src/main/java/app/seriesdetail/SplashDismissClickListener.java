/*
 * Handles the update dialog's dismiss button: closes the dialog if one exists, then lets the
 * splash screen go on to its login check and navigation.
 */
package app.seriesdetail;

import android.app.Dialog;
import android.view.View;

import com.cyravio.xstreamplayer.activities.SplashActivity;

public final class SplashDismissClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashDismissClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.activity.updateDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.checkLoginAndNavigate();
    }
}
