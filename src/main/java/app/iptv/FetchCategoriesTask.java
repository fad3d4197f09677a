/*
 * Builds a Retrofit client for the server of the first stored user and asks it, in the background,
 * for the movie (VOD) category list, handing the reply to VodCategoryCallback. The request is
 * enqueued, so doInBackground returns before any reply arrives. Everything after that happens in
 * the callback: filling categoryMap and starting FetchStreamsTask. The callback reaches the
 * fragment and the map through the public fields of this task.
 */
package app.iptv;

import android.os.AsyncTask;


import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import data.ApiService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.util.HashMap;

public class FetchCategoriesTask extends AsyncTask<Void, Void, Void> {
    /**
     * The fragment whose views and public fields the callback chain updates.
     */
    public final MovieFragment fragment;
    /**
     * Filled by VodCategoryCallback with category id to "name_index" entries, then passed on to
     * FetchStreamsTask.
     */
    public final HashMap categoryMap;

    public FetchCategoriesTask(MovieFragment fragment, HashMap categoryMap) {
        this.fragment = fragment;
        this.categoryMap = categoryMap;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        fragment.database = Database.getInstance(fragment.getContext());
        // Only the first user row is used, so at least one stored user is required. When its URL
        // is null, no request is made, no callback runs and the loading state stays as the caller
        // left it.
        if (((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getUrl() != null) {
            OkHttpClient client = new OkHttpClient();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getUrl());
            builder.client(client);
            retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
            builder.addConverterFactory(converterFactory);
            ApiService apiInterface = builder.build().create(ApiService.class);
            // Retrofit on Android delivers enqueue callbacks on the main thread, so
            // VodCategoryCallback can change views directly. Username, password and the action
            // literal all go into this single request.
            apiInterface.getVodCategories(
                    ((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getUsername(),
                    ((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getPassword(),
                    "get_vod_categories"
            ).enqueue(new VodCategoryCallback(this));
        }

        // Returning here says nothing about the fetch, which is still in flight.
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
