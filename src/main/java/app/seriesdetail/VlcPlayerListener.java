/*
 * Player listener for movie playback that acts on only two events. A stop is logged at error level
 * under the activity's tag, and reaching the end of the media finishes the hosting activity; all
 * other callbacks do nothing.
 */
package app.seriesdetail;

import android.util.Log;

import com.fof.android.vlcplayer.VLCPlayer;

public class VlcPlayerListener implements VLCPlayer.VlcEventChangeListener {
    public final MoviePlayHost host;
    public VlcPlayerListener(MoviePlayHost host) { this.host = host; }

    @Override
    public void onPlaying(Object... objArr) {}

    @Override
    public void onExit() {}

    @Override
    public void onVOut() {}

    @Override
    public void onStarted() {}

    @Override
    public void onStopped() {
        Log.e(host.activity.tag, "OnStopped: called");
    }

    @Override
    public void onEndReached() {
        host.activity.finish();
    }

    @Override
    public void onSwitchPlayer() {}

    @Override
    public void TotalTime(String str, long j) {}

    @Override
    public void RunningTime(String str, long j) {}
}
