/*
 * Shows series in which placeholder entries named "native_ads" or "banner_ads" become ad rows and
 * every other entry becomes a series row. Ad rows load a native ad into their template through
 * SeriesNativeAdCallback, while series rows show a cover, a name and a favorite icon. Tapping the
 * icon runs SeriesFavoriteToggleTask with the row's position and holder, and tapping the row opens
 * the series detail screen after an interstitial ad closes.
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

import ads.NativeAdManager;
import ads2.AdManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.SeriesDetailActivity;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.Series;
import com.cyravio.xstreamplayer.nativeTemplate.TemplateView;

import java.util.List;

public class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Series> series;
    public Activity activity;
    public boolean showFavoriteEvents;
    public Database database;

    public SeriesAdapter(Activity activity, List<Series> series, boolean showFavoriteEvents) {
        this.activity = activity;
        this.series = series;
        this.showFavoriteEvents = showFavoriteEvents;
    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    // 1: native ad row, 2: banner ad row, 0: series row
    @Override
    public int getItemViewType(int position) {
        // The ad markers are exact, case-sensitive names; for example an entry named "Native_Ads"
        // is shown as an ordinary series row.
        if (series.get(position).getName().equals("native_ads"))
            return 1;
        if (series.get(position).getName().equals("banner_ads"))
            return 2;
        return 0;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (holder instanceof AdViewHolder) {

            AdViewHolder adViewHolder = (AdViewHolder) holder;

            // A template still GONE means no ad is showing in this holder, so rebinding a holder
            // that already shows one loads nothing; if a load returns no ad the template stays
            // GONE and the next bind tries again.
            if (adViewHolder.adTemplate.getVisibility() == View.GONE) {
                NativeAdManager.loadNativeAd(activity, false, new SeriesNativeAdCallback(adViewHolder));
            }


        } else if (holder instanceof SeriesViewHolder) {

            SeriesViewHolder seriesHolder = (SeriesViewHolder) holder;
            final Series seriesItem = series.get(position);
            // Glide ties the load to the activity's lifecycle and shows the placeholder drawable
            // until the cover arrives.
            Glide.with(activity).load(series.get(position).getCover()).placeholder(R.drawable.placeholder_movie)
                    .into(seriesHolder.icon);

            seriesHolder.nameText.setText(series.get(position).getName());

            // Favorite state is a string; "true" in any letter case shows the filled icon, and any
            // other value, such as "false", shows the outline icon.
            if (series.get(position).getIsFavorites().equalsIgnoreCase("true")) {
                seriesHolder.favoriteIcon.setImageResource(R.drawable.ic_favorite_fill_orange);
            } else {
                seriesHolder.favoriteIcon.setImageResource(R.drawable.ic_favorite_white);
            }

            seriesHolder.favoriteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The task gets the position captured at this bind, not the holder's current
                    // position, together with the holder so it can refresh this row's icon.
                    new SeriesFavoriteToggleTask(SeriesAdapter.this, position, seriesHolder).execute(new Void[0]);

                }
            });


            seriesHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdManager.interstitialInstance.showInterstitial(activity, false, new AdManager.AdDisplay.AdCompletionCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent i = new Intent(activity, SeriesDetailActivity.class);
                            // The detail screen receives the series captured at bind time; "pos"
                            // is that bind-time position in this adapter's list, which counts the
                            // ad placeholder rows too.
                            i.putExtra("id", seriesItem.getSeriesId());
                            i.putExtra("name", seriesItem.getName());
                            i.putExtra("categoryId", seriesItem.getCategoryId());
                            i.putExtra("pos", position);
                            v.getContext().startActivity(i);
                        }
                    });


                }

            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both ad view types inflate the same native ad layout and holder, so a "banner_ads" entry
        // is shown exactly like a "native_ads" entry.
        if (viewType == 1) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_native_ad_livetv, parent, false);
            return new AdViewHolder(view);
        } else if (viewType == 2) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_native_ad_livetv, parent, false);
            return new AdViewHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_layout, parent, false);
            return new SeriesViewHolder(view);
        }


    }


    /**
     * Holds the shimmer shown while an ad loads and the template that displays it;
     * SeriesNativeAdCallback hides the shimmer and reveals the template when an ad arrives.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public TemplateView adTemplate;
        public ShimmerFrameLayout shimmer;

        public AdViewHolder(View itemView) {
            super(itemView);
            shimmer = itemView.findViewById(R.id.shimmerNativeAdTvAdapter);
            adTemplate = itemView.findViewById(R.id.nativeAdTvAdapter);

        }


    }

    public class SeriesViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon, favoriteIcon;
        public TextView nameText;

        public SeriesViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.movieIconIV);
            nameText = itemView.findViewById(R.id.movieNameTV);
            favoriteIcon = itemView.findViewById(R.id.favIV);

            // Selecting the name lets long titles marquee when the layout enables it.
            nameText.setSelected(true);

        }
    }


}
