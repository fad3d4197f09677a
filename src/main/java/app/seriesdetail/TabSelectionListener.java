package app.seriesdetail;

import app.adapters.LoginPagerAdapter;
import com.cyravio.xstreamplayer.activities.LoginActivity;

/**
 * Keeps only the pager adapter. The login activity passed in is not stored.
 */
public class TabSelectionListener implements com.google.android.material.tabs.c_2.b_2 {
    public final LoginPagerAdapter tabAdapter;

    public TabSelectionListener( LoginActivity loginActivity, LoginPagerAdapter tabAdapter) {
        this.tabAdapter = tabAdapter;
    }

}
