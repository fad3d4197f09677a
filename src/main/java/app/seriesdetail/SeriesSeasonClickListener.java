/*
 * On tap, asks AdManager for an interstitial and, from its onAdClosed callback, opens the season
 * list for the series shown on the detail screen.
 */
package app.seriesdetail;

import android.content.Intent;
import android.view.View;

import ads2.AdManager;
import com.cyravio.xstreamplayer.activities.SeriesDetailActivity;
import com.cyravio.xstreamplayer.activities.SeriesSeasonActivity;

public class SeriesSeasonClickListener implements View.OnClickListener{

    public final SeriesDetailActivity seriesDetailActivity;

    public SeriesSeasonClickListener(SeriesDetailActivity seriesDetailActivity) {
        this.seriesDetailActivity = seriesDetailActivity;
    }

    @Override
    public void onClick(View view) {
        AdManager.instance.showInterstitial(seriesDetailActivity, false, new AdManager.AdDisplay.AdCompletionCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(seriesDetailActivity, SeriesSeasonActivity.class);
                // The series id and name go in the intent under the keys id and name. They are
                // read from the detail activity when the ad closes, not when the tap happened.
                intent.putExtra("id", seriesDetailActivity.seriesId);
                intent.putExtra("name", seriesDetailActivity.seriesName);
                seriesDetailActivity.startActivity(intent);
            }
        });

    }
}
