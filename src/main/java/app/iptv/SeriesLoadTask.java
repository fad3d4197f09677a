package app.iptv;

import android.os.AsyncTask;

import androidx.appcompat.widget.o;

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
        owner.database = Database.getInstance(owner.k());

        // With no stored url, no request is made and no callback ever runs.
        if (((UserInfo) o.a(owner.database, 0)).getUrl() != null) {
            qa.x_2 httpClient = new qa.x_2();
            ib.f0_2.b_2 builder = new ib.f0_2.b_2();
            builder.a(((UserInfo) o.a(owner.database, 0)).getUrl());
            builder.c(httpClient);

            jb.a_2 converterFactory = jb.a_2.c();
            builder.d.add(converterFactory);
            ib.f0_2 retrofit = builder.b();
            ApiService apiService = retrofit.b(ApiService.class);

            // Passes the stored username and password with the "get_series" action.
            ib.b_2 client = apiService.getSeries(((UserInfo) o.a(owner.database, 0)).getUsername(), ((UserInfo) o.a(owner.database, 0)).getPassword(), "get_series");

            ib.d_2 callback = new SeriesResponseCallback(this);
            client.z(callback);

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
