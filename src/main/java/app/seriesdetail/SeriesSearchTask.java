/*
 * Searches the series on a background thread and shows them in SearchActivity's shared grid. The
 * result sits in seriesList until onPostExecute builds the adapter from it.
 */
package app.seriesdetail;

import android.os.AsyncTask;
import android.view.View;

import app.adapters.SeriesAdapter;
import com.cyravio.xstreamplayer.activities.SearchActivity;

/**
 * Finds the series whose name contains the query and shows them in the search grid, or the
 * empty label when none match.
 */
public class SeriesSearchTask extends AsyncTask<Void, Void, Void> {

    public final SearchActivity searchActivity;
    public final String query;

    public SeriesSearchTask(SearchActivity searchActivity, String query) {
        this.searchActivity = searchActivity;
        this.query = query;
    }

    @Override
    public void onPreExecute() {
        searchActivity.lottieAnimationView.setVisibility(View.VISIBLE);
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The result goes to the activity's field for onPostExecute to read.
        searchActivity.seriesList = searchActivity.db.getDao().searchSeries(query);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // false, so favourite toggles made here post no DataRefreshEvent.
        searchActivity.sAdapter = new SeriesAdapter(searchActivity, searchActivity.seriesList, false);
        searchActivity.recyclerView.setAdapter(searchActivity.sAdapter);
        // An empty list shows the empty label.
        LiveTvSearchTask.showResults(searchActivity, !searchActivity.seriesList.isEmpty());
    }
}
