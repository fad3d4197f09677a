/*
 * A ViewPager that ignores swipes and paging keys unless swipeEnabled is set, so pages change only
 * from code.
 */
package com.cyravio.xstreamplayer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerNoSwipe extends ViewPager {

    /**
     * Defaults to false, so a new pager blocks user paging until setSwipeEnabled(true) is called.
     */
    public boolean swipeEnabled = false;

    public ViewPagerNoSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        if (swipeEnabled) {
            return super.executeKeyEvent(event);
        }
        // Keys such as arrows are not consumed and do not change the page.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        // Because the pager does not intercept, child views still receive their touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

}
