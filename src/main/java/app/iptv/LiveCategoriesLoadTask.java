/*
 * Reads the first stored user on a background thread and, if that user has a URL, sends the
 * get_live_categories request with its username and password. The call is enqueued, so
 * doInBackground returns before any reply arrives. LiveCategoriesCallback handles the reply and
 * reaches the fragment through this task's public field.
 */
package app.iptv;

import android.os.AsyncTask;


import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import data.ApiService;

public class LiveCategoriesLoadTask extends AsyncTask<Void, Void, Void> {

    public final LiveTvFragment fragment;

    public LiveCategoriesLoadTask(LiveTvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        fragment.database = Database.getInstance(fragment.getContext());

        // Needs at least one stored user. With a null URL no request is sent and no callback runs,
        // so the fragment's loading and empty views are left as they are.
        if (((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getUrl() != null) {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
            retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
            // Retrofit rejects a base URL whose path does not end in a slash.
            builder.baseUrl(((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getUrl());
            builder.client(httpClient);

            retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
            builder.addConverterFactory(converterFactory);
            retrofit2.Retrofit retrofit = builder.build();
            ApiService apiService = retrofit.create(ApiService.class);

            retrofit2.Call client = apiService.getLiveCategories(((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getUsername(), ((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getPassword(), "get_live_categories");

            retrofit2.Callback<com.google.gson.JsonElement> callback = new LiveCategoriesCallback(this);
            client.enqueue(callback);

        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
    }
}
