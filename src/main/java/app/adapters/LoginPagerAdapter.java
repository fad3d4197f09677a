package app.adapters;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pager whose page count is the number of fragments added.
 */
public final class LoginPagerAdapter extends FragmentStateAdapter {

    /**
     * fragments and tabTitles are parallel lists: index i of tabTitles labels fragment i.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> tabTitles = new ArrayList<>();

    public LoginPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Return the number of fragments
        return fragments.size();
    }

    /**
     * Add a fragment and its title to the adapter.
     *
     * @param fragment The fragment to add.
     * @param tabTitle The title of the fragment's tab.
     */
    public final void addFragment(Fragment fragment, String tabTitle) {
        // Log the addition of a fragment with its tab title
        Log.e("LoginViewPagerAdapter", "check tab change>> addFragment  tabTitle=" + tabTitle);

        // Add the fragment and title to the respective lists
        fragments.add(fragment);
        // Both lists grow together so their indices stay aligned; never add to one alone.
        tabTitles.add(tabTitle);
    }
}
