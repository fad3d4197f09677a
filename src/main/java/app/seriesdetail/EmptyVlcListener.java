/*
 * Player event listener whose every callback does nothing, so a stream can start without reacting
 * to playback events. StreamUrlTask passes itself in, but the constructor keeps no reference to
 * it.
 */
package app.seriesdetail;

import com.fof.android.vlcplayer.VLCPlayer;

public class EmptyVlcListener implements VLCPlayer.VlcEventChangeListener {
    public EmptyVlcListener(StreamUrlTask streamUrlTask) {}

    @Override
    public void onPlaying(Object... args) {}

    @Override
    public void onExit() {}

    @Override
    public void onVOut() {}

    @Override
    public void onStarted() {}

    @Override
    public void onStopped() {}

    @Override
    public void onEndReached() {}

    @Override
    public void onSwitchPlayer() {}

    @Override
    public void TotalTime(String totalTimeString, long totalTimeMs) {}

    @Override
    public void RunningTime(String runningTimeString, long runningTimeMs) {}
}
