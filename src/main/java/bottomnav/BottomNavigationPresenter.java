/*
 * Supplies the item margin dimension and item layout resource ids to its base class.
 * BottomNavigationMenuView creates one of these for each menu item through e(Context).
 */
package bottomnav;

import android.content.Context;

public class BottomNavigationPresenter extends q6.a_2 {

    public BottomNavigationPresenter(Context context) {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return com.fof.android.vlcplayer.R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return com.fof.android.vlcplayer.R.layout.design_bottom_navigation_item;
    }
}
