/*
 * Handles the movie detail screen's back button by first asking the ad manager for an
 * interstitial.
 */
package app.seriesdetail;

import android.view.View;

import com.cyravio.xstreamplayer.activities.MovieDetailActivity;

import ads2.AdManager;

// Back button
public class MovieBackClickListener implements View.OnClickListener {
    public final MovieDetailActivity activity;
    public MovieBackClickListener(MovieDetailActivity a) { this.activity = a; }
    
    @Override
    public void onClick(View v) {
        // Back navigation lives in onAdClosed, so it happens only when the ad manager calls that
        // callback.
        AdManager.INSTANCE.showInterstitial(activity, false, new AdManager.AdDisplay.AdCompletionCallback() {
            @Override
            public void onAdClosed() {
                activity.onBackPressed();
            }
        });
    }
}
