/*
 * Deletes every stored series when at least one exists. Then, on the main thread, it shows the
 * loading animation and starts SeriesListLoadTask for the same fragment, so the list reloads only
 * after the delete.
 */
package app.iptv;

import android.os.AsyncTask;
import android.view.View;

public class SeriesCacheClearTask extends AsyncTask<Void, Void, Void> {

    public final SeriesFragment owner;

    public SeriesCacheClearTask(SeriesFragment owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (owner.database.getDao().getFirstSeries() != null) {
            owner.database.getDao().deleteAllSeries();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        owner.loadingAnim.setVisibility(View.VISIBLE);
        new SeriesListLoadTask(owner).execute();
    }
}
