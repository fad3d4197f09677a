/*
 * Toggles whether the current series is a favorite. The background step flips the string flag both
 * in the database and on the in-memory series. The UI step then shows the matching icon and toast,
 * posts a DataRefreshEvent carrying the activity's position and the new flag, and finally posts a
 * FavoritesRefreshEvent.
 */
package app.seriesdetail;

import android.os.AsyncTask;
import android.widget.Toast;

import events.DataRefreshEvent;
import events.FavoritesRefreshEvent;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.SeriesDetailActivity;
import org.greenrobot.eventbus.EventBus;

public class SeriesFavoriteTask extends AsyncTask<Void, Void, Void> {
    public final SeriesDetailActivity seriesDetailActivity;

    public SeriesFavoriteTask(SeriesDetailActivity seriesDetailActivity) {
        this.seriesDetailActivity = seriesDetailActivity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // series must already be set on the activity; SeriesDetailLoadTask sets it when the DAO
        // finds the id. Example: a series flagged "true" is written as "false" in both places, so
        // onPostExecute shows the removed toast.
        if (seriesDetailActivity.series.getIsFavorites().equalsIgnoreCase("true")) {
            // The icon posted here reflects the state before the toggle; onPostExecute runs
            // afterwards and replaces it with the icon for the new state.
            seriesDetailActivity.runOnUiThread(() -> seriesDetailActivity.favoriteButton.setImageResource(R.drawable.ic_favorite_fill_orange));
            seriesDetailActivity.database.getDao().updateSeriesFavorite(seriesDetailActivity.seriesId,"false");
            seriesDetailActivity.series.setIsFavorites("false");

        } else {
            seriesDetailActivity.runOnUiThread(() -> seriesDetailActivity.favoriteButton.setImageResource(R.drawable.ic_favorite_white));
            seriesDetailActivity.database.getDao().updateSeriesFavorite(seriesDetailActivity.seriesId,"true");
            seriesDetailActivity.series.setIsFavorites("true");

        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (seriesDetailActivity.series.getIsFavorites().equalsIgnoreCase("true")){
            seriesDetailActivity.favoriteButton.setImageResource(R.drawable.ic_favorite_fill_orange);
            Toast toast = Toast.makeText(seriesDetailActivity.getApplicationContext(), seriesDetailActivity.getApplicationContext().getString(R.string.added_to_fav), Toast.LENGTH_SHORT);
            toast.show();
            EventBus.getDefault().post(new DataRefreshEvent(seriesDetailActivity.position, "true"));
        }else {
            seriesDetailActivity.favoriteButton.setImageResource(R.drawable.ic_favorite_white);
            Toast toast = Toast.makeText(seriesDetailActivity.getApplicationContext(), seriesDetailActivity.getApplicationContext().getString(R.string.removed_from_fav), Toast.LENGTH_SHORT);
            toast.show();
            EventBus.getDefault().post(new DataRefreshEvent(seriesDetailActivity.position, "false"));
        }

        // FavoritesRefreshEvent is posted in both cases, after the per-item DataRefreshEvent.
        EventBus.getDefault().post(new FavoritesRefreshEvent());
    }
}
