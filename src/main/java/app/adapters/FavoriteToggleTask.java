/*
 * Does the database write for a favourite tap off the main thread and the UI feedback on it.
 * doInBackground writes the flipped value through the DAO and stores it in the model.
 * onPostExecute then reads that new value to choose the icon, the toast and the events. Both steps
 * use the adapter's movies list at the same index, so the list must not shift between them.
 */
package app.adapters;

import android.os.AsyncTask;
import android.widget.Toast;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.Movies;

import events.FavoriteChangedEvent;
import events.FavoritesRefreshEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Toggles one movie's favourite flag in the database and the model, then updates the icon and
 * listeners.
 */
public class FavoriteToggleTask extends AsyncTask<Void, Void, Void> {
    public final MovieAdapter adapter;
    public final int position;
    public final MovieAdapter.MovieViewHolder holder;

    public FavoriteToggleTask(MovieAdapter adapter, int position, MovieAdapter.MovieViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The database handle is fetched here and cached on the adapter, which does not set it
        // anywhere itself.
        adapter.database = Database.getInstance(adapter.activity);
        Movies model = adapter.movies.get(position);
        // The model is flipped with this write, which stores the opposite of the current
        // in-memory flag.
        if(model.getIsFavorites().equalsIgnoreCase("true")) {
            // Any casing of "true" counts, so a stored "TRUE" leads here and writes "false".
            adapter.database.getDao().updateFavorite(adapter.movies.get(position).getStreamId(), "false");
            model.setIsFavorites("false");
        } else {
            adapter.database.getDao().updateFavorite(adapter.movies.get(position).getStreamId(), "true");
            model.setIsFavorites("true");
        }

        adapter.movies.set(position, model);
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        Movies model = adapter.movies.get(position);
        // The branch follows the value just written: anything but "true" gives the white icon and
        // the removal toast, and "true" gives the filled icon.
        if(!model.getIsFavorites().equalsIgnoreCase("true")) {
            // The in-memory flag was flipped along with the value written in
            // doInBackground.
            model.setIsFavorites("false");
            holder.favoriteView.setImageResource(R.drawable.ic_favorite_white);
            Toast.makeText(adapter.activity, adapter.activity.getString(R.string.removed_from_fav), Toast.LENGTH_SHORT).show();
            // The per-item event with this position is posted only when the adapter was built with
            // favourite events on. The refresh event below is posted either way.
            if (adapter.favoriteEventsEnabled) {
                EventBus.getDefault().post(new FavoriteChangedEvent(position, "false"));
            }
        } else {
            model.setIsFavorites("true");
            holder.favoriteView.setImageResource(R.drawable.ic_favorite_fill_orange);
            Toast.makeText(adapter.activity, adapter.activity.getString(R.string.added_to_fav), Toast.LENGTH_SHORT).show();
            if (adapter.favoriteEventsEnabled) {
                EventBus.getDefault().post(new FavoriteChangedEvent(position, "true"));
            }
        }

        adapter.movies.set(position, model);
        // Rebinding the row reapplies the icon from the model, so it matches the one set above.
        adapter.notifyItemChanged(position);
        EventBus.getDefault().post(new FavoritesRefreshEvent());
    }
}
