/*
 * Shows a list of series episodes in a RecyclerView, one row per episode with its title and a
 * Glide-loaded image. Rows come from one layout and are bound by position, and each row's click
 * goes to an EpisodeClickListener that holds this adapter, so the listener reads the context and
 * clickListener fields from here when it fires. The list is read by reference, so the caller owns
 * it and must notify the adapter after changing it.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.modelclasses.SeriesInfoModel;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<SeriesInfoModel.Episodes> episodes;
    /**
     * May be null; the click listener checks it and then skips the playback step.
     */
    public EpisodeClickCallback clickListener; // initialize throw constructor
    public EpisodeAdapter(Context context, List<SeriesInfoModel.Episodes> episodes, EpisodeAdapter.EpisodeClickCallback clickListener) {
        this.context = context;
        this.episodes = episodes;
        this.clickListener = clickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.series_episode_layout, parent, false);
        return new EpisodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
        // The episode is captured here, so a click acts on the episode bound now, along with the
        // position passed with it.
        final SeriesInfoModel.Episodes episode = episodes.get(position);

        viewHolder.titleView.setText(episode.getTitle());

        com.bumptech.glide.Glide.with(context).load(episode.getMovie_image())
                .placeholder(R.drawable.placeholder_movie).into(viewHolder.thumbnailView);
        viewHolder.itemView.setOnClickListener(new EpisodeClickListener(this, position, episode));
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    // Interface to handle episode click events
    public interface EpisodeClickCallback {
    }

    // ViewHolder class
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView thumbnailView;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.episodeTxt);
            thumbnailView = itemView.findViewById(R.id.episodeIV);
            // A TextView must be selected for marquee scrolling, so long titles can scroll if the
            // layout asks for a marquee.
            titleView.setSelected(true);
        }
    }
}
