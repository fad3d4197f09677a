/*
 * Keeps the episode screen's activity for the episode adapter's click callback; the class declares
 * no methods of its own.
 */
package app.seriesdetail;

import app.adapters.EpisodeAdapter;
import com.cyravio.xstreamplayer.activities.SeriesEpisodeActivity;

public final class EpisodeClickHandler implements EpisodeAdapter.EpisodeClickCallback{
    public final SeriesEpisodeActivity seriesEpisodeActivity;
    public EpisodeClickHandler(SeriesEpisodeActivity seriesEpisodeActivity) {
        this.seriesEpisodeActivity = seriesEpisodeActivity;
    }
}
