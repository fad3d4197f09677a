/*
 * Opens the player for the current movie once the interstitial ad flow reports it has closed.
 */
package app.seriesdetail;

import android.content.Intent;
import android.view.View;

import com.cyravio.xstreamplayer.activities.MovieDetailActivity;
import com.cyravio.xstreamplayer.activities.MoviePlayActivity;

import ads2.AdManager;

// Play button
public class MoviePlayClickListener implements View.OnClickListener {
    public final MovieDetailActivity activity;
    public MoviePlayClickListener(MovieDetailActivity a) { this.activity = a; }
    
    @Override
    public void onClick(View v) {
        AdManager.INSTANCE.showInterstitial(activity, false, new AdManager.AdDisplay.AdCompletionCallback() {
            @Override
            public void onAdClosed() {
                // MoviePlayActivity gets the movie id, type, extension, name and list position
                // under the keys id, type, extension, name and pos; that screen must read the same
                // keys.
                Intent intent = new Intent(activity, MoviePlayActivity.class);
                intent.putExtra("id", activity.movieId);
                intent.putExtra("type", activity.type);
                intent.putExtra("extension", activity.extension);
                intent.putExtra("name", activity.name);
                intent.putExtra("pos", activity.position);
                activity.startActivity(intent);
            }
        });
    }
}
