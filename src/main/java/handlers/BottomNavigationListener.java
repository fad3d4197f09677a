/*
 * Turns a tap on a bottom navigation item into a page change of the dashboard's view pager, so the
 * pager's page order and these menu ids must stay matched.
 */
package handlers;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.DashboardActivity;

/**
 * Bottom navigation of the dashboard: each item shows its page (0 live TV, 1 movies, 2 series,
 * 3 profile, the order of DashboardActivity.getViewPageAdapter).
 */
public class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final DashboardActivity activity;

    public BottomNavigationListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.liveTvFragment) {
            activity.viewPager.setCurrentItem(0);
        } else if (id == R.id.movieFragment) {
            activity.viewPager.setCurrentItem(1);
        } else if (id == R.id.seriesFragment) {
            activity.viewPager.setCurrentItem(2);
        } else if (id == R.id.profileFragment) {
            activity.viewPager.setCurrentItem(3);
        } else {
            // Any other id leaves the pager alone, and returning false tells BottomNavigationView
            // not to show that item as selected.
            return false;
        }
        return true;
    }
}
