/*
 * Starts a new FavoriteToggleTask on each tap; an AsyncTask instance can run only once, so one is
 * created per click.
 */
package app.seriesdetail;

import android.view.View;

import com.cyravio.xstreamplayer.activities.MovieDetailActivity;

// Favorite
public class MovieFavoriteClickListener implements View.OnClickListener {
    public final MovieDetailActivity activity;
    public MovieFavoriteClickListener(MovieDetailActivity a) { this.activity = a; }
    
    @Override
    public void onClick(View v) {
        new FavoriteToggleTask(activity).execute();
    }
}
