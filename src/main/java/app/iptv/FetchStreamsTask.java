/*
 * Fetches the full movie stream list from the first stored user's server and hands the reply to
 * VodStreamCallback. That callback turns each entry into a movie, using categoryMap to label it.
 * It appends the movies to fragment.movies and saves them. onPreExecute empties fragment.movies on
 * the main thread before the background work starts, so the list holds only the streams from this
 * fetch.
 */
package app.iptv;

import android.os.AsyncTask;


import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import data.ApiService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.util.HashMap;

public class FetchStreamsTask extends AsyncTask<Void, Void, Void> {
    public final MovieFragment fragment;
    /**
     * Category id to "name_index" entries built by VodCategoryCallback; VodStreamCallback splits
     * each value to get a category name and its index.
     */
    public final HashMap categoryMap;

    public FetchStreamsTask(MovieFragment fragment, HashMap categoryMap) {
        this.fragment = fragment;
        this.categoryMap = categoryMap;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        fragment.database = Database.getInstance(fragment.getContext());
        // As with the category fetch, a null URL for the first user means no request and no
        // callback.
        if (((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getUrl() != null) {
            OkHttpClient client = new OkHttpClient();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getUrl());
            builder.client(client);
            retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
            builder.addConverterFactory(converterFactory);
            ApiService apiInterface = builder.build().create(ApiService.class);
            // The callback receives this task so it can reach both the fragment and categoryMap.
            apiInterface.getVodStreams(
                    ((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getUsername(),
                    ((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getPassword(),
                    "get_vod_streams"
            ).enqueue(new VodStreamCallback(this));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The callback appends to fragment.movies, so without this clear, movies loaded earlier
        // from the database would be mixed into the list it saves.
        fragment.movies.clear();
    }
}
