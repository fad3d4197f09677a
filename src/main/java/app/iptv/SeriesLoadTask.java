package app.iptv;

import android.os.AsyncTask;


import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import data.ApiService;

import java.util.HashMap;

/**
 * Loads the series list over the network, using the UserInfo returned by o.a for the open
 * Database. The response is handled by SeriesResponseCallback, which is handed this task.
 */
public class SeriesLoadTask extends AsyncTask<Void, Void, Void> {

    public final SeriesFragment owner;
    public final HashMap<String, String> categoryNames;

    public SeriesLoadTask(SeriesFragment owner, HashMap<String, String> categoryNames) {
        this.owner = owner;
        this.categoryNames = categoryNames;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // Runs off the main thread, so the Database lookup and the request setup stay off the UI.
        owner.database = Database.getInstance(owner.getContext());

        // With no stored url, no request is made and no callback ever runs.
        if (((UserInfo) owner.database.getDao().getAllUsers().get(0)).getUrl() != null) {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
            retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
            builder.baseUrl(((UserInfo) owner.database.getDao().getAllUsers().get(0)).getUrl());
            builder.client(httpClient);

            retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
            builder.addConverterFactory(converterFactory);
            retrofit2.Retrofit retrofit = builder.build();
            ApiService apiService = retrofit.create(ApiService.class);

            // Passes the stored username and password with the "get_series" action.
            retrofit2.Call client = apiService.getSeries(((UserInfo) owner.database.getDao().getAllUsers().get(0)).getUsername(), ((UserInfo) owner.database.getDao().getAllUsers().get(0)).getPassword(), "get_series");

            retrofit2.Callback callback = new SeriesResponseCallback(this);
            client.enqueue(callback);

        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground, so the old entries are gone before any
        // response arrives.
        owner.seriesList.clear();
    }
}
