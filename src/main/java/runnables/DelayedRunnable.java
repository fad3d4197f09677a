/*
 * Runs on the splash once posted and only hands control to its login check and navigation.
 */
package runnables;

import com.cyravio.xstreamplayer.activities.SplashActivity;

/** Posted by the splash when the config cannot be fetched: it goes on without one. */
public final class DelayedRunnable implements Runnable {
    public final SplashActivity activity;

    public DelayedRunnable(SplashActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.checkLoginAndNavigate();
    }
}
