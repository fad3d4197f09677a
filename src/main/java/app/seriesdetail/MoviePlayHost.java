/*
 * Builds the movie's stream URL on a background thread from the first stored account and the
 * activity's type, movieId and extension. It then sets up the VLC player and starts playback on
 * the main thread.
 */
package app.seriesdetail;

import android.net.Uri;
import android.os.AsyncTask;

import com.cyravio.xstreamplayer.activities.MoviePlayActivity;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import java.util.HashMap;

/**
 * Builds the movie's stream URL from the first stored account, then starts it in the VLC player.
 */
public class MoviePlayHost extends AsyncTask<Void, Void, Void> {
    public final MoviePlayActivity activity;

    public MoviePlayHost(MoviePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // url/type/username/password/movieId.extension
        UserInfo user = activity.database.getDao().getAllUsers().get(0);
        // For example, base "base", type "movie", user "u", password "p", id 12 and extension
        // "mkv" give "base/movie/u/p/12.mkv".
        activity.streamUrl = user.getUrl() + "/" + activity.type + "/" + user.getUsername() + "/"
                + user.getPassword() + "/" + activity.movieId + "." + activity.extension;
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The player is set up before its source is given.
        activity.vlcPlayer.initPlayer(activity.vlcPlayer, null, false);
        activity.vlcPlayer.setLiveContent(false);
        activity.vlcPlayer.setIsCatchup(false);

        HashMap<String, String> headers = new HashMap<>();
        // This User-Agent is sent with every request for the stream.
        headers.put("User-Agent", "PurplePlayer");

        // The listener closes this screen when the stream ends.
        activity.vlcPlayer.setSource(Uri.parse(activity.streamUrl), headers, new VlcPlayerListener(this));
        activity.vlcPlayer.getMediaNameTextView().setText(activity.mediaName);
    }
}
