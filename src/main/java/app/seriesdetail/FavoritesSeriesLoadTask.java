/*
 * Loads favorite series from the DAO on a background thread into the activity's seriesList. Then,
 * on the UI thread, it attaches a new SeriesAdapter to seriesRecycler. When the list is empty, the
 * empty-state label and image are also made visible.
 */
package app.seriesdetail;

import android.os.AsyncTask;
import android.view.View;

import app.adapters.SeriesAdapter;
import com.cyravio.xstreamplayer.activities.FavoritesActivity;
import com.cyravio.xstreamplayer.modelclasses.Series;

import java.util.ArrayList;

public class FavoritesSeriesLoadTask extends AsyncTask<Void, Void, Void> {

    public final FavoritesActivity favoritesActivity;

    public FavoritesSeriesLoadTask(FavoritesActivity favoritesActivity) {
        this.favoritesActivity = favoritesActivity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The favorites query runs only when the user-info list is non-null; otherwise seriesList
        // keeps whatever the activity already held.
        if (favoritesActivity.database.getDao().getUserInfoList() != null) {

            if (favoritesActivity.database.getDao().getFavoriteSeries() != null ||!favoritesActivity.database.getDao().getFavoriteSeries().isEmpty()){
                // The cast requires the DAO to return an ArrayList; any other List implementation
                // throws ClassCastException here.
                favoritesActivity.seriesList = (ArrayList<Series>) favoritesActivity.database.getDao().getFavoriteSeries();
            }

        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if ( favoritesActivity.seriesList.isEmpty() || favoritesActivity.seriesList ==null) {

            favoritesActivity.emptySeriesLabel.setVisibility(View.VISIBLE);
            favoritesActivity.emptySeriesImage.setVisibility(View.VISIBLE);
            // An adapter is attached even for an empty list, built with true as its third argument
            // in both branches.
            favoritesActivity.seriesAdapter = new SeriesAdapter(favoritesActivity, favoritesActivity.seriesList,true);
            favoritesActivity.seriesRecycler.setAdapter(favoritesActivity.seriesAdapter);
        } else {
            favoritesActivity.seriesAdapter=new SeriesAdapter(favoritesActivity,favoritesActivity.seriesList,true);
            favoritesActivity.seriesRecycler.setAdapter(favoritesActivity.seriesAdapter);
            favoritesActivity.seriesAdapter.notifyDataSetChanged();
        }
    }
}
