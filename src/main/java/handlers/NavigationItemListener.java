package handlers;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.DashboardActivity;
import com.cyravio.xstreamplayer.activities.FavoritesActivity;

/**
 * Items of the drawer menu (R.menu.drawer_menu). The drawer closes on every tap.
 */
public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final DashboardActivity activity;

    public NavigationItemListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        if (item.getItemId() == R.id.favoritesItem) {
            activity.startActivity(new Intent(activity, FavoritesActivity.class));
        }
        return true;
    }
}
