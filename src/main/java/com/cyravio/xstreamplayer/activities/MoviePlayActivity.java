/*
 * Plays one movie full screen in a VLCPlayer view. The id, type, extension and name come from
 * intent extras, and MoviePlayHost is started with this activity. Gestures over the player's info
 * layout reach controlListener, which passes volume and brightness work to systemControl.
 * systemControl acts through the context field set in onCreate, so it depends on onCreate having
 * run. The lifecycle methods pair the wake lock with playback: pause releases both, and resume
 * reacquires the lock and restarts the player once it is prepared.
 */
package com.cyravio.xstreamplayer.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import gestures.BrightnessUtils;
import gestures.ControlRange;
import gestures.GestureControlListener;
import gestures.PlayerGestureDetector;
import gestures.SystemControls;

import app.seriesdetail.MoviePlayHost;

import androidx.appcompat.app.AppCompatActivity;

import ads2.AppSetup;

/**
 * Full-screen movie player. It holds a full wake lock while it is resumed and maps swipe
 * gestures to stream volume and window brightness.
 */
public class MoviePlayActivity extends AppCompatActivity {
    public VLCPlayer vlcPlayer;
    public String streamUrl, mediaName, type, extension;
    public Database database;

    public int movieId;
    public String tag = "MoviePlayActivity";

    /**
     * Each instance has its own lock: onPause releases it, onResume acquires it again, and
     * onDestroy releases it if it is still held.
     */
    public PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is built without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);

        AppSetup.init(this);

        // systemControl casts this field to Activity and asks it for system services, so it must
        // be set before any gesture arrives.
        context = this;

        database = Database.getInstance(this);

        vlcPlayer = findViewById(R.id.vlc_player);
        vlcPlayer.showHideSwitchPlayer(false);

        Intent intent = getIntent();

        movieId = intent.getIntExtra("id", -1);
        type = intent.getStringExtra("type");
        extension = intent.getStringExtra("extension");
        mediaName = intent.getStringExtra("name");

        vlcPlayer.getMediaNameTextView().setText(mediaName);

        // keeps the screen on while the movie plays
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The tag only labels the lock; a full wake lock keeps the screen and keyboard light on.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, ":DoNotSleep");
        // Acquired with no timeout. onPause and onDestroy release it.
        wakeLock.acquire();

        // Gestures over the player's info layout are reported to controlListener.
        PlayerGestureDetector gestureDetector = new PlayerGestureDetector(controlListener, vlcPlayer.rl_info_vlc_player);

        new MoviePlayHost(MoviePlayActivity.this).execute();
    }


    @Override
    public void onBackPressed() {
        if (vlcPlayer != null) {
            // The first back press only hides visible controls; later presses show the exit popup
            // instead.
            if (vlcPlayer.isControllerShown()) {
                vlcPlayer.hideControl();
            } else {
                vlcPlayer.showexitalertpopup();
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // isHeld is checked because releasing a lock that is not held throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // The player is released after the lock, once nothing will resume it again.
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vlcPlayer != null) {
            vlcPlayer.pause();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isHeld is checked because wake locks are reference-counted by default, so a second
        // acquire would need two releases.
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        // Playback restarts only when the player reports it is prepared, so a resume during
        // loading does not start it early.
        if (vlcPlayer != null && vlcPlayer.isPrepared) {
            vlcPlayer.start();
        }
    }

    public Context context;

    /**
     * Performs the system changes for controlListener, always through the context field.
     */
    public SystemControls systemControl = new SystemControls() {

        @Override
        public void setSystemVolume(float v) {
            // The float is truncated to a whole step, e.g. 7.9 sets 7.
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // If no AudioManager is available, the call does nothing.
            if (audioManager != null) {
                // The volume goes to the music stream, the one the player's audio uses.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) v, AudioManager.FLAG_VIBRATE);
            }
        }

        @Override
        public void setScreenBrightness(float v) {
            Activity activity = (Activity) context;
            // Throws if the context could not be cast to a non-null activity, before the window is
            // touched.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The value is expected in the 0 to 1 range that getBrightnessRange reports; it
            // changes only this window, not the system setting.
            attributes.screenBrightness = v;
            window.setAttributes(attributes);
        }

        @Override
        public ControlRange getVolumeRange() {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            float minVolume = (float) this.getMinVolumeLevel(audioManager);
            float maxVolume;
            if (audioManager != null) {
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            } else {
                maxVolume = 0.0F;
            }

            float currentVolume;
            if (audioManager != null) {
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            } else {
                currentVolume = 0.0F;
            }

            return new ControlRange(minVolume, maxVolume, currentVolume);
        }

        private int getMinVolumeLevel(AudioManager audioManager) {
            int minVolume;
            // getStreamMinVolume exists from API 28 onward; on older versions the minimum is taken
            // as 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (audioManager != null) {
                    minVolume = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
                } else {
                    minVolume = 0;
                }
            } else {
                minVolume = 0;
            }

            return minVolume;
        }

        @Override
        public ControlRange getBrightnessRange() {
            // Brightness is always reported on a 0 to 1 scale, with the current value read from
            // the activity.
            return new ControlRange(0.0F, 1.0F, BrightnessUtils.getCurrentBrightness((Activity) context));
        }
    };

    public GestureControlListener controlListener = new GestureControlListener() {
        @Override
        public void toggleControls() {
            // Controls toggle only when the adjust indicator is absent or not visible, so a tap
            // during a volume or brightness swipe does not also show or hide them.
            View brightnessVolumeIndicator = vlcPlayer.rl_info_vlc_player.findViewById(R.id.llAdjustIndicatorWrapper);
            if (brightnessVolumeIndicator == null || brightnessVolumeIndicator.getVisibility() != View.VISIBLE) {
                vlcPlayer.toggleControls();
            }
        }

        @Override
        public void onGestureStart() {
        }

        @Override
        public void onLongPress() {
        }

        @Override
        public void onGestureEnd() {
        }

        // Volume control functions
        @Override
        public ControlRange getVolumeState() {
            return MoviePlayActivity.this.systemControl.getVolumeRange();
        }

        @Override
        public void setVolume(float volume) {
            MoviePlayActivity.this.systemControl.setSystemVolume(volume);
        }

        // Brightness control functions
        @Override
        public void setBrightness(float brightness) {
            MoviePlayActivity.this.systemControl.setScreenBrightness(brightness);
        }

        @Override
        public ControlRange getBrightnessState() {
            return MoviePlayActivity.this.systemControl.getBrightnessRange();
        }
    };
}
