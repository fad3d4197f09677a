/*
 * Gives each tab created by a TabLayoutMediator its title from the login pager adapter's tabTitles
 * list, chosen by tab position.
 */
package app.seriesdetail;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapters.LoginPagerAdapter;
import com.cyravio.xstreamplayer.activities.LoginActivity;

public class TabSelectionListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final LoginPagerAdapter tabAdapter;

    public TabSelectionListener( LoginActivity loginActivity, LoginPagerAdapter tabAdapter) {
        this.tabAdapter = tabAdapter;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // position must be a valid index into tabTitles; position 0 takes the first title,
        // position 1 the second.
        tab.setText(tabAdapter.tabTitles.get(position));
    }

}
