/*
 * Turns the server's category JSON array into categoryMap entries and then starts
 * FetchStreamsTask, so streams can be labelled with their categories. A null body or a parse error
 * ends the chain: onFailure hides the loading animation and shows the empty layout, and no stream
 * fetch starts.
 */
package app.iptv;

import android.view.View;

import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VodCategoryCallback implements Callback<JsonElement> {
    public final FetchCategoriesTask task;

    public VodCategoryCallback(FetchCategoriesTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> apiResponse) {
        try {
            // When the body is null, the stream fetch is never started and the empty layout shows.
            if (apiResponse.body() != null) {
                JSONArray jsonArr = new JSONArray(apiResponse.body().toString());
                for (int j = 0; j < jsonArr.length(); j++) {
                    JSONObject obj = jsonArr.getJSONObject(j);
                    // A missing category_id or category_name throws JSONException, which ends the
                    // loop and goes to onFailure. Entries put before the bad one stay in the map.
                    // A repeated id overwrites the earlier entry.
                    String id = obj.getString("category_id");
                    String categoryName = obj.getString("category_name");
                    // The suffix records the category's position in the server's order, and
                    // VodStreamCallback splits on the last underscore. Example: "Action" at j = 3
                    // becomes "Action_3", and "Sci_Fi" at j = 0 becomes "Sci_Fi_0", which splits
                    // back to "Sci_Fi" and 0.
                    String categoryname = categoryName + "_" + j;
                    String parentid = obj.optString("parent_id");
                    task.categoryMap.put(id, categoryname);
                }
                task.fragment.loadingAnimation.setVisibility(View.VISIBLE);
                // The same map object goes on to the stream task, so the stream callback sees
                // every entry added here.
                new FetchStreamsTask(task.fragment, task.categoryMap).execute();
            } else {
                onFailure(call, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        // Also called directly from onResponse, with a null throwable or a parse exception.
        task.fragment.loadingAnimation.setVisibility(View.INVISIBLE);
        task.fragment.emptyLayout.setVisibility(View.VISIBLE);
    }
}
