/*
 * Builds a Retrofit client on a background thread and queues the series-category request. The
 * server URL, username and password come from the first stored user. The task passes itself to
 * CategoriesCallback so that the response can reach the fragment and the shared category map.
 */
package app.iptv;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import java.util.HashMap;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import data.ApiService;

public class CategoriesLoadTask extends AsyncTask<Void, Void, Void> {
    public final SeriesFragment seriesFragment;
    /**
     * Raw map that CategoriesCallback fills with category id to suffixed name; the same instance
     * is handed on to SeriesLoadTask.
     */
    public final HashMap categoryMap;

    public CategoriesLoadTask(SeriesFragment fragment, HashMap categoryMap) {
        seriesFragment = fragment;
        this.categoryMap = categoryMap;
    }

    @Nullable
    @Override
    protected Void doInBackground(Void... voids) {
        seriesFragment.database = Database.getInstance(seriesFragment.getContext());
        // The request is sent only when the first user row has a URL; get(0) needs at least one
        // stored user row or it throws.
        if (((UserInfo) seriesFragment.database.getDao().getAllUsers().get(0)).getUrl() != null) {
            final OkHttpClient gsonconverterFactory = new OkHttpClient();
            final Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit requires a valid base URL here; build() rejects one that does not end in
            // "/".
            builder.baseUrl(((UserInfo) seriesFragment.database.getDao().getAllUsers().get(0)).getUrl());
            builder.client(gsonconverterFactory);
            final GsonConverterFactory interceptor = GsonConverterFactory.create();
            builder.addConverterFactory(interceptor);
            Retrofit retrofit = builder.build();
            ApiService networkApi = retrofit.create(ApiService.class);
            // enqueue returns at once and delivers the result through CategoriesCallback, so
            // doInBackground finishes before the response arrives.
            networkApi.getCategories(((UserInfo) seriesFragment.database.getDao().getAllUsers().get(0)).getUsername(), ((UserInfo) seriesFragment.database.getDao().getAllUsers().get(0)).getPassword(), "get_series_categories").enqueue(new CategoriesCallback(CategoriesLoadTask.this));

        }


        return null;
    }
}
