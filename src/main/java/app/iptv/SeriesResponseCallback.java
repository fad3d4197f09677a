/*
 * Retrofit callback for the series list request. It turns each JSON object into a Series and
 * labels it with its category name and index, using task.categoryNames. It appends the series to
 * owner.seriesList and hands the whole list to the view model to insert. A second AsyncTask then
 * reads the categories from the database. On the main thread it builds new category and series
 * adapters and selects category 0. Parse errors go through onFailure, which hides the loader and
 * shows the empty view.
 */
package app.iptv;

import android.os.AsyncTask;
import android.view.View;

import app.adapters.SeriesAdapter;
import app.adapters.SeriesCategoryAdapter;

import com.cyravio.xstreamplayer.modelclasses.Series;

import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the series reply into Series and appends them to owner.seriesList, then saves them through
 * the view model. Afterwards it reads the categories from the database, rebuilds both adapters and
 * selects the first category. The series sibling of VodStreamCallback.
 */
public class SeriesResponseCallback implements Callback<JsonElement> {
    /**
     * Supplies categoryNames and the SeriesFragment owner, whose fields this callback fills.
     */
    public final SeriesLoadTask task;

    public SeriesResponseCallback(SeriesLoadTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        try {
            if (response.body() != null) {
                // The body is taken as a JSON array of series objects.
                JSONArray jsonArr = new JSONArray(response.body().toString());
                for (int j = 0; j < jsonArr.length(); j++) {
                    Series series = new Series();
                    JSONObject obj = jsonArr.getJSONObject(j);
                    // getInt and getString throw JSONException when a key is missing, which ends
                    // the whole loop through the catch. The opt calls default to "" or 0 instead.
                    series.setNum(obj.getInt("num"));
                    series.setName(obj.getString("name"));
                    series.setSeriesId(obj.getInt("series_id"));
                    series.setCover(obj.optString("cover"));
                    series.setPlot(obj.optString("plot"));
                    series.setCast(obj.optString("cast"));
                    series.setDirector(obj.optString("director"));
                    series.setGenre(obj.optString("genre"));
                    series.setReleaseDate(obj.optString("releaseDate"));
                    series.setLastModified(obj.optString("last_modified"));
                    series.setRating(obj.optString("rating"));
                    series.setRating5based(obj.optInt("rating_5based"));
                    series.setYoutubeTrailer(obj.optString("youtube_trailer"));
                    series.setEpisodeRunTime(obj.optString("episode_run_time"));
                    // A fresh fetch always starts every series as not favourite.
                    series.setIsFavorites("false");
                    // category_id may arrive as a number or as a string, and valueToString
                    // normalises it.
                    series.setCategoryId(SeriesFragment.valueToString(obj.opt("category_id")));
                    // "Drama_4" from CategoriesCallback gives the name "Drama" and the index 4.
                    String categoryWithIndex = task.categoryNames.get(series.getCategoryId());
                    if (categoryWithIndex != null && categoryWithIndex.contains("_")) {
                        // Splitting at the last underscore keeps underscores inside names:
                        // "Sci_Fi_7" gives "Sci_Fi" and 7.
                        series.setCategorySeries(categoryWithIndex.substring(0, categoryWithIndex.lastIndexOf("_")));
                        series.setDefault_category_index(Integer.parseInt(categoryWithIndex.substring(categoryWithIndex.lastIndexOf("_") + 1)));
                    } else {
                        // A series with no known category, or a value with no underscore, goes to
                        // this bucket with index 10000.
                        series.setCategoryId("UnCategorised");
                        series.setCategorySeries("Unknown");
                        series.setDefault_category_index(10000);
                    }
                    // Appends to the existing list without clearing it first.
                    task.owner.seriesList.add(series);
                }
                // The insert gets the whole accumulated list, not just this reply.
                task.owner.viewModel.insertAllSeries(task.owner.seriesList);
                task.owner.loadingAnim.setVisibility(View.INVISIBLE);
            }
            // The insert above runs on the same serial executor, so this read sees the new rows.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    task.owner.categories = task.owner.database.getDao().getSeriesCategories();
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    SeriesFragment owner = task.owner;
                    // Each category click calls selectCategory with the clicked position.
                    owner.categoryAdapter = new SeriesCategoryAdapter(owner.getContext(), owner.categories, position -> SeriesFragment.selectCategory(owner, position));
                    owner.categoryRecycler.setAdapter(owner.categoryAdapter);
                    owner.categoryAdapter.notifyDataSetChanged();

                    owner.seriesAdapter = new SeriesAdapter(owner.getActivity(), owner.seriesList, false);
                    owner.seriesRecycler.setAdapter(owner.seriesAdapter);
                    // Called after setAdapter, so the layout manager is set on the recycler that
                    // now holds the new adapter.
                    owner.setupLayoutManager();
                    owner.seriesAdapter.notifyDataSetChanged();

                    // Starts on the first category, which has to exist in categories.
                    SeriesFragment.selectCategory(owner, 0);
                    // Showing only when the load started from the refresh menu item.
                    if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                        owner.progressDialog.dismiss();
                    }
                }
            }.execute();
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure leads to the same UI as a network failure.
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        // Hides the loader and shows the empty view.
        task.owner.loadingAnim.setVisibility(View.INVISIBLE);
        task.owner.emptyLayout.setVisibility(View.VISIBLE);
        if (task.owner.progressDialog != null && task.owner.progressDialog.isShowing()) {
            task.owner.progressDialog.dismiss();
        }
    }
}
