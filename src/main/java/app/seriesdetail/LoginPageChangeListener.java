/*
 * Slides the login screen's page indicator along with ViewPager2 swipes by moving its left margin;
 * page selection and scroll-state changes are ignored.
 */
package app.seriesdetail;

import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.cyravio.xstreamplayer.activities.LoginActivity;

public class LoginPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final LoginActivity activity;

    public LoginPageChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.pageIndicator.getLayoutParams();
        // Position plus offset is a fractional page index: with indicatorWidth 120, position 1 and
        // offset 0.5 the margin is 180; the int cast drops any fraction.
        layoutParams.leftMargin = (int) (activity.indicatorWidth * (position + positionOffset));
        activity.pageIndicator.setLayoutParams(layoutParams);
    }

    @Override public void onPageSelected(int value) {}
    @Override public void onPageScrollStateChanged(int value) {}
}
