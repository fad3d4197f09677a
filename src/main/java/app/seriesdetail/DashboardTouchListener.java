/*
 * Ignores its activity argument and returns false from onTouch, so touch events are left
 * unconsumed for other handlers.
 */
package app.seriesdetail;

import android.view.MotionEvent;
import android.view.View;

import com.cyravio.xstreamplayer.activities.DashboardActivity;

public class DashboardTouchListener implements View.OnTouchListener {

    public DashboardTouchListener(DashboardActivity dashboardActivity) {}

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
