/*
 * Holds the dashboard and, on each click, asks its drawer layout to slide in the drawer on the
 * start edge.
 */
package handlers;

import android.view.Gravity;
import android.view.View;

import com.cyravio.xstreamplayer.activities.DashboardActivity;

/**
 * The toolbar's navigation icon: opens the start drawer.
 */
public class DrawerNavigationClickListener implements View.OnClickListener {

    public final DashboardActivity activity;

    public DrawerNavigationClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // START follows layout direction: left in left-to-right layouts, right otherwise.
        activity.drawerLayout.openDrawer(Gravity.START);
    }
}
