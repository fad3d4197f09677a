/*
 * Lists a series' seasons, showing each season's name and episode count, and gives each row a
 * SeasonClickListener bound to that season object. That listener casts the adapter's context to
 * Activity, so the adapter must be built with an Activity.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.modelclasses.SeriesInfoModel;

import java.util.List;

public class SeasonAdapter extends RecyclerView.Adapter {

    public List<SeriesInfoModel.Seasons> seasons;
    public Context context;


    public SeasonAdapter(Context context, List<SeriesInfoModel.Seasons> seasons) {

        this.context = context;
        this.seasons = seasons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_season_layout, parent, false);
        return new SeasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SeasonViewHolder seasonHolder = (SeasonViewHolder) holder;

        SeriesInfoModel.Seasons season = seasons.get(position);

        seasonHolder.nameText.setText(season.getName());
        seasonHolder.episodeCountText.setText(season.getEpisode_count());

        // The listener keeps the season object itself, not a position, so a row opens the season
        // it was bound to even if the list shifts before the tap.
        seasonHolder.itemView.setOnClickListener(new SeasonClickListener(this,season));
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }


    public class SeasonViewHolder extends RecyclerView.ViewHolder {


        public TextView nameText, episodeCountText;

        public SeasonViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.seasonTxt);
            episodeCountText = itemView.findViewById(R.id.seasonEpisodeTxt);
            // Only the name is selected, so only it can marquee; the episode count stays static.
            nameText.setSelected(true);


        }
    }
}
