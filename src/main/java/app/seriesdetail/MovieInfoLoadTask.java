/*
 * Loads what the movie detail screen needs. On a background thread it reads the first stored user
 * and loads the movie row to set the favorite icon. It then builds a Retrofit client on that
 * user's server and queues a get_vod_info request, whose reply MovieInfoCallback handles.
 */
package app.seriesdetail;

import android.os.AsyncTask;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.MovieDetailActivity;
import com.cyravio.xstreamplayer.modelclasses.Movies;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import data.ApiService;

import java.util.List;

public class MovieInfoLoadTask extends AsyncTask<Void, Void, Void> {
    public final MovieDetailActivity activity;
    public MovieInfoLoadTask(MovieDetailActivity a) { this.activity = a; }
    
    @Override
    public Void doInBackground(Void... voids) {
        // Only the first stored user is used; the list must not be empty, or get(0) throws.
        UserInfo user = activity.database.getDao().getUserInfoList().get(0);
        // With no server URL, nothing is loaded or requested.
        if (user.getUrl() != null) {
            List<Movies> movies = activity.database.moviesDao().getMovie(activity.movieId);
            // If the row is missing, activity.movie keeps its previous value.
            if (!movies.isEmpty()) {
                activity.movie = movies.get(0);
                if (activity.movie.getIsFavorites().equalsIgnoreCase("true")) {
                    // View changes go through runOnUiThread because this method runs off the main
                    // thread.
                    activity.runOnUiThread(() -> activity.favoriteIcon.setImageResource(R.drawable.ic_favorite_fill_orange));
                } else {
                    activity.runOnUiThread(() -> activity.favoriteIcon.setImageResource(R.drawable.ic_favorite_white));
                }
            }
            retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
            builder.baseUrl(user.getUrl());
            builder.client(new okhttp3.OkHttpClient());
            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
            ApiService apiService = builder.build().create(ApiService.class);
            // enqueue returns at once; the reply arrives later through the callback, after this
            // task has finished.
            apiService.getInfo(
                user.getUsername(),
                user.getPassword(),
                "get_vod_info",
                activity.movieId
            ).enqueue(new MovieInfoCallback(this));
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
