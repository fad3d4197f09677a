/*
 * Loads favorite live TV channels from the DAO on a background thread into the activity's
 * tvChannelsList. Then, on the UI thread, it attaches a new LiveChannelAdapter to tvRecycler. When
 * the list is empty, the empty-state label and image are also made visible.
 */
package app.seriesdetail;

import android.os.AsyncTask;
import android.view.View;

import app.adapters.LiveChannelAdapter;
import com.cyravio.xstreamplayer.activities.FavoritesActivity;
import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;

import java.util.ArrayList;

public class FavoritesLiveTvLoadTask extends AsyncTask<Void, Void, Void> {

    public final FavoritesActivity favoritesActivity;

    public FavoritesLiveTvLoadTask(FavoritesActivity favoritesActivity) {
        this.favoritesActivity = favoritesActivity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The favorites query runs only when the user-info list is non-null; otherwise
        // tvChannelsList keeps whatever the activity already held.
        if (favoritesActivity.database.getDao().getUserInfoList() != null) {

            if (favoritesActivity.database.getDao().getFavoriteLiveTvChannels() != null ||!favoritesActivity.database.getDao().getFavoriteLiveTvChannels().isEmpty()){
                // The cast requires the DAO to return an ArrayList; any other List implementation
                // throws ClassCastException here.
                favoritesActivity.tvChannelsList = (ArrayList<LiveTvChannels>) favoritesActivity.database.getDao().getFavoriteLiveTvChannels();
            }

        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if ( favoritesActivity.tvChannelsList.isEmpty() || favoritesActivity.tvChannelsList ==null) {

            favoritesActivity.emptyTvLabel.setVisibility(View.VISIBLE);
            favoritesActivity.emptyTvImage.setVisibility(View.VISIBLE);
            // An adapter is attached even for an empty list, built with true as its third argument
            // in both branches.
            favoritesActivity.tvAdapter = new LiveChannelAdapter(favoritesActivity, favoritesActivity.tvChannelsList,true);
            favoritesActivity.tvRecycler.setAdapter(favoritesActivity.tvAdapter);

        } else {
            favoritesActivity.tvAdapter=new LiveChannelAdapter(favoritesActivity,favoritesActivity.tvChannelsList,true);
            favoritesActivity.tvRecycler.setAdapter(favoritesActivity.tvAdapter);
            favoritesActivity.tvAdapter.notifyDataSetChanged();
        }
    }
}
