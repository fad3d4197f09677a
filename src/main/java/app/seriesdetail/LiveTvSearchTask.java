/*
 * Searches the live channels on a background thread and shows the results in SearchActivity's
 * shared grid. The query runs in doInBackground and stores its result on the activity.
 * onPostExecute builds a new adapter from that result and switches the views.
 */
package app.seriesdetail;

import android.os.AsyncTask;
import android.view.View;

import app.adapters.LiveChannelAdapter;
import com.cyravio.xstreamplayer.activities.SearchActivity;

/**
 * Finds the live channels whose name contains the query and shows them in the search grid, or the
 * empty label when none match.
 */
public class LiveTvSearchTask extends AsyncTask<Void, Void, Void> {

    public final SearchActivity searchActivity;
    public final String query;

    public LiveTvSearchTask(SearchActivity searchActivity, String query) {
        this.searchActivity = searchActivity;
        this.query = query;
    }

    @Override
    public void onPreExecute() {
        searchActivity.lottieAnimationView.setVisibility(View.VISIBLE);
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The result lands on the activity's field, which onPostExecute then reads.
        searchActivity.tvList = searchActivity.db.getDao().searchLiveChannels(query);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // false, so favourite toggles from search do not post RefreshChannelsEvent.
        searchActivity.tvAdapter = new LiveChannelAdapter(searchActivity, searchActivity.tvList, false);
        searchActivity.recyclerView.setAdapter(searchActivity.tvAdapter);
        showResults(searchActivity, !searchActivity.tvList.isEmpty());
    }

    /** Hides the loading and hint views, then shows the grid or, with no match, the empty label. */
    static void showResults(SearchActivity searchActivity, boolean found) {
        searchActivity.lottieAnimationView.setVisibility(View.INVISIBLE);
        searchActivity.searchLayout.setVisibility(View.INVISIBLE);
        searchActivity.recyclerView.setVisibility(found ? View.VISIBLE : View.INVISIBLE);
        searchActivity.emptyLayout.setVisibility(found ? View.INVISIBLE : View.VISIBLE);
    }
}
