/*
 * Reads the stored categories in the background and, on the main thread, binds them to the
 * category list, reusing the existing adapter when there is one. When storage holds no categories,
 * it shows the loading animation and starts LiveCategoriesLoadTask to fetch them from the network
 * instead.
 */
package app.iptv;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.cyravio.xstreamplayer.db.Database;

import app.adapters.TvCategoryAdapter;

public class LoadChannelsTask extends AsyncTask<Void, Void, Void> {

    public final LiveTvFragment fragment;


    public LoadChannelsTask(LiveTvFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        fragment.database = Database.getInstance(fragment.getContext());

            fragment.categories = fragment.database.getDao().getCategories();
            Log.e("TAG", "doInBackground:  tvCategoryList="+fragment.categories);

        return null;


    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // A null result and an empty one are treated alike, and both trigger the network fetch.
        if (fragment.categories != null && !fragment.categories.isEmpty()) {
            if (fragment.categoryAdapter == null) {
                fragment.categoryAdapter = new TvCategoryAdapter(fragment.getContext(), fragment. categories, position -> {
                    fragment. onCategorySelected(position);
                });
                fragment.  categoryRecycler.setAdapter(fragment.categoryAdapter);
            } else {
                fragment.  categoryRecycler.setAdapter(fragment.categoryAdapter);
            }
        fragment. categoryAdapter.notifyDataSetChanged();

        } else {
            fragment.loadingAnim.setVisibility(View.VISIBLE);
            new LiveCategoriesLoadTask(fragment).execute();

        }
        // Runs in both branches, so category 0 is selected even while categories are still being
        // fetched.
        fragment.onCategorySelected(0);

    }



}
