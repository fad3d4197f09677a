/*
 * Turns the live-category response into id-to-name entries and then starts the stream load.
 * onResponse parses the body as a JSON array and stores each category in the fragment's
 * categoryNames map, reached through the owning LiveCategoriesLoadTask. It then shows the loading
 * animation and runs LiveStreamLoadTask with that same map. A null body or a parse error goes
 * through onFailure, which hides the animation and shows the empty layout.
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

public class LiveCategoriesCallback implements Callback<JsonElement> {

    public final LiveCategoriesLoadTask loader;

    public LiveCategoriesCallback(LiveCategoriesLoadTask task) {
        this.loader = task;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        try {
            // When the body is null nothing is parsed, no stream load starts and the empty layout shows.
            if (response.body() != null) {
                String categoryData = response.body().toString();
                // A body that is a JSON object rather than an array throws JSONException here and
                // ends in onFailure.
                JSONArray jsonArray = new JSONArray(categoryData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws when either key is missing, so one bad element stops the
                    // loop, and the entries already put stay in the map.
                    String categoryId = jsonObject.getString("category_id");
                    // The element index is appended, so a category named News at index 2 is stored
                    // as News_2.
                    String categoryName = jsonObject.getString("category_name") + "_" + i;
                    // A missing or non-numeric parent_id reads as 0.
                    int categoryParentId = jsonObject.optInt("parent_id");
                    // A repeated category_id overwrites the earlier entry.
                    loader.fragment.categoryNames.put(categoryId, categoryName);
                }

                LiveTvFragment fragment = loader.fragment;
                HashMap<String, String> categoryNames = fragment.categoryNames;
                fragment.loadingAnim.setVisibility(View.VISIBLE);
                LiveStreamLoadTask liveStreamLoadTask = new LiveStreamLoadTask(fragment, categoryNames);
                liveStreamLoadTask.execute();
            } else {
                onFailure(call, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }


    @Override
    public void onFailure(Call<JsonElement> call, Throwable throwable) {
        loader.fragment.loadingAnim.setVisibility(View.INVISIBLE);
        loader.fragment.emptyLayout.setVisibility(View.VISIBLE);
    }
}
