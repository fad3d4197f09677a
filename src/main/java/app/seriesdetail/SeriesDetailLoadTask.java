/*
 * Loads state for the series detail screen. In the background it takes the first stored user. If
 * that user has a URL, it looks up the series by id, keeps the first match and sets the favorite
 * icon on the UI thread. It then builds a Retrofit client on the user's URL and enqueues a
 * series-info request whose reply goes to SeriesDetailCallback.
 */
package app.seriesdetail;

import android.os.AsyncTask;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.SeriesDetailActivity;
import com.cyravio.xstreamplayer.modelclasses.Series;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import data.ApiService;

import java.util.List;

public class SeriesDetailLoadTask extends AsyncTask<Void, Void, Void> {

    public final SeriesDetailActivity seriesDetailActivity;

    public SeriesDetailLoadTask(SeriesDetailActivity seriesDetailActivity) {
        this.seriesDetailActivity = seriesDetailActivity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // get(0) requires at least one stored user; an empty list throws IndexOutOfBoundsException
        // on the worker thread.
        UserInfo user = seriesDetailActivity.database.getDao().getUserInfoList().get(0);
        if (user.getUrl() != null) {

            List<Series> series = seriesDetailActivity.database.getDao().getSeriesById(seriesDetailActivity.seriesId);
            // With no local match, series stays unchanged and the icon is left alone, but the
            // network request below still runs.
            if (!series.isEmpty()) {
                seriesDetailActivity.series = series.get(0);
                // The favorite flag is stored as a string: "true" in any letter case counts as a
                // favorite, and anything else shows the white icon.
                if (seriesDetailActivity.series.getIsFavorites().equalsIgnoreCase("true")) {
                    // View changes are posted through runOnUiThread because doInBackground runs
                    // off the main thread.
                    seriesDetailActivity.runOnUiThread(() -> seriesDetailActivity.favoriteButton.setImageResource(R.drawable.ic_favorite_fill_orange));
                } else {
                    seriesDetailActivity.runOnUiThread(() -> seriesDetailActivity.favoriteButton.setImageResource(R.drawable.ic_favorite_white));
                }
            }
            retrofit2.Retrofit.Builder builder=new retrofit2.Retrofit.Builder();
            builder.baseUrl(user.getUrl());
            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
            builder.client(new okhttp3.OkHttpClient());

            // Sends the stored username and password, the action "get_series_info" and the series
            // id. The reply goes to a SeriesDetailCallback holding this task.
            builder.build().create(ApiService.class)
                    .getSeriesInfo(
                            user.getUsername(),
                            user.getPassword(),

                            "get_series_info", seriesDetailActivity.seriesId)
                    .enqueue(new SeriesDetailCallback(this));
        }
        return null;
    }

    /**
     * The series-info reply is handled by the enqueued callback, so nothing else happens here
     * after the background work.
     */
    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
