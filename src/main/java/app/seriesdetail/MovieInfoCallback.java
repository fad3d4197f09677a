/*
 * Fills the movie detail screen from a VOD info reply delivered by Retrofit. onResponse parses the
 * body as JSON, copies fields from its "info" object into the activity's views, maps the rating
 * onto the bar and loads the poster. Every path, whether success, parse error or network failure,
 * ends by hiding the loading animation.
 */
package app.seriesdetail;

import android.view.View;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.MovieDetailActivity;

import org.json.JSONObject;

// Network callback
public class MovieInfoCallback implements retrofit2.Callback<com.google.gson.JsonElement> {
    public final MovieInfoLoadTask parent;
    public MovieInfoCallback(MovieInfoLoadTask parent) { this.parent = parent; }
    
    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonElement> call, retrofit2.Response<com.google.gson.JsonElement> response) {
        // A null body, as Retrofit gives for an error status, throws here and is handled the same
        // way.
        try {
            // optString gives "" for a missing key, which shows as N/A. A reply without "info" goes
            // to the catch, which hides the loading animation.
            JSONObject info = new JSONObject(response.body().toString()).getJSONObject("info");
            String name = info.optString("name");
            String movieImage = info.optString("movie_image");
            String desc = info.optString("description");
            String director = info.optString("director");
            String cast = info.optString("cast");
            String genre = info.optString("genre");
            String duration = info.optString("duration");
            String releaseDate = info.optString("releasedate");
            String rating = info.optString("rating");
            
            MovieDetailActivity activity = parent.activity;
            activity.titleView.setText(MovieDetailActivity.orNotAvailable(activity, name));
            parent.activity.titleView.setSelected(true);
            activity.infoView.setText(MovieDetailActivity.orNotAvailable(activity, desc));
            activity.directedView.setText(MovieDetailActivity.orNotAvailable(activity, director));
            activity.castView.setText(MovieDetailActivity.orNotAvailable(activity, cast));
            activity.genreView.setText(MovieDetailActivity.orNotAvailable(activity, genre));
            activity.durationView.setText(MovieDetailActivity.orNotAvailable(activity, duration));
            activity.releaseView.setText(MovieDetailActivity.orNotAvailable(activity, releaseDate));

            // An empty or non-numeric rating shows 0.0.
            if (rating.matches("\\d+(\\.\\d+)?")) {
                // The reply's rating is halved for the bar: "7.5" gives 3.75, and the text keeps
                // one decimal by truncation, (int) 37.5 = 37, shown as 3.7.
                float rate = (Float.parseFloat(rating) / 2.0f);
                activity.ratingBar.setRating(rate);
                activity.ratingView.setText(String.valueOf(((int) (rate * 10.0f)) / 10.0f));
            } else {
                activity.ratingBar.setRating(0.0f);
                activity.ratingView.setText("0.0");
            }
            
            // An empty poster URL leaves the image view as it is; otherwise Glide shows the
            // placeholder while it loads.
            if (!movieImage.equals("")) {
                com.bumptech.glide.Glide
                    .with(activity.getApplicationContext())
                    .load(movieImage).placeholder(activity.getDrawable(R.drawable.placeholder_movie))
                    .into(activity.movieImageView);
            }
            // INVISIBLE rather than GONE, so the animation keeps its layout space.
            activity.loadingAnimation.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
            parent.activity.loadingAnimation.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonElement> call, Throwable t) {
        // A network or conversion failure fills no fields and only stops the animation.
        parent.activity.loadingAnimation.setVisibility(View.INVISIBLE);
    }
}
