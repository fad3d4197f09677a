/*
 * Fills the shared series-category map from the server's category list, then starts loading the
 * series. Each JSON entry becomes one id-to-name pair in the task's map, and that map and the same
 * fragment are passed to SeriesLoadTask. The fragment's categoryId and categoryName fields are
 * used as scratch space during the loop, so afterwards they hold the last entry's values. A null
 * body or malformed JSON goes to onFailure, which hides the loading animation and shows the empty
 * layout.
 */
package app.iptv;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.JsonElement;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoriesCallback implements Callback<JsonElement> {
    /**
     * The task that sent the request; the callback reads and writes both its fragment and its
     * category map.
     */
    public final CategoriesLoadTask task;

    public CategoriesCallback(CategoriesLoadTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        try {
            if (response.body() != null) {
                // The Gson body is turned back into text and parsed with org.json; getJSONObject
                // or getString on a non-object or missing key throws JSONException, which ends in
                // the catch below.
                JSONArray jsonArray = new JSONArray(response.body().toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // An empty id or the text "null" in any case is stored under the key
                    // "default"; the map keeps one value per key, so a later such entry replaces
                    // an earlier one.
                    if (jsonObject.getString("category_id").equalsIgnoreCase("null") || jsonObject.getString("category_id").isEmpty() || jsonObject.getString("category_id").equals(null)) {
                        task.seriesFragment.categoryId = "default";
                    } else {
                        task.seriesFragment.categoryId = jsonObject.getString("category_id");
                    }

                    String parentId = jsonObject.optString("parent_id");
                    if (jsonObject.getString("category_name").equalsIgnoreCase("null") || jsonObject.getString("category_name").isEmpty() || jsonObject.getString("category_name").equals(null)) {
                        task.seriesFragment.categoryName = "Unknown";
                        // The loop index is appended so names stay distinct, e.g. an unnamed third
                        // entry (i = 2) becomes "Unknown_2".
                        task.seriesFragment.categoryName = task.seriesFragment.categoryName + "_" + i;
                        task.categoryMap.put(task.seriesFragment.categoryId, task.seriesFragment.categoryName);
                    } else {

                        task.seriesFragment.categoryName = jsonObject.getString("category_name");
                        // Same suffix rule for named entries: a category "Drama" at index 2 is
                        // stored as "Drama_2".
                        task.seriesFragment.categoryName = task.seriesFragment.categoryName + "_" + i;
                        task.categoryMap.put(task.seriesFragment.categoryId, task.seriesFragment.categoryName);
                    }

                }
                task.seriesFragment.loadingAnim.setVisibility(View.VISIBLE);
                new SeriesLoadTask(task.seriesFragment, task.categoryMap).execute();
            } else {
                // Retrofit gives a null body for unsuccessful responses, so those take the failure
                // path with a null throwable.
                onFailure(call, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(call, e);
        }

    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable throwable) {
        task.seriesFragment.loadingAnim.setVisibility(View.INVISIBLE);
        task.seriesFragment.emptyLayout.setVisibility(View.VISIBLE);
    }
}
