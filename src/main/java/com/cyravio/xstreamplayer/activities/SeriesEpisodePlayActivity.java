/*
 * Plays one series episode full screen in a VLCPlayer view, taking the stream id, extension and
 * name from the intent and fixing mediaType to series. Gestures on the player's info layer go to
 * playerControlListener. It toggles the controls on a single tap and forwards volume and
 * brightness reads and writes to deviceControlListener. That second listener works on the music
 * stream of the AudioManager and on the window's screen brightness, treating context as an
 * Activity. The wake lock and the player follow the lifecycle: pause stops playback, resume
 * restarts it once the player is prepared, and destroy releases both.
 */
package com.cyravio.xstreamplayer.activities;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fof.android.vlcplayer.VLCPlayer;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;

import androidx.appcompat.app.AppCompatActivity;

import ads2.AppSetup;

import gestures.BrightnessHelper;
import gestures.DeviceController;
import gestures.PlayerGestureHandler;
import gestures.PlayerGestureListener;
import gestures.ValueRange;

import app.seriesdetail.VideoLoadTask;

public class SeriesEpisodePlayActivity extends AppCompatActivity {
    public Database database;
    public VLCPlayer vlcPlayer;
    public String streamId, mediaType, mediaName, extension, streamUrl;
    /**
     * Set to this in onCreate; both listeners read it, so none of their callbacks may run before
     * onCreate.
     */
    public Context context;
    /**
     * Each instance has its own lock: onPause releases it, onResume acquires it again, and
     * onDestroy releases it if it is still held.
     */
    public PowerManager.WakeLock wakeLock = null;
    public String logTag="SeriesEpisodePlayer";
    /**
     * Built when the field is initialised, before vlcPlayer is bound; it reads vlcPlayer and
     * deviceControlListener only when a callback fires.
     */
    public PlayerGestureListener playerControlListener=new PlayerGestureListener() {
        @Override
        public void onSingleTap() {

            View v=vlcPlayer.rl_info_vlc_player.findViewById(R.id.llAdjustIndicatorWrapper);
            // Ignore taps while the volume/brightness indicator is shown
            if (v!=null && v.getVisibility()==View.VISIBLE){
                return;
            }
            vlcPlayer.toggleControls();
        }

        @Override
        public void setVolume(float f2) {
            deviceControlListener.setVolume(f2);
        }

        @Override
        public ValueRange getBrightness() {
            return deviceControlListener.getBrightness();
        }

        @Override
        public ValueRange getVolume() {
            return deviceControlListener.getVolume();
        }

        @Override
        public void setBrightness(float f2) {
            deviceControlListener.setBrightness(f2);
        }

        // Swipe end, double tap and touch down are left as no-ops.
        @Override
        public void onSwipeEnd() {

        }

        @Override
        public void onDoubleTap() {

        }

        @Override
        public void onTouchDown() {

        }
    };
    public DeviceController deviceControlListener=new DeviceController() {
        @Override
        public void setVolume(float f2) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if(audioManager!=null){
                // The float is truncated, not rounded, so 7.9 becomes step 7; it must already be a
                // step between getVolume's min and max. FLAG_VIBRATE is the only flag, so no
                // system volume panel appears.
                audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        (int) f2,
                        AudioManager.FLAG_VIBRATE
                );
            }

        }

        @Override
        public ValueRange getBrightness() {
            // Brightness is reported on a fixed 0 to 1 scale, the same scale setBrightness writes
            // into screenBrightness.
            ValueRange range=new ValueRange(0.0f,1.0f,BrightnessHelper.getCurrentBrightness((Activity) context));
            return range;
        }

        @Override
        public ValueRange getVolume() {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // All three values start at 0, so with no AudioManager the range is 0 to 0 at 0. Below
            // Android P the minimum stays 0, because getStreamMinVolume needs API 28.
            float min = 0;float max = 0;float curr = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                    if(audioManager!=null){
                        min = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
                    }

                }

            }
            if(audioManager!=null){
                max=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
            if(audioManager!=null){
                curr=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            // Example: on P or later, a stream with min 0 and max 15 that sits at step 9 yields
            // (0, 15, 9).
            ValueRange range=new ValueRange(min,max,curr);
            return range;
        }

        @Override
        public void setBrightness(float f2) {
            Activity activity=(Activity) context;
            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Changes only this window's brightness, using the 0 to 1 scale; the system brightness
            // setting is left untouched.
            layoutParams.screenBrightness = f2;
            window.setAttributes(layoutParams);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);
        AppSetup.setup(this);
        context = this;
        database = Database.getInstance(this);
        vlcPlayer = findViewById(R.id.vlc_player);
        vlcPlayer.setVisibility(View.VISIBLE);
        vlcPlayer.showHideSwitchPlayer(false);
        streamId = getIntent().getStringExtra("id");
        extension = getIntent().getStringExtra("extension");
        // Fixed rather than read from the intent: this screen plays only series episodes.
        mediaType = "series";
        mediaName = getIntent().getStringExtra("name");
        vlcPlayer.getMediaNameTextView().setText(mediaName);

        // Keep the screen on during playback
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Acquired without a timeout, so it stays held until onPause or onDestroy releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, ":DoNotSleep");
        wakeLock.acquire();

        // Created after the player is bound, since it is given vlcPlayer's info layout.
        new PlayerGestureHandler(playerControlListener,vlcPlayer.rl_info_vlc_player);
        // Started after every field above is set, as the task receives the whole activity.
        new VideoLoadTask(this).execute();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: with the controls visible it hides them, otherwise it opens
        // the player's exit prompt. super.onBackPressed is never called.
        if (vlcPlayer != null) {
            if (vlcPlayer.isControllerShown()) {
                vlcPlayer.hideControl();
            }
            else {
                vlcPlayer.showexitalertpopup();
            }
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checking isHeld first avoids releasing a lock that onPause already dropped; a
        // reference-counted wake lock throws if it is released too often.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (vlcPlayer!=null){
            vlcPlayer.release();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (vlcPlayer!=null){
            vlcPlayer.pause();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-acquired without a timeout, the same way onCreate first acquired it.
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        // isPrepared stops a resume that comes before the stream has loaded from calling start.
        if (vlcPlayer!=null && vlcPlayer.isPrepared){
            vlcPlayer.start();
        }

    }
    @Override
    public void onStop() {
        super.onStop();
    }
}
