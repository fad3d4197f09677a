/*
 * Turns the server's stream JSON array into Movies objects appended to fragment.movies. Each movie
 * gets its category name and index from categoryMap, and the whole list is saved through the
 * ViewModel. After that, a background task reads the categories back from the database. Its
 * main-thread part rebuilds the category strip and the movie grid, selects the first category and
 * closes the refresh dialog if it is showing. A parse error hides the loading animation, shows the
 * empty layout and closes the dialog.
 */
package app.iptv;

import android.os.AsyncTask;
import android.view.View;

import app.adapters.MovieAdapter;
import app.adapters.MovieCategoryAdapter;

import com.cyravio.xstreamplayer.modelclasses.Movies;
import com.cyravio.xstreamplayer.utils.MyApplication;

import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VodStreamCallback implements Callback<JsonElement> {
    public final FetchStreamsTask task;

    public VodStreamCallback(FetchStreamsTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        JSONArray jsonArr;
        try {
            // With a null body, nothing is added or saved, but the category reload further down
            // still runs.
            if (response.body() != null) {
                jsonArr = new JSONArray(response.body().toString());
                for (int j = 0; j < jsonArr.length(); j++) {
                    Movies mv = new Movies();
                    JSONObject obj = jsonArr.getJSONObject(j);
                    // A missing required field throws JSONException and goes to onFailure. Movies
                    // already appended stay in fragment.movies but are not saved, because the
                    // insert after the loop is skipped.
                    mv.setNum(obj.getInt("num"));
                    // org.json's getString returns the text "null" for a JSON null, so that text
                    // is treated as absent, as is an empty string. In those cases the name stays
                    // unset.
                    if (obj.has("name") && !obj.getString("name").equalsIgnoreCase("null") && !obj.getString("name").isEmpty()) {
                        mv.setName(obj.getString("name"));
                    }
                    mv.setStreamType(obj.getString("stream_type"));
                    mv.setStreamId(obj.getInt("stream_id"));
                    if (obj.has("stream_icon") && !obj.getString("stream_icon").equalsIgnoreCase("null") && !obj.getString("stream_icon").isEmpty()) {
                        mv.setStreamIcon(obj.getString("stream_icon"));
                    }
                    mv.setRating(obj.getString("rating"));
                    mv.setAdded(obj.getString("added"));
                    // The raw value is kept because servers may send the id as a string or as a
                    // number.
                    Object category_id = obj.get("category_id");
                    mv.setCustomSid(obj.getString("custom_sid"));
                    mv.setDirectSource(obj.getString("direct_source"));
                    mv.setRating5based(obj.getDouble("rating_5based"));
                    mv.setContainerExtension(obj.getString("container_extension"));
                    // Only String or Integer ids are labelled. Any other type, such as JSON null,
                    // leaves the movie with no category id or name.
                    if (category_id != null && (category_id instanceof String || category_id instanceof Integer)) {
                        mv.setCategoryId(MovieFragment.toStringValue(category_id));
                        if (task.categoryMap != null) {
                            String categoryWithIndex = (String) task.categoryMap.get(mv.getCategoryId());
                            // Example: an entry "12" mapped to "Action_3" gives category "Action"
                            // and index 3. An id not in the map is labelled "UnCategorised" and
                            // "Unknown" with index 10000.
                            if (categoryWithIndex != null && categoryWithIndex.contains("_")) {
                                String categoryName = categoryWithIndex.substring(0, categoryWithIndex.lastIndexOf("_"));
                                // The suffix is always the loop index written by
                                // VodCategoryCallback, so it parses as an int.
                                int defaultCategoryIndex = Integer.parseInt(categoryWithIndex.substring(categoryWithIndex.lastIndexOf("_") + 1));
                                mv.setCategoryMovie(categoryName);
                                mv.setDefault_category_index(defaultCategoryIndex);
                            } else {
                                MovieFragment movieFragment = task.fragment;
                                Objects.requireNonNull(movieFragment);
                                mv.setCategoryId("UnCategorised");
                                mv.setCategoryMovie("Unknown");
                                mv.setDefault_category_index(10000);
                            }
                        }
                    }

                    task.fragment.movies.add(mv);
                    MyApplication myApp = MyApplication.instance;
                }
                // The whole list is saved in one call, after the loop finishes.
                task.fragment.viewModel.insertAllMovie(task.fragment.movies);
                task.fragment.loadingAnimation.setVisibility(View.INVISIBLE);
            }
            // This runs after a null body as well; only a JSONException thrown before this point
            // skips it.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    task.fragment.categories = task.fragment.database.getDao().getMovieCategories();
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    task.fragment.categoryAdapter = new MovieCategoryAdapter(task.fragment.getContext(), task.fragment.categories, position -> {
                        task.fragment.onCategorySelected(position);
                    });
                    task.fragment.categoryRecycler.setAdapter(task.fragment.categoryAdapter);
                    task.fragment.categoryAdapter.notifyDataSetChanged();

                    // The grid first shows every fetched movie. When there are categories, the
                    // onCategorySelected(0) call below replaces it with the first category's
                    // movies.
                    task.fragment.movieAdapter = new MovieAdapter(task.fragment.getActivity(), task.fragment.movies, false);
                    task.fragment.mainRecycler.setAdapter(task.fragment.movieAdapter);
                    task.fragment.setupLayoutManager();
                    task.fragment.movieAdapter.notifyDataSetChanged();


                    if (!task.fragment.categories.isEmpty()) {
                        task.fragment.onCategorySelected(0);

                    }
                    // The dialog is the one shown by the refresh menu item; on first load it was
                    // never shown.
                    if (task.fragment.progressDialog != null && task.fragment.progressDialog.isShowing()) {
                        task.fragment.progressDialog.dismiss();
                    }
                }
            }.execute();
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        // The same cleanup as the end of a successful load, so the refresh dialog never stays open
        // after an error.
        task.fragment.loadingAnimation.setVisibility(View.INVISIBLE);
        task.fragment.emptyLayout.setVisibility(View.VISIBLE);
        if (task.fragment.progressDialog != null && task.fragment.progressDialog.isShowing()) {
            task.fragment.progressDialog.dismiss();
        }
    }
}
