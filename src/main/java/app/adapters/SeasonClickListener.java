/*
 * Opens the episode screen for one season after an interstitial ad closes, passing the season's
 * name and number as extras.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ads2.AdManager;
import com.cyravio.xstreamplayer.activities.SeriesEpisodeActivity;
import com.cyravio.xstreamplayer.modelclasses.SeriesInfoModel;

public class SeasonClickListener implements View.OnClickListener{
    public final SeasonAdapter adapter;
    public final SeriesInfoModel.Seasons season;

    public SeasonClickListener(SeasonAdapter adapter, SeriesInfoModel.Seasons season) {
        this.adapter = adapter;
        this.season = season;
    }


    @Override
    public void onClick(View v) {
        AdManager.interstitialInstance.showInterstitial((Activity) adapter.context, false, new AdManager.AdDisplay.AdCompletionCallback() {
            @Override
            public void onAdClosed() {
                Intent i=new Intent(adapter.context, SeriesEpisodeActivity.class);
                i.putExtra("season_name",season.getName());
                i.putExtra("season_no",season.getSeason_number());
                // The intent is built with the adapter's context but started from the tapped
                // view's context; the keys "season_name" and "season_no" must match what the
                // episode screen reads.
                v.getContext().startActivity(i);
            }
        });

    }
}
