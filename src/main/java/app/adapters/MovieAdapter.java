/*
 * Lists movies in a RecyclerView that mixes ad rows with movie rows, choosing the row kind from
 * each item's stream type. Movie rows show the icon, name and a favourite heart. Tapping the heart
 * starts a FavoriteToggleTask that writes to the database and updates this adapter's list and row,
 * and tapping the row shows an interstitial and then opens MovieDetailActivity. Ad rows load a
 * native ad through NativeAdManager and NativeAdLoadedCallback. The movies list is shared by
 * reference with the caller and the toggle task.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.MovieDetailActivity;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.Movies;
import com.cyravio.xstreamplayer.nativeTemplate.TemplateView;

import java.util.List;

import ads.NativeAdManager;
import ads2.AdManager;

public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<Movies> movies;
    /**
     * This class leaves it unset; FavoriteToggleTask assigns it before its first database write.
     */
    public Database database;
    /**
     * When true, each favourite change also posts a FavoriteChangedEvent with its position; the
     * toggle task reads this field directly.
     */
    public boolean favoriteEventsEnabled;

    public MovieAdapter(Activity activity, List<Movies> movies, boolean favoriteEventsEnabled) {
        this.activity = activity;
        this.movies = movies;
        this.favoriteEventsEnabled = favoriteEventsEnabled;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item needs a non-null stream type, since equals is called on it. For example,
        // "native_ads" maps to 1, "banner_ads" to 2, and any other value to 0.
        if(movies.get(position).getStreamType().equals("native_ads")) {
            return 1;
        } else if (movies.get(position).getStreamType().equals("banner_ads")) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for Native Ads
        View view;
        // Types 1 and 2 inflate the same native ad layout and holder, so banner entries are shown
        // as native ads.
        if (viewType == 1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_native_ad_livetv, parent, false);
            return new AdViewHolder(view);
        } else if (viewType == 2){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_native_ad_livetv, parent, false);
            return new AdViewHolder(view);
        }else {
            // Inflate the layout for regular movie items
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_layout, parent, false);
            return new MovieViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Check if holder is AdViewHolder and load NativeAd or BannerAd
        if (holder instanceof AdViewHolder) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // The template becomes visible only after an ad arrives, so a holder that already
            // shows one is rebound without a new load. A hidden one asks again on each bind.
            if (adHolder.adTemplate.getVisibility() == View.GONE) {
                NativeAdManager.INSTANCE.loadNativeAd(activity, false, new NativeAdLoadedCallback(adHolder));
            }
        } else if (holder instanceof MovieViewHolder) {
            // Bind movie data for MovieViewHolder
            MovieViewHolder movieHolder = (MovieViewHolder) holder;
            // The movie is captured for the row-click intent, while the name and favourite steps
            // read the list again by position.
            final Movies movie = movies.get(position);

            // Load movie icon with Glide
            Glide.with(activity).load(movie.getStreamIcon())
                    .placeholder(R.drawable.placeholder_movie).into(movieHolder.iconView);

            movieHolder.nameView.setText(movies.get(position).getName());

            // Set favorite icon based on the movie's is_favorites status
            if (movies.get(position).getIsFavorites().equalsIgnoreCase("true")) {
                movieHolder.favoriteView.setImageResource(R.drawable.ic_favorite_fill_orange);
            } else {
                movieHolder.favoriteView.setImageResource(R.drawable.ic_favorite_white);
            }

            movieHolder.favoriteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position from this bind; the task reads and writes the list at that
                    // index when it runs.
                    new FavoriteToggleTask(MovieAdapter.this, position, movieHolder)
                            .execute(new Void[0]);
                }
            });

            movieHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdManager.interstitialInstance.showInterstitial(activity, false, new AdManager.AdDisplay.AdCompletionCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(activity, MovieDetailActivity.class);
                            // MovieDetailActivity gets the stream id, type, container extension,
                            // name and list position as extras under these keys.
                            intent.putExtra("id", movie.getStreamId());
                            intent.putExtra("type", movie.getStreamType());
                            intent.putExtra("extension", movie.getContainerExtension());
                            intent.putExtra("name", movie.getName());
                            intent.putExtra("pos", position);
                            // Started from the clicked view's context rather than the stored
                            // activity.
                            view.getContext().startActivity(intent);
                        }
                    });
                }
            });
        }
    }

    // ViewHolder for regular movie items
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public ImageView favoriteView;

        @SuppressLint("ResourceType")
        public MovieViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.movieIconIV);
            nameView = itemView.findViewById(R.id.movieNameTV);
            favoriteView = itemView.findViewById(R.id.favIV);
            // Selecting the name lets it scroll as a marquee if the layout asks for one.
            nameView.setSelected(true);
        }
    }

    // ViewHolder for Ads (also used for BannerAd)
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TemplateView adTemplate;
        public ShimmerFrameLayout shimmerLayout;

        public AdViewHolder(View itemView) {
            super(itemView);
            shimmerLayout = itemView.findViewById(R.id.shimmerNativeAdTvAdapter);
            adTemplate = itemView.findViewById(R.id.nativeAdTvAdapter);
        }
    }
}
