/*
 * Fetches the live stream list for the first stored user. onPreExecute empties the fragment's
 * channel list on the main thread. doInBackground then opens the database, builds a Retrofit
 * client on that user's URL and queues a "get_live_streams" request. LiveStreamResponseCallback
 * handles the reply, using categoryMap to fill the emptied list. The task finishes as soon as the
 * request is queued, so its own completion says nothing about whether channels have loaded.
 */
package app.iptv;

import android.os.AsyncTask;


import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import data.ApiService;

import java.util.HashMap;

public class LiveStreamLoadTask extends AsyncTask<Void, Void, Void> {


    public final HashMap categoryMap;
    public final LiveTvFragment fragment;

    @Override
    protected Void doInBackground(Void... voids) {
        fragment.database = Database.getInstance(fragment.getContext());

        // Needs at least one stored user; with an empty user table, get(0) throws here.
        if (((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getUrl() != null) {

            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
            retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
            builder.baseUrl(((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getUrl());
            builder.client(client);
            retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
            builder.addConverterFactory(converterFactory);

            ApiService apiInterface = builder.build().create(ApiService.class);
            apiInterface.getStreams(
                    ((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getUsername(),
                    ((UserInfo) fragment.database.getDao().getAllUsers().get(0)).getPassword(),
                    "get_live_streams").enqueue(new LiveStreamResponseCallback(LiveStreamLoadTask.this));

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
        fragment.channels.clear();
    }

    public LiveStreamLoadTask(LiveTvFragment fragment, HashMap categoryMap) {
        this.fragment = fragment;
        this.categoryMap = categoryMap;
    }
}
