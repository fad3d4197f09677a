/*
 * Resolves the live stream address for the TV player and starts playback. doInBackground uses the
 * content id as the address when it contains "http", and otherwise builds one from the first
 * stored user. onPostExecute then sets up the player for live, non-catch-up play from that source.
 */
package app.seriesdetail;

import android.net.Uri;
import android.os.AsyncTask;

import com.cyravio.xstreamplayer.activities.TvPlayActivity;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;

import java.util.HashMap;

public class StreamUrlTask extends AsyncTask<Void, Void, Void> {
    public final TvPlayActivity activity;

    public StreamUrlTask(TvPlayActivity tvPlayActivity) {
        this.activity = tvPlayActivity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        if (this.activity.contentId.contains("http")) {
            this.activity.streamUrl = this.activity.contentId;
        } else {
            // <url>/<type>/<username>/<password>/<id>.ts
            UserInfo user = this.activity.database.getDao().getAllUsers().get(0);
            // For url U, type live, user u, password p and id 42, the result is U/live/u/p/42.ts.
            this.activity.streamUrl = new StringBuilder()
                    .append(user.getUrl()).append("/")
                    .append(this.activity.contentType).append("/")
                    .append(user.getUsername()).append("/")
                    .append(user.getPassword()).append("/")
                    .append(this.activity.contentId).append(".ts").toString();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Setup runs in onPostExecute, on the main thread, after streamUrl has been set.
        this.activity.player.initPlayer(this.activity.player, null, false);
        this.activity.player.setLiveContent(true);
        this.activity.player.setIsCatchup(false);
        HashMap<String, String> headers = new HashMap<>();
        // A fixed User-Agent header is sent with the stream request.
        headers.put("User-Agent", "PurplePlayer");
        // Player events go to a listener that ignores all of them.
        this.activity.player.setSource(Uri.parse(this.activity.streamUrl), headers, new EmptyVlcListener(this));
        this.activity.player.getMediaNameTextView().setText(this.activity.contentName);
    }
}
