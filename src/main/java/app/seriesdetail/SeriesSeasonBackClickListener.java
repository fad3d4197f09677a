/*
 * Handles the back button on the season screen by asking AdManager to show an interstitial. It
 * navigates back only from that request's onAdClosed callback.
 */
package app.seriesdetail;

import android.view.View;

import ads2.AdManager;
import com.cyravio.xstreamplayer.activities.SeriesSeasonActivity;

public class SeriesSeasonBackClickListener implements View.OnClickListener{

    public final SeriesSeasonActivity seriesSeasonActivity;

    public SeriesSeasonBackClickListener(SeriesSeasonActivity seriesSeasonActivity) {
        this.seriesSeasonActivity = seriesSeasonActivity;
    }

    @Override
    public void onClick(View view) {

        // The back press is deferred into onAdClosed, so if that callback never fires, this
        // listener leaves the season screen open.
        AdManager.instance.showInterstitial(seriesSeasonActivity, false, new AdManager.AdDisplay.AdCompletionCallback() {
            @Override
            public void onAdClosed() {
                seriesSeasonActivity.onBackPressed();
            }
        });

    }
}
