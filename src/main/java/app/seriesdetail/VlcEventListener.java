/*
 * Reacts to VLC player events for an episode started by VideoLoadTask. Reaching the end finishes
 * the play activity, and a stop is logged under the activity's log tag; the other events are
 * ignored.
 */
package app.seriesdetail;

import android.util.Log;

import com.fof.android.vlcplayer.VLCPlayer;

public class VlcEventListener implements VLCPlayer.VlcEventChangeListener {

    public final VideoLoadTask playTask;

    public VlcEventListener(VideoLoadTask playTask) {
        this.playTask = playTask;
    }

    @Override
    public void onPlaying(Object... object) {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onEndReached() {
        // Finishing the play screen at the end of the stream returns the user to the activity
        // below it on the back stack.
        playTask.seriesEpisodePlayActivity.finish();

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onStopped() {
        Log.e(playTask.seriesEpisodePlayActivity.logTag, "OnStopped: called");

    }

    @Override
    public void onSwitchPlayer() {

    }

    @Override
    public void RunningTime(String currentTime, long time) {

    }

    @Override
    public void TotalTime(String totalTime, long total) {

    }

    @Override
    public void onVOut() {

    }

}
