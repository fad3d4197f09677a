/*
 * Handles a tap on an episode row in two ad steps. First an interstitial is shown in the adapter's
 * context. When it closes, a second interstitial is shown in the series episode activity, and its
 * completion runs EpisodePlayAction for the episode and position fixed at bind time.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import com.cyravio.xstreamplayer.activities.SeriesEpisodeActivity;
import com.cyravio.xstreamplayer.modelclasses.SeriesInfoModel;

import ads2.AdManager;
import app.seriesdetail.EpisodeClickHandler;
import app.seriesdetail.EpisodePlayAction;

public class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeAdapter adapter;
    public final int position;
    public final SeriesInfoModel.Episodes episode;

    public EpisodeClickListener(EpisodeAdapter adapter, int position, SeriesInfoModel.Episodes episode) {
        this.adapter = adapter;
        this.position = position;
        this.episode = episode;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be an Activity for this cast to succeed.
        AdManager.interstitialInstance.showInterstitial((Activity) adapter.context,
                false,
                new AdManager.AdDisplay.AdCompletionCallback() {
                    @Override
                    public void onAdClosed() {
                        EpisodeAdapter.EpisodeClickCallback callback = adapter.clickListener;
                        if (callback != null) {
                            // Requires the callback to be an EpisodeClickHandler; any other
                            // implementation makes this cast throw.
                            SeriesEpisodeActivity activity = ((EpisodeClickHandler) callback).seriesEpisodeActivity;
                            AdManager.interstitialInstance.showInterstitial(activity, false,
                                    new EpisodePlayAction(activity, episode, position));
                        }
                    }
                });
    }
}
