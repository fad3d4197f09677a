/*
 * Reads the stored series categories in the background. On the main thread it then either shows
 * them in the category list or, when none are stored, starts CategoriesLoadTask with the
 * fragment's categoryMap. An existing categoryAdapter is set again rather than rebuilt.
 */
package app.iptv;

import android.os.AsyncTask;
import android.view.View;

import com.cyravio.xstreamplayer.db.Database;

import app.adapters.SeriesCategoryAdapter;

import java.util.HashMap;

public class SeriesListLoadTask extends AsyncTask<Void, Void, Void> {

    public static final int FLAG_NONE = 0;
    public final SeriesFragment owner;

    public SeriesListLoadTask(SeriesFragment owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        owner.database = Database.getInstance(owner.getContext());
        owner.categories = owner.database.getDao().getSeriesCategories();
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        if (owner.categories != null && !owner.categories.isEmpty()) {
            if (owner.categoryAdapter == null) {
                // Taps on a category row go to SeriesFragment.selectCategory with the tapped
                // position.
                owner.categoryAdapter = new SeriesCategoryAdapter(owner.getContext(), owner.categories, position -> SeriesFragment.selectCategory(owner, position));
                owner.categoryRecycler.setAdapter(owner.categoryAdapter);
            } else {
                owner.categoryRecycler.setAdapter(owner.categoryAdapter);
            }
        } else {
            HashMap<String, String> categoryNames = owner.categoryMap;
            owner.loadingAnim.setVisibility(View.VISIBLE);
            CategoriesLoadTask categoriesTask = new CategoriesLoadTask(owner, categoryNames);
            categoriesTask.execute();
        }
        // Runs in both branches, so position 0 is selected even while categories are still being
        // fetched.
        SeriesFragment.selectCategory(owner, 0);
    }
}
