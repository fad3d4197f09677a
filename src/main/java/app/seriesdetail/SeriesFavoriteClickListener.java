/*
 * Each tap on the series detail favorite button starts a new SeriesFavoriteTask, which flips the
 * stored favorite flag.
 */
package app.seriesdetail;

import android.view.View;

import com.cyravio.xstreamplayer.activities.SeriesDetailActivity;

public class SeriesFavoriteClickListener implements View.OnClickListener {

    public final SeriesDetailActivity seriesDetailActivity;

    public SeriesFavoriteClickListener(SeriesDetailActivity seriesDetailActivity) {
        this.seriesDetailActivity = seriesDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // A fresh task is created per tap because an AsyncTask instance can be executed only once.
        new SeriesFavoriteTask(seriesDetailActivity).execute();
    }
}
