/*
 * Handles the back button on the series detail screen by asking AdManager to show an interstitial.
 * It navigates back only from that request's onAdClosed callback.
 */
package app.seriesdetail;

import android.view.View;

import ads2.AdManager;
import com.cyravio.xstreamplayer.activities.SeriesDetailActivity;

public class SeriesBackClickListener implements View.OnClickListener{

    public final SeriesDetailActivity seriesDetailActivity;

    public SeriesBackClickListener(SeriesDetailActivity seriesDetailActivity) {
        this.seriesDetailActivity = seriesDetailActivity;
    }

    @Override
    public void onClick(View view) {

        // The back press is deferred into onAdClosed, so if that callback never fires, this
        // listener leaves the screen open.
        AdManager.instance.showInterstitial(seriesDetailActivity, false, new AdManager.AdDisplay.AdCompletionCallback() {
            @Override
            public void onAdClosed() {
                seriesDetailActivity.onBackPressed();
            }
        });

    }
}
