/*
 * Gets the shared Database on a background thread and stores it on the dashboard activity. It then
 * clears every table when the DAO returns a user-info list.
 */
package app.seriesdetail;

import android.os.AsyncTask;

import com.cyravio.xstreamplayer.activities.DashboardActivity;
import com.cyravio.xstreamplayer.db.Database;

public class DashboardLoadTask extends AsyncTask<Void, Void, Void> {

    public final DashboardActivity dashboardActivity;

    public DashboardLoadTask(DashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        dashboardActivity.database = Database.getInstance(dashboardActivity.getApplicationContext());
        // Clearing runs whenever the DAO returns a non-null list, so an empty list also leads to
        // clearAllTables.
        if (dashboardActivity.database.getDao().getUserInfoList() != null) {
            dashboardActivity.database.clearAllTables();
        }
        return null;
    }
}
