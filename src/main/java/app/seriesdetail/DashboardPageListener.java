/*
 * Keeps the dashboard's bottom navigation in step with its ViewPager by checking the menu item
 * that matches the newly selected page.
 */
package app.seriesdetail;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.DashboardActivity;

import androidx.viewpager.widget.ViewPager;

public class DashboardPageListener implements ViewPager.OnPageChangeListener {

    public final DashboardActivity dashboardActivity;

    public DashboardPageListener(DashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    /**
     * The scroll-progress and scroll-state callbacks are required by the interface but do nothing
     * here.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages map by index: 0 is live TV, 1 movies, 2 series and 3 profile. Any other index
        // matches no case, so the checked item stays as it was.
        switch (position) {

            case 0:
                   dashboardActivity.bottomNavigationView.getMenu().findItem(R.id.liveTvFragment).setChecked(true);
                break;

            case 1:
                   dashboardActivity.bottomNavigationView.getMenu().findItem(R.id.movieFragment).setChecked(true);
                break;
            case 2:
                dashboardActivity.bottomNavigationView.getMenu().findItem(R.id.seriesFragment).setChecked(true);
                break;

            case 3:
                dashboardActivity.bottomNavigationView.getMenu().findItem(R.id.profileFragment).setChecked(true);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
