// Stand-in for the VLC player view library (not served here): it renders nothing. setSource keeps the
// URL and headers it was given and reports through its listener as a player would (started, playing).
package com.fof.android.vlcplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

public class VLCPlayer extends FrameLayout {

    public interface VlcEventChangeListener {
        void onPlaying(Object... args);
        void onStarted();
        void onEndReached();
        void onExit();
        void onStopped();
        void onSwitchPlayer();
        void RunningTime(String runningTimeString, long runningTimeMs);
        void TotalTime(String totalTimeString, long totalTimeMs);
        void onVOut();
    }

    /** The overlay the screens attach their gestures to; it holds the media name. */
    public final RelativeLayout rl_info_vlc_player;
    public boolean isPrepared;
    public Uri source;
    public HashMap<String, String> headers;
    public VlcEventChangeListener listener;
    public boolean liveContent, catchup;
    private final TextView mediaName;

    public VLCPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        rl_info_vlc_player = new RelativeLayout(context);
        addView(rl_info_vlc_player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mediaName = new TextView(context);
        mediaName.setTextColor(0xFFFFFFFF);
        rl_info_vlc_player.addView(mediaName);
    }

    public void initPlayer(VLCPlayer player, Object options, boolean catchup) {
    }

    public void setLiveContent(boolean live) {
        liveContent = live;
    }

    public void setIsCatchup(boolean catchup) {
        this.catchup = catchup;
    }

    public void setSource(Uri uri, HashMap<String, String> headers, VlcEventChangeListener listener) {
        this.source = uri;
        this.headers = headers;
        this.listener = listener;
        isPrepared = true;
        listener.onStarted();
        listener.onPlaying();
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
        if (listener != null) listener.onStopped();
    }

    public void release() {
        isPrepared = false;
        listener = null;
    }

    public TextView getMediaNameTextView() {
        return mediaName;
    }

    public void showHideSwitchPlayer(boolean show) {
    }

    public boolean isControllerShown() {
        return mediaName.getVisibility() == View.VISIBLE;
    }

    public void hideControl() {
        mediaName.setVisibility(View.GONE);
    }

    public void toggleControls() {
        mediaName.setVisibility(isControllerShown() ? View.GONE : View.VISIBLE);
    }

    /** Asks to leave; yes ends playback and closes the screen that holds the player. */
    public void showexitalertpopup() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.vlc_exit_message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) listener.onExit();
                    Context c = getContext();
                    while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
                    ((Activity) c).finish();
                })
                .show();
    }
}
