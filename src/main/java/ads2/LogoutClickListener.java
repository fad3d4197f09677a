/*
 * Handles the yes button of the logout dialog. It dismisses the helper's current dialog and, when
 * a callback was given, starts a `DashboardLoadTask`, opens `LoginActivity` and finishes the
 * dashboard activity. With a null callback it only dismisses.
 */
package ads2;

import android.content.Intent;
import android.view.View;

import com.cyravio.xstreamplayer.activities.DashboardActivity;
import com.cyravio.xstreamplayer.activities.LoginActivity;

import app.seriesdetail.DashboardLoadTask;
import app.seriesdetail.DashboardMenu;

public class LogoutClickListener implements View.OnClickListener {
    public final DialogHelper helper;
    public final DialogHelper.ExitCallback c;

    public LogoutClickListener(DialogHelper helper, DialogHelper.ExitCallback callback) {
        this.helper = helper;
        c = callback;
    }

    @Override
    public void onClick(View view) {
        helper.dialog.dismiss();
        if (c != null) {
            // log out: run the task, open the login screen and close the dashboard
            DashboardActivity activity = ((DashboardMenu.LogoutListener) c).menu.owner.activity;
            new DashboardLoadTask(activity).execute();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

}
