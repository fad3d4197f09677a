/*
 * Opens the episode player for one chosen episode when an ad-completion callback reports that the
 * ad has closed.
 */
package app.seriesdetail;

import android.content.Intent;

import ads2.AdManager;
import com.cyravio.xstreamplayer.activities.SeriesEpisodeActivity;
import com.cyravio.xstreamplayer.activities.SeriesEpisodePlayActivity;
import com.cyravio.xstreamplayer.modelclasses.SeriesInfoModel;

/**
 * The episode, activity and list position are fixed at construction and only read when onAdClosed
 * fires.
 */
public class EpisodePlayAction implements AdManager.AdDisplay.AdCompletionCallback{
    public final SeriesInfoModel.Episodes episode;
    public final SeriesEpisodeActivity episodeActivity;
    public final int position;

    public EpisodePlayAction(SeriesEpisodeActivity episodeActivity, SeriesInfoModel.Episodes episode, int position) {
        this.episodeActivity = episodeActivity;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        // The id, title, container extension, episode number and list position travel in the
        // intent under the keys id, name, extension, episodeNum and pos.
        Intent intent = new Intent(episodeActivity, SeriesEpisodePlayActivity.class);
        intent.putExtra("id", episode.getId());
        intent.putExtra("name", episode.getTitle());
        intent.putExtra("extension", episode.getContainer_extension());
        intent.putExtra("episodeNum", episode.getEpisode_num());
        intent.putExtra("pos", position);
        episodeActivity.startActivity(intent);

    }
}
