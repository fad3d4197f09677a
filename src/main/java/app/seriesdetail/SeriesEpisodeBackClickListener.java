/*
 * Handles the back button on the episode screen by asking AdManager to show an interstitial. It
 * navigates back only from that request's onAdClosed callback.
 */
package app.seriesdetail;

import android.view.View;

import ads2.AdManager;
import com.cyravio.xstreamplayer.activities.SeriesEpisodeActivity;

public class SeriesEpisodeBackClickListener implements View.OnClickListener{

    public final SeriesEpisodeActivity seriesEpisodeActivity;

    public SeriesEpisodeBackClickListener(SeriesEpisodeActivity seriesEpisodeActivity) {
        this.seriesEpisodeActivity = seriesEpisodeActivity;
    }

    @Override
    public void onClick(View view) {

        // The back press is deferred into onAdClosed, so if that callback never fires, this
        // listener leaves the episode screen open.
        AdManager.instance.showInterstitial(seriesEpisodeActivity, false, new AdManager.AdDisplay.AdCompletionCallback() {
            @Override
            public void onAdClosed() {
                seriesEpisodeActivity.onBackPressed();
            }
        });

    }
}
