/*
 * Empties the stored channel table in the background when a channel list is returned, then on the
 * main thread shows the fragment's loading animation and starts LoadChannelsTask to rebuild the
 * lists from storage.
 */
package app.iptv;

import android.os.AsyncTask;
import android.view.View;

public class ClearChannelsTask extends AsyncTask<Void, Void, Void> {

    public final LiveTvFragment fragment;
    @Override
    protected Void doInBackground(Void... voids) {

            if (fragment.database.getDao().getChannels() != null) {
                fragment.database.getDao().deleteAll();
            }

        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        fragment.  loadingAnim.setVisibility(View.VISIBLE);

        new LoadChannelsTask(fragment).execute();


    }

    public ClearChannelsTask(LiveTvFragment fragment) {

        this.fragment = fragment;
    }
}
