/*
 * Loads favorite movies from the DAO on a background thread into the activity's moviesList. Then,
 * on the UI thread, it attaches a new MovieAdapter to moviesRecycler. When the list is empty, the
 * empty-state label and image are also made visible.
 */
package app.seriesdetail;

import android.os.AsyncTask;
import android.view.View;

import app.adapters.MovieAdapter;
import com.cyravio.xstreamplayer.activities.FavoritesActivity;
import com.cyravio.xstreamplayer.modelclasses.Movies;

import java.util.ArrayList;

public class FavoritesMoviesLoadTask extends AsyncTask<Void, Void, Void> {

    public final FavoritesActivity favoritesActivity;

    public FavoritesMoviesLoadTask(FavoritesActivity favoritesActivity) {
        this.favoritesActivity = favoritesActivity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The favorites query runs only when the user-info list is non-null; otherwise moviesList
        // keeps whatever the activity already held.
        if (favoritesActivity.database.getDao().getUserInfoList() != null) {

            if (favoritesActivity.database.getDao().getFavoriteMovies() != null ||!favoritesActivity.database.getDao().getFavoriteMovies().isEmpty()){
                // The cast requires the DAO to return an ArrayList; any other List implementation
                // throws ClassCastException here.
                favoritesActivity.moviesList = (ArrayList<Movies>) favoritesActivity.database.getDao().getFavoriteMovies();
            }

        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if ( favoritesActivity.moviesList.isEmpty() || favoritesActivity.moviesList ==null) {

            favoritesActivity.emptyMovieLabel.setVisibility(View.VISIBLE);
            favoritesActivity.emptyMovieImage.setVisibility(View.VISIBLE);
            // An adapter is attached even for an empty list, built with true as its third argument
            // in both branches.
            favoritesActivity.moviesAdapter = new MovieAdapter(favoritesActivity, favoritesActivity.moviesList,true);
            favoritesActivity.moviesRecycler.setAdapter(favoritesActivity.moviesAdapter);
        } else {
            favoritesActivity.moviesAdapter=new MovieAdapter(favoritesActivity,favoritesActivity.moviesList,true);
            favoritesActivity.moviesRecycler.setAdapter(favoritesActivity.moviesAdapter);
            favoritesActivity.moviesAdapter.notifyDataSetChanged();
        }
    }
}
