/*
 * A RecyclerView adapter that shows live channels alongside native ad rows, which are marked by
 * their stream type. Channel rows load their icon, name and favourite state. Tapping a row shows
 * an interstitial and then opens TvPlayActivity. The favourite icon starts a FavoriteToggle task,
 * which writes the flipped flag to the database. Back on the main thread the task updates the
 * shared channels list and the row, then posts EventBus events so other screens can refresh. The
 * database field is filled lazily by that task, not by the constructor.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.TvPlayActivity;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;
import com.cyravio.xstreamplayer.nativeTemplate.TemplateView;

import java.util.List;

import ads.NativeAdManager;
import ads2.AdManager;
import events.FavoritesRefreshEvent;
import events.RefreshChannelsEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Live channel grid mixed with ad rows; the row kind comes from each item's stream type, as in
 * MovieAdapter.
 */
public class LiveChannelAdapter extends RecyclerView.Adapter<LiveChannelAdapter.LiveChannelViewHolder> {
    public Activity activity;
    /**
     * The adapter reads this list directly and the toggle task changes its items. It must not be
     * null, because getItemCount calls size on it.
     */
    public List<LiveTvChannels> channels;
    /**
     * Stays null until the first FavoriteToggle runs doInBackground.
     */
    public Database database;
    /**
     * When true, favourite toggles also post a RefreshChannelsEvent for the live TV tab.
     */
    public boolean favoriteEventsEnabled;

    public LiveChannelAdapter(Activity activity, List<LiveTvChannels> channels, boolean favoriteEventsEnabled) {
        this.activity = activity;
        this.channels = channels;
        this.favoriteEventsEnabled = favoriteEventsEnabled;
    }

    @Override
    public int getItemCount() {
        // Ad rows count as items, so positions index into the mixed list.
        return channels.size();
    }

    // 1: native ad row, 2: banner ad row, 0: channel row
    @Override
    public int getItemViewType(int position) {
        // The literal comes first, so a null stream type simply falls through to the channel row
        // type 0.
        if ("native_ads".equals(channels.get(position).getStreamType())) {
            return 1;
        } else if ("banner_ads".equals(channels.get(position).getStreamType())) {
            return 2;
        }
        return 0;
    }

    @Override
    public LiveChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Banner rows use the native ad row, as in MovieAdapter and SeriesAdapter.
        int layout = viewType == 0 ? R.layout.channel_layout : R.layout.row_native_ad_livetv;
        return new LiveChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveChannelViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Ad rows bind no channel data, and they return before any click listeners are set.
        if (getItemViewType(position) != 0) {
            // Loads only while the template is GONE, so a holder already showing an ad is not
            // reloaded on rebind.
            if (holder.adTemplate.getVisibility() == View.GONE) {
                // TvNativeAdCallback receives the holder, so the ad lands in the row that asked
                // for it.
                NativeAdManager.loadNativeAd(activity, false, new TvNativeAdCallback(holder));
            }
            return;
        }
        // Final, so the click lambda below opens the channel this row was bound to.
        final LiveTvChannels channel = channels.get(position);
        Glide.with(activity).load(channel.getStreamIcon()).placeholder(R.drawable.placeholder_movie).into(holder.iconView);
        holder.nameView.setText(channel.getName());
        // A null or any non-"true" value shows the empty heart.
        holder.favoriteView.setImageResource("true".equalsIgnoreCase(channel.getIsFavorites())
                ? R.drawable.ic_favorite_fill_orange : R.drawable.ic_favorite_white);

        // The task captures the bind-time position and reads the channel at that index later.
        holder.favoriteView.setOnClickListener(v -> new FavoriteToggle(position).execute());

        // The player opens only after the interstitial closes.
        holder.itemView.setOnClickListener(view -> AdManager.interstitialInstance.showInterstitial(activity, false, () -> {
            // TvPlayActivity receives the id, the type and the name as extras.
            Intent intent = new Intent(activity, TvPlayActivity.class);
            intent.putExtra("id", channel.getStreamId());
            intent.putExtra("type", channel.getStreamType());
            intent.putExtra("name", channel.getName());
            view.getContext().startActivity(intent);
        }));
    }

    /**
     * Writes the flipped favourite flag of one channel, then updates the model and row and tells
     * the screens.
     */
    @SuppressLint("StaticFieldLeak")
    public class FavoriteToggle extends AsyncTask<Void, Void, String> {
        /**
         * Index into channels, used in both the background step and the main-thread step.
         */
        public final int position;

        public FavoriteToggle(int position) {
            this.position = position;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Also stores the instance in the adapter's field.
            database = Database.getInstance(activity);
            LiveTvChannels channel = channels.get(position);
            // The new flag is the opposite of the current one: "TRUE" becomes "false", and null or
            // "false" becomes "true".
            String flag = "true".equalsIgnoreCase(channel.getIsFavorites()) ? "false" : "true";
            // The write runs off the main thread. The model itself is only changed in
            // onPostExecute.
            database.getDao().updateLiveTvFavorite(channel.getStreamId(), flag);
            return flag;
        }

        @Override
        protected void onPostExecute(String flag) {
            // The in-memory model takes the flag that was just written, so the rebind below draws
            // the matching icon.
            channels.get(position).setIsFavorites(flag);
            notifyItemChanged(position);
            // The toast text follows the new flag: added when it is "true", removed otherwise.
            Toast.makeText(activity, activity.getString(flag.equals("true") ? R.string.added_to_fav : R.string.removed_from_fav), Toast.LENGTH_SHORT).show();
            if (favoriteEventsEnabled) {
                // Posted only when the adapter was built with favoriteEventsEnabled; search
                // results pass false.
                EventBus.getDefault().post(new RefreshChannelsEvent());
            }
            // Posted on every toggle, whatever the adapter's setting.
            EventBus.getDefault().post(new FavoritesRefreshEvent());
        }
    }

    // One holder for channel rows and ad rows; the views of the other kind are null.
    public class LiveChannelViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public ImageView favoriteView;
        public ShimmerFrameLayout shimmer;
        public TemplateView adTemplate;

        /**
         * findViewById returns null for any view the inflated layout lacks, which is why channel
         * rows get no ad views and ad rows get no channel views.
         */
        public LiveChannelViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.channelIconIV);
            nameView = itemView.findViewById(R.id.channelNameTV);
            favoriteView = itemView.findViewById(R.id.favIV);
            shimmer = itemView.findViewById(R.id.shimmerNativeAdTvAdapter);
            adTemplate = itemView.findViewById(R.id.nativeAdTvAdapter);
        }
    }
}
