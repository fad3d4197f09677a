/*
 * Flips a movie's favorite flag off the main thread and then tells the rest of the app.
 * doInBackground writes the opposite flag to the movies table and to activity.movie. onPostExecute
 * then runs on the main thread and reads that new flag to set the icon, show a toast and post
 * events.
 */
package app.seriesdetail;

import android.os.AsyncTask;
import android.widget.Toast;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.MovieDetailActivity;

import events.FavoriteChangedEvent;
import events.FavoritesRefreshEvent;
import org.greenrobot.eventbus.EventBus;

// Background task
public class FavoriteToggleTask extends AsyncTask<Void, Void, Void> {
    public final MovieDetailActivity activity;
    public FavoriteToggleTask(MovieDetailActivity a) { this.activity = a; }
    
    @Override
    public Void doInBackground(Void... voids) {
        // The match ignores case, so any value other than some casing of "true" counts as not
        // favorite and is turned into "true".
        if (activity.movie.getIsFavorites().equalsIgnoreCase("true")) {
            // The icon posted here follows the state before the flip; onPostExecute replaces it
            // with the icon for the new state.
            activity.runOnUiThread(() -> activity.favoriteIcon.setImageResource(R.drawable.ic_favorite_fill_orange));
            activity.database.moviesDao().updateFavorite(activity.movieId, "false");
            activity.movie.setIsFavorites("false");
        } else {
            activity.runOnUiThread(() -> activity.favoriteIcon.setImageResource(R.drawable.ic_favorite_white));
            activity.database.moviesDao().updateFavorite(activity.movieId, "true");
            activity.movie.setIsFavorites("true");
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        if (activity.movie.getIsFavorites().equalsIgnoreCase("true")) {
            activity.favoriteIcon.setImageResource(R.drawable.ic_favorite_fill_orange);
            Toast.makeText(activity.getApplicationContext(), 
                activity.getApplicationContext().getString(R.string.added_to_fav), Toast.LENGTH_SHORT).show();
            
            // Subscribers get the list position along with the new flag as a string.
            FavoriteChangedEvent event = new FavoriteChangedEvent(activity.position, "true");
            EventBus.getDefault().post(event);
        } else {
            activity.favoriteIcon.setImageResource(R.drawable.ic_favorite_white);
            Toast.makeText(activity.getApplicationContext(), 
                activity.getApplicationContext().getString(R.string.removed_from_fav), Toast.LENGTH_SHORT).show();
            
            FavoriteChangedEvent event = new FavoriteChangedEvent(activity.position, "false");
            EventBus.getDefault().post(event);
        }
        
        // Posted after either branch, so a refresh follows every toggle.
        FavoritesRefreshEvent refreshEvent = new FavoritesRefreshEvent();
        EventBus.getDefault().post(refreshEvent);
    }
}
