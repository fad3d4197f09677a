package app.iptv;

import android.os.AsyncTask;

import androidx.appcompat.widget.o;

import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import data.ApiService;

import java.util.HashMap;

public class LiveStreamLoadTask extends AsyncTask<Void, Void, Void> {


    public final HashMap categoryMap;
    public final LiveTvFragment fragment;

    @Override
    protected Void doInBackground(Void... voids) {
        fragment.database = Database.getInstance(fragment.k());

        if (((UserInfo) o.a(fragment.database, 0)).getUrl() != null) {

            qa.x_2 client = new qa.x_2();
            ib.f0_2.b_2 builder = new ib.f0_2.b_2();
            builder.a(((UserInfo) o.a(fragment.database, 0)).getUrl());
            builder.c(client);
            jb.a_2 converterFactory = jb.a_2.c();
            builder.d.add(converterFactory);

            ApiService apiInterface = builder.b().b(ApiService.class);
            apiInterface.getStreams(
                    ((UserInfo) o.a(fragment.database, 0)).getUsername(),
                    ((UserInfo) o.a(fragment.database, 0)).getPassword(),
                    "get_live_streams").z(new LiveStreamResponseCallback(LiveStreamLoadTask.this));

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
