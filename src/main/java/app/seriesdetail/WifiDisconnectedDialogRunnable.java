/*
 * Builds and shows the splash screen's full-screen Wi-Fi-disconnected dialog, which offers
 * go-to-settings and skip actions.
 */
package app.seriesdetail;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.SplashActivity;

import ads2.DialogHelper;
import ads2.NegativeClickListener;
import ads2.PositiveClickListener;

public final class WifiDisconnectedDialogRunnable implements Runnable {
    public final SplashActivity activity;

    public WifiDisconnectedDialogRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        DialogHelper dialogHelper = new DialogHelper(this.activity.context);
        // Both buttons report to this one WifiDialogActionListener, through positive and negative
        // click wrappers that also receive the helper.
        WifiDialogActionListener actionListener = new WifiDialogActionListener(this.activity);
        Dialog dialog = dialogHelper.dialog;
        // Any dialog the helper is already showing is dismissed before a new one replaces it.
        if (dialog != null && dialog.isShowing()) {
            dialogHelper.dialog.dismiss();
        }
        dialogHelper.dialog = new Dialog(dialogHelper.context, R.style.ThemeDialog);
        dialogHelper.dialog.setContentView(R.layout.dialog_device_wifidisconnected);
        // Not cancelable, so back or an outside tap cannot close it; the user must pick one of the
        // two buttons.
        dialogHelper.dialog.setCancelable(false);
        TextView goToSettingsView = dialogHelper.dialog.findViewById(R.id.dialog_text_go_to_settings);
        TextView skipView = dialogHelper.dialog.findViewById(R.id.dialog_skip_text);
        goToSettingsView.setOnClickListener(new PositiveClickListener(dialogHelper, actionListener));
        skipView.setOnClickListener(new NegativeClickListener(dialogHelper, actionListener));
        // MATCH_PARENT for both width and height fills the screen.
        dialogHelper.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // These calls create and touch views, so this runnable must run on the main thread.
        dialogHelper.dialog.show();
    }
}
