/*
 * Deletes every stored movie in the background, then reruns LoadMoviesTask on the main thread.
 * When the store then reports no categories, that task fetches fresh data from the server.
 */
package app.iptv;

import android.os.AsyncTask;
import android.view.View;

public class RefreshMoviesTask extends AsyncTask<Void, Void, Void> {
    public final MovieFragment fragment;

    public RefreshMoviesTask(MovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The delete runs only when getMovies returns a non-null result.
        if (fragment.database.getDao().getMovies() != null) {
            fragment.database.getDao().deleteAllMovies();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        fragment.loadingAnimation.setVisibility(View.VISIBLE);
        // The loading animation is shown before the reload starts, and the loaders hide it again
        // when they finish.
        new LoadMoviesTask(fragment).execute();
    }
}
