/*
 * Decides, when the movie screen loads or is refreshed, whether to show stored data or fetch from
 * the server. It reads the stored movie categories in the background. On the main thread it either
 * starts the network chain (FetchCategoriesTask, then FetchStreamsTask) or installs the category
 * adapter. Either way it then selects the first category.
 */
package app.iptv;

import android.os.AsyncTask;
import android.view.View;

import app.adapters.MovieCategoryAdapter;

import com.cyravio.xstreamplayer.db.Database;

import java.util.HashMap;

public class LoadMoviesTask extends AsyncTask<Void, Void, Void> {
    public final MovieFragment fragment;

    public LoadMoviesTask(MovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        fragment.database = Database.getInstance(fragment.getContext());
        // This replaces fragment.categories, which onCategorySelected indexes by adapter position.
        fragment.categories = fragment.database.getDao().getMovieCategories();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // With no stored categories, the server chain fills the database, and VodStreamCallback
        // rebuilds the adapters when it finishes.
        if (fragment.categories == null || fragment.categories.isEmpty()) {
            HashMap<String, String> categoryMap = fragment.categoryMap;
            fragment.loadingAnimation.setVisibility(View.VISIBLE);
            new FetchCategoriesTask(fragment, categoryMap).execute();
        } else {
            // An existing adapter is reattached as is. It keeps its own category list and
            // selectedPosition rather than taking the list just read.
            if (fragment.categoryAdapter == null) {
                fragment.categoryAdapter = new MovieCategoryAdapter(fragment.getContext(), fragment.categories, position -> fragment.onCategorySelected(position));
                fragment.categoryRecycler.setAdapter(fragment.categoryAdapter);
            } else {
                fragment.categoryRecycler.setAdapter(fragment.categoryAdapter);
            }
        }
        // When categories is empty, the guard in onCategorySelected makes this call do nothing.
        // Otherwise it loads the movies of the first category.
        fragment.onCategorySelected(0);
    }
}
