/*
 * Searches the movies on a background thread and shows them in SearchActivity's shared grid. The
 * result sits in moviesList until onPostExecute builds the adapter from it.
 */
package app.seriesdetail;

import android.os.AsyncTask;
import android.view.View;

import app.adapters.MovieAdapter;
import com.cyravio.xstreamplayer.activities.SearchActivity;

/**
 * Finds the movies whose name contains the query and shows them in the search grid, or the
 * empty label when none match.
 */
public class MovieSearchTask extends AsyncTask<Void, Void, Void> {

    public final SearchActivity searchActivity;
    public final String query;

    public MovieSearchTask(SearchActivity searchActivity, String query) {
        this.searchActivity = searchActivity;
        this.query = query;
    }

    @Override
    public void onPreExecute() {
        searchActivity.lottieAnimationView.setVisibility(View.VISIBLE);
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The result is stored on the activity so that the main-thread step can read it.
        searchActivity.moviesList = searchActivity.db.getDao().searchMovies(query);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // A new adapter is made on every search, replacing whatever the grid held before.
        searchActivity.mAdapter = new MovieAdapter(searchActivity, searchActivity.moviesList, false);
        searchActivity.recyclerView.setAdapter(searchActivity.mAdapter);
        // An empty result shows the empty label instead of the grid.
        LiveTvSearchTask.showResults(searchActivity, !searchActivity.moviesList.isEmpty());
    }
}
