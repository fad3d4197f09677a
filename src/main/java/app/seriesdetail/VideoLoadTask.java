/*
 * Starts episode playback. In the background it builds the stream URL from the first stored user.
 * On the UI thread it sets up the VLC player for non-live, non-catch-up content, sets the source
 * with a User-Agent header and a VlcEventListener, and shows the media name.
 */
package app.seriesdetail;

import android.net.Uri;
import android.os.AsyncTask;

import com.cyravio.xstreamplayer.activities.SeriesEpisodePlayActivity;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import java.util.HashMap;

public class VideoLoadTask extends AsyncTask<Void, Void, Void> {
    public final SeriesEpisodePlayActivity seriesEpisodePlayActivity;

    public VideoLoadTask(SeriesEpisodePlayActivity seriesEpisodePlayActivity) {
        this.seriesEpisodePlayActivity = seriesEpisodePlayActivity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // get(0) requires at least one stored user; an empty list throws IndexOutOfBoundsException
        // on the worker thread.
        UserInfo user = seriesEpisodePlayActivity.database.getDao().getAllUsers().get(0);
        seriesEpisodePlayActivity.streamUrl = user.getUrl() + "/" +
                seriesEpisodePlayActivity.mediaType + "/" +
                user.getUsername() + "/"
                + user.getPassword() + "/" + seriesEpisodePlayActivity. streamId + "." + seriesEpisodePlayActivity.extension;
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Player setup runs in onPostExecute because it touches views, and it must come after
        // streamUrl has been built in the background.
        seriesEpisodePlayActivity. vlcPlayer.initPlayer(seriesEpisodePlayActivity.vlcPlayer,null, false);
        seriesEpisodePlayActivity. vlcPlayer.setLiveContent(false);
        seriesEpisodePlayActivity. vlcPlayer.setIsCatchup(false);

        // The header map holds a single User-Agent entry and is passed to setSource together with
        // the parsed stream URL.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "PurplePlayer");

        seriesEpisodePlayActivity.vlcPlayer.setSource(Uri.parse( seriesEpisodePlayActivity.streamUrl), headers, new VlcEventListener(this));

        seriesEpisodePlayActivity. vlcPlayer.getMediaNameTextView().setText(seriesEpisodePlayActivity. mediaName);

    }

}
