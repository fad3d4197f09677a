/*
 * A background task that flips one series' favourite flag in both the database and the adapter's
 * list. It then updates the row's icon, shows a toast and posts refresh events. doInBackground
 * does the write and changes the model in place. onPostExecute reads that already-flipped value
 * back and chooses the icon, toast and DataRefreshEvent payload from it. The task works directly
 * on SeriesAdapter's public fields: activity, series, database and showFavoriteEvents.
 */
package app.adapters;

import android.os.AsyncTask;
import android.widget.Toast;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.Series;
import events.DataRefreshEvent;
import events.FavoritesRefreshEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Toggles a series' favorite flag. The database and model are written on a background thread; the
 * icon and events are updated on the main thread afterwards.
 */
public class SeriesFavoriteToggleTask extends AsyncTask {
    /**
     * The task reads activity, series and showFavoriteEvents from here and stores the database
     * instance here.
     */
    public final SeriesAdapter adapter;
    public final int position;
    /**
     * Its favourite icon is set directly, before the notifyItemChanged rebind.
     */
    public final SeriesAdapter.SeriesViewHolder holder;

    public SeriesFavoriteToggleTask(SeriesAdapter adapter, int position, SeriesAdapter.SeriesViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public Object doInBackground(Object[] voids) {
        // Keeps the instance on the adapter's field, which the DAO calls below go through.
        adapter.database = Database.getInstance(adapter.activity);
        Series model1 = adapter.series.get(position);
        // The database and the model both receive the opposite of the current flag, so a second
        // tap before onPostExecute reads the new value.
        if (model1.getIsFavorites().equalsIgnoreCase("true")) {
            adapter.database.getDao().updateSeriesFavorite(adapter.series.get(position).getSeriesId(), "false");
            model1.setIsFavorites("false");

        } else {
            adapter.database.getDao().updateSeriesFavorite(adapter.series.get(position).getSeriesId(), "true");
            model1.setIsFavorites("true");
        }
        // Puts the same changed object back at the same index.
        adapter.series.set(position, model1);
        return null;
    }


    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        // The same object that doInBackground modified.
        Series model2 = adapter.series.get(position);

        // This reads the flag doInBackground already flipped, which matches what doInBackground
        // stored.
        if (!model2.getIsFavorites().equalsIgnoreCase("true")) {
            // Writes back the value it has just read, so the model does not change here.
            model2.setIsFavorites("false");
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_white);
            Toast.makeText(adapter.activity, adapter.activity.getString(R.string.removed_from_fav), Toast.LENGTH_SHORT).show();
            if (adapter.showFavoriteEvents) {
                // DataRefreshEvent is posted only when the adapter was built with
                // showFavoriteEvents.
                EventBus.getDefault().post(new DataRefreshEvent(position, "false"));

            }
        } else {
            model2.setIsFavorites("true");
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_fill_orange);
            Toast.makeText(adapter.activity, adapter.activity.getString(R.string.added_to_fav), Toast.LENGTH_SHORT).show();
            if (adapter.showFavoriteEvents) {
                // The event carries the position and the new flag as a string.
                EventBus.getDefault().post(new DataRefreshEvent(position, "true"));

            }

        }
        adapter.series.set(position, model2);
        // The row is rebound so its icon matches the model. FavoritesRefreshEvent below is posted
        // on every toggle.
        adapter.notifyItemChanged(position);
        EventBus.getDefault().post(new FavoritesRefreshEvent());

    }
}
