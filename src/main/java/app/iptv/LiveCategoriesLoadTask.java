package app.iptv;

import android.os.AsyncTask;

import androidx.appcompat.widget.o;

import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import data.ApiService;

/**
 * Requests live categories with the stored credentials. LiveCategoriesCallback handles the
 * response.
 */
public class LiveCategoriesLoadTask extends AsyncTask<Void, Void, Void> {

    public final LiveTvFragment fragment;

    public LiveCategoriesLoadTask(LiveTvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        fragment.database = Database.getInstance(fragment.k());

        // With no stored url, no request is made and the loading animation is left as it is.
        if (((UserInfo) o.a(fragment.database, 0)).getUrl() != null) {
            qa.x_2 httpClient = new qa.x_2();
            ib.f0_2.b_2 builder = new ib.f0_2.b_2();
            builder.a(((UserInfo) o.a(fragment.database, 0)).getUrl());
            builder.c(httpClient);

            jb.a_2 converterFactory = jb.a_2.c();
            builder.d.add(converterFactory);
            ib.f0_2 retrofit = builder.b();
            ApiService apiService = retrofit.b(ApiService.class);

            // Passes the stored username and password with the "get_live_categories" action.
            ib.b_2 client = apiService.getLiveCategories(((UserInfo) o.a(fragment.database, 0)).getUsername(), ((UserInfo) o.a(fragment.database, 0)).getPassword(), "get_live_categories");

            ib.d_2<p7.m_2> callback = new LiveCategoriesCallback(this);
            // The callback reads loader.fragment, so the fragment passed in must stay the one on
            // screen.
            client.z(callback);

        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
    }
}
